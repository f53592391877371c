package com.jalvivex.jalvivex.resources.Post;

import listeners.ErrorListener;
import listeners.ResponseListener;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import api.GsonProvider;
import api.RequestException;

/**
 * The response type is String, so the reply reaches the success listener without being mapped to a
 * model.
 */
public class UpdatePasswordResourcePoint extends BaseResourcePoint<String>
{
    private static final String SKELETON_RESOURCE_PATH = "/user/password";

    private UpdatePasswordResourcePoint()
    {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, String.class);
    }

    /**
     * No URI parameters are passed, so the fixed path is used; body holds the password fields.
     */
    public static boolean post(final Map<String, String> body,
                               final ResponseListener<String> successListener,
                               final ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException
    {
        return GsonProvider.getInstance()
                .sendRequest(new UpdatePasswordResourcePoint(),
                        1,
                        null,
                        getDefaultRequestHeaders(),
                        body,
                        successListener,
                        errorListener);
    }
}
