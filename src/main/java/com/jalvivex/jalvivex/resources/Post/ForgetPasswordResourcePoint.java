/*
 * Posts a reset-password request to a fixed path under Config.API_URL and expects
 * APIStringResponse. The caller's map is placed in the fifth slot of GsonProvider.request and the
 * third slot is null, so the call carries that map, the default headers and the listeners.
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

public class ForgetPasswordResourcePoint extends BaseResourcePoint<APIStringResponse> {

    /**
     * No placeholder in this path.
     */
    private static final String SKELETON_RESOURCE_PATH = "/authentication/reset-password";

    private ForgetPasswordResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, APIStringResponse.class);
    }

    /**
     * Returns request's boolean as is; checked exceptions are not caught.
     */
    public static boolean post(Map<String, String> params, Response.Listener onResponseListener,
            Response.ErrorListener onErrorListener) throws RequestException, UnsupportedEncodingException {
        // A new instance per call; 1 is Volley's Request.Method.POST.
        return GsonProvider.getInstance()
                .request(
                        new ForgetPasswordResourcePoint(),
                        1 /* POST */,
                        null,
                        getDefaultRequestHeaders(),
                        params,
                        onResponseListener,
                        onErrorListener);
    }
}
