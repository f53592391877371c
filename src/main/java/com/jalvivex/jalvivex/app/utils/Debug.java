/*
 * Debug helpers. The throwable overload passes the throwable's toString text to the string
 * overload, and an uncaught exception ends the process with status 1.
 */
package com.jalvivex.jalvivex.app.utils;

import java.util.Map;

public class Debug {

    private static Map<String, Long> sClockedTimes;

    public static void logItDOWN(String tag, Throwable throwable) {
        logItDOWN(tag, throwable.toString());
    }

    public static void logItDOWN(String tag, String string) {
    }



    public static void clockItDOWN(String label) {
    }

    public static void clockOUT(String label) {
    }

    public static void handleUncaughtException(Thread thread, Throwable e) {
        // If we crashed, we're done
        System.exit(1);
    }
}
