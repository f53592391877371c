/*
 * Fetches the current User. get takes only a query map and the listeners, and it passes null
 * replacements, the default headers and a fresh private instance to GsonProvider.
 */
package com.jalvivex.jalvivex.resources.Get;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.User;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.RequestException;
import com.albetia.cannon.GsonProvider;

public class UserResourcePoint extends BaseResourcePoint<User> {

    /**
     * The path is fixed and has no placeholders, so the user is not chosen by a path segment.
     */
    private static final String SKELETON_RESOURCE_PATH = "/user";

    /**
     * The constructor is private, so every request uses a new instance built in get.
     */
    private UserResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, User.class);
    }

    public static boolean get(Map<String, String> queries,
                              final Response.Listener listener,
                              final Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {

        // queries and both listeners are forwarded unchanged, and the result and exceptions come
        // straight from request.
        return GsonProvider.getInstance().request(new UserResourcePoint(),
                0, null, getDefaultRequestHeaders(), queries, listener,
                errorListener);
    }
}
