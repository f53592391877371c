/*
 * Robolectric tests that call RNUserModule the way JS would, from the profiling screen opened in
 * setUp. Results are checked four ways: through JsPromise settlements, through the stored
 * JalvivexPreferences, through the result code and intent set on the screen's activity, and
 * through the calls recorded on the React context. A test that needs the backend starts a server
 * into the shared field, and tearDown hands that field to AccountTestSupport.stopServer after
 * every test. Work that finishes later is awaited with waitFor before anything is asserted.
 */
package com.jalvivex.jalvivex.app;

import static com.jalvivex.jalvivex.app.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jalvivex.jalvivex.app.reactnative.RNProfilingActivity;
import com.jalvivex.jalvivex.app.reactnative.nativemodules.RNUserModule;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.UserUtil;
import com.jalvivex.jalvivex.models.Project;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import backend.ApiServer;

/** RNUserModule: the user JS reads and updates, called from the profiling screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = JalvivexApplication.class)
public class RNUserModuleTest {
    /**
     * The Robolectric application is used both to build the screen's intent and to get the local
     * broadcast manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private RNProfilingActivity caller;
    private RNUserModule user;
    /**
     * Only the test that needs the backend assigns this field; in every other test it stays null
     * when tearDown runs.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // The activity is kept because later assertions read the result code and result intent
        // from its shadow.
        caller = RNModules.open(RNProfilingActivity.class, RNProfilingActivity.intentToNewProfile(app, true));
        user = RNModules.module(RNUserModule.class);
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.stopServer(server);
    }

    @Test
    public void infoAnswersTheLoggedInUserAndOnlyTheRegionToAGuest() throws Exception {
        server = AccountTestSupport.startServer(null);
        // Logging in on the server first lets getInfo resolve with that account's name, email and
        // region.
        AccountTestSupport.logInOnServer();

        RNModules.JsPromise info = new RNModules.JsPromise();
        user.getInfo(info.promise);
        ReadableMap me = (ReadableMap) info.resolved.get();
        assertEquals("Ann Lee", me.getString("name"));
        assertEquals(AccountTestSupport.EMAIL, me.getString("email"));
        assertEquals("SG", me.getString("defaultCountry"));

        // After logout and guest login, getInfo rejects with code "error". getUserOrGuestInfo
        // still resolves, but with no "id" and only the region stored in preferences.
        UserUtil.logout();
        UserUtil.loginAsGuest();
        RNModules.JsPromise refused = new RNModules.JsPromise();
        user.getInfo(refused.promise);
        assertEquals("error", ((ReadableMap) refused.rejected.get()).getString("code"));
        RNModules.JsPromise guest = new RNModules.JsPromise();
        user.getUserOrGuestInfo(guest.promise);
        ReadableMap region = (ReadableMap) guest.resolved.get();
        assertFalse(region.hasKey("id"));
        assertEquals(JalvivexPreferences.getUserDefaultCountryCode(), region.getString("defaultCountry"));
    }

    @Test
    public void aProfileUpdatedInJsIsStoredAndHandedBackWithItsRegion() {
        // The map has the shape JS sends for a profile, including the stylePhoto list and the
        // nested userProfile map.
        WritableMap profile = Arguments.createMap();
        profile.putInt("id", 4);
        profile.putString("name", "Bo Tan");
        profile.putString("email", "bo@example.com");
        profile.putString("defaultCountry", "MY");
        profile.putString("language", "ms");
        WritableArray styles = Arguments.createArray();
        styles.pushInt(3);
        styles.pushInt(7);
        profile.putArray("stylePhoto", styles);
        WritableMap keys = Arguments.createMap();
        keys.putString("keyCollectionStartDate", "2027-01-15T00:00:00.000Z");
        profile.putMap("userProfile", keys);

        // The key collection date is stored as the same UTC instant in any device time zone.
        TimeZone zone = TimeZone.getDefault();
        // Singapore is eight hours ahead of UTC, so reading the timestamp as local time would show
        // up in the stored string. The finally block restores the zone so later tests are not
        // affected.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Singapore"));
        try {
            user.hasUpdatedProfiling(profile);
        } finally {
            TimeZone.setDefault(zone);
        }
        assertEquals("2027-01-15T00:00:00.000Z", JalvivexPreferences.getPrefUserProfileKcStart());

        assertEquals("Bo Tan", JalvivexPreferences.getUserName());
        assertEquals("MY", JalvivexPreferences.getUserDefaultCountryCode());
        // The stylePhoto ints 3 and 7 are stored as strings after a leading empty entry.
        assertEquals(Arrays.asList("", "3", "7"), JalvivexPreferences.getPrefUserProfileStyle());
        // Result code 22 comes with a countryCode extra that carries the updated region.
        assertEquals(22, shadowOf(caller).getResultCode());
        assertEquals("MY", shadowOf(caller).getResultIntent().getStringExtra("countryCode"));
    }

    @Test
    public void screenResultsCarryTheBookmarkAndThePinnedProject() {
        // Bookmarking sets result code 21 and an isBookmarked extra of true.
        user.bookmarkArticle(5, 1);
        assertEquals(21, shadowOf(caller).getResultCode());
        assertTrue(shadowOf(caller).getResultIntent().getBooleanExtra("isBookmarked", false));

        // This call replaces the bookmark result. It sets code 1 and a Project parcelable whose
        // UID is the id 8 taken from the JSON string.
        user.updateBoardPinStatus(Arguments.createMap(), "{\"id\": 8}");
        assertEquals(1, shadowOf(caller).getResultCode());
        Project project = shadowOf(caller).getResultIntent().getParcelableExtra("resource");
        assertEquals(8, project.getUID());
    }

    @Test
    public void theCurrentLeadIsStoredAndAnswered() {
        RNModules.JsPromise before = new RNModules.JsPromise();
        user.isCurrentLead(before.promise);
        // Before any lead is set, isCurrentLead resolves false. After setCurrentLeadID(12) it
        // resolves true and the preference holds 12.
        assertEquals(false, before.resolved.get());

        user.setCurrentLeadID(12);
        RNModules.JsPromise after = new RNModules.JsPromise();
        user.isCurrentLead(after.promise);
        assertEquals(true, after.resolved.get());
        assertEquals(12, JalvivexPreferences.getUserCurrentLeadID());
    }

    @Test
    public void theAdvisoryComesFromRemoteConfig() {
        Map<String, Object> values = new HashMap<>();
        // The keys carry the "prod__" prefix. The long 42L is read back as the int articleId 42.
        values.put("prod__advisory_message", "Offices closed on Friday");
        values.put("prod__advisory_article_id", 42L);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);

        RNModules.JsPromise advisory = new RNModules.JsPromise();
        user.getAdvisory(advisory.promise);

        // setDefaultsAsync and getAdvisory both finish later, so the promise is awaited before its
        // map is read.
        waitFor(advisory::settled);
        ReadableMap map = (ReadableMap) advisory.resolved.get();
        assertEquals("Offices closed on Friday", map.getString("message"));
        assertEquals(42, map.getInt("articleId"));
    }

    @Test
    public void nativeLogInAndBookmarkBroadcastsReachJsAsEvents() {
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(app);
        // Each local broadcast should reach JS as an RCTDeviceEventEmitter.emit call with a null
        // payload, in the order the broadcasts were sent.
        broadcasts.sendBroadcast(new Intent("RNUserModuleLogInEvent"));
        broadcasts.sendBroadcast(new Intent("RNUserArticleBookmarkEvent"));

        ReactContext js = RNModules.reactContext();
        // Delivery happens later, so the test waits until at least two JS calls are recorded
        // before comparing the whole list.
        waitFor(() -> js.getJSCalls().size() >= 2);
        assertEquals("[RCTDeviceEventEmitter.emit[RNUserModuleLogInEvent, null], "
                        + "RCTDeviceEventEmitter.emit[RNUserArticleBookmarkEvent, null]]",
                js.getJSCalls().toString());
    }
}
