/*
 * Gives React Native three calls, one for each step of the Brand Direct RFQ flow: form shown,
 * sent, and confirmation shown. Each call forwards the screen name from JavaScript, together with
 * the stored user ID turned into a string, to the matching Firebase event. No state is kept
 * between calls, and the module is registered under the name returned by getName.
 */
package com.jalvivex.jalvivex.app.reactnative.nativemodules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.jalvivex.jalvivex.app.marketing.FirebaseEvents;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;

/**
 * Tracks Brand RFQ events.
 */
public class RNBrandRFQFirebaseModule extends ReactContextBaseJavaModule {

    public RNBrandRFQFirebaseModule(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
    }

    @Override
    public String getName() {
        return "RNBrandRFQFirebaseModule";
    }

    /**
     * Tracks Brand Direct RFQ modal shown event.
     */
    @ReactMethod
    public void trackEventBrandDirectRFQForm(final String screenName) {
        // The user ID is read from preferences on every call, so the event records whoever is
        // logged in at that moment.
        FirebaseEvents.brandDirectRFQFormShown(screenName, String.valueOf(JalvivexPreferences.getUserID()));
    }

    /**
     * Tracks Brand Direct RFQ sent button pressed event.
     */
    @ReactMethod
    public void trackEventBrandDirectRFQSent(final String screenName) {
        FirebaseEvents.brandDirectRFQSent(screenName, String.valueOf(JalvivexPreferences.getUserID()));
    }

    /**
     * Tracks dialog shown after sending Brand Direct RFQ.
     */
    @ReactMethod
    public void trackEventBrandDirectRFQConfirmation(final String screenName) {
        FirebaseEvents.brandDirectRFQConfirmationShown(screenName, String.valueOf(JalvivexPreferences.getUserID()));
    }
}
