/*
 * Fetches /companies with a GET through the GsonProvider singleton and parses the reply as a
 * CompanyList. The template has no placeholders, so the path-values argument is null, and the
 * caller's queryParams map fills the fifth slot. Every call builds a new endpoint object and a new
 * default header map with a distinct request id.
 */
package com.jalvivex.jalvivex.resources.Get;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.list.CompanyList;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.RequestException;
import com.albetia.cannon.GsonProvider;

public class CompaniesResourcePoint extends BaseResourcePoint<CompanyList> {

    private static final String SKELETON_RESOURCE_PATH = "/companies";


    /**
     * This constructor is private, so only get creates instances.
     */
    private CompaniesResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, CompanyList.class);
    }

    public static boolean get(Map<String, String> queryParams,
                              Response.Listener listener,
                              Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {

        // 0 is the GET request method
        return GsonProvider.getInstance()
                .request(new CompaniesResourcePoint(), 0, null, getDefaultRequestHeaders(), queryParams, listener, errorListener);
    }
}
