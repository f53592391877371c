/*
 * Requests the projects of one company and types the reply as a ProjectList. The static get wraps
 * a fresh private instance and passes it, the default headers, the caller's replacement and query
 * maps, and both listeners to the GsonProvider singleton.
 */
package com.jalvivex.jalvivex.resources.Get;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.list.ProjectList;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.RequestException;
import com.albetia.cannon.GsonProvider;

public class CompanyProjectsResourcePoint extends BaseResourcePoint<ProjectList> {

    /**
     * The companyID placeholder sits between the company and projects segments.
     */
    private static final String SKELETON_RESOURCE_PATH = "/company/{{ companyID }}/projects";

    /**
     * The base gets the API root, this template and ProjectList.class, which matches the type
     * argument.
     */
    private CompanyProjectsResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, ProjectList.class);
    }

    public static boolean get(Map<String, String> replacements, Map<String, String> queries,
                              final Response.Listener listener,
                              final Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {

        // The query map takes the slot that other endpoints fill with params, and nothing here
        // checks or changes it.
        return GsonProvider.getInstance().request(new CompanyProjectsResourcePoint(),
                0, replacements, getDefaultRequestHeaders(), queries, listener,
                errorListener);
    }
}
