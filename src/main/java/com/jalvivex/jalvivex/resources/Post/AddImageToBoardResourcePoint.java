/*
 * Posts to the shared-pin path of one board under Config.API_URL and expects a BoardPinSummary.
 * Both caller maps are passed through: params in the third slot of request and resourcePointParams
 * in the fifth, with default headers in the fourth.
 */
package com.jalvivex.jalvivex.resources.Post;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.BoardPinSummary;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

public class AddImageToBoardResourcePoint extends BaseResourcePoint<BoardPinSummary> {

    /**
     * Carries a boardId placeholder in double braces.
     */
    private static final String SKELETON_RESOURCE_PATH = "/board/{{ boardId }}/pin/shared";

    private AddImageToBoardResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, BoardPinSummary.class);
    }

    /**
     * Returns the boolean from GsonProvider.request unchanged; both checked exceptions propagate
     * to the caller.
     */
    public static boolean post(Map<String, String> params, Map<String, String> resourcePointParams,
            Response.Listener onResponseListener, Response.ErrorListener onErrorListener) throws RequestException, UnsupportedEncodingException {

        // A fresh resource point per call; 1 is Volley's Request.Method.POST.
        return GsonProvider.getInstance()
                .request(
                        new AddImageToBoardResourcePoint(),
                        1 /* POST */,
                        params,
                        getDefaultRequestHeaders(),
                        resourcePointParams,
                        onResponseListener,
                        onErrorListener);
    }
}
