/*
 * Callbacks for choosing email (with a page index), Facebook, or guest sign-in.
 */
package com.jalvivex.jalvivex.app.authentication.listeners;

public interface AuthenticationMethodSelectedListener {

    public void onEmailMethodSelected(final int page);
    public void onFacebookSelected();
    public void onGuestModeSelected();
}
