package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvivex.jalvivex.app.utils.IntentUtil;

public class RNPartialAccountRegistrationActivity extends ReactNativeActivity {

    public static final String CLASS = "com.jalvivex.Jalvivex.app.reactnative.RNPartialAccountRegistrationActivity";
    public static final String TAG = "PartialAccountRegistration";

    /**
     * Passes email and longLivedToken as initial props. Null values are handed to
     * IntentUtil.stringBundle unchanged, so any null rule belongs to that call.
     */
    public static Intent intentToPartialAccountRegistration(Context context, String email, String longLivedToken) {
        Intent intent = new Intent(context, RNPartialAccountRegistrationActivity.class);
        intent.putExtra("screen_name", "PartialAccountRegistrationScreen");
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // The props Bundle comes from IntentUtil.stringBundle built from alternating key/value
        // arguments, so keys and values must stay paired.
        intent.putExtra("initial_props", IntentUtil.stringBundle(
                "email", email, "longLivedToken", longLivedToken));
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the tracked uid to empty, the same as in the other RN activities.
        mTracker.set("&uid", "");
    }

}
