/*
 * Builds the Intent that opens the "RFQFlow" React Native screen as a full activity, passing any
 * given Bundle as initial props. On create, the activity sets the "&uid" key on the inherited
 * mTracker.
 */
package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvivex.jalvivex.app.utils.IntentUtil;

public class RNRFQActivity extends ReactNativeActivity {

    public static final String CLASS = "com.jalvivex.Jalvivex.app.reactnative.RNRFQActivity";
    public static final String TAG = "Rfq";

    public static Intent intentTo(Context context, Bundle bundle) {
        Intent intent = IntentUtil.intentWithExtra(context, "screen_name", "RFQFlow", RNRFQActivity.class);

        // Skipped for a null bundle, so no "initial_props" extra exists.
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
