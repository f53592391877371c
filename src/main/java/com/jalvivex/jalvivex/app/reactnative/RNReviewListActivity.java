/*
 * Builds the Intent that opens the "ReviewListScreen" React Native screen with an empty props
 * Bundle and the reset-task flag. On create, the activity sets the "&uid" key on the inherited
 * mTracker.
 */
package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvivex.jalvivex.app.utils.IntentUtil;

public class RNReviewListActivity extends ReactNativeActivity {

    public static final String CLASS = "com.jalvivex.Jalvivex.app.reactnative.RNReviewListActivity";
    public static final String TAG = "ReviewList";

    public static Intent intentToReviewList(Context context){
        Intent intent = IntentUtil.intentWithExtra(context, "screen_name", "ReviewListScreen", RNReviewListActivity.class);
        // An empty Bundle is passed rather than none, so "initial_props" is always present for
        // this screen.
        intent.putExtra("initial_props", new Bundle());
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTracker.set("&uid", "");
    }

}
