package com.jalvivex.jalvivex.app.utils;

import android.content.Context;
import android.util.Log;

import com.facebook.common.logging.FLog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jalvivex.jalvivex.app.reactnative.helper.ReactNativeFabricLogger;

/**
 * This class exists to make moving between crash-reporting services easy.
 * Allowing us to plug-out any service, and plug-in any other without having to rewrite all code.
 */
public class CrashlyticsUtil {

    public static void log(final String message) {
        if (message != null)
        {
            FirebaseCrashlytics.getInstance();
            FirebaseCrashlytics.getInstance().log(message);
        }
    }

    public static void logException(final Throwable ex) {
        if (ex != null)
        {
            FirebaseCrashlytics.getInstance();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    public static void setUserIdentifier(String message) {
        if (message != null)
        {
            FirebaseCrashlytics.getInstance();
            FirebaseCrashlytics.getInstance().setUserId(message);
        }
    }

    /**
     * Installs the Fabric logger as FLog's delegate, replacing whatever was there before.
     */
    public static void start(Context context){
        Log.e("CrashlyticsUtil", "start");
        ReactNativeFabricLogger reactNativeFabricLogger = ReactNativeFabricLogger.getInstance();
        // Fails fast if the logger singleton is unavailable, so FLog's delegate is not
        // overwritten with null.
        if (reactNativeFabricLogger == null) {
            throw new IllegalArgumentException();
        }

        // Setting the logger to send data to fabric
        FLog.setLoggingDelegate(reactNativeFabricLogger);
    }

}
