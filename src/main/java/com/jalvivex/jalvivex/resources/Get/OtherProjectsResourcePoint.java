/*
 * Fetches projects similar to a given project as a ProjectList. The static get hands a new private
 * instance, which carries the projectID template, to GsonProvider along with the caller's
 * replacement and query maps, the default headers and both listeners.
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

public class OtherProjectsResourcePoint extends BaseResourcePoint<ProjectList>{

    /**
     * The projectID placeholder is the only variable segment, and the path ends in similar.
     */
    private static final String SKELETON_RESOURCE_PATH = "/project/{{ projectID }}/similar";

    /**
     * The constructor is private, so instances exist only for the duration of a get call.
     */
    private OtherProjectsResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, ProjectList.class);
    }

    public static boolean get(Map<String, String> replacements, Map<String, String> queries,
                              final Response.Listener listener,
                              final Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {

        // The maps pass through unchecked, so a missing projectID entry can surface only inside
        // request or at the server.
        return GsonProvider.getInstance().request(new OtherProjectsResourcePoint(),
                0, replacements, getDefaultRequestHeaders(), queries, listener,
                errorListener);
    }
}
