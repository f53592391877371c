// Stand-in for com.google.android.gms.analytics.Tracker (play-services-analytics): it keeps the
// configuration it was made from and the parameters it is set, and sends nothing.
package com.google.android.gms.analytics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private final Map<String, String> config;
    private final Map<String, String> params = new HashMap<>();
    private boolean advertisingIdCollection;

    Tracker(Map<String, String> config) {
        this.config = Collections.unmodifiableMap(new HashMap<>(config));
    }

    /** A null value removes the parameter. */
    public void set(String key, String value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
    }

    public String get(String key) {
        return params.get(key);
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    public boolean isAdvertisingIdCollectionEnabled() {
        return advertisingIdCollection;
    }

    /** The settings read from the tracker's XML resource, keyed by their "ga_..." names. */
    public Map<String, String> getConfig() {
        return config;
    }
}
