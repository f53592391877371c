/*
 * Fetches articles related to one article as an ArticleList. get builds a private instance holding
 * the articleID template and passes it to the GsonProvider singleton with the caller's maps, the
 * default headers and both listeners.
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

public class RelatedArticlesResourcePoint extends BaseResourcePoint<ArticleList>{

    /**
     * articleID is the single placeholder, and the path ends in related.
     */
    private static final String SKELETON_RESOURCE_PATH = "/article/{{ articleID }}/related";

    /**
     * ArticleList.class matches the type argument, the same model as the highlights and journal
     * article endpoints.
     */
    private RelatedArticlesResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, ArticleList.class);
    }

    public static boolean get(Map<String, String> replacements, Map<String, String> params,
                              final Response.Listener listener,
                              final Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {

        // Both maps are forwarded as given, with no local check that articleID is present.
        return GsonProvider.getInstance().request(new RelatedArticlesResourcePoint(),
                0, replacements, getDefaultRequestHeaders(), params, listener,
                errorListener);
    }
}
