/*
 * Checks the server's maintenance state and types the reply as MaintenanceStatus. get takes only
 * the two listeners and passes null for both replacements and params, so each call sends the same
 * fixed request with the default headers.
 */
package com.jalvivex.jalvivex.resources.Get;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.MaintenanceStatus;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;

import com.albetia.cannon.RequestException;
import com.albetia.cannon.GsonProvider;

public class MaintenanceResourcePoint extends BaseResourcePoint<MaintenanceStatus> {

    /**
     * The path is fixed and has no placeholders.
     */
    private static final String SKELETON_RESOURCE_PATH = "/check-maintenance";

    /**
     * The constructor is private, and every get call builds its own instance.
     */
    private MaintenanceResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, MaintenanceStatus.class);
    }

    public static boolean get(final Response.Listener listener,
                              final Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {

        // Both maps are null literals, and the boolean and exceptions are whatever request
        // produces.
        return GsonProvider.getInstance().request(new MaintenanceResourcePoint(),
                0, null, getDefaultRequestHeaders(), null, listener, errorListener);
    }
}
