// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here). No
// config is ever fetched: the values are the defaults the app hands it (an XML resource in
// Firebase's <defaultsMap><entry><key/><value/></entry></defaultsMap> form, or a Map), and
// fetchAndActivate() completes at once with false (nothing new activated). Getters convert the
// stored strings the way Remote Config does; an unknown key gives "", 0 or false.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> values = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public synchronized FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    /** Replaces the defaults with those of the XML resource; a resource that can't be read fails the Task. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        // Firebase reads the resource through the app's own Context, which it keeps from start-up.
        Context context = ActivityThread.currentApplication();
        Map<String, String> defaults = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                    if ("entry".equals(parser.getName())) {
                        if (key != null) {
                            defaults.put(key, value == null ? "" : value);
                        }
                        key = null;
                        value = null;
                    }
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        replaceValues(defaults);
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        Map<String, String> strings = new HashMap<>();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            // A byte[] value is stored as the array's identity text here, unlike Remote Config,
            // which decodes the bytes into a string.
            strings.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        replaceValues(strings);
        return Tasks.forResult(null);
    }

    private synchronized void replaceValues(Map<String, String> defaults) {
        values.clear();
        values.putAll(defaults);
    }

    /** There is no server to fetch from, so nothing new is ever activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public synchronized String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    public synchronized long getLong(String key) {
        String value = values.get(key);
        if (value != null) {
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException ignored) {
                // not a number: the static default below
            }
        }
        return 0L;
    }

    public synchronized boolean getBoolean(String key) {
        String value = values.get(key);
        if (value == null) {
            return false;
        }
        switch (value.trim().toLowerCase(Locale.US)) {
            case "1":
            case "true":
            case "t":
            case "yes":
            case "y":
            case "on":
                return true;
            default:
                return false;
        }
    }
}
