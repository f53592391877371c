// Stand-in for com.adjust.sdk.AdjustConfig (adjust-android 4.x): the app token, environment and
// the event-buffering switch the app starts Adjust with.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {

    public final Context context;
    public final String appToken;
    public final String environment;
    private boolean eventBufferingEnabled;

    /**
     * Unlike the SDK, nothing here is validated.
     */
    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setEventBufferingEnabled(Boolean enabled) {
        eventBufferingEnabled = enabled != null && enabled;
    }

    public boolean isEventBufferingEnabled() {
        return eventBufferingEnabled;
    }
}
