package com.jalvivex.jalvivex.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Pair;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.session.TokenInfo;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalvivex.jalvivex.app.bases.RefreshBearerResponseListener;
import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.models.APIStringResponse;
import com.jalvivex.jalvivex.models.Article;
import com.jalvivex.jalvivex.models.BoardPinSummary;
import com.jalvivex.jalvivex.models.CashbackCampaign;
import com.jalvivex.jalvivex.models.Image;
import com.jalvivex.jalvivex.models.MaintenanceStatus;
import com.jalvivex.jalvivex.models.User;
import com.jalvivex.jalvivex.resources.Delete.RemoveImageFromBoardResourcePoint;
import com.jalvivex.jalvivex.resources.Get.ArticleResourcePoint;
import com.jalvivex.jalvivex.resources.Get.CashbackCampaignResourcePoint;
import com.jalvivex.jalvivex.resources.Get.MaintenanceResourcePoint;
import com.jalvivex.jalvivex.resources.Get.UserResourcePoint;
import com.jalvivex.jalvivex.resources.Post.AddImageToBoardResourcePoint;
import com.jalvivex.jalvivex.resources.Post.RefreshBearerResourcePoint;
import com.jalvivex.jalvivex.resources.Post.UpdateAvatarResourcePoint;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Requests built by the resource points, sent through Cannon and Volley to a recording HTTP
 * server on the loopback, and their replies parsed back into the models.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcePointRequestTest {

    /** What the server saw: method, path with raw query, headers (lower-case names), body. */
    static class Seen {
        String method;
        String uri;
        Map<String, String> headers = new HashMap<>();
        byte[] body;
    }

    private HttpServer server;
    private final List<Seen> seen = Collections.synchronizedList(new ArrayList<Seen>());
    private final Map<String, String> replies = new HashMap<>();
    private final Map<String, Integer> statuses = new HashMap<>();
    private GsonProvider provider;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Seen s = new Seen();
            s.method = exchange.getRequestMethod();
            s.uri = exchange.getRequestURI().getRawPath()
                    + (exchange.getRequestURI().getRawQuery() == null ? "" : "?" + exchange.getRequestURI().getRawQuery());
            exchange.getRequestHeaders().forEach((k, v) -> s.headers.put(k.toLowerCase(), v.get(0)));
            s.body = exchange.getRequestBody().readAllBytes();
            seen.add(s);
            byte[] reply = replies.getOrDefault(exchange.getRequestURI().getRawPath(), "{}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(
                    statuses.getOrDefault(exchange.getRequestURI().getRawPath(), 200), reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        Config.API_URL = "http://127.0.0.1:" + server.getAddress().getPort();
        Config.API_VERSION = "1";

        Application app = RuntimeEnvironment.getApplication();
        Field context = JalvivexPreferences.class.getDeclaredField("sAppContext");
        context.setAccessible(true);
        context.set(null, null);
        JalvivexPreferences.load(app);
        provider = new GsonProvider(app);
        GsonProvider.instance = provider;
        provider.initialize();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static <T> T await(AtomicReference<T> result) throws InterruptedException {
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no response delivered", result.get());
        return result.get();
    }

    private static Response.ErrorListener failOnError() {
        return error -> {
            throw new AssertionError("request failed: " + error);
        };
    }

    private static Map<String, String> map(String... keysAndValues) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private static HashSet<String> formFields(byte[] body) {
        return new HashSet<>(Arrays.asList(new String(body, StandardCharsets.UTF_8).split("&")));
    }

    @Test
    public void getFillsThePathAndSendsParamsInTheQueryWithTheGuestSecret() throws Exception {
        TokenInfo guest = new TokenInfo();
        guest.token = "guest-secret";
        guest.tokenType = 2;
        provider.tokenInfo = guest;
        replies.put("/cashback/referral/profile/spring%20sale%2F2", "{\"id\":7,\"title\":\"Spring\"}");
        replies.put("/article/12", "{\"id\":12}");
        AtomicReference<CashbackCampaign> campaign = new AtomicReference<>();
        AtomicReference<Article> article = new AtomicReference<>();

        assertTrue(CashbackCampaignResourcePoint.get(map("campaignId", "spring sale/2"),
                (Response.Listener<CashbackCampaign>) campaign::set, failOnError()));
        assertEquals("Spring", await(campaign).getTitle());
        ArticleResourcePoint.get(map("articleID", "12"), map("populate[images]", "true"),
                (Response.Listener<Article>) article::set, failOnError());
        assertEquals(12, await(article).getUID());

        Seen first = seen.get(0);
        assertEquals("GET", first.method);
        assertEquals("/cashback/referral/profile/spring%20sale%2F2", first.uri);
        assertEquals("Bearer guest-secret", first.headers.get("authorization"));
        assertEquals("1", first.headers.get("x-jalvivex-api-version"));
        assertNotNull(first.headers.get("x-request-id"));
        assertEquals("/article/12?populate%5Bimages%5D=true", seen.get(1).uri);
    }

    @Test
    public void postSendsItsParamsAsAFormBodyAndDeleteInTheQuery() throws Exception {
        replies.put("/board/4/pin/shared", "{\"id\":9,\"boardId\":4,\"resourceType\":\"Project\"}");
        AtomicReference<BoardPinSummary> pin = new AtomicReference<>();
        AtomicReference<APIStringResponse> removed = new AtomicReference<>();
        Map<String, String> image = map("imageId", "3", "resourceId", "5", "resourceType", "Project");

        AddImageToBoardResourcePoint.post(map("boardId", "4"), image,
                (Response.Listener<BoardPinSummary>) pin::set, failOnError());
        assertEquals(4, await(pin).getBoardId());
        RemoveImageFromBoardResourcePoint.delete(map("boardId", "4"), image,
                (Response.Listener<APIStringResponse>) removed::set, failOnError());
        await(removed);

        Seen post = seen.get(0);
        assertEquals("POST", post.method);
        assertEquals("/board/4/pin/shared", post.uri);
        assertTrue(post.headers.get("content-type").startsWith("application/x-www-form-urlencoded"));
        assertEquals(new HashSet<>(Arrays.asList("imageId=3", "resourceId=5", "resourceType=Project")),
                formFields(post.body));
        Seen delete = seen.get(1);
        assertEquals("DELETE", delete.method);
        assertEquals(new HashSet<>(Arrays.asList("imageId=3", "resourceId=5", "resourceType=Project")),
                new HashSet<>(Arrays.asList(delete.uri.substring(delete.uri.indexOf('?') + 1).split("&"))));
        assertEquals(0, delete.body.length);
    }

    @Test
    public void avatarUploadIsAMultipartFilePart() throws Exception {
        File file = File.createTempFile("avatar", ".png");
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        replies.put("/user/avatar", "{\"id\":11,\"baseUrl\":\"http://127.0.0.1/img/11\"}");
        AtomicReference<Image> image = new AtomicReference<>();
        Map<String, Pair<File, String>> files = new HashMap<>();
        files.put("avatar", new Pair<>(file, "image/png"));

        UpdateAvatarResourcePoint.postMultipart(files, image::set, failOnError());

        assertNotNull(await(image));
        Seen upload = seen.get(0);
        String contentType = upload.headers.get("content-type");
        assertTrue(contentType, contentType.startsWith("multipart/form-data; boundary="));
        String body = new String(upload.body, StandardCharsets.ISO_8859_1);
        assertTrue(body, body.contains("Content-Disposition: form-data; name=\"avatar\"; filename=\""
                + file.getName() + "\"\r\nContent-Type: image/png\r\n\r\n\u0001\u0002\u0003\r\n"));
        assertTrue(body, body.endsWith(contentType.substring(contentType.indexOf('=') + 1) + "--\r\n"));
    }

    @Test
    public void anExpiredUserTokenIsRefreshedBeforeTheRequestGoesOut() throws Exception {
        JalvivexPreferences.setUserToken("old-token", "refresh-1", 1000L);
        provider.startSession("old-token", 1000L, () -> {
            try {
                RefreshBearerResourcePoint.postRefresh(map("refreshToken", JalvivexPreferences.getUserRefreshToken()),
                        new RefreshBearerResponseListener(), failOnError());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        replies.put("/authentication/oauth2/token/refresh",
                "{\"tokens\":{\"token\":\"new-token\",\"refreshToken\":\"refresh-2\",\"expiry\":\"2099-01-01T00:00:00.000Z\"}}");
        replies.put("/user", "{\"id\":5,\"name\":\"Ana\"}");
        AtomicReference<User> user = new AtomicReference<>();

        UserResourcePoint.get(map("populate[userProfile]", "true"), (Response.Listener<User>) user::set,
                failOnError());

        assertEquals("Ana", await(user).getName());
        assertEquals(2, seen.size());
        assertEquals("/authentication/oauth2/token/refresh", seen.get(0).uri);
        assertEquals(Collections.singleton("refreshToken=refresh-1"), formFields(seen.get(0).body));
        assertEquals("Bearer new-token", seen.get(1).headers.get("authorization"));
        assertEquals("new-token", JalvivexPreferences.getUserToken());
        assertEquals("refresh-2", JalvivexPreferences.getUserRefreshToken());
    }

    @Test
    public void anErrorReplyReachesTheErrorListenerWithItsStatusAndBody() throws Exception {
        replies.put("/check-maintenance", "{\"maintenanceOn\":true,\"title\":\"Upgrade\"}");
        statuses.put("/check-maintenance", 412);
        AtomicReference<VolleyError> error = new AtomicReference<>();

        MaintenanceResourcePoint.get(response -> {
            throw new AssertionError("412 delivered as a response");
        }, error::set);

        VolleyError received = await(error);
        assertEquals(412, received.networkResponse.statusCode);
        MaintenanceStatus status = GsonProvider.getInstance().gson.fromJson(
                new String(received.networkResponse.data, "utf-8"), MaintenanceStatus.class);
        assertTrue(status.isMaintenanceOn());
        assertEquals("Upgrade", status.getTitle());
    }
}
