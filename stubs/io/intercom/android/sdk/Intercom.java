// Stand-in for the Intercom messenger SDK (io.intercom.android:intercom-sdk 14.x), which would talk
// to Intercom's servers. Nothing is sent: the client keeps the keys it was started with, the
// current user's identity, the user attributes and events it is handed and how often the
// messenger was asked for, for callers and tests to read back. Registering a user gives it a local
// Intercom id, which IntercomUtil reads through the private userIdentity field as with the SDK.
// client() before initialize() is a programming error and throws IllegalStateException.
package io.intercom.android.sdk;

import android.app.Application;

import io.intercom.android.sdk.identity.Registration;
import io.intercom.android.sdk.identity.UserIdentity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Intercom {

    /** One logged event: its name and its metadata (empty when none was given). */
    public static final class LoggedEvent {
        public final String name;
        public final Map<String, ?> metadata;

        LoggedEvent(String name, Map<String, ?> metadata) {
            this.name = name;
            this.metadata = metadata;
        }
    }

    private static Intercom client;

    private final Application application;
    private final String apiKey;
    private final String appId;
    private UserIdentity userIdentity = new UserIdentity(null, "");
    private String userHash;
    private final Map<String, Object> userAttributes = new LinkedHashMap<>();
    private final List<LoggedEvent> events = new ArrayList<>();
    private int messengerDisplays;
    private int composerDisplays;
    private int pushMessagesHandled;

    private Intercom(Application application, String apiKey, String appId) {
        this.application = application;
        this.apiKey = apiKey;
        this.appId = appId;
    }

    public static synchronized void initialize(Application application, String apiKey, String appId) {
        client = new Intercom(application, apiKey, appId);
    }

    public static synchronized Intercom client() {
        if (client == null) {
            throw new IllegalStateException("Intercom.initialize() has not been called");
        }
        return client;
    }

    public synchronized void registerIdentifiedUser(Registration registration) {
        userIdentity = new UserIdentity(registration.getUserId(), newIntercomId());
    }

    public synchronized void registerUnidentifiedUser() {
        userIdentity = new UserIdentity(null, newIntercomId());
    }

    private static String newIntercomId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    public synchronized void setUserHash(String userHash) {
        this.userHash = userHash;
    }

    /** The attributes are merged into the user's; the callback hears of success at once. */
    public void updateUser(UserAttributes attributes, IntercomStatusCallback callback) {
        synchronized (this) {
            userAttributes.putAll(attributes.toMap());
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public synchronized void logEvent(String name) {
        events.add(new LoggedEvent(name, Collections.<String, Object>emptyMap()));
    }

    public synchronized void logEvent(String name, Map<String, ?> metaData) {
        events.add(new LoggedEvent(name, Collections.unmodifiableMap(new HashMap<>(metaData))));
    }

    public synchronized void displayMessenger() {
        messengerDisplays++;
    }

    public synchronized void displayMessageComposer() {
        composerDisplays++;
    }

    public synchronized void handlePushMessage() {
        pushMessagesHandled++;
    }

    /** Forgets the user: identity, hash and attributes. */
    public synchronized void logout() {
        userIdentity = new UserIdentity(null, "");
        userHash = null;
        userAttributes.clear();
    }

    public Application getApplication() {
        return application;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getAppId() {
        return appId;
    }

    public synchronized String getUserId() {
        return userIdentity.getUserId();
    }

    public synchronized String getUserHash() {
        return userHash;
    }

    public synchronized Map<String, Object> getUserAttributes() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(userAttributes));
    }

    public synchronized List<LoggedEvent> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    public synchronized int getMessengerDisplays() {
        return messengerDisplays;
    }

    public synchronized int getComposerDisplays() {
        return composerDisplays;
    }

    public synchronized int getPushMessagesHandled() {
        return pushMessagesHandled;
    }
}
