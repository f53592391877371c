/*
 * Robolectric tests that send requests through the app's CannonManager singletons to an API server
 * loaded with the sample data file plus the one account from AccountTestSupport. Setup logs that
 * account in and starts the session, so requests carry its token. Tests pass listeners built by
 * onMain, which assert that the reply arrives on the main looper and record the parsed model, then
 * read it with await. List pages go through loaded into an ArticlesAdapter, and FAIL is the error
 * listener wherever a reply is required.
 */
package com.jalvivex.jalvivex.app;

import static com.jalvivex.jalvivex.app.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.albetia.cannon.GsonProvider;
import com.android.volley.Response;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalvivex.jalvivex.app.articles.ArticlesAdapter;
import com.jalvivex.jalvivex.app.marketing.TrackingUtil;
import com.jalvivex.jalvivex.app.renojournal.planning.PlanningPresenter;
import com.jalvivex.jalvivex.app.renojournal.planning.PlanningView;
import com.jalvivex.jalvivex.app.shared.Router;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerDelete;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerGet;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerList;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost;
import com.jalvivex.jalvivex.models.APIStringResponse;
import com.jalvivex.jalvivex.models.Article;
import com.jalvivex.jalvivex.models.Company;
import com.jalvivex.jalvivex.models.JournalBoard;
import com.jalvivex.jalvivex.models.Lead;
import com.jalvivex.jalvivex.models.Project;
import com.jalvivex.jalvivex.models.list.AutocompleteList;
import com.jalvivex.jalvivex.models.list.AwardList;
import com.jalvivex.jalvivex.models.list.NotificationList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import backend.ApiServer;

/**
 * Each kind of request (GET, POST form, DELETE, a list page) through the app's CannonManagers to
 * the stand-in server with its sample data, the parsed model reaching the listener on the main
 * thread; and the server's groups no screen test covers: catalogue, bookmarks, events, search, journal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = JalvivexApplication.class)
public class CannonManagersTest {
    /**
     * The Robolectric application, used as the Context for the requests.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // The path is relative to the test's working directory. The account from
        // AccountTestSupport.DATA is appended to the file's users so that logInOnServer can log it
        // in.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/backend/sample-data.json")), "UTF-8")).getAsJsonObject();
        data.getAsJsonArray("users").add(JsonParser.parseString(AccountTestSupport.DATA).getAsJsonObject()
                .getAsJsonArray("users").get(0));
        server = AccountTestSupport.startServer(data.toString());
        // The login must come first: the session started next uses the token and expiry it stores.
        AccountTestSupport.logInOnServer();
        // As DefaultAppCompatActivity starts the session of a logged-in user.
        GsonProvider.getInstance().startSession(JalvivexPreferences.getUserToken(),
                JalvivexPreferences.getUserTokenExpiry(), ((JalvivexApplication) app).getRefreshResourcePointCallback());
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.stopServer(server);
    }

    /**
     * Wraps a holder as a listener that first asserts the reply is delivered on the main looper
     * and then stores it.
     */
    private static <T> Response.Listener<T> onMain(AtomicReference<T> answer) {
        return response -> {
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            answer.set(response);
        };
    }

    /**
     * Runs the main looper until the listener has stored a reply; a null reply would never end the
     * wait.
     */
    private static <T> T await(AtomicReference<T> answer) {
        waitFor(() -> answer.get() != null);
        return answer.get();
    }

    /**
     * Raises an AssertionError that carries the Volley error, so a failed request is reported with
     * its cause.
     */
    private static final Response.ErrorListener FAIL = error -> {
        throw new AssertionError("request failed: " + error);
    };

    /** A list page loaded into an adapter as the screens do. */
    private ArticlesAdapter loaded(boolean bookmarks, Map<String, String> filters) {
        ArticlesAdapter adapter = new ArticlesAdapter(app);
        AtomicBoolean done = new AtomicBoolean();
        // Requires the load call to return true, then waits for the page callback; the second
        // callback is left empty.
        assertTrue(bookmarks
                ? CannonManagerList.getInstance().loadBookmarks(app, adapter, page -> done.set(true), () -> { })
                : CannonManagerList.getInstance().loadArticles(app, adapter, filters, page -> done.set(true), () -> { }));
        waitFor(done::get);
        return adapter;
    }

    @Test
    public void getSendsTheUsersCountryAsAFilterAndTheAwardsComeNewestFirst() {
        AtomicReference<AwardList> awards = new AtomicReference<>();
        assertTrue(CannonManagerGet.getInstance().loadCompanyAwards(1, onMain(awards), FAIL));
        // With the stored country SG from the login, company 1's awards come back with the newest
        // first.
        assertEquals("jalvivex://article/1", await(awards).getData().get(0).getLink());
        assertEquals("https://awards.example/2022", awards.get().getData().get(1).getLink());

        // Switching the stored country to MY changes the filter that is sent, and the same company
        // then has no awards.
        JalvivexPreferences.setUserDefaultCountryCode("MY");
        AtomicReference<AwardList> none = new AtomicReference<>();
        CannonManagerGet.getInstance().loadCompanyAwards(1, onMain(none), FAIL);
        assertEquals(0, await(none).getItemCount());
    }

    @Test
    public void aBookmarkIsPostedListedAndDeleted() {
        AtomicReference<APIStringResponse> added = new AtomicReference<>();
        // Article 3 is bookmarked, listed as the only bookmark and then deleted, after which the
        // bookmark list is empty.
        assertTrue(CannonManagerPost.getInstance().addBookmark(app, 3, onMain(added), FAIL));
        assertEquals("Article bookmarked", await(added).getMessage());

        // loaded(true, null) lists bookmarks, and the filter map is not used on that path.
        List<Article> saved = loaded(true, null).getItems();
        assertEquals(1, saved.size());
        assertEquals("A cosy living room on a budget", saved.get(0).getTitle());
        assertTrue(saved.get(0).isBookmarked());

        AtomicReference<APIStringResponse> deleted = new AtomicReference<>();
        assertTrue(CannonManagerDelete.getInstance().deleteBookmark(app, 3, onMain(deleted), FAIL));
        assertEquals("Bookmark removed", await(deleted).getMessage());
        assertEquals(0, loaded(true, null).getItemListCount());
    }

    @Test
    public void catalogueReadsComeFromTheDataFileFilteredAndJoined() {
        Map<String, String> kitchen = new HashMap<>();
        // Filter keys are bracketed form-field names; kitchen articles in SG give two, checked in
        // the order the server returns them.
        kitchen.put("filter[categories][0]", "kitchen");
        kitchen.put("filter[countries][0]", "SG");
        List<Article> articles = loaded(false, kitchen).getItems();
        assertEquals(2, articles.size());
        assertEquals("Hidden storage under the counter", articles.get(1).getTitle());

        AtomicReference<Company> company = new AtomicReference<>();
        CannonManagerGet.getInstance().loadCompany(1, onMain(company), FAIL);
        // The float average is compared within a tolerance of 0.001.
        assertEquals(4.5f, await(company).getReviewAverage(), 0.001f);
        assertEquals(Integer.valueOf(2), company.get().getCompanyMeta().getProjectsCount());

        AtomicReference<Project> project = new AtomicReference<>();
        // The project comes back with its company's name joined in.
        CannonManagerGet.getInstance().loadProjectFromDeeplink(app, 3, onMain(project), FAIL);
        assertEquals("Warm wood family home", await(project).getTitle());
        assertEquals("Oak and Stone", project.get().getCompanyName());
    }

    @Test
    public void aTrackedEventReachesTheServerWithTheUser() {
        // Tracks a Board create event with a boardId parameter; the server records it as form
        // fields, with the parameter under parameters[boardId], alongside the logged-in user's id.
        TrackingUtil.trackEventAPI(app, null, Collections.singletonMap("boardId", "7"), null, "Board", "create");

        waitFor(() -> server.events().size() == 1);
        Map<String, String> event = server.events().get(0);
        assertEquals(String.valueOf(JalvivexPreferences.getUserID()), event.get("userId"));
        assertEquals("Board/create/7", event.get("category") + "/" + event.get("action") + "/" + event.get("parameters[boardId]"));
    }

    @Test
    public void autocompleteSuggestsTitlesOfTheAskedTypeInTheUsersCountry() {
        AtomicReference<AutocompleteList> found = new AtomicReference<>();
        // Searching kitchen among articles yields exactly one title.
        CannonManagerPost.getInstance().autocompleteSearch(app, "kitchen", "article", onMain(found), FAIL);
        assertEquals(Collections.singletonList("Five ways to brighten a small kitchen"), await(found).getData());
    }

    @Test
    public void theJournalFindsItsBoardsByNameAndShowsTheQuoteRequestOnceSentAndNotified() {
        Map<String, Object[]> shown = new HashMap<>();
        // A dynamic proxy implements PlanningView and records each call's arguments under the
        // method name, so a later call of the same method replaces the earlier entry.
        PlanningView view = (PlanningView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {PlanningView.class}, (proxy, method, args) -> shown.put(method.getName(), args));
        PlanningPresenter planning = new PlanningPresenter(CannonManagerGet.getInstance());
        planning.attachView(view);

        // The summary is awaited through showRfqStatus, then the boards recorded by
        // showJourneyBoards are checked by position.
        planning.loadJournalSummary();
        waitFor(() -> shown.containsKey("showRfqStatus"));
        Object[] boards = shown.get("showJourneyBoards");
        assertEquals("Ideas", ((JournalBoard) boards[0]).getName());
        assertEquals("3D Drawings", ((JournalBoard) boards[2]).getName());
        assertEquals(PlanningPresenter.RFQ_STATUS_NOT_SENT, shown.get("showRfqStatus")[0]);

        AtomicReference<Lead> lead = new AtomicReference<>();
        // An empty quote request is sent, and once its Lead reply arrives the summary is reloaded.
        CannonManagerPost.getInstance().sendQuoteRequest(app, new HashMap<>(), null, onMain(lead), FAIL);
        await(lead);
        // Clearing the record makes the next wait depend on the reload's own call rather than the
        // earlier one.
        shown.clear();
        planning.loadJournalSummary();
        waitFor(() -> shown.containsKey("showRfqStatus"));
        assertEquals(PlanningPresenter.RFQ_STATUS_ASSIGNED, shown.get("showRfqStatus")[0]);
        // The second argument of showRfqStatus is a list, here holding two entries.
        assertEquals(2, ((List<?>) shown.get("showRfqStatus")[1]).size());

        // The server's notification of it links back into the app.
        AtomicReference<NotificationList> notes = new AtomicReference<>();
        CannonManagerGet.getInstance().loadNotificationUnreadCount(app, onMain(notes), FAIL);
        // The first notification's deeplink is routed through Router and resolves to MainActivity.
        Intent open = Router.createIntent(app, await(notes).getData().get(0).getDeeplink(), null, true);
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
    }
}
