/*
 * Creates a board by POST to the bare board path under Config.API_URL and expects the reply to map
 * to Board. The single map goes to the fifth slot of GsonProvider.request and the third slot is
 * null.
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

public class CreateBoardResourcePoint extends BaseResourcePoint<Board> {

    /**
     * The path has no placeholder.
     */
    private static final String SKELETON_RESOURCE_PATH = "/board";

    private CreateBoardResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, Board.class);
    }

    /**
     * Makes a new instance on each call, passes back the boolean from request unchanged, and lets
     * both checked exceptions propagate.
     */
    public static boolean post(Map<String, String> resourcePointParams,
            Response.Listener onResponseListener,
            Response.ErrorListener onErrorListener) throws RequestException, UnsupportedEncodingException {
        // 1 is Volley's Request.Method.POST.
        return GsonProvider.getInstance()
                .request(
                        new CreateBoardResourcePoint(),
                        1 /* POST */,
                        null,
                        getDefaultRequestHeaders(),
                        resourcePointParams,
                        onResponseListener,
                        onErrorListener);
    }
}
