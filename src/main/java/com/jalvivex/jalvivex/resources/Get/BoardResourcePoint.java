/*
 * Fetches one board with a GET on /board/{{ boardId }} and reads the reply as a Board. pathParams
 * goes in the third slot beside the template, and queryParams in the fifth. The placeholder here
 * is spelled boardId, whereas the delete endpoints use boardID, so keys must match this file's
 * spelling. Headers are rebuilt for each call.
 */
package com.jalvivex.jalvivex.resources.Get;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.Board;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.RequestException;
import com.albetia.cannon.GsonProvider;

public class BoardResourcePoint extends BaseResourcePoint<Board> {

    private static final String SKELETON_RESOURCE_PATH = "/board/{{ boardId }}";

    /**
     * This constructor is private, so instances are created only inside get.
     */
    private BoardResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, Board.class);
    }

    public static boolean get(Map<String, String> pathParams,
                              Map<String, String> queryParams,
                              Response.Listener listener,
                              Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {

        // 0 is the GET request method
        return GsonProvider.getInstance()
                .request(new BoardResourcePoint(), 0, pathParams,
                        getDefaultRequestHeaders(), queryParams, listener, errorListener);
    }
}
