package com.jalvivex.jalvivex.resources.Post;

import listeners.ErrorListener;
import listeners.ResponseListener;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.Board;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import api.GsonProvider;
import api.RequestException;

public class UpdateBoardResourcePoint extends BaseResourcePoint<Board>
{
    /**
     * The {{ boardID }} placeholder is filled from the uriParam map that post receives.
     */
    private static final String SKELETON_RESOURCE_PATH = "/board/{{ boardID }}";

    private UpdateBoardResourcePoint()
    {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, Board.class);
    }

    /**
     * uriParam must supply the boardID value that the path placeholder needs; body holds the
     * fields to send.
     */
    public static boolean post(final Map<String, String> uriParam,
                               final Map<String, String> body,
                               final ResponseListener<Board> successListener,
                               final ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException
    {
        return GsonProvider.getInstance()
                .sendRequest(new UpdateBoardResourcePoint(),
                        1,
                        uriParam,
                        getDefaultRequestHeaders(),
                        body,
                        successListener,
                        errorListener);
    }
}
