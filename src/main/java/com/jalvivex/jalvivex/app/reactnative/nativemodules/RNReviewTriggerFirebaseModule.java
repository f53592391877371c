package com.jalvivex.jalvivex.app.reactnative.nativemodules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.jalvivex.jalvivex.app.marketing.FirebaseEvents;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;

/**
 * This class is a native bridge for tracking the review popups triggered.
 */
public class RNReviewTriggerFirebaseModule extends ReactContextBaseJavaModule {

    /**
     * Constructor
     */
    public RNReviewTriggerFirebaseModule(ReactApplicationContext reactContext) {

        super(reactContext);
    }


    /**
     * Return module name
     */
    @Override
    public String getName() {

        // JavaScript looks this module up by this exact string.
        return "RNReviewTriggerFirebaseModule";
    }


    /**
     * Pass the event to firebase
     */
    @ReactMethod
    public void trackReviewPromptTriggered(
        Integer promptCount, String criteria, String reason) {
        // promptCount is accepted from JS but not sent; the event carries the stored user ID,
        // criteria and reason.
        FirebaseEvents.reviewPromptTriggered(String.valueOf(JalvivexPreferences.getUserID()), criteria, reason);
    }

}
