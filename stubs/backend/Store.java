// Stand-in for the app's backend API (see ApiServer): its store. Catalogue content (articles,
// categories, companies, projects, ...) comes from the data file and is only read; users, sessions,
// boards, pins, invites, bookmarks, notifications, leads, events and reno journals live in memory.
// Answers are built in the JSON shapes of the app's models (their @SerializedName keys). Image and
// link paths are kept relative ("/images/7", deep links as "/board/3") and made absolute by ApiServer for
// each request.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

final class Store {
    static final class User {
        int id;
        String email, password, name, defaultCountry, language, facebookToken, createdAt;
        boolean countrySet;
        Integer avatarId;
        final Set<String> deviceTokens = new LinkedHashSet<>();
        final LinkedHashSet<Integer> bookmarks = new LinkedHashSet<>();
    }

    static final class Session {
        int userId;
        String token, refreshToken;
        long expiresAt;
    }

    static final class Board {
        int id, ownerId;
        String name, createdAt;
        boolean isDefault, journalRoom;
    }

    static final class Pin {
        int id, boardId, userId;
        Integer imageId, resourceId;
        String resourceType, caption, createdAt;
    }

    static final class Invite {
        String hash, email, status;
        int boardId;
        Integer userId;
    }

    static final class Notification {
        int id, userId;
        String title, message, deeplink, createdAt;
        boolean read;
        JsonElement images;
    }

    static final class Journal {
        int id, userId;
        boolean isNew = true;
        final JsonObject info = new JsonObject();
        final LinkedHashMap<String, Integer> boards = new LinkedHashMap<>();
        final Map<String, String> names = new LinkedHashMap<>();
        final Map<Integer, JsonObject> layout = new HashMap<>();
    }

    /** A tracked /event/user call, kept for tests to read back. */
    record Event(Integer userId, String category, String action, Map<String, String> parameters, String at) { }

    /** A mail the backend would have sent (board invites, password resets), kept for tests to read back. */
    record Mail(String to, String subject, String link) { }

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final Set<String> IMAGE_KEYS = Set.of("Cover", "Featurette", "Gallery", "Logo", "image", "projectImages");
    private static final String[] KINDS = {"articles", "categories", "companies", "projects", "designers", "awards", "reviews", "faqs", "banners", "cashbackCampaigns"};

    final String guestSecret;
    private final JsonObject data;
    private final long tokenTtlMillis;
    private final Map<String, List<JsonObject>> catalogue = new HashMap<>();
    private final Map<Integer, JsonObject> images = new HashMap<>();
    final Map<Integer, Request.Upload> uploads = new HashMap<>();
    private final Map<Integer, Integer> articleViews = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<Integer, Board> boards = new LinkedHashMap<>();
    private final Map<Integer, Pin> pins = new LinkedHashMap<>();
    private final List<Invite> invites = new ArrayList<>();
    private final List<Notification> notifications = new ArrayList<>();
    private final List<JsonObject> leads = new ArrayList<>();
    private final Map<Integer, Journal> journals = new HashMap<>();
    private final List<Event> events = new ArrayList<>();
    private final List<Mail> outbox = new ArrayList<>();

    Store(JsonObject data) {
        this.data = data;
        guestSecret = str(data, "guestSecret", "guest-secret");
        tokenTtlMillis = (data.has("tokenTtlSeconds") ? data.get("tokenTtlSeconds").getAsLong() : 3600) * 1000;
        for (String kind : KINDS) {
            List<JsonObject> items = new ArrayList<>();
            if (data.has(kind)) for (JsonElement e : data.getAsJsonArray(kind)) items.add(e.getAsJsonObject());
            catalogue.put(kind, items);
        }
        counters.put("image", maxImageId(data, null));
        indexImages(data, null);
        if (data.has("users")) {
            for (JsonElement e : data.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                User user = newUser(str(u, "email", null), str(u, "password", ""), str(u, "name", ""));
                user.defaultCountry = str(u, "defaultCountry", null);
                user.countrySet = user.defaultCountry != null;
                user.language = str(u, "language", null);
            }
        }
    }

    // ---------------------------------------------------------------- helpers

    static String now() {
        return ISO.format(Instant.now());
    }

    private int next(String kind) {
        return counters.merge(kind, 1, Integer::sum);
    }

    private String secret() {
        byte[] b = new byte[20];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    private static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        return new JsonPrimitive(v.toString());
    }

    static JsonObject msg(String message) {
        return obj("msg", message, "message", message);
    }

    private static String str(JsonObject o, String key, String fallback) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }

    private static Integer intOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        try {
            return e == null || e.isJsonNull() ? null : e.getAsInt();
        } catch (RuntimeException ex) {
            return null;
        }
    }

    static int id(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            throw new ApiError(404, "Not found: " + s);
        }
    }

    private static Integer number(Request r, String key) {
        if (!r.has(key)) return null;
        try {
            return (int) Double.parseDouble(r.get(key));
        } catch (NumberFormatException e) {
            throw new ApiError(400, key + " must be a number");
        }
    }

    private static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private int maxImageId(JsonElement e, String key) {
        int max = 0;
        if (e.isJsonArray()) for (JsonElement c : e.getAsJsonArray()) max = Math.max(max, maxImageId(c, key));
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (key != null && IMAGE_KEYS.contains(key) && intOf(o, "id") != null) max = intOf(o, "id");
            for (Map.Entry<String, JsonElement> c : o.entrySet()) if (!c.getKey().equals("components")) max = Math.max(max, maxImageId(c.getValue(), c.getKey()));
        }
        return max;
    }

    /** Gives every catalogue image an id and a baseUrl on this server (unless it has one), and indexes it. */
    private void indexImages(JsonElement e, String key) {
        if (e.isJsonArray()) for (JsonElement c : e.getAsJsonArray()) indexImages(c, key);
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        if (key != null && IMAGE_KEYS.contains(key)) {
            if (intOf(o, "id") == null) o.addProperty("id", next("image"));
            if (!o.has("baseUrl")) o.addProperty("baseUrl", "/images/" + o.get("id").getAsInt());
            images.putIfAbsent(o.get("id").getAsInt(), o);
        }
        for (Map.Entry<String, JsonElement> c : o.entrySet()) if (!c.getKey().equals("components")) indexImages(c.getValue(), c.getKey());
    }

    private List<JsonObject> kind(String kind) {
        return catalogue.get(kind);
    }

    private JsonObject find(String kind, int id) {
        for (JsonObject o : kind(kind)) if (Objects.equals(intOf(o, "id"), id)) return o;
        return null;
    }

    private JsonObject need(String kind, int id) {
        JsonObject o = find(kind, id);
        if (o == null) throw new ApiError(404, "Not found: " + kind + " " + id);
        return o;
    }

    private List<JsonObject> byIds(String kind, JsonElement ids) {
        List<JsonObject> out = new ArrayList<>();
        if (ids != null && ids.isJsonArray()) for (JsonElement e : ids.getAsJsonArray()) {
            JsonObject o = find(kind, e.getAsInt());
            if (o != null) out.add(o);
        }
        return out;
    }

    private static boolean belongsTo(JsonObject item, String field, int id) {
        return Objects.equals(intOf(item, field), id);
    }

    /** A catalogue list: the views, filtered (filter[...], search), sorted (sort[...]) and paged. */
    private JsonObject list(List<JsonObject> views, Request r, Map<String, List<String>> filters) {
        List<JsonObject> out = Lists.filter(views, filters, r.get("search"));
        Lists.sort(out, r);
        return Lists.page(out, r);
    }

    private JsonObject list(List<JsonObject> views, Request r) {
        return list(views, r, slugsToCategories(Lists.filters(r)));
    }

    /** filter[slugs][i] names categories by slug; items carry category names, so the slugs are looked up. */
    private Map<String, List<String>> slugsToCategories(Map<String, List<String>> filters) {
        List<String> slugs = filters.remove("slugs");
        if (slugs == null) return filters;
        List<String> names = new ArrayList<>(filters.getOrDefault("categories", List.of()));
        for (String slug : slugs) {
            String name = slug;
            for (JsonObject c : kind("categories")) if (slug.equalsIgnoreCase(str(c, "slug", ""))) name = str(c, "category", slug);
            names.add(name);
        }
        filters.put("categories", names);
        return filters;
    }

    // ---------------------------------------------------------------- status

    /** The maintenance status when maintenance is on for this request's country, else null. */
    JsonObject maintenance(Request r) {
        JsonObject m = data.has("maintenance") ? data.getAsJsonObject("maintenance") : null;
        if (m == null || !m.has("maintenanceOn") || !m.get("maintenanceOn").getAsBoolean()) return null;
        List<String> countries = Lists.strings(m.get("countries"));
        String country = r.header("x-jalvivex-maintenance-country");
        if (!countries.isEmpty() && countries.stream().noneMatch(c -> c.equalsIgnoreCase(country))) return null;
        JsonObject out = m.deepCopy();
        out.remove("countries");
        return out;
    }

    JsonObject maintenanceStatus(Request r) {
        JsonObject m = maintenance(r);
        return m != null ? m : obj("maintenanceOn", false);
    }

    boolean versionRefused(String version) {
        return version != null && Lists.strings(data.get("refusedApiVersions")).contains(version.trim());
    }

    // ---------------------------------------------------------------- users and sessions

    User userForToken(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null || s.expiresAt < System.currentTimeMillis()) return null;
        return users.get(s.userId);
    }

    private User newUser(String email, String password, String name) {
        User u = new User();
        u.id = next("user");
        u.email = email;
        u.password = password;
        u.name = name;
        u.createdAt = now();
        users.put(u.id, u);
        Board b = newBoard(u, str(data, "defaultBoardName", "My Board"));
        b.isDefault = true;
        if (data.has("notifications")) {
            for (JsonElement e : data.getAsJsonArray("notifications")) {
                JsonObject t = e.getAsJsonObject();
                notify(u, str(t, "title", ""), str(t, "message", ""), str(t, "deeplink", null)).images = t.get("images");
            }
        }
        return u;
    }

    private User userByEmail(String email) {
        for (User u : users.values()) if (u.email != null && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    private JsonObject authentication(User u, String strategy, boolean isNew, Request r, Integer errorCode, String message) {
        if (r.has("deviceToken")) u.deviceTokens.add(r.get("deviceToken"));
        Session s = new Session();
        s.userId = u.id;
        s.token = secret();
        s.refreshToken = secret();
        s.expiresAt = System.currentTimeMillis() + tokenTtlMillis;
        sessions.put(s.token, s);
        JsonObject out = tokens(s, u, message);
        out.addProperty("isNewUser", isNew);
        out.addProperty("strategy", strategy);
        if (errorCode != null) out.add("error", obj("code", errorCode));
        return out;
    }

    private JsonObject tokens(Session s, User u, String message) {
        return obj("message", message, "tokens", obj("token", s.token, "refreshToken", s.refreshToken,
                "expiry", ISO.format(Instant.ofEpochMilli(s.expiresAt))), "user", ownUser(u), "role", "user");
    }

    /** Error code 1: the referrer given at sign-up is no user. */
    private Integer referralError(Request r) {
        return r.has("referrer") && users.get(id(r.get("referrer"))) == null ? 1 : null;
    }

    JsonObject register(Request r) {
        String email = r.get("email"), password = r.get("password");
        if (email == null || !email.contains("@") || password == null || password.isEmpty()) throw new ApiError(400, "An email and a password are needed");
        if (userByEmail(email) != null) throw new ApiError(400, "This email is already registered");
        Integer error = referralError(r);
        User u = newUser(email, password, r.get("name", email.substring(0, email.indexOf('@'))));
        u.defaultCountry = r.get("defaultCountry");
        u.countrySet = u.defaultCountry != null;
        return authentication(u, "local", true, r, error, error == null ? "" : "The referral could not be applied");
    }

    JsonObject login(Request r, String strategy) {
        switch (strategy) {
            case "local" -> {
                User u = r.has("email") ? userByEmail(r.get("email")) : null;
                if (u == null || u.password == null || !u.password.equals(r.params.get("password"))) throw new ApiError(401, "Wrong email or password");
                return authentication(u, strategy, false, r, null, "");
            }
            case "facebook-token" -> {
                String token = r.get("access_token");
                if (token == null || token.isEmpty()) throw new ApiError(400, "access_token is needed");
                User u = null;
                for (User x : users.values()) if (token.equals(x.facebookToken)) u = x;
                if (u == null && r.has("email")) u = userByEmail(r.get("email"));
                if (u != null) {
                    u.facebookToken = token;
                    boolean referred = r.has("referrer");
                    return authentication(u, strategy, false, r, referred ? 2 : null, referred ? "Referrals are for new users only" : "");
                }
                Integer error = referralError(r);
                u = newUser(r.get("email"), null, r.get("name", "Facebook user"));
                u.facebookToken = token;
                u.defaultCountry = r.get("defaultCountry");
                u.countrySet = u.defaultCountry != null;
                return authentication(u, strategy, true, r, error, error == null ? "" : "The referral could not be applied");
            }
            default -> throw new ApiError(400, "Unknown strategy: " + strategy);
        }
    }

    JsonObject logout(Request r) {
        Session s = sessions.remove(r.bearer());
        User u = s == null ? null : users.get(s.userId);
        if (u != null && r.has("deviceToken")) u.deviceTokens.remove(r.get("deviceToken"));
        return obj("message", "Logged out");
    }

    /** 400 unless refreshToken is one this server issued (to userId, when a user id is given). */
    JsonObject refresh(Request r) {
        String refreshToken = r.get("refreshToken");
        Session old = null;
        for (Session s : sessions.values()) if (s.refreshToken.equals(refreshToken)) old = s;
        if (old == null) throw new ApiError(400, "Invalid refresh token");
        String userId = r.get("userId");
        if (userId != null && userId.matches("\\d+") && Integer.parseInt(userId) != old.userId) throw new ApiError(400, "Invalid refresh token");
        sessions.remove(old.token);
        old.token = secret();
        old.expiresAt = System.currentTimeMillis() + tokenTtlMillis;
        sessions.put(old.token, old);
        User u = users.get(old.userId);
        if (r.has("deviceToken")) u.deviceTokens.add(r.get("deviceToken"));
        return tokens(old, u, "");
    }

    JsonObject resetPassword(Request r) {
        User u = r.has("email") ? userByEmail(r.get("email")) : null;
        if (u == null) throw new ApiError(404, "No account uses this email");
        outbox.add(new Mail(u.email, "Reset your password", "/reset-password/" + secret()));
        return msg("We have sent a link to reset your password to " + u.email);
    }

    JsonObject publicUser(User u) {
        if (u == null) return null;
        return obj("id", u.id, "name", u.name, "images", u.avatarId == null ? new JsonObject() : obj("Logo", image(u.avatarId)));
    }

    JsonObject ownUser(User u) {
        JsonObject o = publicUser(u);
        o.addProperty("email", u.email);
        o.addProperty("role", "user");
        o.addProperty("defaultCountry", u.defaultCountry);
        o.addProperty("isDefaultCountrySet", u.countrySet);
        o.addProperty("language", u.language);
        o.addProperty("couponTier", 0);
        o.addProperty("isUserProfileComplete", false);
        JsonObject lead = latestLead(u);
        if (lead != null) o.add("lead", leadView(lead));
        return o;
    }

    JsonObject updateProfile(Request r, User me) {
        if (r.has("email")) {
            User other = userByEmail(r.get("email"));
            if (!r.get("email").contains("@")) throw new ApiError(400, "Not an email: " + r.get("email"));
            if (other != null && other != me) throw new ApiError(400, "This email is already registered");
            me.email = r.get("email");
        }
        if (r.has("name")) me.name = r.get("name");
        String country = r.get("defaultCountry", r.get("region", r.get("country")));
        if (country != null) {
            me.defaultCountry = country;
            me.countrySet = true;
        }
        if (r.has("language")) me.language = r.get("language");
        return ownUser(me);
    }

    JsonPrimitive updatePassword(Request r, User me) {
        String password = r.params.getOrDefault("newPassword", r.params.get("password"));
        String confirm = r.params.getOrDefault("confirmPassword", r.params.get("passwordConfirmation"));
        if (password == null || password.isEmpty()) throw new ApiError(400, "A new password is needed");
        if (confirm != null && !confirm.equals(password)) throw new ApiError(400, "The passwords do not match");
        me.password = password;
        return new JsonPrimitive("Your password has been changed");
    }

    JsonObject updateAvatar(Request r, User me) {
        Request.Upload file = r.files.getOrDefault("avatar", r.files.values().stream().findFirst().orElse(null));
        if (file == null) throw new ApiError(400, "An image file is needed");
        me.avatarId = saveUpload(file);
        return image(me.avatarId);
    }

    // ---------------------------------------------------------------- images

    private int saveUpload(Request.Upload file) {
        if (file.data().length == 0) throw new ApiError(400, "The file " + file.name() + " is empty");
        int id = next("image");
        String orientation = "Landscape";
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(file.data()));
            if (img != null && img.getHeight() > img.getWidth()) orientation = "Portrait";
        } catch (Exception ignored) { }
        uploads.put(id, file);
        images.put(id, obj("id", id, "title", file.fileName(), "orientation", orientation, "tags", new JsonArray(), "baseUrl", "/images/" + id));
        return id;
    }

    JsonObject image(Integer id) {
        JsonObject img = id == null ? null : images.get(id);
        return img == null ? null : img.deepCopy();
    }

    /** The viewer's pins of an image: board ids ("pins") and pinsData, as the app's Image reads them. */
    void decorateImage(JsonObject img, User me) {
        if (me == null || !img.has("id") || !img.get("id").isJsonPrimitive()) return;
        int imageId = img.get("id").getAsInt();
        JsonArray boardIds = new JsonArray(), pinsData = new JsonArray();
        for (Pin p : pins.values()) {
            Board b = boards.get(p.boardId);
            if (!Objects.equals(p.imageId, imageId) || !member(b, me) || boardIds.contains(new JsonPrimitive(b.id))) continue;
            boardIds.add(b.id);
            pinsData.add(obj("id", p.id, "boardId", b.id, "boardOwner", b.ownerId == me.id, "pinOwner", p.userId == me.id));
        }
        img.add("pins", boardIds);
        img.add("pinsData", pinsData);
    }

    // ---------------------------------------------------------------- catalogue views

    private String categoryName(String apiName) {
        for (JsonObject c : kind("categories")) {
            if (!apiName.equalsIgnoreCase(str(c, "category", ""))) continue;
            JsonElement loc = c.get("localizations");
            if (loc != null && loc.isJsonArray() && loc.getAsJsonArray().size() > 0) return str(loc.getAsJsonArray().get(0).getAsJsonObject(), "translation", apiName);
        }
        return apiName;
    }

    JsonObject articleView(JsonObject a, User me) {
        JsonObject o = a.deepCopy();
        int id = intOf(a, "id");
        o.addProperty("views", (intOf(a, "views") == null ? 0 : intOf(a, "views")) + articleViews.getOrDefault(id, 0));
        o.addProperty("bookmarked", me != null && me.bookmarks.contains(id));
        if (!o.has("categoryTexts")) {
            JsonArray texts = new JsonArray();
            for (String c : Lists.strings(a.get("categories"))) texts.add(categoryName(c));
            o.add("categoryTexts", texts);
        }
        return o;
    }

    private List<JsonObject> articleViews(List<JsonObject> articles, User me) {
        return articles.stream().map(a -> articleView(a, me)).toList();
    }

    private List<JsonObject> reviewsOf(int companyId) {
        return kind("reviews").stream().filter(rv -> "Company".equalsIgnoreCase(str(rv, "revieweeType", "Company"))
                && (belongsTo(rv, "companyId", companyId) || belongsTo(rv, "revieweeId", companyId))).toList();
    }

    private static Float average(List<JsonObject> reviews, String field) {
        double sum = 0;
        int n = 0;
        for (JsonObject rv : reviews) if (rv.has(field) && !rv.get(field).isJsonNull()) {
            sum += rv.get(field).getAsDouble();
            n++;
        }
        return n == 0 ? null : Math.round(sum / n * 10) / 10f;
    }

    JsonObject companyView(JsonObject c, User me) {
        JsonObject o = c.deepCopy();
        int id = intOf(c, "id");
        List<JsonObject> reviews = reviewsOf(id);
        JsonObject top = reviews.stream().max(Comparator.comparingDouble(rv -> rv.has("rating") ? rv.get("rating").getAsDouble() : 0)).orElse(null);
        o.add("reviewMeta", obj("average", average(reviews, "rating"), "count", reviews.size(), "topReview", top));
        long projects = kind("projects").stream().filter(p -> belongsTo(p, "companyId", id)).count();
        o.add("companyMeta", obj("companyId", id, "featuredReviewId", top == null ? null : intOf(top, "id"), "featuredReview", top,
                "projectsCount", projects, "totalReviewCount", reviews.size(), "totalScore", average(reviews, "rating"),
                "totalDesignRating", average(reviews, "designRating"), "totalProfessionalismRating", average(reviews, "professionalismRating"),
                "totalProjectManagementRating", average(reviews, "projectManagementRating"), "totalWorkmanshipRating", average(reviews, "workmanshipRating")));
        long assigned = leads.stream().filter(l -> Lists.strings(l.get("companyIds")).contains(String.valueOf(id))).count();
        o.addProperty("leadCount", (intOf(c, "leadCount") == null ? 0 : intOf(c, "leadCount")) + assigned);
        boolean contacted = me != null && leads.stream().anyMatch(l -> Objects.equals(intOf(l, "userId"), me.id)
                && Lists.strings(l.get("companyIds")).contains(String.valueOf(id)));
        o.add("contactStatus", obj("isContacted", contacted));
        return o;
    }

    JsonObject projectView(JsonObject p, User me) {
        JsonObject o = p.deepCopy();
        if (!o.has("resourceType")) o.addProperty("resourceType", "Project");
        Integer companyId = intOf(p, "companyId");
        JsonObject company = companyId == null ? null : find("companies", companyId);
        if (company != null) o.add("company", companyView(company, me));
        return o;
    }

    private List<JsonObject> projectViews(List<JsonObject> projects, User me) {
        return projects.stream().map(p -> projectView(p, me)).toList();
    }

    private JsonObject reviewView(JsonObject rv) {
        JsonObject o = rv.deepCopy();
        Integer companyId = intOf(rv, "companyId");
        JsonObject company = companyId == null ? null : find("companies", companyId);
        if (company != null) o.add("company", company.deepCopy());
        return o;
    }

    // ---------------------------------------------------------------- catalogue endpoints

    JsonObject articles(Request r, User me, String which) {
        List<JsonObject> source = switch (which) {
            case "picks" -> byIds("articles", data.get("picks"));
            case "promotions" -> byIds("articles", data.get("promotions"));
            case "journal" -> byIds("articles", data.has("journal") ? data.getAsJsonObject("journal").get("recommendedArticles") : null);
            default -> kind("articles");
        };
        // The curated lists take no category filter: the app's list screen sends its hub label there.
        if (which.equals("picks") || which.equals("promotions")) return list(articleViews(source, me), r, Lists.filters(r, "categories", "slugs"));
        return list(articleViews(source, me), r);
    }

    JsonObject article(int id, User me) {
        JsonObject a = need("articles", id);
        articleViews.merge(id, 1, Integer::sum);
        return articleView(a, me);
    }

    JsonObject relatedArticles(Request r, int id, User me) {
        // Related: another article under the same root category ("kitchen" for "kitchen.storage").
        List<String> roots = Lists.strings(need("articles", id).get("categories")).stream().map(c -> c.split("\\.")[0]).toList();
        List<JsonObject> related = kind("articles").stream().filter(a -> !belongsTo(a, "id", id)
                && Lists.strings(a.get("categories")).stream().anyMatch(c -> roots.contains(c.split("\\.")[0]))).toList();
        return list(articleViews(related, me), r);
    }

    JsonObject categories(Request r) {
        String resource = r.get("resourceName"), country = r.get("selectedCountry"), language = r.get("selectedLanguage");
        boolean roots = "true".equalsIgnoreCase(r.get("onlyRootCategories"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : kind("categories")) {
            if (resource != null && c.has("resourceName") && !resource.equalsIgnoreCase(str(c, "resourceName", ""))) continue;
            if (roots && str(c, "category", "").contains(".")) continue;
            JsonObject o = c.deepCopy();
            List<JsonObject> locs = new ArrayList<>();
            if (c.has("localizations")) for (JsonElement e : c.getAsJsonArray("localizations")) locs.add(e.getAsJsonObject());
            if (country != null && !locs.isEmpty()) {
                locs = new ArrayList<>(locs.stream().filter(l -> country.equalsIgnoreCase(str(l, "country", country))).toList());
                if (locs.isEmpty()) continue;
                // The app shows the first localization: the one in the asked language goes first.
                locs.sort(Comparator.comparing(l -> language == null || !language.equalsIgnoreCase(str(l, "language", ""))));
                o.add("localizations", array(locs));
            }
            out.add(o);
        }
        return Lists.page(out, r);
    }

    JsonObject companies(Request r, User me) {
        // The professionals search sends its text as searchName, the professionals list as search.
        return list(Lists.filter(kind("companies").stream().map(c -> companyView(c, me)).toList(), Map.of(), r.get("searchName")), r);
    }

    JsonObject company(int id, User me) {
        return companyView(need("companies", id), me);
    }

    JsonObject companyAwards(Request r, int id) {
        need("companies", id);
        return list(kind("awards").stream().filter(a -> belongsTo(a, "companyId", id)).map(JsonObject::deepCopy).toList(), r);
    }

    JsonObject companyFeaturedArticles(Request r, int id, User me) {
        need("companies", id);
        return list(articleViews(kind("articles").stream().filter(a -> belongsTo(a, "companyId", id)).toList(), me), r);
    }

    JsonObject companyHighlights(Request r, int id, User me) {
        need("companies", id);
        JsonObject highlights = data.has("highlights") ? data.getAsJsonObject("highlights") : new JsonObject();
        return list(articleViews(byIds("articles", highlights.get(String.valueOf(id))), me), r);
    }

    JsonObject companyProjects(Request r, int id, User me) {
        need("companies", id);
        return list(projectViews(kind("projects").stream().filter(p -> belongsTo(p, "companyId", id)).toList(), me), r);
    }

    JsonObject designers(Request r, int companyId) {
        need("companies", companyId);
        return list(kind("designers").stream().filter(d -> belongsTo(d, "companyId", companyId)).map(JsonObject::deepCopy).toList(), r);
    }

    JsonObject designer(int companyId, int id) {
        JsonObject d = need("designers", id);
        if (!belongsTo(d, "companyId", companyId)) throw new ApiError(404, "Not found: designer " + id + " of company " + companyId);
        return d.deepCopy();
    }

    JsonObject project(Integer companyId, int id, User me) {
        JsonObject p = need("projects", id);
        if (companyId != null && !belongsTo(p, "companyId", companyId)) throw new ApiError(404, "Not found: project " + id + " of company " + companyId);
        return projectView(p, me);
    }

    JsonObject similarProjects(Request r, int id, User me) {
        JsonObject p = need("projects", id);
        Integer companyId = intOf(p, "companyId");
        // The project page shows and opens these as the same company's other projects.
        List<JsonObject> similar = kind("projects").stream().filter(x -> !belongsTo(x, "id", id)
                && companyId != null && belongsTo(x, "companyId", companyId)).toList();
        return list(projectViews(similar, me), r);
    }

    JsonObject projects(Request r, User me) {
        return list(projectViews(kind("projects"), me), r);
    }

    JsonObject reviews(Request r, String revieweeType, int id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rv : kind("reviews")) {
            boolean ofType = revieweeType.equalsIgnoreCase(str(rv, "revieweeType", "Company"));
            Integer reviewee = intOf(rv, "revieweeId") != null ? intOf(rv, "revieweeId") : intOf(rv, "companyId");
            if (ofType && Objects.equals(reviewee, id)) out.add(reviewView(rv));
        }
        return list(out, r);
    }

    JsonObject discoverFeed(Request r, User me) {
        List<JsonObject> feed = new ArrayList<>();
        boolean projectsOnly = "true".equalsIgnoreCase(r.get("filter[isProjectFeed]"));
        if (data.has("discoverFeed")) for (JsonElement e : data.getAsJsonArray("discoverFeed")) {
            JsonObject ref = e.getAsJsonObject();
            String type = str(ref, "resourceType", "");
            JsonObject item = switch (type) {
                case "Article" -> find("articles", intOf(ref, "id")) == null ? null : articleView(find("articles", intOf(ref, "id")), me);
                case "Project" -> find("projects", intOf(ref, "id")) == null ? null : projectView(find("projects", intOf(ref, "id")), me);
                case "Banner" -> find("banners", intOf(ref, "id")) == null ? null : find("banners", intOf(ref, "id")).deepCopy();
                default -> null;
            };
            if (item == null || (projectsOnly && !type.equals("Project"))) continue;
            item.addProperty("resourceType", type);
            feed.add(item);
        }
        List<JsonObject> items = Lists.filter(feed, slugsToCategories(Lists.filters(r, "isProjectFeed")), r.get("search"));
        Lists.sort(items, r);
        JsonObject out = Lists.page(items, r);
        out.addProperty("feedId", r.has("feedId") ? id(r.get("feedId")) : next("feed"));
        JsonArray recommended = new JsonArray();
        int shown = r.page() == 0 ? items.size() : Math.min(items.size(), r.page() * Lists.PAGE_SIZE);
        for (JsonObject item : items.subList(0, shown)) if ("Article".equals(str(item, "resourceType", ""))) recommended.add("Article:" + item.get("id").getAsString());
        out.add("recommendedArticles", recommended);
        return out;
    }

    JsonObject banners(Request r) {
        return list(kind("banners").stream().map(JsonObject::deepCopy).toList(), r);
    }

    JsonObject faqs(Request r) {
        return list(kind("faqs").stream().map(JsonObject::deepCopy).toList(), r);
    }

    JsonObject cashbackCampaign(String id) {
        for (JsonObject c : kind("cashbackCampaigns")) if (id.equals(str(c, "id", null))) return c.deepCopy();
        throw new ApiError(404, "Not found: campaign " + id);
    }

    JsonObject autocomplete(Request r) {
        String query = r.get("query", "").toLowerCase(Locale.ROOT), type = r.get("type");
        Map<String, List<String>> filters = Lists.filters(r);
        Set<String> out = new LinkedHashSet<>();
        if (!query.isEmpty()) {
            for (String[] source : new String[][]{{"article", "articles", "title"}, {"company", "companies", "name"}, {"project", "projects", "title"}}) {
                if (type != null && !type.equalsIgnoreCase(source[0])) continue;
                for (JsonObject item : Lists.filter(kind(source[1]), filters, null)) {
                    String text = str(item, source[2], "");
                    if (text.toLowerCase(Locale.ROOT).contains(query)) out.add(text);
                }
            }
        }
        return Lists.page(out.stream().map(s -> (JsonElement) new JsonPrimitive(s)).toList(), r);
    }

    // ---------------------------------------------------------------- bookmarks

    JsonObject bookmarks(Request r, User me) {
        List<JsonObject> saved = new ArrayList<>();
        for (int id : me.bookmarks) if (find("articles", id) != null) saved.add(0, find("articles", id));
        return Lists.page(articleViews(saved, me), r);
    }

    JsonObject addBookmark(int articleId, User me) {
        need("articles", articleId);
        me.bookmarks.remove(articleId);
        me.bookmarks.add(articleId);
        return msg("Article bookmarked");
    }

    JsonObject deleteBookmark(int articleId, User me) {
        if (!me.bookmarks.remove(articleId)) throw new ApiError(404, "Article " + articleId + " is not bookmarked");
        return msg("Bookmark removed");
    }

    // ---------------------------------------------------------------- notifications

    private Notification notify(User u, String title, String message, String deeplink) {
        Notification n = new Notification();
        n.id = next("notification");
        n.userId = u.id;
        n.title = title;
        n.message = message;
        n.deeplink = deeplink;
        n.createdAt = now();
        notifications.add(n);
        return n;
    }

    private JsonObject notificationView(Notification n) {
        return obj("id", n.id, "createdAt", n.createdAt, "deeplink", n.deeplink, "images", n.images == null ? new JsonObject() : n.images.deepCopy(),
                "isRead", n.read, "message", n.message, "title", n.title);
    }

    JsonObject notifications(Request r, User me) {
        List<JsonObject> mine = new ArrayList<>();
        int unread = 0;
        for (Notification n : notifications) if (n.userId == me.id) {
            mine.add(0, notificationView(n));
            if (!n.read) unread++;
        }
        JsonObject out = Lists.page(mine, r);
        out.addProperty("unreadCount", unread);
        return out;
    }

    JsonObject markNotification(Request r, int id, User me) {
        for (Notification n : notifications) if (n.id == id && n.userId == me.id) {
            n.read = !"false".equalsIgnoreCase(r.get("isRead", "true"));
            return notificationView(n);
        }
        throw new ApiError(404, "Not found: notification " + id);
    }

    JsonObject markAllNotifications(User me) {
        int count = 0;
        for (Notification n : notifications) if (n.userId == me.id && !n.read) {
            n.read = true;
            count++;
        }
        return msg(count + " notifications marked as read");
    }

    // ---------------------------------------------------------------- leads and events

    private JsonObject latestLead(User u) {
        for (int i = leads.size() - 1; i >= 0; i--) if (Objects.equals(intOf(leads.get(i), "userId"), u.id)) return leads.get(i);
        return null;
    }

    private JsonObject leadView(JsonObject lead) {
        JsonObject o = lead.deepCopy();
        o.remove("companyIds");
        JsonArray assigned = new JsonArray();
        for (String id : Lists.strings(lead.get("companyIds"))) {
            JsonObject c = find("companies", Integer.parseInt(id));
            if (c != null) assigned.add(c.deepCopy());
        }
        o.add("assignedTo", assigned);
        return o;
    }

    JsonObject leadOf(User me) {
        JsonObject lead = latestLead(me);
        if (lead == null) throw new ApiError(404, "No quote request yet");
        return leadView(lead);
    }

    private static int leadingInt(String s) {
        String digits = s == null ? "" : s.replaceAll("[,\\s]", "").replaceAll("^(\\d*).*$", "$1");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits.length() > 9 ? digits.substring(0, 9) : digits);
    }

    /** A quote request: the lead is stored, given up to 3 companies of its country, and the user is told. */
    JsonObject createLead(Request r, User me) {
        String email = r.get("offlineUser[email]", me == null ? null : me.email);
        if (email == null) throw new ApiError(400, "An email is needed");
        String country = r.get("country", me == null ? null : me.defaultCountry);
        JsonObject lead = obj("id", next("lead"), "createdAt", now(), "userId", me == null ? null : me.id,
                "budget", leadingInt(r.get("budget")), "contact", r.get("contact", r.has("contactNumber") ? r.get("contactCountry", "") + r.get("contactNumber") : null),
                "country", country, "details", r.get("details"), "isLoanRequired", r.has("isLoanRequired") ? Boolean.parseBoolean(r.get("isLoanRequired")) : null,
                "keyCollection", r.get("keyCollection"), "offlineUserEmail", email, "offlineUserName", r.get("offlineUser[name]", me == null ? null : me.name),
                "preferredTimeOfContact", r.get("preferredTimeOfContact"), "priority", r.get("priority"),
                "propertyIsNew", r.has("property[isNew]") ? Boolean.parseBoolean(r.get("property[isNew]")) : null,
                "propertySize", number(r, "property[size]"), "propertyType", r.get("property[type]"), "style", r.get("style"));
        List<JsonObject> companies = new ArrayList<>(kind("companies").stream().filter(c -> country == null || !c.has("countries")
                || Lists.strings(c.get("countries")).stream().anyMatch(country::equalsIgnoreCase)).map(c -> companyView(c, null)).toList());
        companies.sort(Comparator.comparingDouble(c -> {
            JsonElement avg = c.getAsJsonObject("reviewMeta").get("average");
            return avg.isJsonNull() ? 0 : -avg.getAsDouble();
        }));
        JsonArray ids = new JsonArray();
        companies.stream().limit(3).forEach(c -> ids.add(c.get("id")));
        lead.add("companyIds", ids);
        JsonArray attachments = new JsonArray();
        for (Request.Upload f : r.files.values()) attachments.add(image(saveUpload(f)));
        if (!attachments.isEmpty()) lead.add("images", attachments);
        leads.add(lead);
        if (me != null) notify(me, "Quote request sent", "Your request went to " + ids.size() + " companies.", "/quoteRequest?leadId=" + intOf(lead, "id"));
        return leadView(lead);
    }

    JsonPrimitive trackEvent(Request r, User me) {
        if (!r.has("category") || !r.has("action")) throw new ApiError(400, "category and action are needed");
        events.add(new Event(me == null ? null : me.id, r.get("category"), r.get("action"), r.map("parameters"), now()));
        return new JsonPrimitive("Event tracked");
    }

    synchronized List<Event> events() {
        return List.copyOf(events);
    }

    synchronized List<Mail> outbox() {
        return List.copyOf(outbox);
    }

    // ---------------------------------------------------------------- boards and pins

    private Board newBoard(User owner, String name) {
        Board b = new Board();
        b.id = next("board");
        b.ownerId = owner.id;
        b.name = name;
        b.createdAt = now();
        boards.put(b.id, b);
        return b;
    }

    private boolean member(Board b, User u) {
        if (b == null || u == null) return false;
        if (b.ownerId == u.id) return true;
        for (Invite i : invites) if (i.boardId == b.id && "Joined".equals(i.status) && Objects.equals(i.userId, u.id)) return true;
        return false;
    }

    private Board board(int id, User me) {
        Board b = boards.get(id);
        if (b == null) throw new ApiError(404, "Not found: board " + id);
        if (!member(b, me)) throw new ApiError(403, "You are not on board " + id);
        return b;
    }

    private Board ownBoard(int id, User me) {
        Board b = board(id, me);
        if (b.ownerId != me.id) throw new ApiError(403, "Only the owner can do this on board " + id);
        return b;
    }

    private List<Pin> pinsOf(Board b) {
        List<Pin> out = new ArrayList<>();
        for (Pin p : pins.values()) if (p.boardId == b.id) out.add(0, p);
        return out;
    }

    private JsonObject collaboratorView(Invite i) {
        User u = i.userId != null ? users.get(i.userId) : userByEmail(i.email);
        return obj("name", u == null ? null : u.name, "email", i.email, "images", u == null || u.avatarId == null ? new JsonObject() : obj("Logo", image(u.avatarId)),
                "status", i.status, "boardId", i.boardId, "userId", i.userId);
    }

    JsonObject boardView(Board b) {
        List<JsonObject> pinImages = new ArrayList<>();
        List<Pin> boardPins = pinsOf(b);
        for (Pin p : boardPins) if (image(p.imageId) != null) pinImages.add(image(p.imageId));
        JsonObject images = new JsonObject();
        if (!pinImages.isEmpty()) images.add("Cover", pinImages.get(0));
        images.add("Featurette", array(pinImages.subList(0, Math.min(4, pinImages.size()))));
        List<JsonObject> collaborators = invites.stream().filter(i -> i.boardId == b.id).map(this::collaboratorView).toList();
        return obj("id", b.id, "isDefaultBoard", b.isDefault, "deeplink", "/board/" + b.id, "name", b.name, "images", images,
                "counts", obj("pins", boardPins.size()), "collaborators", array(collaborators), "user", publicUser(users.get(b.ownerId)), "userId", b.ownerId);
    }

    private JsonObject resource(String type, Integer id, User me) {
        if (id == null) return null;
        if ("Article".equals(type)) return find("articles", id) == null ? null : articleView(find("articles", id), me);
        if ("Project".equals(type)) return find("projects", id) == null ? null : projectView(find("projects", id), me);
        return null;
    }

    JsonObject pinView(Pin p, User me) {
        Board b = boards.get(p.boardId);
        JsonObject res = resource(p.resourceType, p.resourceId, me);
        JsonObject o = obj("id", p.id, "boardId", p.boardId, "createdAt", p.createdAt, "image", image(p.imageId), "resourceType", p.resourceType,
                "isDisabled", ("Article".equals(p.resourceType) || "Project".equals(p.resourceType)) && res == null,
                "user", publicUser(users.get(p.userId)), "boardOwner", me != null && b.ownerId == me.id, "pinOwner", me != null && p.userId == me.id,
                "caption", p.caption);
        if (res != null) o.add(p.resourceType.toLowerCase(Locale.ROOT), res);
        return o;
    }

    JsonObject boards(Request r, User me) {
        List<Board> mine = new ArrayList<>();
        for (Board b : boards.values()) if (!b.journalRoom && member(b, me)) mine.add(0, b);
        mine.sort(Comparator.comparing(b -> !b.isDefault));
        return Lists.page(mine.stream().map(this::boardView).toList(), r);
    }

    JsonObject boardDetails(int id, User me) {
        return boardView(board(id, me));
    }

    JsonObject boardPins(Request r, int id, User me) {
        return Lists.page(pinsOf(board(id, me)).stream().map(p -> pinView(p, me)).toList(), r);
    }

    /** Catalogue items sharing a category (articles) or a style (projects) with the board's pins. */
    JsonObject relatedPins(Request r, int id, User me) {
        Board b = board(id, me);
        Set<String> categories = new LinkedHashSet<>(), styles = new LinkedHashSet<>(), pinned = new LinkedHashSet<>();
        for (Pin p : pinsOf(b)) {
            pinned.add(p.resourceType + ":" + p.resourceId);
            if (p.resourceId == null || !("Article".equals(p.resourceType) || "Project".equals(p.resourceType))) continue;
            JsonObject res = find("Article".equals(p.resourceType) ? "articles" : "projects", p.resourceId);
            if (res == null) continue;
            categories.addAll(Lists.strings(res.get("categories")));
            styles.addAll(Lists.strings(res.get("styles")));
        }
        List<JsonObject> out = new ArrayList<>();
        for (String[] source : new String[][]{{"Article", "articles", "categories"}, {"Project", "projects", "styles"}}) {
            Set<String> wanted = source[0].equals("Article") ? categories : styles;
            for (JsonObject item : kind(source[1])) {
                if (pinned.contains(source[0] + ":" + intOf(item, "id")) || Lists.strings(item.get(source[2])).stream().noneMatch(wanted::contains)) continue;
                out.add(obj("id", intOf(item, "id"), "resourceType", source[0], "images", item.has("images") ? item.get("images").deepCopy() : new JsonObject(),
                        "deeplink", "/" + source[0].toLowerCase(Locale.ROOT) + "/" + intOf(item, "id")));
            }
        }
        return Lists.page(out, r);
    }

    JsonObject createBoard(Request r, User me) {
        if (!r.has("name")) throw new ApiError(400, "A board name is needed");
        return boardView(newBoard(me, r.get("name")));
    }

    JsonObject updateBoard(Request r, int id, User me) {
        Board b = ownBoard(id, me);
        if (r.has("name")) b.name = r.get("name");
        return boardView(b);
    }

    JsonObject deleteBoard(int id, User me) {
        Board b = ownBoard(id, me);
        if (b.isDefault || b.journalRoom) throw new ApiError(400, "This board cannot be deleted");
        boards.remove(id);
        pins.values().removeIf(p -> p.boardId == id);
        invites.removeIf(i -> i.boardId == id);
        for (Journal j : journals.values()) j.boards.replaceAll((k, v) -> Objects.equals(v, id) ? null : v);
        return msg("Board deleted");
    }

    private Pin newPin(Board b, User me, Integer imageId, String type, Integer resourceId) {
        Pin p = new Pin();
        p.id = next("pin");
        p.boardId = b.id;
        p.userId = me.id;
        p.imageId = imageId;
        p.resourceType = type;
        p.resourceId = resourceId;
        p.createdAt = now();
        pins.put(p.id, p);
        return p;
    }

    JsonPrimitive uploadPin(Request r, User me) {
        List<String> ids = r.list("boardIds");
        if (ids.isEmpty()) throw new ApiError(400, "boardIds are needed");
        List<Board> targets = new ArrayList<>();
        for (String id : ids) targets.add(board(id(id), me));
        Request.Upload file = r.files.getOrDefault("uploadFile", r.files.values().stream().findFirst().orElse(null));
        if (file == null) throw new ApiError(400, "An uploadFile is needed");
        int imageId = saveUpload(file);
        for (Board b : targets) newPin(b, me, imageId, "Image", imageId);
        return new JsonPrimitive("Image uploaded to " + targets.size() + " board(s)");
    }

    JsonObject addImage(Request r, int boardId, User me) {
        Board b = board(boardId, me);
        Integer imageId = number(r, "imageId"), resourceId = number(r, "resourceId");
        String type = r.get("resourceType");
        if (imageId == null || images.get(imageId) == null) throw new ApiError(404, "Not found: image " + r.get("imageId"));
        if (("Article".equals(type) || "Project".equals(type)) && resource(type, resourceId, me) == null) throw new ApiError(404, "Not found: " + type + " " + resourceId);
        Pin pin = null;
        for (Pin p : pinsOf(b)) if (Objects.equals(p.imageId, imageId)) pin = p;
        if (pin == null) pin = newPin(b, me, imageId, type, resourceId);
        return obj("id", pin.id, "boardId", b.id, "imageId", pin.imageId, "resourceId", pin.resourceId, "resourceType", pin.resourceType);
    }

    JsonObject removeImage(Request r, int boardId, User me) {
        Board b = board(boardId, me);
        Integer imageId = number(r, "imageId"), resourceId = number(r, "resourceId");
        String type = r.get("resourceType");
        boolean removed = pins.values().removeIf(p -> p.boardId == b.id && Objects.equals(p.imageId, imageId)
                && (resourceId == null || Objects.equals(p.resourceId, resourceId)) && (type == null || type.equals(p.resourceType)));
        if (!removed) throw new ApiError(404, "Image " + imageId + " is not on board " + boardId);
        return msg("Image removed from board");
    }

    private Pin pin(int boardId, int pinId, User me) {
        board(boardId, me);
        Pin p = pins.get(pinId);
        if (p == null || p.boardId != boardId) throw new ApiError(404, "Not found: pin " + pinId + " on board " + boardId);
        return p;
    }

    JsonObject deletePin(int boardId, int pinId, User me) {
        Pin p = pin(boardId, pinId, me);
        if (p.userId != me.id && boards.get(boardId).ownerId != me.id) throw new ApiError(403, "Only the pin's or the board's owner can delete it");
        pins.remove(pinId);
        return msg("Pin deleted");
    }

    JsonObject caption(Request r, int boardId, int pinId, User me) {
        Pin p = pin(boardId, pinId, me);
        String caption = r.params.get("caption");
        p.caption = caption == null || caption.equals("null") ? null : caption;
        return pinView(p, me);
    }

    // ---------------------------------------------------------------- invites and collaborators

    private Invite invite(String hash) {
        for (Invite i : invites) if (i.hash.equals(hash)) return i;
        throw new ApiError(404, "This invite does not exist");
    }

    JsonObject invite(Request r, int boardId, User me) {
        Board b = board(boardId, me);
        String email = r.get("email");
        if (email == null || !email.contains("@")) throw new ApiError(400, "An email is needed");
        if (users.get(b.ownerId).email != null && users.get(b.ownerId).email.equalsIgnoreCase(email)) throw new ApiError(400, "The owner is on the board already");
        for (Invite i : invites) if (i.boardId == b.id && email.equalsIgnoreCase(i.email)) throw new ApiError(400, email + " is invited already");
        Invite i = new Invite();
        i.hash = secret();
        i.email = email;
        i.boardId = b.id;
        i.status = "Pending";
        invites.add(i);
        outbox.add(new Mail(email, me.name + " invited you to the board " + b.name, "/boards/invite/" + i.hash));
        User invitee = userByEmail(email);
        if (invitee != null) notify(invitee, "Board invite", me.name + " invited you to the board " + b.name, "/board-sharing/invite/" + i.hash);
        return msg("An invite was sent to " + email);
    }

    JsonObject inviteDetails(Request r) {
        Invite i = invite(r.get("inviteHashString", ""));
        return obj("board", boardView(boards.get(i.boardId)), "message", "", "status", i.status);
    }

    JsonObject processInvite(Request r, User me) {
        Invite i = invite(r.get("inviteHashString", ""));
        Board b = boards.get(i.boardId);
        if (b.ownerId == me.id) throw new ApiError(400, "You own this board");
        if ("Joined".equals(i.status)) {
            if (Objects.equals(i.userId, me.id)) return msg("You are on the board " + b.name + " already");
            throw new ApiError(400, "This invite has been used");
        }
        i.status = "Joined";
        i.userId = me.id;
        notify(users.get(b.ownerId), "Board invite accepted", me.name + " joined your board " + b.name, "/board/" + b.id);
        return msg("You joined the board " + b.name);
    }

    JsonObject removeInvite(Request r, int boardId, User me) {
        ownBoard(boardId, me);
        String email = r.get("email", "");
        if (!invites.removeIf(i -> i.boardId == boardId && email.equalsIgnoreCase(i.email))) throw new ApiError(404, email + " is not invited");
        return msg("Invite removed");
    }

    JsonObject removeCollaborator(Request r, int boardId, User me) {
        Board b = board(boardId, me);
        Integer userId = number(r, "userId");
        if (b.ownerId != me.id && !Objects.equals(userId, me.id)) throw new ApiError(403, "Only the owner can remove collaborators");
        if (!invites.removeIf(i -> i.boardId == boardId && "Joined".equals(i.status) && Objects.equals(i.userId, userId))) throw new ApiError(404, "User " + userId + " is not on the board");
        return msg("Collaborator removed");
    }

    // ---------------------------------------------------------------- reno journal

    private Journal journal(User me) {
        Journal j = journals.get(me.id);
        if (j != null) return j;
        j = new Journal();
        j.id = next("journal");
        j.userId = me.id;
        JsonObject config = data.has("journal") ? data.getAsJsonObject("journal") : new JsonObject();
        // The app looks the boards up by their names: "Ideas", "Floorplans", "3D Drawings" and its room names.
        JsonObject names = new JsonObject();
        if (config.has("boards")) {
            names = config.getAsJsonObject("boards");
        } else {
            for (String name : new String[]{"Ideas", "Floorplans", "3D Drawings", "Living Room", "Dining Area", "Kitchen", "Master Bedroom",
                    "Bedroom 2", "Bedroom 3", "Bedroom 4", "Study Room", "Master Bathroom", "Common Bathroom", "Balcony", "Service Yard"}) {
                names.addProperty(name, name);
            }
        }
        for (Map.Entry<String, JsonElement> e : names.entrySet()) {
            String name = e.getValue().getAsString();
            j.names.put(e.getKey(), name);
            if (name.equals("Ideas")) {
                j.boards.put(e.getKey(), null);
            } else {
                Board room = newBoard(me, name);
                room.journalRoom = true;
                j.boards.put(e.getKey(), room.id);
            }
        }
        if (me.defaultCountry != null) j.info.addProperty("country", me.defaultCountry);
        journals.put(me.id, j);
        return j;
    }

    private JsonObject journalView(Journal j, User me) {
        JsonObject boardsOut = new JsonObject();
        for (Map.Entry<String, Integer> e : j.boards.entrySet()) {
            Board b = e.getValue() == null ? null : boards.get(e.getValue());
            JsonObject layout = b == null ? new JsonObject() : j.layout.getOrDefault(b.id, new JsonObject());
            List<JsonObject> boardPins = b == null ? List.of() : pinsOf(b).stream().map(p -> pinView(p, me)).toList();
            boardsOut.add(e.getKey(), obj("boardId", b == null ? null : b.id, "name", j.names.get(e.getKey()),
                    "afterPinId", layout.get("afterPinId"), "beforePinId", layout.get("beforePinId"), "coverPinId", layout.get("coverPinId"),
                    "isCover", layout.has("isCover") && layout.get("isCover").getAsBoolean(), "pins", array(boardPins)));
        }
        // No lead (no quote request sent yet) is a null lead, which the app reads as "not sent".
        JsonObject lead = latestLead(me);
        JsonObject out = obj("id", j.id, "isNew", j.isNew, "website", str(data.has("journal") ? data.getAsJsonObject("journal") : null, "website", null),
                "lead", lead == null ? null : obj("appointedCompany", null, "assignedCompanies", leadView(lead).getAsJsonArray("assignedTo")),
                "info", j.info.deepCopy(), "boards", boardsOut, "user", ownUser(me));
        j.isNew = false;
        return out;
    }

    JsonObject journalSummary(User me) {
        return journalView(journal(me), me);
    }

    JsonObject updateJournalSpecs(Request r, User me) {
        Journal j = journal(me);
        for (String key : new String[]{"propertyStatus", "propertyType", "budget", "areaSize", "completionDate"}) {
            if (!r.params.containsKey(key)) continue;
            String v = r.get(key);
            if (v.isEmpty()) {
                j.info.remove(key);
            } else if (key.equals("budget") || key.equals("areaSize")) {
                j.info.addProperty(key, number(r, key));
            } else if (key.equals("completionDate")) {
                try {
                    j.info.addProperty(key, ISO.format(LocalDate.parse(v.length() == 7 ? v + "-01" : v.substring(0, 10)).atStartOfDay(ZoneOffset.UTC)));
                } catch (RuntimeException e) {
                    throw new ApiError(400, "completionDate must be yyyy-MM-dd");
                }
            } else {
                j.info.addProperty(key, v);
            }
        }
        return journalView(j, me);
    }

    private Board journalBoard(Journal j, int boardId) {
        if (!j.boards.containsValue(boardId) || boards.get(boardId) == null) throw new ApiError(404, "Board " + boardId + " is not in the journal");
        return boards.get(boardId);
    }

    JsonObject updateJournalBoard(Request r, int boardId, User me) {
        Journal j = journal(me);
        Board b = journalBoard(j, boardId);
        JsonObject layout = j.layout.computeIfAbsent(b.id, k -> new JsonObject());
        for (String key : new String[]{"coverPinId", "beforePinId", "afterPinId"}) {
            Integer pinId = number(r, key);
            if (pinId == null) continue;
            Pin p = pins.get(pinId);
            if (p == null || p.boardId != b.id) throw new ApiError(400, "Pin " + pinId + " is not on board " + b.id);
            layout.addProperty(key, pinId);
        }
        if (r.has("isCover")) layout.addProperty("isCover", Boolean.parseBoolean(r.get("isCover")));
        return journalView(j, me);
    }

    JsonObject updateJournalIdeasBoard(Request r, User me) {
        Journal j = journal(me);
        Integer boardId = number(r, "boardId");
        if (boardId == null) throw new ApiError(400, "boardId is needed");
        Board b = board(boardId, me);
        if (b.journalRoom) throw new ApiError(400, "A journal room cannot be the ideas board");
        for (Map.Entry<String, String> e : j.names.entrySet()) if (e.getValue().equals("Ideas")) j.boards.put(e.getKey(), b.id);
        return journalView(j, me);
    }

    JsonObject clearJournalBoard(int boardId, User me) {
        Journal j = journal(me);
        Board b = journalBoard(j, boardId);
        if (!b.journalRoom) throw new ApiError(400, "Board " + boardId + " is not a journal room");
        pins.values().removeIf(p -> p.boardId == b.id);
        j.layout.remove(b.id);
        return msg("All pins removed from " + b.name);
    }
}
