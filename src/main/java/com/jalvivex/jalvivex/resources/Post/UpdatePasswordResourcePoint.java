/*
 * Sends a password change to the fixed user password path with the default headers. The reply goes
 * to the caller's listeners typed as a String, not as a model class.
 */
package com.jalvivex.jalvivex.resources.Post;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

public class UpdatePasswordResourcePoint extends BaseResourcePoint<String>
{
    private static final String SKELETON_RESOURCE_PATH = "/user/password";

    private UpdatePasswordResourcePoint()
    {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, String.class);
    }

    /**
     * Passes null for URI parameters because the path has no placeholders. The returned boolean is
     * GsonProvider's answer to queuing the request, and the outcome comes through the listeners.
     */
    public static boolean post(final Map<String, String> body,
                               final Response.Listener<String> successListener,
                               final Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException
    {
        return GsonProvider.getInstance()
                .request(new UpdatePasswordResourcePoint(),
                        1,
                        null,
                        getDefaultRequestHeaders(),
                        body,
                        successListener,
                        errorListener);
    }
}
