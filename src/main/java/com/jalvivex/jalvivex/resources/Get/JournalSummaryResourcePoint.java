/*
 * Loads a single JournalSummary. The static get creates a private instance carrying a fixed path
 * and the model class, then delegates to GsonProvider with the caller's maps, the default headers
 * and the listeners.
 */
package com.jalvivex.jalvivex.resources.Get;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.JournalSummary;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.RequestException;
import com.albetia.cannon.GsonProvider;

public class JournalSummaryResourcePoint extends BaseResourcePoint<JournalSummary> {

    /**
     * The path is fixed and contains no double-brace placeholder.
     */
    private static final String SKELETON_RESOURCE_PATH = "/reno-journal";

    /**
     * JournalSummary.class matches the type argument, so the base and the generic type name the
     * same model.
     */
    private JournalSummaryResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, JournalSummary.class);
    }

    public static boolean get(Map<String, String> replacements, Map<String, String> params,
                              final Response.Listener listener,
                              final Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {

        // replacements and params are forwarded unchanged, and the boolean and any checked
        // exception come from request.
        return GsonProvider.getInstance().request(new JournalSummaryResourcePoint(),
                0, replacements, getDefaultRequestHeaders(), params, listener,
                errorListener);
    }
}
