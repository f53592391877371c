/*
 * Posts an autocomplete search to a fixed path under Config.API_URL and expects an
 * AutocompleteList. The public PARAM_ and TYPE_ strings are key and value names a caller can put
 * in the map. post hands that map to the fifth slot of GsonProvider.request and leaves the third
 * slot null.
 */
package com.jalvivex.jalvivex.resources.Post;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.list.AutocompleteList;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

public class AutocompleteSearchResourcePoint extends BaseResourcePoint<AutocompleteList> {

    /**
     * Constants
     */
    public static final String PARAM_QUERY = "query";

    /**
     * No code here checks that a map entry uses these keys or values; the map is forwarded as
     * given.
     */
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_INDEX = "index";

    public static final String TYPE_PRODUCT = "product";
    public static final String TYPE_COMPANY = "company";
    public static final String TYPE_PROJECT = "project";
    public static final String TYPE_ARTICLE = "article";
    public static final String TYPE_STORE = "store";

    /**
     * With SOURCE retention the compiler drops this annotation. It declares no members, so it
     * places no limit on which strings are accepted.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SearchType {}

    /**
     * Fixed path with no placeholder.
     */
    private static final String SKELETON_RESOURCE_PATH = "/search/autocomplete";

    private AutocompleteSearchResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, AutocompleteList.class);
    }

    public static boolean post(Map<String, String> resourcePointParams,
            Response.Listener onResponseListener,
            Response.ErrorListener onErrorListener) throws RequestException, UnsupportedEncodingException {
        // Each call makes a new resource point, 1 is Volley's Request.Method.POST, and the boolean
        // from request is returned as is.
        return GsonProvider.getInstance()
                .request(
                        new AutocompleteSearchResourcePoint(),
                        1 /* POST */,
                        null,
                        getDefaultRequestHeaders(),
                        resourcePointParams,
                        onResponseListener,
                        onErrorListener);
    }
}
