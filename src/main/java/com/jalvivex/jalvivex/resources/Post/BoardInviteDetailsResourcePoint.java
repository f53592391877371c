/*
 * Fetches board invite details by POST to a fixed path under Config.API_URL, expecting a
 * BoardInviteDetails body. The caller's single map goes to the fifth slot of GsonProvider.request
 * while the third is null, and the Volley listeners receive the outcome.
 */
package com.jalvivex.jalvivex.resources.Post;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.BoardInviteDetails;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

public class BoardInviteDetailsResourcePoint extends BaseResourcePoint<BoardInviteDetails> {

    /**
     * No placeholder, so the path is the same on every call.
     */
    private static final String SKELETON_RESOURCE_PATH = "/board/invite-details";

    private BoardInviteDetailsResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, BoardInviteDetails.class);
    }

    public static boolean post(Map<String, String> resourcePointParams,
            Response.Listener onResponseListener,
            Response.ErrorListener onErrorListener) throws RequestException, UnsupportedEncodingException {
        // 1 is Volley's Request.Method.POST. A new instance is made on each call and request's
        // boolean is returned without change.
        return GsonProvider.getInstance()
                .request(
                        new BoardInviteDetailsResourcePoint(),
                        1 /* POST */,
                        null,
                        getDefaultRequestHeaders(),
                        resourcePointParams,
                        onResponseListener,
                        onErrorListener);
    }
}
