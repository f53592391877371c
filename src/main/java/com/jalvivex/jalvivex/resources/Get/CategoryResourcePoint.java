/*
 * Fetches /article-categories with a GET and parses the reply as a CategoryList. The template has
 * no placeholders, so null goes in the path-values slot, and queryParams fills the fifth argument.
 * The public string constants are not used inside this class; they give other code fixed names it
 * can refer to when filling the query map. Headers are rebuilt for each call.
 */
package com.jalvivex.jalvivex.resources.Get;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.list.CategoryList;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.RequestException;
import com.albetia.cannon.GsonProvider;

public class CategoryResourcePoint extends BaseResourcePoint<CategoryList> {

    private static final String SKELETON_RESOURCE_PATH = "/article-categories";


    /**
     * These four constants are public key names. The class itself never reads them, so renaming
     * one changes only the code that refers to it.
     */
    public static final String PARAM_RESOURCE = "resourceName";
    public static final String PARAM_COUNTRY = "selectedCountry";
    public static final String PARAM_LANGUAGE = "selectedLanguage";
    public static final String PARAM_ONLY_ROOT_CATEGORIES = "onlyRootCategories";

    /**
     * This is a public value constant, separate from the key names above; nothing in this class
     * uses it.
     */
    public static final String RESOURCE_ARTICLE = "Article";


    /**
     * This constructor is private; get creates one instance per request.
     */
    private CategoryResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, CategoryList.class);
    }

    public static boolean get(Map<String, String> queryParams,
                              Response.Listener listener,
                              Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {

        // 0 is the GET request method
        return GsonProvider.getInstance()
                .request(new CategoryResourcePoint(),
                        0,
                        null,
                        getDefaultRequestHeaders(),
                        queryParams, listener, errorListener);
    }
}
