package com.jalvivex.jalvivex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.albetia.cannon.GsonProvider;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.jalvivex.jalvivex.app.marketing.FirebaseEvents;
import com.jalvivex.jalvivex.app.marketing.IntercomEvents;
import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.UserUtil;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost;
import com.jalvivex.jalvivex.models.AuthenticationData;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import java.util.function.BooleanSupplier;

import backend.ApiServer;

/** Starts the stand-in API server for a test and points the app's API base at it. */
public final class TestServer {
    public static final String USER = "{\"users\":[{\"email\":\"ann@example.com\",\"password\":\"secret12\","
            + "\"name\":\"Ann\",\"defaultCountry\":\"SG\",\"language\":\"en\"}]";

    private TestServer() {
    }

    /**
     * Run by Robolectric (META-INF/services) before it creates each test's application: what the test
     * before left in this JVM is dropped. Its requests are cancelled, so no answer of theirs reaches this
     * test, and its queue stopped; the session, the preferences' context, the API address and the
     * analytics delegates go, so the application starts as on a new install.
     */
    public static final class EndPreviousTest implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            try {
                // Requests of the previous test are cancelled first, so none of their answers
                // arrives in this test's looper.
                if (GsonProvider.instance != null) {
                    RequestQueue queue = requestQueue(GsonProvider.instance);
                    if (queue != null) {
                        queue.cancelAll((RequestQueue.RequestFilter) request -> true);
                        queue.stop();
                    }
                }
                GsonProvider.instance = null;
                // Clearing the instance and setting initPending makes the new application build
                // its own GsonProvider.
                GsonProvider.initPending.set(true);
                // The field is reached by name. If it is renamed, setup fails with an
                // AssertionError instead of passing with a stale context.
                Field context = JalvivexPreferences.class.getDeclaredField("sAppContext");
                context.setAccessible(true);
                context.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            // Cleared here, and set again only by start. A test that starts no server has no API
            // address.
            Config.API_URL = null;
            IntercomEvents.setDelegate(null);
            FirebaseEvents.setDelegate(null);
        }
    }

    /** The Volley queue that the Cannon session sends its requests through. */
    public static RequestQueue requestQueue(GsonProvider provider) throws ReflectiveOperationException {
        // The field is private and read by name, so it must keep the name "requestQueue".
        Field field = GsonProvider.class.getDeclaredField("requestQueue");
        field.setAccessible(true);
        return (RequestQueue) field.get(provider);
    }

    public static ApiServer start(String json) throws java.io.IOException {
        // Port 0 lets the system pick a free port, so a test never clashes with a server still
        // closing. url() carries the port that was picked.
        ApiServer server = ApiServer.start(0, json);
        Config.API_URL = server.url();
        return server;
    }

    /** Logs in through the app's own request and stores the session as the log-in screens do (UserUtil.login). */
    public static void logIn(String email, String password) throws InterruptedException {
        // The same reference takes either the AuthenticationData or the error, so any reply ends
        // the wait. The type check below tells the two apart.
        AtomicReference<Object> answer = new AtomicReference<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);
        CannonManagerPost.getInstance().login(RuntimeEnvironment.getApplication(), "local", params,
                (Response.Listener<AuthenticationData>) answer::set, answer::set);
        waitFor(() -> answer.get() != null);
        if (!(answer.get() instanceof AuthenticationData)) {
            throw new AssertionError("log-in refused: " + answer.get());
        }
        // The session is stored only after the server accepted the log-in.
        UserUtil.login((AuthenticationData) answer.get());
    }

    /** Runs the main looper until the condition holds, as the device would while answers arrive, at most 10 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The condition is asked once a step, so one that takes what it checks (a started intent) holds.
        for (int step = 0; step < 1000; step++) {
            // Volley posts its answers to the main looper, so idling it is what delivers them.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            // The loop runs at most 1000 steps with a 10 ms sleep each, about 10 s plus the idling
            // time.
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }
}
