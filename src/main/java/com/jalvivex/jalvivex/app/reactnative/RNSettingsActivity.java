/*
 * Opens the React Native SettingsScreen through ReactNativeActivity: intentToSettings builds the
 * launch intent and the inherited onCreate mounts the screen from its extras.
 */
package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class RNSettingsActivity extends ReactNativeActivity {

    public RNSettingsActivity() {
        super();
    }

    public static final String TAG = "Settings";
    public static final String CLASS = "com.jalvivex.Jalvivex.app.reactnative.RNSettingsActivity";

    public static Intent intentToSettings(Context context) {
        Intent onboardingIntent = new Intent(context, RNSettingsActivity.class);
        onboardingIntent.putExtra(SCREEN_NAME, "SettingsScreen");
        onboardingIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        Bundle initialProps = new Bundle();
        // Passed to the screen as a prop; ReactNativeActivity adds countryCode and languageCode to
        // this bundle when it starts.
        initialProps.putBoolean("isFragment", false);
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
