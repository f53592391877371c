/*
 * Sends a POST to the bookmark-article path under Config.API_URL through the shared GsonProvider,
 * expecting an APIStringResponse body. The caller's map goes in the third argument of request, the
 * fifth is null, and results reach the two Volley listeners.
 */
package com.jalvivex.jalvivex.resources.Post;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.APIStringResponse;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

public class AddBookmarkResourcePoint extends BaseResourcePoint<APIStringResponse> {

    /**
     * The articleId placeholder stays in double-brace form here; the constant holds no real id.
     */
    private static final String SKELETON_RESOURCE_PATH = "/bookmark/article/{{ articleId }}";

    /**
     * Private, so post is the only place an instance is created.
     */
    private AddBookmarkResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, APIStringResponse.class);
    }

    public static boolean post(Map<String, String> params, Response.Listener onResponseListener,
            Response.ErrorListener onErrorListener) throws RequestException, UnsupportedEncodingException {
        // A new instance is built on each call, 1 equals Volley's Request.Method.POST, and the
        // boolean from request is returned unchanged.
        return GsonProvider.getInstance()
                .request(
                        new AddBookmarkResourcePoint(),
                        1 /* POST */,
                        params,
                        getDefaultRequestHeaders(),
                        null,
                        onResponseListener,
                        onErrorListener);
    }
}
