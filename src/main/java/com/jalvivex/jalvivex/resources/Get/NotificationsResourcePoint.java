/*
 * Fetches notifications as a NotificationList. get builds a fresh private instance over the fixed
 * path and passes it to the GsonProvider singleton with null replacements, the default headers,
 * the caller's params and both listeners.
 */
package com.jalvivex.jalvivex.resources.Get;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.list.NotificationList;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.RequestException;
import com.albetia.cannon.GsonProvider;

public class NotificationsResourcePoint extends BaseResourcePoint<NotificationList> {

    /**
     * No placeholders appear here, so only query params can vary a request.
     */
    private static final String SKELETON_RESOURCE_PATH = "/notifications";

    /**
     * NotificationList.class matches the generic argument passed to BaseResourcePoint.
     */
    private NotificationsResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, NotificationList.class);
    }

    public static boolean get(Map<String, String> params,
                              final Response.Listener listener,
                              final Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {

        // request's boolean is returned unchanged, and its checked exceptions propagate.
        return GsonProvider.getInstance().request(new NotificationsResourcePoint(),
                0, null, getDefaultRequestHeaders(), params, listener, errorListener);
    }
}
