/*
 * Posts to a fixed process-invite path under Config.API_URL and expects APIStringResponse. Only
 * one map is taken; it goes to the fifth slot of GsonProvider.request and the third slot is null.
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

public class BoardProcessInviteResourcePoint extends BaseResourcePoint<APIStringResponse> {

    /**
     * No placeholder appears in this path.
     */
    private static final String SKELETON_RESOURCE_PATH = "/board/process-invite";

    private BoardProcessInviteResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, APIStringResponse.class);
    }

    /**
     * Builds a new resource point on each call and returns request's boolean as is; nothing thrown
     * by request is caught here.
     */
    public static boolean post(Map<String, String> resourcePointParams, Response.Listener onResponseListener,
            Response.ErrorListener onErrorListener) throws RequestException, UnsupportedEncodingException {
        // 1 is Volley's Request.Method.POST.
        return GsonProvider.getInstance()
                .request(
                        new BoardProcessInviteResourcePoint(),
                        1 /* POST */,
                        null,
                        getDefaultRequestHeaders(),
                        resourcePointParams,
                        onResponseListener,
                        onErrorListener);
    }
}
