/*
 * Fetches a company's highlights as an ArticleList. A private instance holds the base URL, the
 * path template and the model class, and the static get hands that instance, the caller's maps and
 * the default headers to the shared GsonProvider.
 */
package com.jalvivex.jalvivex.resources.Get;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.list.ArticleList;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.RequestException;
import com.albetia.cannon.GsonProvider;

public class CompanyHighlightsResourcePoint extends BaseResourcePoint<ArticleList> {

    /**
     * The path has one placeholder, companyID, written inside double braces.
     */
    private static final String SKELETON_RESOURCE_PATH = "/company/{{ companyID }}/highlights";

    /**
     * The constructor is private, so instances exist only inside get, and each call builds a new
     * one.
     */
    private CompanyHighlightsResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, ArticleList.class);
    }

    public static boolean get(Map<String, String> replacements, Map<String, String> params,
                              final Response.Listener listener,
                              final Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {

        // The boolean from request is returned as is, and both checked exceptions pass straight
        // through to the caller.
        return GsonProvider.getInstance().request(new CompanyHighlightsResourcePoint(),
                0, replacements, getDefaultRequestHeaders(), params, listener,
                errorListener);
    }
}
