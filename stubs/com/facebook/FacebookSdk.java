// Stand-in for com.facebook.FacebookSdk (com.facebook.android:facebook-core): the SDK is only
// initialised with the app's Context; nothing reaches Facebook.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static synchronized boolean isInitialized() {
        return applicationContext != null;
    }
}
