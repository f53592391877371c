/*
 * Posts an invite for one board to a path under Config.API_URL, expecting APIStringResponse.
 * params fills the third slot of GsonProvider.request and resourcePointParams the fifth, with
 * default headers between them.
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

public class BoardInviteResourcePoint extends BaseResourcePoint<APIStringResponse> {

    /**
     * The placeholder is spelled boardID, with a capital D, while AddImageToBoardResourcePoint
     * spells it boardId.
     */
    private static final String SKELETON_RESOURCE_PATH = "/board/{{ boardID }}/invite";

    private BoardInviteResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, APIStringResponse.class);
    }

    /**
     * Both checked exceptions pass straight to the caller, and the boolean from request comes back
     * unchanged.
     */
    public static boolean post(Map<String, String> params, Map<String, String> resourcePointParams,
            Response.Listener onResponseListener,
            Response.ErrorListener onErrorListener) throws RequestException, UnsupportedEncodingException {

        // A new instance per call; 1 is Volley's Request.Method.POST.
        return GsonProvider.getInstance()
                .request(
                        new BoardInviteResourcePoint(),
                        1 /* POST */,
                        params,
                        getDefaultRequestHeaders(),
                        resourcePointParams,
                        onResponseListener,
                        onErrorListener);
    }
}
