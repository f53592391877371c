/*
 * Marks all notifications read by POST to a fixed path under Config.API_URL, expecting
 * APIStringResponse. post takes no maps: both map slots of GsonProvider.request get null, so only
 * the default headers and the listeners go with the call.
 */
package com.jalvivex.jalvivex.resources.Post;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.APIStringResponse;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

public class MarkAllNotificationsReadResourcePoint extends BaseResourcePoint<APIStringResponse> {

    /**
     * The path has no placeholder, and no map is passed to request.
     */
    private static final String SKELETON_RESOURCE_PATH = "/notifications/mark-all-as-read";

    private MarkAllNotificationsReadResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, APIStringResponse.class);
    }

    /**
     * Returns request's boolean unchanged; both checked exceptions propagate.
     */
    public static boolean post(Response.Listener onResponseListener, Response.ErrorListener onErrorListener)
            throws RequestException, UnsupportedEncodingException {
        // A new instance per call; 1 is Volley's Request.Method.POST.
        return GsonProvider.getInstance()
                .request(
                        new MarkAllNotificationsReadResourcePoint(),
                        1 /* POST */,
                        null,
                        getDefaultRequestHeaders(),
                        null,
                        onResponseListener,
                        onErrorListener);
    }
}
