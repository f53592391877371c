/*
 * Runs the app's start-up and link handling under Robolectric against a local ApiServer that
 * AccountTestSupport starts before each test and stops after. Each test sets the account state
 * (guest, logged in on the server, or none), builds SplashActivity or MainActivity, and reads the
 * screens they start from the shadow application's queue of started intents, which nextStarted
 * pops one at a time. Checks that depend on server answers poll with waitFor. The maintenance test
 * restarts the server with a different payload to switch its answer mid-test.
 */
package com.jalvivex.jalvivex.app;

import static com.jalvivex.jalvivex.app.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.TypefaceSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.articles.ArticleListActivity;
import com.jalvivex.jalvivex.app.authentication.AuthenticationEntryActivity;
import com.jalvivex.jalvivex.app.reactnative.RNArticleDetailActivity;
import com.jalvivex.jalvivex.app.reactnative.RNPartialAccountRegistrationActivity;
import com.jalvivex.jalvivex.app.reactnative.RNProjectDetailsActivity;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import backend.ApiServer;

/** Jobs 1, 2, 4 and 5: the start to the main screen, maintenance, the tabs, a deep link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = JalvivexApplication.class)
public class StartTest {
    /**
     * Replaced inside the maintenance test, so tearDown always stops whichever server is current
     * at the end.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // null gives the server's default answers; the maintenance test passes a JSON body
        // instead.
        server = AccountTestSupport.startServer(null);
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.stopServer(server);
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /**
     * Each call removes one intent from the queue, so a null on a second call proves only one
     * screen was started.
     */
    private static Intent nextStarted() {
        return app().getNextStartedActivity();
    }

    @Test
    public void guestStartsOnTheMainScreenWithItsFiveTabs() {
        // Unlike the logged-in test below, no waitFor is used: the test expects MainActivity to be
        // queued already when setup returns.
        AccountTestSupport.guestMode(true);
        UserUtil.loginAsGuest();

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();

        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertNull("MainActivity is started once", nextStarted());
        assertTrue(splash.get().isFinishing());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Five tabs with the first selected. The custom view of tab 3 carries the label checked
        // below.
        assertEquals(5, tabs.getTabCount());
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals("Interior Firms",
                ((TextView) tabs.getTabAt(3).getCustomView().findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void loggedInUserIsCheckedWithTheServerBeforeTheMainScreen() {
        AccountTestSupport.logInOnServer();
        // MY is stored before start-up, and the server's answer is expected to replace it with SG,
        // which proves the server check ran before MainActivity.
        JalvivexPreferences.setUserDefaultCountryCode("MY");

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();

        Intent[] main = new Intent[1];
        // A one-slot array lets the lambda keep the intent it pops, since a lambda can only
        // capture effectively final locals. Polling stops at the first non-null intent.
        waitFor(() -> (main[0] = nextStarted()) != null);
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        assertNull("MainActivity is started once", nextStarted());
        assertEquals("the server's details are stored", "SG", JalvivexPreferences.getUserDefaultCountryCode());
    }

    @Test
    public void loggedOutUserGoesOnlyToTheAuthenticationEntry() {
        // No account state is set up here, so the user is logged out.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();

        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(AuthenticationEntryActivity.class.getName(), next[0].getComponent().getClassName());
        assertNull(nextStarted());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void maintenanceOnShowsTheMaintenanceScreenAndOffGoesToMain() throws Exception {
        AccountTestSupport.logInOnServer();
        server.stop();
        // The maintenance payload turns maintenance on and supplies the title, the message and the
        // part of the message to highlight.
        server = AccountTestSupport.startServer("{\"maintenance\": {\"maintenanceOn\": true,"
                + " \"title\": \"Back soon\", \"message\": \"We are tidying up. Back at 6am.\","
                + " \"highlightedText\": \"Back at 6am\"}}");

        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(MaintenanceActivity.class.getName(), next[0].getComponent().getClassName());

        ActivityController<MaintenanceActivity> maintenance =
                Robolectric.buildActivity(MaintenanceActivity.class, next[0]).setup();
        assertEquals("Back soon",
                ((TextView) maintenance.get().findViewById(R.id.title)).getText().toString());
        Spanned message = (Spanned) ((TextView) maintenance.get().findViewById(R.id.message)).getText();
        assertEquals("We are tidying up. Back at 6am.", message.toString());
        // One TypefaceSpan must cover exactly the highlighted text. Here that is "Back at 6am",
        // found inside the message.
        TypefaceSpan[] bold = message.getSpans(0, message.length(), TypefaceSpan.class);
        assertEquals("the highlighted text is set in the bold font", 1, bold.length);
        assertEquals("Back at 6am", message.subSequence(message.getSpanStart(bold[0]), message.getSpanEnd(bold[0])).toString());

        server.stop();
        // The server is restarted with default answers. The pause and resume below then make the
        // maintenance screen ask again, and it is expected to finish and go on to MainActivity.
        server = AccountTestSupport.startServer(null);
        maintenance.pause().resume();
        waitFor(() -> maintenance.get().isFinishing());
        Intent main = null;
        // Drains the queue and keeps only the last started intent, which must be MainActivity.
        for (Intent i; (i = nextStarted()) != null; ) {
            main = i;
        }
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void appLinkToAnArticleOpensItsScreen() {
        AccountTestSupport.logInOnServer();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("jalvivex://article/12"));
        // Checks the manifest first: the package manager resolves the custom-scheme link to
        // MainActivity.
        assertEquals("the system routes app links to MainActivity", MainActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager()
                        .resolveActivity(link, 0).activityInfo.name);
        // The intent is made explicit only after the manifest check, so it names the same
        // MainActivity that buildActivity creates, as the system would after resolving it.
        link.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);

        Robolectric.buildActivity(MainActivity.class, link).setup();

        Intent opened = nextStarted();
        assertNotNull(opened);
        assertEquals(RNArticleDetailActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** Opens link in MainActivity, as the system does, and returns the screen it starts. */
    private static Intent openLink(String link) {
        // Built as a VIEW intent with the link as data and MainActivity set as its class, the same
        // shape as the resolved links in the tests above.
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        return nextStarted();
    }

    @Test
    public void linksMainActivityDoesNotOpenItselfReachTheirScreens() {
        AccountTestSupport.logInOnServer();

        // Not matched by MainActivity: Router opens it.
        assertEquals(ArticleListActivity.class.getName(), openLink(
                "https://www.jalvivex.example/sg/articles/category/kitchens").getComponent().getClassName());

        // Only the t query parameter is checked. It must arrive as longLivedToken inside the
        // initial_props bundle.
        Intent registration = openLink("https://www.jalvivex.example/account/complete?email=ann%40example.com&t=long-token");
        assertEquals(RNPartialAccountRegistrationActivity.class.getName(), registration.getComponent().getClassName());
        assertEquals("long-token", registration.getBundleExtra("initial_props").getString("longLivedToken"));
    }

    @Test
    public void quoteRequestLinkHandsOnItsQuery() {
        AccountTestSupport.logInOnServer();
        Bundle props = openLink("jalvivex://quoteRequest?leadId=9&source=banner").getBundleExtra("initial_props");
        // link holds the URI after its scheme, query included, and queryParams splits the query
        // into a Bundle. Without a query, link is just the host.
        assertEquals("quoteRequest?leadId=9&source=banner", props.getString("link"));
        assertEquals("9", props.getBundle("queryParams").getString("leadId"));

        assertEquals("quoteRequest", openLink("jalvivex://quoteRequest").getBundleExtra("initial_props").getString("link"));
    }

    @Test
    public void appLinkToAnArticleWithANonNumericIdOpensNothingAndDoesNotCrash() {
        AccountTestSupport.logInOnServer();

        openLink("jalvivex://article/abc");
        // Every intent left in the queue must have no component, so no screen of the app was
        // opened. An empty queue also passes.
        for (Intent i; (i = nextStarted()) != null; ) {
            assertNull("no screen is opened for a non-numeric article id", i.getComponent());
        }
    }

    @Test
    public void appLinkToDiscoverSelectsTheProjectsTab() {
        AccountTestSupport.logInOnServer();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("jalvivex://discover"))
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);

        Activity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();

        // Tab 1 is selected, whereas the guest start test shows tab 0 is the default.
        assertEquals(1, ((TabLayout) main.findViewById(R.id.tabLayout)).getSelectedTabPosition());
    }

    @Test
    public void webLinkToAProjectOpensItsDetails() {
        AccountTestSupport.logInOnServer();
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.jalvivex.example/sg/project/modern-condo-42"));
        // Web links on the site's https host must also resolve to MainActivity, which then opens
        // the project screen for the slug.
        assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(link, 0).activityInfo.name);
        link.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);

        Robolectric.buildActivity(MainActivity.class, link).setup();

        Intent opened = nextStarted();
        assertEquals(RNProjectDetailsActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void backOnTheMainScreenIsHandledOnce() {
        AccountTestSupport.guestMode(true);
        UserUtil.loginAsGuest();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fragments = main.getSupportFragmentManager();
        // Puts one entry on the back stack so the back press has something to pop.
        fragments.beginTransaction().add(new Fragment(), "opened").addToBackStack(null).commit();
        fragments.executePendingTransactions();

        main.onBackPressed();
        // The pop completes on the main looper, so the looper is idled before checking.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("the back press closed what was opened", 0, fragments.getBackStackEntryCount());
        // Both checks together show the press was handled once: it popped the entry, and it did
        // not also finish the activity.
        assertFalse("and did not leave the app as well", main.isFinishing());
    }
}
