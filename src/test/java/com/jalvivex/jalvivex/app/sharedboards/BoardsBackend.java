package com.jalvivex.jalvivex.app.sharedboards;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.albetia.cannon.GsonProvider;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.UserUtil;
import com.jalvivex.jalvivex.models.AuthenticationData;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import backend.ApiServer;

/**
 * The stand-in API server for the boards tests: two users, Ann and Bob, each with the default
 * board the server gives a new user and the notifications of the data given. Test data is set up
 * through the server's own API; the app under test talks to it through Config.API_URL.
 */
public final class BoardsBackend {
    public static final String ANN = "ann@example.com";
    public static final String BOB = "bob@example.com";
    public static final String PASSWORD = "secret1";

    final ApiServer server;

    public BoardsBackend(String notificationsJson) throws Exception {
        this(notificationsJson, "");
    }

    /** moreData: further top-level server data after the notifications, e.g. {@code ,"journal":{...}}. */
    public BoardsBackend(String notificationsJson, String moreData) throws Exception {
        server = ApiServer.start(0, "{\"users\":["
                + "{\"email\":\"" + ANN + "\",\"password\":\"" + PASSWORD + "\",\"name\":\"Ann\"},"
                + "{\"email\":\"" + BOB + "\",\"password\":\"" + PASSWORD + "\",\"name\":\"Bob\"}],"
                + "\"notifications\":" + notificationsJson + moreData + "}");
        Config.API_URL = server.url();
        GsonProvider.getInstance().tokenInfo = null;
    }

    public BoardsBackend() throws Exception {
        this("[]");
    }

    /** Logs in on the server; returns the bearer token for setting up data as that user. */
    public String token(String email) throws Exception {
        return call("POST", "/authentication/connect/local", null,
                "email=" + enc(email) + "&password=" + enc(PASSWORD)).getAsJsonObject("tokens").get("token").getAsString();
    }

    /** Logs the app in as email, the way the log-in screens do (UserUtil.login); the first screen starts the session. */
    public void logInApp(String email) throws Exception {
        JsonObject reply = call("POST", "/authentication/connect/local", null,
                "email=" + enc(email) + "&password=" + enc(PASSWORD));
        UserUtil.login(GsonProvider.getInstance().gson.fromJson(reply, AuthenticationData.class));
        GsonProvider.getInstance().tokenInfo = null;
    }

    /** What the app's base activity does on create for a logged-in user; for screens that are fragments. */
    public void startSession() throws Exception {
        GsonProvider.getInstance().startSession(JalvivexPreferences.getUserToken(), JalvivexPreferences.getUserTokenExpiry(), null);
    }

    public JsonObject call(String method, String path, String token, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = c.getResponseCode();
        InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (in != null) in.transferTo(body);
        String text = body.toString(StandardCharsets.UTF_8);
        JsonObject out = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
        out.addProperty("_status", status);
        return out;
    }

    /** A new board of the token's user, as the server describes it. */
    public JsonObject createBoard(String token, String name) throws Exception {
        return call("POST", "/board", token, "name=" + enc(name));
    }

    /** A photo uploaded by the token's user onto a board (multipart, as the app sends it). */
    public void uploadPin(String token, int boardId) throws Exception {
        String boundary = "pinboundary";
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/board/pin/upload").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", "Bearer " + token);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"boardIds[0]\"\r\n\r\n" + boardId + "\r\n"
                    + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"uploadFile\"; filename=\"pin.jpg\"\r\n"
                    + "Content-Type: image/jpeg\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(c.getResponseCode() < 400);
    }

    /** The invite hash of the last invite mail sent to email (the server's outbox). */
    public String inviteHash(String email) {
        String link = null;
        for (java.util.Map<String, String> mail : server.outbox()) {
            if (mail.get("to").equals(email)) link = mail.get("link");
        }
        return link.substring(link.lastIndexOf('/') + 1);
    }

    /** The email's unread notification count on the server. */
    public int unread(String email) throws Exception {
        return call("GET", "/notifications", token(email), null).get("unreadCount").getAsInt();
    }

    public void stop() {
        server.stop();
    }

    public static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    public interface Condition {
        boolean holds() throws Exception;
    }

    /** Runs the main looper until condition holds (the replies come on Volley's threads). */
    public static void await(Condition condition) throws Exception {
        for (int i = 0; i < 500 && !condition.holds(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting", condition.holds());
    }
}
