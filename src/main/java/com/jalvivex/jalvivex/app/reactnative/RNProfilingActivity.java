/*
 * Builds Intents that open the "UserProfilingFlow" React Native screen. intentToNewProfile wraps
 * an isNew flag in a Bundle and hands it to intentTo, which attaches it as initial props.
 */
package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvivex.jalvivex.app.utils.IntentUtil;

public class RNProfilingActivity extends ReactNativeActivity {

    public static final String CLASS = "com.jalvivex.Jalvivex.app.reactnative.RNProfilingActivity";
    public static final String TAG = "Profiling";

    public static Intent intentTo(Context context, Bundle bundle) {
        Intent intent = IntentUtil.intentWithExtra(context, "screen_name", "UserProfilingFlow", RNProfilingActivity.class);

        // A null bundle leaves the "initial_props" extra unset rather than storing an empty one.
        if (bundle != null) {
            intent.putExtra("initial_props", bundle);
        }

        return intent;
    }

    public static Intent intentToNewProfile(Context context, boolean isNew) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNew", isNew);

        return intentTo(context, bundle);
    }
}
