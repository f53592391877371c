/*
 * Success listener for tracking requests; the response body is discarded.
 */
package com.jalvivex.jalvivex.app.utils.listeners;

import com.android.volley.Response;

public class TrackEventListener implements Response.Listener<String> {

    @Override
    public void onResponse(String response) {

        //the response is ignored.
    }
}
