/*
 * Volley error listener for tracking requests: it logs the error message to Crashlytics and Logcat
 * and shows nothing to the user.
 */
package com.jalvivex.jalvivex.app.utils.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.util.Log;

import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;

public class TrackEventErrorListener implements Response.ErrorListener{

    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors without a message are ignored entirely.
        if (error != null && error.getLocalizedMessage() != null ) {
            CrashlyticsUtil.log(error.getLocalizedMessage());
            Log.e("TrackingError", error.getLocalizedMessage());
        }
    }
}
