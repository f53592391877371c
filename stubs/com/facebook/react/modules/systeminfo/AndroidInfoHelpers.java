// Stand-in for React Native's com.facebook.react.modules.systeminfo.AndroidInfoHelpers
// (react-android): the device name the JSC engine is told.
package com.facebook.react.modules.systeminfo;

import android.os.Build;

public class AndroidInfoHelpers {
    public static String getFriendlyDeviceName() {
        return Build.MODEL + " - " + Build.VERSION.RELEASE + " - API " + Build.VERSION.SDK_INT;
    }
}
