/*
 * Fetches the FAQ entries as an FAQList. get builds a private instance around the fixed /faq path
 * and passes it to the GsonProvider singleton with null replacements, the default headers and the
 * caller's params.
 */
package com.jalvivex.jalvivex.resources.Get;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.list.FAQList;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.RequestException;
import com.albetia.cannon.GsonProvider;

public class FAQsResourcePoint extends BaseResourcePoint<FAQList> {

    /**
     * The path is fixed and has no placeholders, so callers never supply replacement values.
     */
    private static final String SKELETON_RESOURCE_PATH = "/faq";

    /**
     * The constructor stays private and is reached only from get.
     */
    private FAQsResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, FAQList.class);
    }

    public static boolean get(Map<String, String> params, final Response.Listener listener,
                              final Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {

        // request's boolean is returned as is, and RequestException or
        // UnsupportedEncodingException reaches the caller unhandled.
        return GsonProvider.getInstance().request(new FAQsResourcePoint(),
                0, null, getDefaultRequestHeaders(), params, listener,
                errorListener);
    }
}
