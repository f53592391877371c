/*
 * Logs in by POST under Config.API_URL to a path with a strategy placeholder, expecting
 * AuthenticationData. resourcePointParams goes to the third slot of GsonProvider.request and
 * params to the fifth. LOCAL and FACEBOOK_TOKEN are public string constants for callers; nothing
 * in this class applies them.
 */
package com.jalvivex.jalvivex.resources.Post;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.AuthenticationData;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

public class LoginResourcePoint extends BaseResourcePoint<AuthenticationData> {

    /**
     * Constants
     */
    public static final String LOCAL = "local";
    public static final String FACEBOOK_TOKEN = "facebook-token";

    /**
     * The strategy placeholder is in double braces.
     */
    private static final String SKELETON_RESOURCE_PATH = "/authentication/connect/{{ strategy }}";

    private LoginResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, AuthenticationData.class);
    }

    /**
     * The map order matches the journal classes, with the resource-named map third and params
     * fifth. The boolean from request is returned unchanged.
     */
    public static boolean post(Map<String, String> resourcePointParams, Map<String, String> params,
            Response.Listener onResponseListener, Response.ErrorListener onErrorListener)
            throws RequestException, UnsupportedEncodingException {
        // A new instance per call; 1 is Volley's Request.Method.POST.
        return GsonProvider.getInstance()
                .request(
                        new LoginResourcePoint(),
                        1 /* POST */,
                        resourcePointParams,
                        getDefaultRequestHeaders(),
                        params,
                        onResponseListener,
                        onErrorListener);
    }
}
