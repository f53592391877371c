/*
 * Takes the filters chosen in the React Native search screen and hands them back to native code.
 * applySearchFilters converts the ReadableMap to a Bundle and picks a route from how the hosting
 * activity was launched. It either opens ProjectsActivity with the filter or returns the filter as
 * the activity result, and it finishes the hosting screen in both cases.
 */
package com.jalvivex.jalvivex.app.reactnative.nativemodules;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.jalvivex.jalvivex.app.discover.advanced.ProjectsActivity;
import com.jalvivex.jalvivex.app.reactnative.helper.BundleConverter;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;

/**
 * Native Bridge Module for Search Feature. Allows RN code to apply search filters.
 */

public class RNSearchModule extends ReactContextBaseJavaModule {

    public RNSearchModule(ReactApplicationContext reactContext) {

        super(reactContext);
    }


    /**
     * Trigger when user apply filter.
     * @param flag not used
     * @param filter search filter
     */
    @ReactMethod
    public void applySearchFilters(
        final Integer flag,final ReadableMap filter) {

        final Activity activity = getCurrentActivity();

        if(activity == null) {

            return;
        }

        // Starting activities, setting results and finishing must happen on the main thread, while
        // React methods are called on a bridge thread.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                // The launching intent picks the route: with intent_discover_filter set to true
                // the screen forwards to ProjectsActivity; if it is missing or false the filter
                // goes back to the caller.
                boolean isStartForResult = activity.getIntent().getBooleanExtra(
                    "intent_discover_filter", false);

                Intent resultIntent = isStartForResult ?
                    new Intent(getCurrentActivity(), ProjectsActivity.class) : new Intent();

                resultIntent.putExtra(
                    "intent_filter_bundle", BundleConverter.toBundle(filter));

                if(isStartForResult) {

                    // Finishing after the start takes the filter screen off the back stack, so
                    // pressing Back from ProjectsActivity does not return to it.
                    activity.startActivity(resultIntent);
                    activity.finish();

                } else {

                    // Result path: the caller reads the filter from the result once this screen
                    // finishes.
                    activity.setResult(JalvivexPreferences.INTENT_RESULT_CODE_FILTER, resultIntent);
                    activity.finish();
                }
            }
        });
    }


    @Override
    public String getName() {

        return "RNSearchModule";
    }

}
