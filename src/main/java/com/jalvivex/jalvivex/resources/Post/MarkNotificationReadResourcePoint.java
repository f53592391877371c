/*
 * Marks one notification read by POST under Config.API_URL and expects a Notification in reply.
 * params goes to the third slot of GsonProvider.request and resourcePointParams to the fifth, the
 * same order as the board invite classes.
 */
package com.jalvivex.jalvivex.resources.Post;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.Notification;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

public class MarkNotificationReadResourcePoint extends BaseResourcePoint<Notification> {

    /**
     * Holds a notificationId placeholder in double braces.
     */
    private static final String SKELETON_RESOURCE_PATH = "/notification/{{ notificationId }}";

    private MarkNotificationReadResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, Notification.class);
    }

    /**
     * Returns request's boolean as is; RequestException and UnsupportedEncodingException are not
     * caught.
     */
    public static boolean post(Map<String, String> params, Map<String, String> resourcePointParams,
            Response.Listener onResponseListener, Response.ErrorListener onErrorListener)
            throws RequestException, UnsupportedEncodingException {
        // A new instance per call; 1 is Volley's Request.Method.POST.
        return GsonProvider.getInstance()
                .request(
                        new MarkNotificationReadResourcePoint(),
                        1 /* POST */,
                        params,
                        getDefaultRequestHeaders(),
                        resourcePointParams,
                        onResponseListener,
                        onErrorListener);
    }
}
