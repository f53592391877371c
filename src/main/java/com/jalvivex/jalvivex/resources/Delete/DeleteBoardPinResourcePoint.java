/*
 * Sends a DELETE for /board/{{ boardID }}/pin/{{ pinID }} through the GsonProvider singleton and
 * expects an APIStringResponse. The template holds two placeholders, so pathParams is the only
 * argument carrying both the board and the pin values. No body map is sent: the fifth argument is
 * null. Each call builds fresh headers with their own request id.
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

public class DeleteBoardPinResourcePoint extends BaseResourcePoint<APIStringResponse> {

    private static final String SKELETON_RESOURCE_PATH = "/board/{{ boardID }}/pin/{{ pinID }}";

    /**
     * This constructor is private, so instances exist only inside delete, one per call.
     */
    private DeleteBoardPinResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, APIStringResponse.class);
    }


    public static boolean delete(Map<String, String> pathParams, Response.Listener listener, Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {
        // 3 is the DELETE request method
        return GsonProvider.getInstance()
                .request(new DeleteBoardPinResourcePoint(), 3, pathParams, getDefaultRequestHeaders(), null,
                        listener, errorListener);
    }
}
