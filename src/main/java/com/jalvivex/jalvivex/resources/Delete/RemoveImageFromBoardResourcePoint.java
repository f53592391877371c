/*
 * Sends a DELETE that carries a body map, unlike the other delete endpoints shown, which pass null
 * in that slot. The template /board/{{ boardId }}/pin/shared names no pin, so whatever identifies
 * the image travels in body. The placeholder is spelled boardId with a lowercase d, while several
 * sibling endpoints use boardID, so keys in pathParams must match this spelling.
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

/**
 * Endpoint to remove an image from a board.
 */
public class RemoveImageFromBoardResourcePoint extends BaseResourcePoint<APIStringResponse> {

    private static final String SKELETON_RESOURCE_PATH = "/board/{{ boardId }}/pin/shared";

    /**
     * This constructor is private; delete makes a new instance for every request.
     */
    private RemoveImageFromBoardResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, APIStringResponse.class);
    }


    public static boolean delete(Map<String, String> pathParams,
                                 Map<String, String> body,
                                 Response.Listener listener,
                                 Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {

        // 3 is the DELETE request method
        return GsonProvider.getInstance()
                .request(new RemoveImageFromBoardResourcePoint(), 3, pathParams,
                getDefaultRequestHeaders(), body, listener, errorListener);
    }
}
