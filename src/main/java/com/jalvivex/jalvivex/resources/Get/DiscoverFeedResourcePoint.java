/*
 * Requests the discover feed as a DiscoverFeedList. Because the path is fixed, get takes only a
 * params map and the listeners, and it sends null as the replacements argument to GsonProvider.
 */
package com.jalvivex.jalvivex.resources.Get;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.list.DiscoverFeedList;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.RequestException;
import com.albetia.cannon.GsonProvider;

public class DiscoverFeedResourcePoint extends BaseResourcePoint<DiscoverFeedList> {

    /**
     * The path has no placeholders, so no replacement values apply to it.
     */
    private static final String SKELETON_RESOURCE_PATH = "/feed/discover";

    /**
     * The constructor is private, so a fresh instance is created per get call.
     */
    private DiscoverFeedResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, DiscoverFeedList.class);
    }

    public static boolean get(Map<String, String> params, final Response.Listener listener,
                              final Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {

        // null fills the replacements slot, while params, the default headers and both listeners
        // are forwarded as given.
        return GsonProvider.getInstance().request(new DiscoverFeedResourcePoint(),
                0, null, getDefaultRequestHeaders(), params, listener,
                errorListener);
    }
}
