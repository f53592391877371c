package com.jalvivex.jalvivex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalvivex.jalvivex.app.utils.Config;

import java.util.function.BooleanSupplier;

import backend.ApiServer;

/** Starts the stand-in API server for a test and points the app's API base at it. */
public final class TestServer {
    public static final String USER = "{\"users\":[{\"email\":\"ann@example.com\",\"password\":\"secret12\","
            + "\"name\":\"Ann\",\"defaultCountry\":\"SG\",\"language\":\"en\"}]";

    private TestServer() {
    }

    public static ApiServer start(String json) throws java.io.IOException {
        ApiServer server = ApiServer.start(0, json);
        Config.API_URL = server.url();
        return server;
    }

    /** Runs the main looper until the condition holds, as the device would while answers arrive. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
