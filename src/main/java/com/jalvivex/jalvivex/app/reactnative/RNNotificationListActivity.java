/*
 * Builds the launch Intent for an activity that shows the "NotificationListScreen" React Native
 * screen. On create, the activity sets the "&uid" key on the inherited mTracker.
 */
package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class RNNotificationListActivity extends ReactNativeActivity {

    public static final String CLASS = "com.jalvivex.Jalvivex.app.reactnative.RNNotificationListActivity";
    public static final String TAG = "Notification List";

    /**
     * The initial props are an empty Bundle, so the screen starts with no arguments. The
     * reset-task flag goes on the Intent so an existing task can be reset when it is launched.
     */
    public static Intent intentToNotificationList(Context context){
        Intent intent = new Intent(context, RNNotificationListActivity.class);
        intent.putExtra("screen_name", "NotificationListScreen");
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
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
