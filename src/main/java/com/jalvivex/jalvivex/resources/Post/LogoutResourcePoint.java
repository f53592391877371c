/*
 * Logs out by POST to a fixed disconnect path under Config.API_URL, expecting AuthenticationData
 * in reply. The caller's map goes to the fifth slot of GsonProvider.request and the third is null.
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

public class LogoutResourcePoint extends BaseResourcePoint<AuthenticationData> {

    /**
     * Ends with a trailing slash and has no placeholder; it is named LOGOUT_PATH rather than
     * SKELETON_RESOURCE_PATH like its siblings.
     */
    private static final String LOGOUT_PATH = "/authentication/disconnect/";

    private LogoutResourcePoint() {
        super(Config.API_URL, LOGOUT_PATH, AuthenticationData.class);
    }

    /**
     * Returns request's boolean as is; checked exceptions propagate.
     */
    public static boolean post(Map<String, String> params,
            Response.Listener onResponseListener, Response.ErrorListener onErrorListener)
            throws RequestException, UnsupportedEncodingException {
        // A new instance per call; 1 is Volley's Request.Method.POST.
        return GsonProvider.getInstance()
                .request(
                        new LogoutResourcePoint(),
                        1 /* POST */,
                        null,
                        getDefaultRequestHeaders(),
                        params,
                        onResponseListener,
                        onErrorListener);
    }
}
