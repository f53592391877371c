/*
 * Sends a DELETE that removes the bookmark on one article, using the template /bookmark/article/{{
 * articleId }}, through the GsonProvider singleton. The reply is parsed as an APIStringResponse.
 * pathParams supplies the value for the articleId placeholder, and the fifth argument is null.
 * Each call builds its own endpoint instance and a default header map with a fresh request id.
 */
package com.jalvivex.jalvivex.resources.Delete;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.APIStringResponse;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.RequestException;
import com.albetia.cannon.GsonProvider;

public class DeleteBookmarkResourcePoint extends BaseResourcePoint<APIStringResponse> {

    private static final String SKELETON_RESOURCE_PATH = "/bookmark/article/{{ articleId }}";

    /**
     * This constructor is private, so callers go through the static delete method.
     */
    private DeleteBookmarkResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, APIStringResponse.class);
    }


    public static boolean delete(Map<String, String> pathParams,
                                 Response.Listener listener,
                                 Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {

        // 3 is the DELETE request method
        return GsonProvider.getInstance()
                .request(new DeleteBookmarkResourcePoint(), 3,  pathParams,
                        getDefaultRequestHeaders(), null, listener, errorListener);
    }
}
