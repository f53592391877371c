/*
 * Opens the React Native ShareScreen through ReactNativeActivity, passing the resource to share as
 * an initial prop.
 */
package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class RNShareActivity extends ReactNativeActivity {

    public RNShareActivity() {
        super();
    }

    public static final String TAG = "Share";
    public static final String CLASS = "com.jalvivex.Jalvivex.app.reactnative.RNShareActivity";

    public static Intent intentToShare(Context context, String resource) {
        Intent onboardingIntent = new Intent(context, RNShareActivity.class);
        onboardingIntent.putExtra(SCREEN_NAME, "ShareScreen");
        onboardingIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        Bundle initialProps = new Bundle();
        // Stored as given; a null resource becomes a null prop, and countryCode and languageCode
        // are added to this bundle at activity creation.
        initialProps.putString("resource", resource);
        onboardingIntent.putExtra(INITIAL_PROPS, initialProps);
        onboardingIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return onboardingIntent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate starts the React screen, so the tracker is set only after the screen
        // is mounted.
        super.onCreate(savedInstanceState);
        mTracker.set("&uid", "");
    }

}
