/*
 * Loads one Project by its project ID alone. get wraps a private instance and delegates to
 * GsonProvider with the caller's replacement and query maps, the default headers and both
 * listeners.
 */
package com.jalvivex.jalvivex.resources.Get;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.Project;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.RequestException;
import com.albetia.cannon.GsonProvider;

public class ProjectFromDeeplinkResourcePoint extends BaseResourcePoint<Project> {

    /**
     * Unlike ProjectResourcePoint's template, this one has no companyID placeholder, so only
     * projectID is needed.
     */
    private static final String SKELETON_RESOURCE_PATH = "/project/{{ projectID }}";

    /**
     * Project.class matches the type argument, and the same model is returned as
     * ProjectResourcePoint's.
     */
    private ProjectFromDeeplinkResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, Project.class);
    }

    public static boolean get(Map<String, String> replacements, Map<String, String> queries,
                              final Response.Listener listener,
                              final Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {

        // The boolean result and both checked exceptions come straight from request.
        return GsonProvider.getInstance().request(new ProjectFromDeeplinkResourcePoint(),
                0, replacements, getDefaultRequestHeaders(), queries, listener,
                errorListener);
    }
}
