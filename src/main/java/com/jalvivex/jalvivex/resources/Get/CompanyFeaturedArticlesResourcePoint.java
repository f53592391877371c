/*
 * Fetches /company/{{ companyId }}/featured-articles with a GET and reads the reply as an
 * ArticleList. The single map the caller passes lands in the third argument, the slot sibling
 * endpoints use for path values, and the fifth argument is null. The placeholder is spelled
 * companyId here, while the awards endpoint uses companyID.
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

public class CompanyFeaturedArticlesResourcePoint extends BaseResourcePoint<ArticleList> {

    private static final String SKELETON_RESOURCE_PATH = "/company/{{ companyId }}/featured-articles";

    /**
     * This constructor is private; get creates a new instance per request.
     */
    private CompanyFeaturedArticlesResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, ArticleList.class);
    }

    public static boolean get(Map<String, String> queryParams,
                              Response.Listener listener,
                              Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {

        // 0 is the GET request method
        return GsonProvider.getInstance()
                .request(new CompanyFeaturedArticlesResourcePoint(), 0, queryParams,
                        getDefaultRequestHeaders(), null, listener, errorListener);
    }
}
