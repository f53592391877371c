/*
 * Builds the Intent that opens the "ProjectSearchScreen" React Native screen with only the screen
 * name and no initial props. On create, the activity sets the "&uid" key on the inherited
 * mTracker.
 */
package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvivex.jalvivex.app.utils.IntentUtil;

public class RNProjectSearchActivity extends ReactNativeActivity {

    public static final String CLASS = "com.jalvivex.Jalvivex.app.reactnative.RNProjectSearchActivity";

    public static final String TAG = "ProjectSearch";

    public static Intent intentToProjectSearch(Context context) {
        return IntentUtil.intentWithExtra(
                context, "screen_name", "ProjectSearchScreen", RNProjectSearchActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTracker.set("&uid","");
    }
}
