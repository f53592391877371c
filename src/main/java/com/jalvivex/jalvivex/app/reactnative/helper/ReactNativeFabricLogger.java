/*
 * Gives React Native and Fresco one shared logging delegate whose methods split by level. v, d and
 * i print straight to logcat. w, e, wtf, and log at WARN or above all go through report, which
 * prints to logcat as well and then passes the tagged message and any throwable to
 * CrashlyticsUtil. The stored minimum level is consulted only by isLoggable, so the libraries
 * decide whether to call at all.
 */
package com.jalvivex.jalvivex.app.reactnative.helper;

import android.util.Log;

import com.facebook.common.logging.LoggingDelegate;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;

/**
 * FLog's delegate for the React Native and Fresco libraries: warnings, errors and wtf go to the
 * crash reports (a Throwable as a non-fatal exception), lower levels to logcat only.
 */
public class ReactNativeFabricLogger implements LoggingDelegate {

    /**
     * Created once when the class loads; with the private constructor below, getInstance is the
     * only way to obtain a logger.
     */
    private static final ReactNativeFabricLogger INSTANCE = new ReactNativeFabricLogger();

    /**
     * WARN by default. The per-level methods below print whatever they are given and never read
     * this value.
     */
    private int mMinimumLoggingLevel = Log.WARN;

    public static ReactNativeFabricLogger getInstance() {
        return INSTANCE;
    }

    private ReactNativeFabricLogger() {
    }

    @Override
    public void setMinimumLoggingLevel(int level) {
        mMinimumLoggingLevel = level;
    }

    @Override
    public int getMinimumLoggingLevel() {
        return mMinimumLoggingLevel;
    }

    @Override
    public boolean isLoggable(int level) {
        // Example with the default: isLoggable(Log.INFO) is 4 >= 5, so false;
        // isLoggable(Log.ERROR) is 6 >= 5, so true.
        return level >= mMinimumLoggingLevel;
    }

    @Override
    public void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    @Override
    public void v(String tag, String msg, Throwable tr) {
        Log.v(tag, msg, tr);
    }

    @Override
    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    @Override
    public void d(String tag, String msg, Throwable tr) {
        Log.d(tag, msg, tr);
    }

    @Override
    public void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    @Override
    public void i(String tag, String msg, Throwable tr) {
        Log.i(tag, msg, tr);
    }

    @Override
    public void w(String tag, String msg) {
        report(Log.WARN, tag, msg, null);
    }

    @Override
    public void w(String tag, String msg, Throwable tr) {
        report(Log.WARN, tag, msg, tr);
    }

    @Override
    public void e(String tag, String msg) {
        report(Log.ERROR, tag, msg, null);
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        report(Log.ERROR, tag, msg, tr);
    }

    @Override
    public void wtf(String tag, String msg) {
        report(Log.ASSERT, tag, msg, null);
    }

    @Override
    public void wtf(String tag, String msg, Throwable tr) {
        report(Log.ASSERT, tag, msg, tr);
    }

    @Override
    public void log(int priority, String tag, String msg) {
        // This threshold is fixed at WARN and ignores mMinimumLoggingLevel: log(Log.INFO, ...)
        // only prints, while log(Log.ERROR, ...) is also reported.
        if (priority >= Log.WARN) {
            report(priority, tag, msg, null);
        } else {
            Log.println(priority, tag, msg);
        }
    }

    private void report(int priority, String tag, String msg, Throwable tr) {
        // Logcat gets the stack trace after a newline, but the crash log gets only "tag: msg"; the
        // throwable travels separately.
        Log.println(priority, tag, tr == null ? msg : msg + '\n' + Log.getStackTraceString(tr));
        CrashlyticsUtil.log(tag + ": " + msg);
        CrashlyticsUtil.logException(tr);
    }
}
