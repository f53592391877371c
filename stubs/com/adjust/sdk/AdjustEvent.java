// Stand-in for com.adjust.sdk.AdjustEvent (adjust-android 4.x): an event token to track.
package com.adjust.sdk;

public class AdjustEvent {

    public final String eventToken;

    /**
     * Unlike the SDK, the token is unchecked.
     */
    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }
}
