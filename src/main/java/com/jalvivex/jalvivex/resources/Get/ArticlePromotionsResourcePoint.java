/*
 * Fetches /articles/promo-events with a GET through the GsonProvider singleton and reads the reply
 * as an ArticleList. The path has no placeholders, so the path-values argument is null, and
 * queryParams occupies the fifth slot. Each call builds a new endpoint object and a new header
 * map, so every request has a distinct x-request-id.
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

public class ArticlePromotionsResourcePoint extends BaseResourcePoint<ArticleList> {

    private static final String SKELETON_RESOURCE_PATH = "/articles/promo-events";


    /**
     * This constructor is private; get is the only caller.
     */
    private ArticlePromotionsResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, ArticleList.class);
    }

    public static boolean get(Map<String, String> queryParams,
                              Response.Listener listener,
                              Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {

        // 0 is the GET request method
        return GsonProvider.getInstance()
                .request(new ArticlePromotionsResourcePoint(), 0, null,
                        getDefaultRequestHeaders(), queryParams, listener, errorListener);
    }
}
