/*
 * Posts a remove-collaborator request for one board under Config.API_URL, expecting
 * APIStringResponse. Its argument layout matches BoardInviteResourcePoint and
 * BoardRemoveInviteResourcePoint: params in the third slot of GsonProvider.request, default
 * headers in the fourth and resourcePointParams in the fifth.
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

public class BoardRemoveCollaboratorResourcePoint extends BaseResourcePoint<APIStringResponse> {

    /**
     * Uses the boardID spelling of the board placeholder.
     */
    private static final String SKELETON_RESOURCE_PATH = "/board/{{ boardID }}/remove-collaborator";

    private BoardRemoveCollaboratorResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, APIStringResponse.class);
    }

    /**
     * Returns request's boolean unchanged; RequestException and UnsupportedEncodingException
     * propagate.
     */
    public static boolean post(Map<String, String> params, Map<String, String> resourcePointParams,
            Response.Listener onResponseListener,
            Response.ErrorListener onErrorListener) throws RequestException, UnsupportedEncodingException {

        // A fresh instance per call; 1 is Volley's Request.Method.POST.
        return GsonProvider.getInstance()
                .request(
                        new BoardRemoveCollaboratorResourcePoint(),
                        1 /* POST */,
                        params,
                        getDefaultRequestHeaders(),
                        resourcePointParams,
                        onResponseListener,
                        onErrorListener);
    }
}
