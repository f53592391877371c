/*
 * Builds the Intent that opens the "ProjectDetailsScreen" React Native screen for one project. On
 * create, the activity sets the "&uid" key on the inherited mTracker.
 */
package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvivex.jalvivex.app.utils.IntentUtil;

public class RNProjectDetailsActivity extends ReactNativeActivity {

    public static final String TAG = "ProjectDetails";
    public static final String CLASS = "com.jalvivex.Jalvivex.app.reactnative.RNProjectDetailsActivity";

    public static Intent intentToProjectDetailsForProject(Context context, int projectId) {

        Intent intent = IntentUtil.intentWithExtra(
                context, "screen_name", "ProjectDetailsScreen", RNProjectDetailsActivity.class
        );

        Bundle bundle = new Bundle();
        // Negative ids are left out of the props, so the screen still gets a Bundle but with no
        // "projectId". For example, -1 gives an empty Bundle, while 0 or 42 is stored.
        if(projectId > -1) {
            bundle.putInt("projectId", projectId);
        }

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
