package com.jalvivex.jalvivex.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.albetia.cannon.GsonProvider;
import com.android.volley.Response;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jalvivex.jalvivex.app.marketing.FirebaseEvents;
import com.jalvivex.jalvivex.app.marketing.IntercomEvents;
import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.UserUtil;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost;
import com.jalvivex.jalvivex.models.AuthenticationData;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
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
        ApiServer server = ApiServer.start(0, data == null ? DATA : data);
        Config.API_URL = server.url();
        return server;
    }

    static void guestMode(boolean available) {
        Map<String, Object> values = new HashMap<>();
        values.put("prod__guest_mode_available", available);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);
    }

    /** Logs in through the app's own request and stores the session as the log-in screen does. */
    static void logInOnServer() {
        AtomicReference<AuthenticationData> result = new AtomicReference<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("email", EMAIL);
        params.put("password", PASSWORD);
        CannonManagerPost.getInstance().login(RuntimeEnvironment.getApplication(), "local", params,
                (Response.Listener<AuthenticationData>) result::set, error -> { });
        waitFor(() -> result.get() != null);
        UserUtil.login(result.get());
    }

    /** Runs the main looper until condition holds (Volley answers are posted to it), at most 10 s. */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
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
