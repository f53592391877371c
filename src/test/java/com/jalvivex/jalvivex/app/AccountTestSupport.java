package com.jalvivex.jalvivex.app;

import com.albetia.cannon.GsonProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jalvivex.jalvivex.TestServer;
import com.jalvivex.jalvivex.app.marketing.FirebaseEvents;
import com.jalvivex.jalvivex.app.marketing.IntercomEvents;
import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.ApiServer;

/**
 * What the start and account screen tests share: the stand-in API server with one user, the app
 * pointed at it, the process-wide state (session, preferences, analytics delegates) reset between
 * tests, and a wait that runs the main looper while Volley's answers arrive.
 */
final class AccountTestSupport {
    static final String EMAIL = "ann@example.com";
    static final String PASSWORD = "secret123";

    static final String DATA = "{\"guestSecret\": \"guest-secret\","
            + " \"users\": [{\"email\": \"" + EMAIL + "\", \"password\": \"" + PASSWORD + "\","
            + " \"name\": \"Ann Lee\", \"defaultCountry\": \"SG\", \"language\": \"en\"}],"
            + " \"faqs\": [{\"id\": 1, \"country\": \"SG\", \"language\": \"en\","
            + " \"question\": \"What is a board?\", \"answer\": \"A place to save ideas.\"},"
            + " {\"id\": 2, \"country\": \"SG\", \"language\": \"en\","
            + " \"question\": \"Is it free?\", \"answer\": \"Yes.\"}]}";

    private AccountTestSupport() {
    }

    /** Starts the server with data (DATA when null) and points the app at it. */
    static ApiServer startServer(String data) throws Exception {
        return TestServer.start(data == null ? DATA : data);
    }

    static void guestMode(boolean available) {
        Map<String, Object> values = new HashMap<>();
        values.put("prod__guest_mode_available", available);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);
    }

    /** Logs in through the app's own request and stores the session as the log-in screen does. */
    static void logInOnServer() {
        try {
            TestServer.logIn(EMAIL, PASSWORD);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until condition holds (Volley answers are posted to it), at most 10 s. */
    static void waitFor(BooleanSupplier condition) {
        try {
            TestServer.waitFor(condition);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Stops the server and drops what outlives a test in this JVM: the session, the preferences'
     * context, the API address and the analytics delegates the application sets.
     */
    static void reset(ApiServer server) throws Exception {
        if (server != null) {
            server.stop();
        }
        GsonProvider.instance = null;
        GsonProvider.initPending.set(true);
        Field context = JalvivexPreferences.class.getDeclaredField("sAppContext");
        context.setAccessible(true);
        context.set(null, null);
        Config.API_URL = null;
        IntercomEvents.setDelegate(null);
        FirebaseEvents.setDelegate(null);
    }
}
