/*
 * Sends profile changes to the fixed user path and parses the reply as a User, going through
 * GsonProvider.request with the default headers and the caller's body map.
 */
package com.jalvivex.jalvivex.resources.Post;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.User;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

public class UpdateProfileResourcePoint extends BaseResourcePoint<User>
{
    private static final String SKELETON_RESOURCE_PATH = "/user";

    private UpdateProfileResourcePoint()
    {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, User.class);
    }

    /**
     * No URI parameters are passed, since the path has none. The boolean comes from GsonProvider,
     * while the updated User or the failure arrives later on the listeners.
     */
    public static boolean post(final Map<String, String> body,
                               final Response.Listener<User> successListener,
                               final Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException
    {
        return GsonProvider.getInstance()
                .request(new UpdateProfileResourcePoint(),
                        1,
                        null,
                        getDefaultRequestHeaders(),
                        body,
                        successListener,
                        errorListener);
    }
}
