/*
 * Sends a board update to a path that contains a boardID placeholder and parses the reply as a
 * Board, using the same GsonProvider.request call as the other single-body endpoints.
 */
package com.jalvivex.jalvivex.resources.Post;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.Board;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

public class UpdateBoardResourcePoint extends BaseResourcePoint<Board>
{
    /**
     * The {{ boardID }} token stays in the path until the request code fills it from the uriParam
     * map passed to post.
     */
    private static final String SKELETON_RESOURCE_PATH = "/board/{{ boardID }}";

    private UpdateBoardResourcePoint()
    {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, Board.class);
    }

    /**
     * uriParam is the only map handed over for the boardID placeholder in the path; body carries
     * the fields to update, and the resulting Board arrives on the listeners.
     */
    public static boolean post(final Map<String, String> uriParam,
                               final Map<String, String> body,
                               final Response.Listener<Board> successListener,
                               final Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException
    {
        return GsonProvider.getInstance()
                .request(new UpdateBoardResourcePoint(),
                        1,
                        uriParam,
                        getDefaultRequestHeaders(),
                        body,
                        successListener,
                        errorListener);
    }
}
