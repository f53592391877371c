/*
 * Lists the designers of one company as a DesignerList. The static get passes a new private
 * instance, which carries the companyID template, to GsonProvider along with the default headers,
 * the caller's replacement and query maps and the two listeners.
 */
package com.jalvivex.jalvivex.resources.Get;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.list.DesignerList;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.RequestException;
import com.albetia.cannon.GsonProvider;

public class DesignersResourcePoint extends BaseResourcePoint<DesignerList> {

    /**
     * This path differs from DesignerResourcePoint's by ending in designers and having no
     * designerID placeholder.
     */
    private static final String SKELETON_RESOURCE_PATH = "/company/{{ companyID }}/designers";

    /**
     * DesignerList.class here matches the type argument given to BaseResourcePoint.
     */
    private DesignersResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, DesignerList.class);
    }

    public static boolean get(Map<String, String> replacements, Map<String, String> queries,
                              final Response.Listener listener,
                              final Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {

        // Nothing is validated locally, so missing map entries surface only from request or the
        // server.
        return GsonProvider.getInstance().request(new DesignersResourcePoint(),
                0, replacements, getDefaultRequestHeaders(), queries, listener,
                errorListener);
    }
}
