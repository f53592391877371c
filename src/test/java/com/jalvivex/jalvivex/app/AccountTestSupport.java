package com.jalvivex.jalvivex.app;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jalvivex.jalvivex.TestServer;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.ApiServer;

/**
 * What the start and account screen tests share: the stand-in API server with one user, the app
 * pointed at it, and a wait that runs the main looper while Volley's answers arrive.
 */
final class AccountTestSupport {
    static final String EMAIL = "ann@example.com";
    /**
     * The password must match the one in DATA, or logInOnServer fails with "log-in refused".
     */
    static final String PASSWORD = "secret123";

    /**
     * Both FAQs are SG/en, so they match the country and language the FAQ test sets.
     */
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
        // Only defaults are set. The tests rely on FirebaseRemoteConfig returning them when
        // nothing has been fetched.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);
    }

    /** Logs in through the app's own request and stores the session as the log-in screen does. */
    static void logInOnServer() {
        try {
            TestServer.logIn(EMAIL, PASSWORD);
        } catch (InterruptedException e) {
            // The interruption is rethrown unchecked, so tests can call this without declaring
            // InterruptedException.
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

    /** Stops the server; TestServer.EndPreviousTest drops the rest before the next test. */
    static void stopServer(ApiServer server) {
        // server is null when startServer threw in setUp. @After still runs in that case.
        if (server != null) {
            server.stop();
        }
    }
}
