/*
 * Fetches the saved articles at /bookmark/articles with a GET and parses the reply as an
 * ArticleList. The path has no placeholders, so the path-values argument is null and the caller's
 * queryParams fill the fifth slot. A fresh header map is built per call, carrying a new request id
 * and the currently stored country code.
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

public class BookmarksResourcePoint extends BaseResourcePoint<ArticleList> {

    private static final String SKELETON_RESOURCE_PATH = "/bookmark/articles";


    /**
     * This constructor is private, so get is the only creator.
     */
    private BookmarksResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, ArticleList.class);
    }

    public static boolean get(Map<String, String> queryParams,
                              Response.Listener listener,
                              Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {

        // 0 is the GET request method
        return GsonProvider.getInstance()
                .request(new BookmarksResourcePoint(), 0, null, getDefaultRequestHeaders(),
                        queryParams, listener, errorListener);
    }
}
