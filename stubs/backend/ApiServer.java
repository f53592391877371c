// Stand-in for the app's backend API: an HTTP server on this machine (plain JDK HttpServer + Gson)
// that answers the 67 endpoints the app's ResourcePoints call, from its own in-memory Store and a
// JSON data file of catalogue content. It checks the auth header (a user token it issued, or the
// guest secret), the app version header (412) and maintenance (503 with "maintenanceOn": true), and
// serves a placeholder image for every image URL it hands out.
//
//   java -cp target/classes:<gson jar> backend.ApiServer [port] [data.json]
//   ApiServer server = ApiServer.start(0, "{...}" or "path/to/data.json"); server.port(); server.stop();
//
// Data file (every key optional; see sample-data.json): guestSecret, refusedApiVersions, tokenTtlSeconds,
// maintenance {maintenanceOn, title, message, highlightedText, endDatetime, countries}, defaultBoardName,
// users [{email, password, name, defaultCountry, language}], notifications (given to each new user),
// articles, categories, companies, designers, projects, awards, reviews, faqs, banners, cashbackCampaigns
// (objects in the models' JSON shapes, plus companyId / countries / language(s) / areas where they
// belong), picks, promotions [article ids], highlights {companyId: [article ids]}, discoverFeed
// [{resourceType, id}], journal {website, recommendedArticles [article ids], boards {key: name}
// (by default the boards the app looks up, keyed by their names: Ideas, Floorplans, 3D Drawings and its rooms)}.
// Images need no baseUrl: each gets /images/<id> on this server. A deeplink or internalLink given as a path
// ("/myboards", "/article/1") is answered as the app link jalvivex://myboards.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {
    private enum Auth { NONE, ANY, USER }

    private interface Handler {
        JsonElement handle(Request r, Store.User me, String[] args);
    }

    private record Route(String method, Pattern pattern, Auth auth, Handler handler) { }

    /** The app's own deep-link scheme (its deeplink_iosScheme string). */
    static final String APP_SCHEME = "jalvivex";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static byte[] placeholder;

    private final Store store;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final List<Route> routes = new ArrayList<>();
    private final boolean log;

    private ApiServer(int port, JsonObject data, boolean log) throws IOException {
        this.store = new Store(data);
        this.log = log;
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on port (0 picks a free one) with data given as JSON text or as a file path. */
    public static ApiServer start(int port, String dataJsonOrPath) throws IOException {
        return new ApiServer(port, load(dataJsonOrPath), false);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL for Config.API_URL (no trailing slash). */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The /event/user calls received: userId (absent for a guest), category, action, at, parameters[k]. */
    public List<Map<String, String>> events() {
        List<Map<String, String>> out = new ArrayList<>();
        for (Store.Event e : store.events()) {
            Map<String, String> m = new LinkedHashMap<>();
            if (e.userId() != null) m.put("userId", String.valueOf(e.userId()));
            m.put("category", e.category());
            m.put("action", e.action());
            m.put("at", e.at());
            e.parameters().forEach((k, v) -> m.put("parameters[" + k + "]", v));
            out.add(m);
        }
        return out;
    }

    /** The mails the backend would have sent (board invites, password resets): to, subject, link. */
    public List<Map<String, String>> outbox() {
        List<Map<String, String>> out = new ArrayList<>();
        for (Store.Mail m : store.outbox()) out.add(Map.of("to", m.to(), "subject", m.subject(), "link", url() + m.link()));
        return out;
    }

    /** Port from the first argument, -Dbackend.port or $BACKEND_PORT (default 8080); data file from the next argument. */
    public static void main(String[] args) throws IOException {
        List<String> rest = new ArrayList<>(List.of(args));
        String port = !rest.isEmpty() && rest.get(0).matches("\\d+") ? rest.remove(0)
                : System.getProperty("backend.port", System.getenv().getOrDefault("BACKEND_PORT", "8080"));
        String data = !rest.isEmpty() ? rest.get(0)
                : System.getProperty("backend.data", System.getenv().getOrDefault("BACKEND_DATA", "stubs/backend/sample-data.json"));
        ApiServer server = new ApiServer(Integer.parseInt(port), load(data), true);
        System.out.println("Stand-in backend API on " + server.url() + " with data " + data);
    }

    private static JsonObject load(String dataJsonOrPath) throws IOException {
        if (dataJsonOrPath == null || dataJsonOrPath.isBlank()) return new JsonObject();
        String text = dataJsonOrPath.trim().startsWith("{") ? dataJsonOrPath : Files.readString(Path.of(dataJsonOrPath));
        return JsonParser.parseString(text).getAsJsonObject();
    }

    // ---------------------------------------------------------------- routes (the network map's table, 1-67)

    private void route(String method, String path, Auth auth, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path.replace("{}", "([^/]+)")), auth, handler));
    }

    private void routes() {
        Store s = store;
        route("GET", "/check-maintenance", Auth.NONE, (r, me, a) -> s.maintenanceStatus(r));
        route("GET", "/user", Auth.USER, (r, me, a) -> s.ownUser(me));
        route("GET", "/user/feedback/lead", Auth.USER, (r, me, a) -> s.leadOf(me));
        route("GET", "/articles", Auth.ANY, (r, me, a) -> s.articles(r, me, "all"));
        route("GET", "/articles/promo-events", Auth.ANY, (r, me, a) -> s.articles(r, me, "promotions"));
        route("GET", "/articles/jalvivex-pick", Auth.ANY, (r, me, a) -> s.articles(r, me, "picks"));
        route("GET", "/articles/journal-planning", Auth.ANY, (r, me, a) -> s.articles(r, me, "journal"));
        route("GET", "/article/{}", Auth.ANY, (r, me, a) -> s.article(Store.id(a[0]), me));
        route("GET", "/article/{}/related", Auth.ANY, (r, me, a) -> s.relatedArticles(r, Store.id(a[0]), me));
        route("GET", "/article-categories", Auth.ANY, (r, me, a) -> s.categories(r));
        route("GET", "/bookmark/articles", Auth.USER, (r, me, a) -> s.bookmarks(r, me));
        route("GET", "/companies", Auth.ANY, (r, me, a) -> s.companies(r, me));
        route("GET", "/company/{}", Auth.ANY, (r, me, a) -> s.company(Store.id(a[0]), me));
        route("GET", "/company/{}/awards", Auth.ANY, (r, me, a) -> s.companyAwards(r, Store.id(a[0])));
        route("GET", "/company/{}/featured-articles", Auth.ANY, (r, me, a) -> s.companyFeaturedArticles(r, Store.id(a[0]), me));
        route("GET", "/company/{}/highlights", Auth.ANY, (r, me, a) -> s.companyHighlights(r, Store.id(a[0]), me));
        route("GET", "/company/{}/projects", Auth.ANY, (r, me, a) -> s.companyProjects(r, Store.id(a[0]), me));
        route("GET", "/company/{}/designers", Auth.ANY, (r, me, a) -> s.designers(r, Store.id(a[0])));
        route("GET", "/company/{}/designer/{}", Auth.ANY, (r, me, a) -> s.designer(Store.id(a[0]), Store.id(a[1])));
        route("GET", "/company/{}/project/{}", Auth.ANY, (r, me, a) -> s.project(Store.id(a[0]), Store.id(a[1]), me));
        route("GET", "/user-review/{}/{}", Auth.ANY, (r, me, a) -> s.reviews(r, a[0], Store.id(a[1])));
        route("GET", "/reviews/{}/{}", Auth.ANY, (r, me, a) -> s.reviews(r, a[0], Store.id(a[1])));
        route("GET", "/projects", Auth.ANY, (r, me, a) -> s.projects(r, me));
        route("GET", "/project/{}", Auth.ANY, (r, me, a) -> s.project(null, Store.id(a[0]), me));
        route("GET", "/project/{}/similar", Auth.ANY, (r, me, a) -> s.similarProjects(r, Store.id(a[0]), me));
        route("GET", "/feed/discover", Auth.ANY, (r, me, a) -> s.discoverFeed(r, me));
        route("GET", "/hero-banners", Auth.ANY, (r, me, a) -> s.banners(r));
        route("GET", "/faq", Auth.ANY, (r, me, a) -> s.faqs(r));
        route("GET", "/notifications", Auth.USER, (r, me, a) -> s.notifications(r, me));
        route("GET", "/reno-journal", Auth.USER, (r, me, a) -> s.journalSummary(me));
        route("GET", "/boards/shared", Auth.USER, (r, me, a) -> s.boards(r, me));
        route("GET", "/board/{}", Auth.USER, (r, me, a) -> s.boardDetails(Store.id(a[0]), me));
        route("GET", "/board/{}/related-pins", Auth.USER, (r, me, a) -> s.relatedPins(r, Store.id(a[0]), me));
        route("GET", "/board/{}/pins/shared", Auth.USER, (r, me, a) -> s.boardPins(r, Store.id(a[0]), me));
        route("GET", "/cashback/referral/profile/{}", Auth.ANY, (r, me, a) -> s.cashbackCampaign(a[0]));

        route("POST", "/authentication/connect/{}", Auth.NONE, (r, me, a) -> s.login(r, a[0]));
        route("POST", "/authentication/register", Auth.NONE, (r, me, a) -> s.register(r));
        route("POST", "/authentication/disconnect", Auth.NONE, (r, me, a) -> s.logout(r));
        route("POST", "/authentication/oauth2/token/refresh", Auth.NONE, (r, me, a) -> s.refresh(r));
        route("POST", "/authentication/reset-password", Auth.NONE, (r, me, a) -> s.resetPassword(r));
        route("POST", "/user", Auth.USER, (r, me, a) -> s.updateProfile(r, me));
        route("POST", "/user/password", Auth.USER, (r, me, a) -> s.updatePassword(r, me));
        route("POST", "/user/avatar", Auth.USER, (r, me, a) -> s.updateAvatar(r, me));
        route("POST", "/event/user", Auth.ANY, (r, me, a) -> s.trackEvent(r, me));
        route("POST", "/search/autocomplete", Auth.ANY, (r, me, a) -> s.autocomplete(r));
        route("POST", "/lead", Auth.ANY, (r, me, a) -> s.createLead(r, me));
        route("POST", "/board", Auth.USER, (r, me, a) -> s.createBoard(r, me));
        route("POST", "/board/pin/upload", Auth.USER, (r, me, a) -> s.uploadPin(r, me));
        route("POST", "/board/invite-details", Auth.ANY, (r, me, a) -> s.inviteDetails(r));
        route("POST", "/board/process-invite", Auth.USER, (r, me, a) -> s.processInvite(r, me));
        route("POST", "/board/{}", Auth.USER, (r, me, a) -> s.updateBoard(r, Store.id(a[0]), me));
        route("POST", "/board/{}/pin/shared", Auth.USER, (r, me, a) -> s.addImage(r, Store.id(a[0]), me));
        route("POST", "/board/{}/pin/{}/caption", Auth.USER, (r, me, a) -> s.caption(r, Store.id(a[0]), Store.id(a[1]), me));
        route("POST", "/board/{}/invite", Auth.USER, (r, me, a) -> s.invite(r, Store.id(a[0]), me));
        route("POST", "/board/{}/remove-invite", Auth.USER, (r, me, a) -> s.removeInvite(r, Store.id(a[0]), me));
        route("POST", "/board/{}/remove-collaborator", Auth.USER, (r, me, a) -> s.removeCollaborator(r, Store.id(a[0]), me));
        route("POST", "/bookmark/article/{}", Auth.USER, (r, me, a) -> s.addBookmark(Store.id(a[0]), me));
        route("POST", "/notifications/mark-all-as-read", Auth.USER, (r, me, a) -> s.markAllNotifications(me));
        route("POST", "/notification/{}", Auth.USER, (r, me, a) -> s.markNotification(r, Store.id(a[0]), me));
        route("POST", "/reno-journal", Auth.USER, (r, me, a) -> s.updateJournalSpecs(r, me));
        route("POST", "/reno-journal/ideas-board", Auth.USER, (r, me, a) -> s.updateJournalIdeasBoard(r, me));
        route("POST", "/reno-journal/{}", Auth.USER, (r, me, a) -> s.updateJournalBoard(r, Store.id(a[0]), me));

        route("DELETE", "/board/{}", Auth.USER, (r, me, a) -> s.deleteBoard(Store.id(a[0]), me));
        route("DELETE", "/board/{}/pin/shared", Auth.USER, (r, me, a) -> s.removeImage(r, Store.id(a[0]), me));
        route("DELETE", "/board/{}/pin/{}", Auth.USER, (r, me, a) -> s.deletePin(Store.id(a[0]), Store.id(a[1]), me));
        route("DELETE", "/reno-journal/{}", Auth.USER, (r, me, a) -> s.clearJournalBoard(Store.id(a[0]), me));
        route("DELETE", "/bookmark/article/{}", Auth.USER, (r, me, a) -> s.deleteBookmark(Store.id(a[0]), me));
    }

    // ---------------------------------------------------------------- request handling

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement body;
        String what = ex.getRequestMethod() + " " + ex.getRequestURI();
        try {
            Request r = new Request(ex);
            if (r.method.equals("GET") && r.path.startsWith("/images/")) {
                serveImage(ex, r);
                return;
            }
            synchronized (store) {
                body = dispatch(r);
            }
        } catch (ApiError e) {
            status = e.status;
            body = e.body;
        } catch (RuntimeException e) {
            status = 500;
            body = Store.obj("message", e.toString());
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        if (log) System.out.println(what + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement dispatch(Request r) {
        if (store.versionRefused(r.header("x-jalvivex-api-version"))) {
            throw new ApiError(412, "This version of the app is no longer supported, please update it");
        }
        if (!r.path.equals("/check-maintenance")) {
            JsonObject maintenance = store.maintenance(r);
            if (maintenance != null) throw new ApiError(503, maintenance.has("message") ? maintenance.get("message").getAsString() : "Under maintenance", maintenance);
        }
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            String[] args = new String[m.groupCount()];
            for (int i = 0; i < args.length; i++) args[i] = m.group(i + 1);
            Store.User me = authenticate(r, route.auth);
            JsonElement out = route.handler.handle(r, me, args).deepCopy();
            finish(out, r.base, me);
            return out;
        }
        throw new ApiError(pathKnown ? 405 : 404, (pathKnown ? "Method not allowed: " : "Not found: ") + r.method + " " + r.path);
    }

    /** The user of the bearer token; the guest secret gives no user. 401 where the route needs more. */
    private Store.User authenticate(Request r, Auth auth) {
        String token = r.bearer();
        Store.User me = store.userForToken(token);
        if (auth == Auth.NONE) return me;
        if (token == null) throw new ApiError(401, "Authorization is needed");
        if (me == null && !token.equals(store.guestSecret)) throw new ApiError(401, "The token is not valid or has expired");
        if (me == null && auth == Auth.USER) throw new ApiError(401, "Please log in");
        return me;
    }

    /**
     * Makes the server-relative image and web paths absolute on this server, and the relative deep links
     * and internal links app links ("/board/3" becomes jalvivex://board/3, the form the app's Router and
     * intent filters take), and adds the viewer's pins to each image.
     */
    private void finish(JsonElement e, String base, Store.User me) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) finish(c, base, me);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String key : new String[]{"baseUrl", "deeplink", "internalLink", "url", "website"}) {
                JsonElement v = o.get(key);
                if (v != null && v.isJsonPrimitive() && v.getAsString().startsWith("/")) {
                    boolean appLink = key.equals("deeplink") || key.equals("internalLink");
                    o.addProperty(key, (appLink ? APP_SCHEME + ":/" : base) + v.getAsString());
                }
            }
            if (o.has("baseUrl")) store.decorateImage(o, me);
            for (Map.Entry<String, JsonElement> c : o.entrySet()) finish(c.getValue(), base, me);
        }
    }

    /** /images/<id>[/<size>]: an uploaded file as it came, any other known image as a one-colour PNG. */
    private void serveImage(HttpExchange ex, Request r) throws IOException {
        String[] parts = r.path.split("/");
        byte[] bytes;
        String type = "image/png";
        synchronized (store) {
            int id = Store.id(parts[2]);
            Request.Upload upload = store.uploads.get(id);
            if (store.image(id) == null) throw new ApiError(404, "Not found: image " + id);
            bytes = upload != null ? upload.data() : placeholder();
            if (upload != null) type = upload.contentType();
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static synchronized byte[] placeholder() {
        if (placeholder == null) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            var g = img.createGraphics();
            g.setColor(new Color(0xC8D2DC));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            placeholder = out.toByteArray();
        }
        return placeholder;
    }
}
