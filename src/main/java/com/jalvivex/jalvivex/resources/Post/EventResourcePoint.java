/*
 * Posts user events to a fixed path under Config.API_URL, passing the caller's map to the fifth
 * slot of GsonProvider.request with the third slot null.
 */
package com.jalvivex.jalvivex.resources.Post;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

/**
 * String.class is given as the response type in place of a model class.
 */
public class EventResourcePoint extends BaseResourcePoint<String> {

    private static final String SKELETON_RESOURCE_PATH = "/event/user";

    private EventResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, String.class);
    }

    /**
     * Returns request's boolean unchanged; both checked exceptions propagate.
     */
    public static boolean post(Map<String, String> params, Response.Listener onResponseListener, Response.ErrorListener onErrorListener)
            throws RequestException, UnsupportedEncodingException {
        // A new instance on each call; 1 is Volley's Request.Method.POST.
        return GsonProvider.getInstance()
                .request(new EventResourcePoint(),
                        1 /* POST */,
                        null,
                        getDefaultRequestHeaders(),
                        params,
                        onResponseListener,
                        onErrorListener);
    }
}
