/*
 * Opens the React Native TimelineFaqScreen through ReactNativeActivity, passing no props of its
 * own.
 */
package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class RNTimelineFaqActivity extends ReactNativeActivity {

    public RNTimelineFaqActivity() {
        super();
    }

    public static final String TAG = "TimelineFaq";
    public static final String CLASS = "com.jalvivex.Jalvivex.app.reactnative.RNTimelineFaqActivity";

    public static Intent intentToTimelineFaq(Context context) {
        Intent onboardingIntent = new Intent(context, RNTimelineFaqActivity.class);
        onboardingIntent.putExtra(SCREEN_NAME, "TimelineFaqScreen");

        // Empty bundle; the screen's props are just the countryCode and languageCode that
        // ReactNativeActivity adds at creation.
        Bundle initialProps = new Bundle();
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
