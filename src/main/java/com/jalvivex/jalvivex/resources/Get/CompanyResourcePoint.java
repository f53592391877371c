/*
 * Retrieves a single Company record. get builds a private instance that carries the template and
 * model class, then delegates the whole request to GsonProvider, adding only the default headers.
 */
package com.jalvivex.jalvivex.resources.Get;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.Company;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.RequestException;
import com.albetia.cannon.GsonProvider;

public class CompanyResourcePoint extends BaseResourcePoint<Company> {

    /**
     * Unlike the other company paths, this placeholder is named id rather than companyID.
     */
    private static final String SKELETON_RESOURCE_PATH = "/company/{{ id }}";

    /**
     * The constructor is reachable only through get, so every call sends a new instance.
     */
    private CompanyResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, Company.class);
    }

    public static boolean get(Map<String, String> replacements, Map<String, String> params,
                              final Response.Listener listener,
                              final Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {

        // Both maps are forwarded untouched, and the result and any exception come straight from
        // request.
        return GsonProvider.getInstance().request(new CompanyResourcePoint(), 0,
                replacements, getDefaultRequestHeaders(), params, listener, errorListener);
    }
}
