/*
 * Requests lead data under the user feedback path as a single Lead. get accepts only a params map
 * and the listeners, and it sends null replacements and the default headers to GsonProvider.
 */
package com.jalvivex.jalvivex.resources.Get;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.Lead;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.RequestException;
import com.albetia.cannon.GsonProvider;

public class LeadsResourcePoint extends BaseResourcePoint<Lead> {

    /**
     * The path is fixed and has no placeholders, which is why get takes no replacements map.
     */
    private static final String SKELETON_RESOURCE_PATH = "/user/feedback/lead";

    /**
     * The constructor is private, so callers always go through get.
     */
    private LeadsResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, Lead.class);
    }

    public static boolean get(Map<String, String> params,
                              final Response.Listener listener,
                              final Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {

        // null fills the replacements argument, while params and both listeners are forwarded
        // unchanged.
        return GsonProvider.getInstance().request(new LeadsResourcePoint(),
                0, null, getDefaultRequestHeaders(), params, listener,
                errorListener);
    }
}
