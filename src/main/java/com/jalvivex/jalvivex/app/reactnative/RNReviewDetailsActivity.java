/*
 * Builds the Intent that opens the "ReviewDetailsScreen" React Native screen, with one review
 * passed as a JSON string. On create, the activity sets the "&uid" key on the inherited mTracker.
 */
package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvivex.jalvivex.app.utils.IntentUtil;

public class RNReviewDetailsActivity extends ReactNativeActivity {

    public static final String CLASS = "com.jalvivex.Jalvivex.app.reactnative.RNReviewDetailsActivity";
    public static final String TAG = "ReviewDetails";

    public static Intent intentToReviewDetails(Context context, String reviewJson){
        Intent intent = IntentUtil.intentWithExtra(context, "screen_name", "ReviewDetailsScreen", RNReviewDetailsActivity.class);

        Bundle bundle = new Bundle();
        // The string is put as given, with no null check or parsing here; the screen receives it
        // under "reviewJson".
        bundle.putString("reviewJson", reviewJson);

        intent.putExtra("initial_props", bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTracker.set("&uid", "");
    }

}
