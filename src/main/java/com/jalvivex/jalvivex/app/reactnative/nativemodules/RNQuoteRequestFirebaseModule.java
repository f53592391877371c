/*
 * Connects the React Native quote-request screens to native state and analytics. One method stores
 * whether the user bounced from the form. The others report that the form was shown or a request
 * was sent to Firebase, and a sent request is also reported to Adjust.
 */
package com.jalvivex.jalvivex.app.reactnative.nativemodules;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.jalvivex.jalvivex.app.marketing.FirebaseEvents;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;

public class RNQuoteRequestFirebaseModule extends ReactContextBaseJavaModule {

    public RNQuoteRequestFirebaseModule(ReactApplicationContext reactContext) {

        super(reactContext);
    }


    @Override
    public String getName() {

        return "RNQuoteRequestFirebaseModule";
    }


    @ReactMethod
    public void setBounceStatus(Integer status) {
        // Only the value 1 sets the bounce flag; any other number clears it, and a null Integer
        // throws when it is unboxed.
        if(status == 1) {
            JalvivexPreferences.setRfqBounce(true);
        }
        else {
            JalvivexPreferences.setRfqBounce(false);
        }
    }

    @ReactMethod
    public void trackEventQuoteRequestForm() {

        FirebaseEvents.rfqLandingPage();
    }

    @ReactMethod
    public void trackEventQuoteRequestSent() {

        FirebaseEvents.rfqSent();

        // Adjust event
        Adjust.trackEvent(new AdjustEvent("wh9d9z"));
    }

}
