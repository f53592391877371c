/*
 * Fetches a single article with a GET on /article/{{ articleID }} and reads the reply as an
 * Article. It differs from the list endpoints by taking both maps: pathParams goes in the third
 * slot, next to the template, and queryParams goes in the fifth. Each request gets its own
 * endpoint instance and freshly built default headers.
 */
package com.jalvivex.jalvivex.resources.Get;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.Article;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.RequestException;
import com.albetia.cannon.GsonProvider;

public class ArticleResourcePoint extends BaseResourcePoint<Article> {

    private static final String SKELETON_RESOURCE_PATH = "/article/{{ articleID }}";

    /**
     * This constructor is private, so instances exist only within get, one per call.
     */
    private ArticleResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, Article.class);
    }

    public static boolean get(Map<String, String> pathParams,
                              Map<String, String> queryParams,
                              Response.Listener listener,
                              Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {

        // 0 is the GET request method
        return GsonProvider.getInstance()

                .request(new ArticleResourcePoint(), 0, pathParams, getDefaultRequestHeaders(),
                        queryParams, listener, errorListener);
    }
}
