package com.jalvivex.jalvivex.resources.Get;

import callbacks.ErrorListener;
import callbacks.ResponseListener;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.list.DiscoverFeedList;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import requests.RequestException;
import requests.GsonProvider;

/**
 * Fetches the discover feed. The path is fixed, so get takes no replacements map.
 */
public class DiscoverFeedResourcePoint extends BaseResourcePoint<DiscoverFeedList> {

    /**
     * This path has no placeholders.
     */
    private static final String SKELETON_RESOURCE_PATH = "/feed/discover";

    private DiscoverFeedResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, DiscoverFeedList.class);
    }

    public static boolean get(Map<String, String> params, final ResponseListener listener,
                              final ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {

        // null is passed for the replacements because the path has nothing to fill in; only params
        // vary.
        return GsonProvider.getInstance().request(new DiscoverFeedResourcePoint(),
                0, null, getDefaultRequestHeaders(), params, listener,
                errorListener);
    }
}
