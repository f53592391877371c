/*
 * An abstract Volley error listener for authentication screens: on any error it first calls the
 * subclass's enableButtons, then returns whatever the global base handling returns.
 */
package com.jalvivex.jalvivex.app.authentication.listeners;

import com.android.volley.VolleyError;

import android.content.Context;

import com.jalvivex.jalvivex.app.utils.listeners.GlobalGenericErrorListener;

public abstract class AuthenticationErrorListener extends GlobalGenericErrorListener {

    public AuthenticationErrorListener(final Context context) {

        super(context);
    }

    /**
     * Enables all the buttons on the screen.
     */
    public abstract void enableButtons();

    @Override
    public boolean handleAllErrors(final VolleyError error, final Context context) {

        enableButtons();
        return super.handleAllErrors(error, context);
    }
}
