/*
 * Registers an account at the register path under Config.API_URL, expecting AuthenticationData, in
 * two ways. post sends a plain request with the caller's map in the fifth slot of
 * GsonProvider.request and null in the third. postMultipart goes through sendMultipartRequest with
 * default headers, the map and a map of file pairs. Both build a fresh instance per call and
 * return the library's boolean unchanged.
 */
package com.jalvivex.jalvivex.resources.Post;

import com.android.volley.Response;

import android.util.Pair;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.AuthenticationData;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

public class EmailRegisterResourcePoint extends BaseResourcePoint<AuthenticationData> {

    /**
     * Both post and postMultipart target this one path, which has no placeholder.
     */
    private static final String SKELETON_RESOURCE_PATH = "/authentication/register";

    /**
     * Private, so only the two static methods below create instances.
     */
    private EmailRegisterResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, AuthenticationData.class);
    }

    public static boolean post(Map<String, String> params, Response.Listener onResponseListener,
            Response.ErrorListener onErrorListener) throws RequestException, UnsupportedEncodingException {
        // 1 is Volley's Request.Method.POST.
        return GsonProvider.getInstance()
                .request(
                        new EmailRegisterResourcePoint(),
                        1 /* POST */,
                        null,
                        getDefaultRequestHeaders(),
                        params,
                        onResponseListener,
                        onErrorListener);
    }

    /**
     * Multipart variant for uploads. Each file entry is a Pair of a File and a String, keyed by
     * name. It calls sendMultipartRequest, which takes no method code or third-slot map.
     */
    public static boolean postMultipart(Map<String, String> params, Map<String, Pair<File, String>> files, Response.Listener onResponseListener,
            Response.ErrorListener onErrorListener) throws RequestException, UnsupportedEncodingException {

        // The argument order differs from request: headers come second, then params, then files,
        // then the two listeners.
        return GsonProvider.getInstance()
                .sendMultipartRequest(
                        new EmailRegisterResourcePoint(),
                        getDefaultRequestHeaders(),
                        params,
                        files,
                        onResponseListener,
                        onErrorListener);
    }
}
