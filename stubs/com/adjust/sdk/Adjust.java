// Stand-in for the Adjust attribution SDK (com.adjust.sdk:adjust-android 4.x): nothing is sent.
// It keeps the configuration it was started with, whether the app is in the foreground, and every
// event it is asked to track, for callers and tests to read back. With no Adjust server there is
// never an attribution: getAttribution() returns null, as the SDK does before its first answer.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Adjust {

    private static AdjustConfig config;
    private static boolean resumed;
    private static final List<AdjustEvent> trackedEvents = new ArrayList<>();
    private static AdjustAttribution attribution;

    private Adjust() {
    }

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static synchronized void onResume() {
        resumed = true;
    }

    public static synchronized void onPause() {
        resumed = false;
    }

    /**
     * Keeps every event, even null, unlike the SDK, which drops null events.
     */
    public static synchronized void trackEvent(AdjustEvent event) {
        trackedEvents.add(event);
    }

    public static synchronized AdjustAttribution getAttribution() {
        return attribution;
    }

    public static synchronized AdjustConfig getConfig() {
        return config;
    }

    public static synchronized boolean isResumed() {
        return resumed;
    }

    public static synchronized List<AdjustEvent> getTrackedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(trackedEvents));
    }
}
