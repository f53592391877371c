package com.jalvivex.jalvivex.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs an action once its tag has been quiet for the given time: a new action under the same tag
 * replaces the pending one and restarts the wait. Actions run on the main thread.
 */
public class Debouncer {

    /**
     * There is one instance per process, created lazily under the class lock.
     */
    private static Debouncer sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Runnable> mPending = new HashMap<>();

    public static synchronized Debouncer getInstance() {
        if (sInstance == null) {
            sInstance = new Debouncer();
        }
        return sInstance;
    }

    public synchronized void debounce(final String tag, long delayMillis, final Runnable action) {
        // A pending action under the same tag is dropped and its wait cancelled.
        Runnable previous = mPending.remove(tag);
        if (previous != null) {
            mHandler.removeCallbacks(previous);
        }
        Runnable run = new Runnable() {
            @Override
            public void run() {
                synchronized (Debouncer.this) {
                    // The tag is cleared before the action runs, so the action may debounce the
                    // same tag again.
                    mPending.remove(tag);
                }
                action.run();
            }
        };
        mPending.put(tag, run);
        // The wait counts from now, so each call restarts it.
        mHandler.postDelayed(run, delayMillis);
    }
}
