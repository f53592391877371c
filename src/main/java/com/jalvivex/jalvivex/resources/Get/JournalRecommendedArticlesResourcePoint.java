/*
 * Fetches recommended planning articles as an ArticleList. get wraps a new private instance that
 * holds a fixed path and ArticleList.class, and passes it to GsonProvider with the caller's
 * replacement and param maps, the default headers and both listeners.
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

public class JournalRecommendedArticlesResourcePoint extends BaseResourcePoint<ArticleList> {

    /**
     * This path is fixed, in contrast to the company highlights path, which also yields an
     * ArticleList.
     */
    private static final String SKELETON_RESOURCE_PATH = "/articles/journal-planning";

    /**
     * The constructor is private, and instances come only from get.
     */
    private JournalRecommendedArticlesResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, ArticleList.class);
    }

    public static boolean get(Map<String, String> replacements, Map<String, String> params,
                              final Response.Listener listener,
                              final Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {

        // Both maps are handed over exactly as the caller built them, and request's result and
        // exceptions pass straight back.
        return GsonProvider.getInstance().request(new JournalRecommendedArticlesResourcePoint(),
                0, replacements, getDefaultRequestHeaders(), params, listener,
                errorListener);
    }
}
