package com.jalvivex.jalvivex.resources.Post;

import listener.ErrorListener;
import listener.ResponseListener;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.AuthenticationData;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import network.GsonProvider;
import network.RequestException;

/**
 * Logout endpoint. The path has no placeholders and ends in a slash, which is kept as written.
 */
public class LogoutResourcePoint extends BaseResourcePoint<AuthenticationData> {

    private static final String LOGOUT_PATH = "/authentication/disconnect/";

    private LogoutResourcePoint() {
        super(Config.API_URL, LOGOUT_PATH, AuthenticationData.class);
    }

    /**
     * The third request slot is null, and params goes in the fifth.
     */
    public static boolean post(Map<String, String> params,
            ResponseListener onResponseListener, ErrorListener onErrorListener)
            throws RequestException, UnsupportedEncodingException {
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
