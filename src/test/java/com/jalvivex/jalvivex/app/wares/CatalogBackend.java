package com.jalvivex.jalvivex.app.wares;

import com.albetia.cannon.GsonProvider;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalvivex.jalvivex.TestServer;
import com.jalvivex.jalvivex.app.utils.UserUtil;
import com.jalvivex.jalvivex.models.AuthenticationData;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowChoreographer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import backend.ApiServer;

/**
 * The stand-in server with a small catalogue for the projects, company and professionals tests:
 * Ann (SG) logged in; two SG companies with projects, a designer, reviews, an award and a highlight;
 * a Malaysian company and project the country filter leaves out; a supplier no professionals list shows.
 */
public final class CatalogBackend {
    /**
     * SG companies 1 and 2 are listed. Company 3 is MY and company 4 is a supplier, so both are
     * left out. Company 1 owns projects 1 and 2, so each has 1 other project. Only project 1 has
     * Gallery photos, two of them, and two otherWorks. Company 1 has 2 reviews.
     */
    static final String DATA = "{\"users\":[{\"email\":\"ann@example.com\",\"password\":\"secret12\",\"name\":\"Ann\","
            + "\"defaultCountry\":\"SG\",\"language\":\"en\"}],"
            + "\"companies\":["
            + "{\"id\":1,\"name\":\"Bright Interiors\",\"description\":\"Kitchens and living rooms.\",\"categories\":[\"id\"],"
            + "\"countries\":[\"SG\"],\"status\":\"Active\",\"websiteUrl\":[\"https://bright.example\"],\"images\":{\"Logo\":{\"id\":201}}},"
            + "{\"id\":2,\"name\":\"Oak and Stone\",\"description\":\"Built-ins.\",\"categories\":[\"contractor\"],\"countries\":[\"SG\"],\"status\":\"Active\"},"
            + "{\"id\":3,\"name\":\"Rumah Cantik\",\"categories\":[\"id\"],\"countries\":[\"MY\"],\"status\":\"Active\"},"
            + "{\"id\":4,\"name\":\"Tile Mart\",\"categories\":[\"supplier\"],\"countries\":[\"SG\"],\"status\":\"Active\"}],"
            + "\"designers\":[{\"id\":1,\"companyId\":1,\"name\":\"Ana Tan\",\"yearsOfExperience\":8,\"school\":\"Design School\","
            + "\"description\":\"Likes light and wood.\"}],"
            + "\"projects\":["
            + "{\"id\":1,\"companyId\":1,\"designerId\":1,\"title\":\"East flat\",\"description\":\"Open kitchen.\",\"type\":\"HDB\","
            + "\"styles\":[\"Scandinavian\"],\"countries\":[\"SG\"],\"price\":\"45000\",\"currency\":\"SGD\",\"otherWorks\":[\"Carpentry\",\"Painting\"],"
            + "\"images\":{\"Cover\":{\"id\":401},\"Featurette\":[{\"id\":401},{\"id\":402}],\"Gallery\":[{\"id\":401},{\"id\":402}]}},"
            + "{\"id\":2,\"companyId\":1,\"title\":\"Studio\",\"styles\":[\"Modern\"],\"countries\":[\"SG\"],"
            + "\"images\":{\"Cover\":{\"id\":403},\"Featurette\":[{\"id\":403}]}},"
            + "{\"id\":3,\"companyId\":2,\"title\":\"Family home\",\"styles\":[\"Modern\"],\"countries\":[\"SG\"],"
            + "\"images\":{\"Cover\":{\"id\":404},\"Featurette\":[{\"id\":404}]}},"
            + "{\"id\":4,\"companyId\":3,\"title\":\"Teres\",\"styles\":[\"Modern\"],\"countries\":[\"MY\"],"
            + "\"images\":{\"Cover\":{\"id\":405},\"Featurette\":[{\"id\":405}]}}],"
            + "\"reviews\":["
            + "{\"id\":1,\"companyId\":1,\"createdAt\":\"2024-02-01T10:00:00.000Z\",\"projectCompletionDate\":\"2024-01-01T10:00:00.000Z\","
            + "\"title\":\"Great kitchen\",\"content\":\"On time and tidy.\",\"rating\":5,\"offlineUserName\":\"Mei\",\"country\":\"SG\"},"
            + "{\"id\":2,\"companyId\":1,\"createdAt\":\"2024-03-15T10:00:00.000Z\",\"projectCompletionDate\":\"2024-03-01T10:00:00.000Z\","
            + "\"title\":\"A little late\",\"content\":\"One week late.\",\"rating\":4,\"offlineUserName\":\"Raj\",\"country\":\"SG\"}],"
            + "\"awards\":[{\"id\":1,\"companyId\":1,\"year\":2024,\"countries\":[\"SG\"],\"languages\":[\"en\"],"
            + "\"externalLink\":\"https://awards.example\",\"images\":{\"Logo\":{\"id\":501}}}],"
            + "\"articles\":[{\"id\":1,\"title\":\"Bright kitchens\",\"countries\":[\"SG\"],\"language\":\"en\","
            + "\"images\":{\"Cover\":{\"id\":101}}}],"
            + "\"highlights\":{\"1\":[1]}}";

    private final ApiServer server;
    private final String token;

    /** Starts the server and logs Ann in, the way the log-in screens do (UserUtil.login). */
    public CatalogBackend() throws Exception {
        server = TestServer.start(DATA);
        // Starts with no token info left over from an earlier test before the log-in call.
        GsonProvider.getInstance().tokenInfo = null;
        JsonObject reply = call("POST", "/authentication/connect/local", null, "email=ann%40example.com&password=secret12");
        // Kept for get(). The reply holds it under tokens.token.
        token = reply.getAsJsonObject("tokens").get("token").getAsString();
        UserUtil.login(GsonProvider.getInstance().gson.fromJson(reply, AuthenticationData.class));
        GsonProvider.getInstance().tokenInfo = null;
    }

    /** A call to the server as Ann (token null: as nobody). */
    public JsonObject get(String path) throws Exception {
        return call("GET", path, token, null);
    }

    /**
     * form must already be URL-encoded. The reply body must be a JSON object, or parsing throws.
     */
    private JsonObject call(String method, String path, String bearer, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        if (bearer != null) c.setRequestProperty("Authorization", "Bearer " + bearer);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws on a 4xx or 5xx status, so error replies are read from the error
        // stream and still parse.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        in.transferTo(body);
        return JsonParser.parseString(body.toString(StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Lays views out only when the clock moves, once a frame as on a device: the company profile's
     * toolbar asks for a new layout from each layout (its app bar offset listener), so idling the
     * looper with frames at the current time would never end.
     */
    public static void framesOnTheClock() {
        // Paused frames advance only with the looper clock, so idleFor in await bounds how many
        // layouts run.
        ShadowChoreographer.setPaused(true);
    }

    /** Lets the clock run until the condition holds, as on a device while answers arrive, at most 10 s. */
    public static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Wall-clock deadline. Each round moves the looper 20 ms and sleeps 10 ms of real time so
        // server replies can arrive.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        // Checks once more so a condition met right at the deadline still passes.
        org.junit.Assert.assertTrue("timed out", done.getAsBoolean());
    }

    public void stop() {
        server.stop();
    }
}
