package com.jalvivex.jalvivex.app.bases;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.jalvivex.jalvivex.app.reactnative.RNAuthenticationActivity;
import com.jalvivex.jalvivex.app.utils.UserUtil;

class SharedBaseCode {
    public SharedBaseCode() {
    }

    /**
     * Force the user to logout
     *
     * @param context context needed to launch the authentication screen
     */
    public static void forceLogoutUser( @Nullable final Context context) {
        // Local logout happens even with a null context; only the screen switch needs the context.
        UserUtil.logout();

        if (context != null) {
            Intent authenticationIntent =
                    RNAuthenticationActivity.intentTo(context, null);
            // NEW_TASK is needed when context is not an activity, and CLEAR_TASK drops every
            // screen of the old session.
            authenticationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                          | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(authenticationIntent);
            // a Context is not guaranteed to be an Activity, so we cast and check before closing
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }

}
