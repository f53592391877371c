/*
 * Gives React Native three calls, one for each step of the Enquire flow: form shown, sent, and
 * confirmation shown. Each call forwards the JavaScript screen name, together with the stored user
 * ID as a string, to the matching Firebase event. Nothing is kept between calls, and the module is
 * registered under the name returned by getName.
 */
package com.jalvivex.jalvivex.app.reactnative.nativemodules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.jalvivex.jalvivex.app.marketing.FirebaseEvents;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;

/**
 * Tracks Enquire events.
 */
public class RNEnquireFirebaseModule extends ReactContextBaseJavaModule {

    public RNEnquireFirebaseModule(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
    }

    @Override
    public String getName() {
        return "RNEnquireFirebaseModule";
    }

    /**
     * Tracks Enquire modal shown event.
     */
    @ReactMethod
    public void trackEventEnquireForm(final String screenName) {
        // The user ID is read on every call, so the event records the user logged in when the form
        // appears.
        FirebaseEvents.enquireFormShown(screenName, String.valueOf(JalvivexPreferences.getUserID()));
    }

    /**
     * Tracks Enquire sent button pressed event.
     */
    @ReactMethod
    public void trackEventEnquireSent(final String screenName) {
        FirebaseEvents.enquireSent(screenName, String.valueOf(JalvivexPreferences.getUserID()));
    }

    /**
     * Tracks dialog shown after sending Enquire.
     */
    @ReactMethod
    public void trackEventEnquireConfirmation(final String screenName) {
        FirebaseEvents.enquireConfirmationShown(screenName, String.valueOf(JalvivexPreferences.getUserID()));
    }
}
