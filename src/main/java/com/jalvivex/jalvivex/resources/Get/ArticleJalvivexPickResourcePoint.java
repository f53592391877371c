/*
 * Fetches the list at /articles/jalvivex-pick with a GET through the GsonProvider singleton and
 * reads the reply as an ArticleList. The template has no placeholders, so the path-values argument
 * is null and the caller's queryParams go in the fifth slot. A fresh default header map, with its
 * own request id, is built for each call.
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

public class ArticleJalvivexPickResourcePoint extends BaseResourcePoint<ArticleList> {

    private static final String SKELETON_RESOURCE_PATH = "/articles/jalvivex-pick";

    /**
     * This constructor is private, so get creates a new instance for each request.
     */
    private ArticleJalvivexPickResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, ArticleList.class);
    }

    public static boolean get(Map<String, String> queryParams,
                              Response.Listener listener,
                              Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {

        // 0 is the GET request method
        return GsonProvider.getInstance()
                .request(new ArticleJalvivexPickResourcePoint(), 0, null,
                        getDefaultRequestHeaders(), queryParams, listener, errorListener);
    }
}
