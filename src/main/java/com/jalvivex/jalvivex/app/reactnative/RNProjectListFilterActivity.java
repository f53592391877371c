/*
 * Builds the Intent that opens the "ProjectListFilterScreen" React Native screen. On create, the
 * activity sets the "&uid" key on the inherited mTracker.
 */
package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvivex.jalvivex.app.utils.IntentUtil;

public class RNProjectListFilterActivity extends ReactNativeActivity {

    public static final String CLASS = "com.jalvivex.Jalvivex.app.reactnative.RNProjectListFilterActivity";

    public static final String TAG = "ProjectListFilter";

    public static Intent intentToProjectListFilter(Context context, Integer isSearch) {
        Intent intent = IntentUtil.intentWithExtra(
                context, "screen_name", "ProjectListFilterScreen", RNProjectListFilterActivity.class
        );

        Bundle bundle = new Bundle();
        // isSearch is unboxed here, so the argument must not be null. Only values of 0 or more are
        // stored: -1 yields an empty props Bundle, while 1 stores "isSearch" = 1.
        if(isSearch > -1) {
            bundle.putInt("isSearch", isSearch);
        }

        intent.putExtra("initial_props", bundle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTracker.set("&uid", "");
    }

}
