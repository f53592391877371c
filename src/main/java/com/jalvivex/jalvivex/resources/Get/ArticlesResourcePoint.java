/*
 * Fetches /articles with a GET through the GsonProvider singleton and parses the reply as an
 * ArticleList. The template has no placeholders, so null is passed for path values, and the
 * caller's queryParams map fills the fifth argument. A new header map, including a fresh request
 * id and the current country code, is built per call.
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

public class ArticlesResourcePoint extends BaseResourcePoint<ArticleList> {

    private static final String SKELETON_RESOURCE_PATH = "/articles";


    /**
     * This constructor is private; get creates a new instance for each request.
     */
    private ArticlesResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, ArticleList.class);
    }

    public static boolean get(Map<String, String> queryParams,
                              Response.Listener listener,
                              Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {

        // 0 is the GET request method
        return GsonProvider.getInstance()
                .request(new ArticlesResourcePoint(), 0, null, getDefaultRequestHeaders(),
                        queryParams, listener, errorListener);
    }
}
