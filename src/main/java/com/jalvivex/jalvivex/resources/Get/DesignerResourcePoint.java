/*
 * Fetches one Designer belonging to a company. get wraps a new private instance, which holds the
 * two-placeholder path and Designer.class, and passes it with the default headers, the caller's
 * maps and both listeners to GsonProvider.
 */
package com.jalvivex.jalvivex.resources.Get;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.Designer;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.RequestException;
import com.albetia.cannon.GsonProvider;

public class DesignerResourcePoint extends BaseResourcePoint<Designer> {

    /**
     * The path nests designerID under companyID, so a caller supplies two values, one for each
     * placeholder.
     */
    private static final String SKELETON_RESOURCE_PATH = "/company/{{ companyID }}/designer/{{ designerID }}";

    /**
     * The constructor is private, and get is the only place an instance is made.
     */
    private DesignerResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, Designer.class);
    }

    public static boolean get(Map<String, String> replacements, Map<String, String> queries,
                              final Response.Listener listener,
                              final Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {

        // The boolean result and both checked exceptions come straight from GsonProvider.request.
        return GsonProvider.getInstance().request(new DesignerResourcePoint(),
                0, replacements, getDefaultRequestHeaders(), queries, listener,
                errorListener);
    }
}
