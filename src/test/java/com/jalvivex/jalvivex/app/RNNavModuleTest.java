/*
 * Calls RNNavModule methods directly, the way JS calls them, and checks which screens they start
 * and with what props, extras and flags. Before each test, setUp opens a company details screen
 * for company 3 through RNModules.open and takes the module from the running React context, so
 * that screen is the caller. Most starts are read and popped from the application's shadow. Starts
 * made for a result are read from the caller's shadow.
 */
package com.jalvivex.jalvivex.app;

import static com.jalvivex.jalvivex.app.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.jalvivex.jalvivex.app.articles.ArticleListActivity;
import com.jalvivex.jalvivex.app.more.editprofile.EditUserProfileActivity;
import com.jalvivex.jalvivex.app.reactnative.RNAuthenticationActivity;
import com.jalvivex.jalvivex.app.reactnative.RNBoardQRCodeActivity;
import com.jalvivex.jalvivex.app.reactnative.RNCompanyDetailsActivity;
import com.jalvivex.jalvivex.app.reactnative.RNDirectRFQActivity;
import com.jalvivex.jalvivex.app.reactnative.RNReviewActivity;
import com.jalvivex.jalvivex.app.reactnative.RNSuggestedCompaniesActivity;
import com.jalvivex.jalvivex.app.reactnative.ReactNativeActivity;
import com.jalvivex.jalvivex.app.reactnative.nativemodules.RNNavModule;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.UserUtil;
import com.jalvivex.jalvivex.models.Category;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import backend.ApiServer;

/** RNNavModule: the screens JS opens, called as JS calls them from a company details screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = JalvivexApplication.class)
public class RNNavModuleTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ReactNativeActivity caller;
    private RNNavModule nav;
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // The screen must be opened before the module lookup, because opening it builds the React
        // context the module comes from.
        caller = RNModules.open(RNCompanyDetailsActivity.class,
                RNCompanyDetailsActivity.intentToCompanyDetailsForCompany(app, 3));
        nav = RNModules.module(RNNavModule.class);
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.stopServer(server);
    }

    /**
     * Pops the next started intent and checks its target class in one step. Calls must therefore
     * follow the order in which the screens were started.
     */
    private Intent next(Class<?> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Props travel as a Bundle under INITIAL_PROPS, the same key the React screens read.
     */
    private static Bundle props(Intent intent) {
        return intent.getBundleExtra(ReactNativeActivity.INITIAL_PROPS);
    }

    @Test
    public void reactScreensOpenWithThePropsTheirArgumentsGive() {
        nav.goToCompanyDetailsScreen(7);
        assertEquals(7, props(next(RNCompanyDetailsActivity.class)).getInt("companyId"));

        // isDefaultBoard is passed as the int 1 and comes back as an int, not a boolean.
        nav.goToBoardQRCodeScreen("https://example.com/b/12", "Kitchen", 1);
        Bundle qr = props(next(RNBoardQRCodeActivity.class));
        assertEquals("https://example.com/b/12", qr.getString("publicUrl"));
        assertEquals("Kitchen", qr.getString("boardName"));
        assertEquals(1, qr.getInt("isDefaultBoard"));

        // The flag is stored on the module before the RFQ call. The call then turns 1 into the
        // boolean prop isSuggestedCompany = true.
        nav.setIsSuggestedCompany(1);
        // The arguments map to companyId 5 and budgetFilterMin 20000, which are the two props
        // checked below.
        nav.goToDirectRFQScreen(5, "Acme", 0, 20000);
        Bundle rfq = props(next(RNDirectRFQActivity.class));
        assertEquals(5, rfq.getInt("companyId"));
        assertEquals(20000, rfq.getInt("budgetFilterMin"));
        assertTrue("the flag JS stored before", rfq.getBoolean("isSuggestedCompany"));
    }

    @Test
    public void theDashboardReplacesTheTaskWithMainsFifthTabAndEditProfileWaitsForItsResult() {
        nav.goToDashboardScreen(0);
        Intent main = next(MainActivity.class);
        // goToDashboardScreen(0) selects tab index 4, Main's fifth tab. The -1 default makes a
        // missing extra fail the test.
        assertEquals(4, main.getIntExtra(RNNavModule.SELECT_MAIN_TAB, -1));
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The dashboard replaces the task, so the calling RN screen finishes too.
        assertTrue(caller.isFinishing());

        nav.goToEditProfileScreen();
        // Edit profile is started for a result from the caller, so it appears on the caller's
        // shadow with request code 1 and not on the application's.
        ShadowActivity.IntentForResult edit = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(EditUserProfileActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(1, edit.requestCode);
    }

    @Test
    public void aGuestMustLogInBeforeReviewingACompany() {
        // As a guest, reviewing redirects to authentication instead of the review screen.
        UserUtil.loginAsGuest();
        nav.goToCreateReviewForCompanyScreen(9);
        next(RNAuthenticationActivity.class);

        // A token expiring 3,600,000 ms (one hour) from now makes the user count as logged in. The
        // same call then opens the review with revieweeId "9" as a string.
        JalvivexPreferences.setUserToken("token", "refresh", System.currentTimeMillis() + 3_600_000L);
        nav.goToCreateReviewForCompanyScreen(9);
        assertEquals("9", props(next(RNReviewActivity.class)).getString("revieweeId"));
    }

    @Test
    public void aCompletedDirectRequestOpensSuggestedCompaniesAndClosesUnlessPaused() {
        // With the flag at 0 and status "Paused", the suggested list opens without
        // FLAG_ACTIVITY_CLEAR_TOP and the caller stays open.
        nav.setIsSuggestedCompany(0);
        nav.handleCompletedDirectRFQ(11, 5, "Acme", "Paused");
        Intent suggested = next(RNSuggestedCompaniesActivity.class);
        assertEquals(5, props(suggested).getInt("companyId"));
        assertEquals(0, suggested.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertFalse(caller.isFinishing());

        // Both the flag and the status change here. The test expects CLEAR_TOP and a finishing
        // caller for that combination only.
        nav.setIsSuggestedCompany(1);
        nav.handleCompletedDirectRFQ(11, 5, "Acme", "Active");
        Intent again = next(RNSuggestedCompaniesActivity.class);
        assertTrue((again.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(caller.isFinishing());
    }

    @Test
    public void articleCategoriesOpenWithTheRootCategoriesTheServerSends() throws Exception {
        // Guest mode and the guest login are set after @Before has already run, so setUp is called
        // again to reopen the screen and module under the guest session.
        AccountTestSupport.guestMode(true);
        UserUtil.loginAsGuest();
        setUp();
        // Of the three categories, the test expects only id 1: "kitchen" is an Article category,
        // while "kitchen.storage" is dot-qualified and id 3 is a Project category.
        server = AccountTestSupport.startServer("{\"guestSecret\": \"guest-secret\", \"categories\": ["
                + "{\"id\": 1, \"resourceName\": \"Article\", \"category\": \"kitchen\", \"slug\": \"kitchen-ideas\"},"
                + "{\"id\": 2, \"resourceName\": \"Article\", \"category\": \"kitchen.storage\", \"slug\": \"storage\"},"
                + "{\"id\": 3, \"resourceName\": \"Project\", \"category\": \"bath\", \"slug\": \"bath\"}]}");

        nav.goToArticleCategoryListScreen("Ideas");

        // peekNextStartedActivity does not pop, so next() can still take the same intent after the
        // asynchronous category load.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent list = next(ArticleListActivity.class);
        assertEquals("Ideas", list.getStringExtra(ArticleListActivity.ARG_ARTICLE_CATEGORY));
        ArrayList<Category> categories = list.getParcelableArrayListExtra(ArticleListActivity.ARG_ALL_CATEGORIES);
        assertEquals(1, categories.size());
        assertEquals("kitchen", categories.get(0).getApiName());
    }
}
