package com.jalvivex.jalvivex.resources.Post;

import listeners.ErrorListener;
import listeners.ResponseListener;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.User;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import api.GsonProvider;
import api.RequestException;

/**
 * Resource point for updating the current user's profile; the reply is parsed into a User.
 */
public class UpdateProfileResourcePoint extends BaseResourcePoint<User>
{
    private static final String SKELETON_RESOURCE_PATH = "/user";

    private UpdateProfileResourcePoint()
    {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, User.class);
    }

    public static boolean post(final Map<String, String> body,
                               final ResponseListener<User> successListener,
                               final ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException
    {
        // Sends with request method 1, no URI parameters, and the default headers.
        return GsonProvider.getInstance()
                .sendRequest(new UpdateProfileResourcePoint(),
                        1,
                        null,
                        getDefaultRequestHeaders(),
                        body,
                        successListener,
                        errorListener);
    }
}
