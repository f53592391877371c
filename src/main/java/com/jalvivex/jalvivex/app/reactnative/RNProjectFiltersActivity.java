/*
 * Builds the Intent that opens the "SearchScreen" React Native screen with props supplied by the
 * caller. On create, the activity sets the "&uid" key on the inherited mTracker.
 */
package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvivex.jalvivex.app.utils.IntentUtil;

public class RNProjectFiltersActivity extends ReactNativeActivity {

    public static final String CLASS = "com.jalvivex.Jalvivex.app.reactnative.RNProjectFiltersActivity";
    public static final String TAG = "ProjectFilters";

    public static Intent intentToProjectFilters(Context context, Bundle bundle) {
        Intent intent = IntentUtil.intentWithExtra(
                context, "screen_name", "SearchScreen", RNProjectFiltersActivity.class
        );

        // A null bundle means no "initial_props" extra at all; a non-null one is passed through as
        // given.
        if (bundle != null) {
            intent.putExtra("initial_props", bundle);
        }

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTracker.set("&uid", "");
    }

}
