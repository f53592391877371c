/*
 * Lists projects as a ProjectList from a fixed path. get takes only a query map and the listeners,
 * and it sends null replacements with the default headers to GsonProvider.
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

public class ProjectsResourcePoint extends BaseResourcePoint<ProjectList> {

    /**
     * The path is fixed and has no placeholders, so filtering can come only from the query map.
     */
    private static final String SKELETON_RESOURCE_PATH = "/projects";

    /**
     * A new instance is built per call through this private constructor.
     */
    private ProjectsResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, ProjectList.class);
    }

    public static boolean get(Map<String, String> queries,
                              final Response.Listener listener,
                              final Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {

        // null fills the replacements slot, and request's boolean and exceptions pass straight
        // back to the caller.
        return GsonProvider.getInstance().request(new ProjectsResourcePoint(),
                0, null, getDefaultRequestHeaders(), queries, listener,
                errorListener);
    }
}
