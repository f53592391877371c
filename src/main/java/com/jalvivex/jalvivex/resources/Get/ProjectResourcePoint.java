/*
 * Fetches one Project scoped to a company. The static get passes a new private instance, with its
 * two-placeholder template and Project.class, to GsonProvider along with the default headers and
 * the caller's maps and listeners.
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

public class ProjectResourcePoint extends BaseResourcePoint<Project> {

    /**
     * Two placeholders, companyID and then projectID, must both be resolvable from the
     * replacements a caller supplies.
     */
    private static final String SKELETON_RESOURCE_PATH = "/company/{{ companyID }}/project/{{ projectID }}";

    /**
     * The constructor is private, so get is the only entry point.
     */
    private ProjectResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, Project.class);
    }

    public static boolean get(Map<String, String> replacements, Map<String, String> queries,
                              final Response.Listener listener,
                              final Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {

        // replacements and queries are forwarded unchanged, and nothing is checked locally.
        return GsonProvider.getInstance().request(new ProjectResourcePoint(),
                0, replacements, getDefaultRequestHeaders(), queries, listener,
                errorListener);
    }
}
