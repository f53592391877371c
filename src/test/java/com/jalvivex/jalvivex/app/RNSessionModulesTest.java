/*
 * Exercises the native modules JS uses for the session, opened inside a request flow or onboarding
 * screen through RNModules, against a local ApiServer. Promise results are caught with
 * RNModules.JsPromise, and asynchronous steps are awaited with waitFor. The tests cover the API
 * details RNNetworkModule reports as the token nears expiry and once the server is gone, email
 * log-in from the request flow (including after its screen is destroyed), log-out through
 * RNNavModule, and onboarding choices.
 */
package com.jalvivex.jalvivex.app;

import static com.jalvivex.jalvivex.app.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;

import com.facebook.react.bridge.ReadableMap;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalvivex.jalvivex.app.authentication.EmailLoginActivity;
import com.jalvivex.jalvivex.app.reactnative.RNAuthenticationActivity;
import com.jalvivex.jalvivex.app.reactnative.RNRFQActivity;
import com.jalvivex.jalvivex.app.reactnative.ReactNativeActivity;
import com.jalvivex.jalvivex.app.reactnative.nativemodules.RNAuthenticationModule;
import com.jalvivex.jalvivex.app.reactnative.nativemodules.RNNavModule;
import com.jalvivex.jalvivex.app.reactnative.nativemodules.RNNetworkModule;
import com.jalvivex.jalvivex.app.reactnative.nativemodules.RNOnboardingModule;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.UserUtil;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import backend.ApiServer;

/**
 * The session as JS sees it: RNNetworkModule's API details, RNAuthenticationModule's log-in from
 * the request flow, RNOnboardingModule's choices and RNNavModule's log-out, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = JalvivexApplication.class)
public class RNSessionModulesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiServer server;

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.stopServer(server);
    }

    /**
     * Opening the RFQ screen builds and resumes the modules inside it, so later module calls have
     * a current activity.
     */
    private ReactNativeActivity openRequestFlow() throws Exception {
        return RNModules.open(RNRFQActivity.class, RNRFQActivity.intentTo(app, null));
    }

    @Test
    public void networkInfoGivesTheApiAndTheTokenCheckingOneAboutToExpireFirst() throws Exception {
        server = AccountTestSupport.startServer(null);
        AccountTestSupport.logInOnServer();
        openRequestFlow();
        RNNetworkModule network = RNModules.module(RNNetworkModule.class);

        RNModules.JsPromise fresh = new RNModules.JsPromise();
        // With a freshly stored token, getInfo resolves before returning, which is why resolved is
        // read with no wait.
        network.getInfo(fresh.promise);
        ReadableMap info = (ReadableMap) fresh.resolved.get();
        // baseUrl is the server's URL with a trailing slash. isGuest is false after a real log-in.
        assertEquals(server.url() + "/", info.getString("baseUrl"));
        assertEquals(JalvivexPreferences.getUserToken(), info.getString("authToken"));
        assertFalse(info.getBoolean("isGuest"));
        assertEquals("guest-secret", info.getString("clientSecret"));

        // An expiry 60,000 ms (one minute) ahead counts as about to expire. getInfo must then wait
        // for the server before it settles, and the token it reports is the one stored after that
        // wait.
        JalvivexPreferences.setUserToken(JalvivexPreferences.getUserToken(),
                JalvivexPreferences.getUserRefreshToken(), System.currentTimeMillis() + 60_000L);
        RNModules.JsPromise checked = new RNModules.JsPromise();
        network.getInfo(checked.promise);
        assertFalse("waits for the server", checked.settled());
        waitFor(checked::settled);
        assertEquals(JalvivexPreferences.getUserToken(),
                ((ReadableMap) checked.resolved.get()).getString("authToken"));

        // With the server stopped, the promise is rejected with a map that carries a message, and
        // resolved stays null.
        server.stop();
        RNModules.JsPromise offline = new RNModules.JsPromise();
        network.getInfo(offline.promise);
        waitFor(offline::settled);
        assertNull(offline.resolved.get());
        assertNotNull(((ReadableMap) offline.rejected.get()).getString("message"));
    }

    @Test
    public void logInFromTheRequestFlowStoresTheSessionTellsJsAndOpensMain() throws Exception {
        server = AccountTestSupport.startServer(null);
        ReactNativeActivity caller = openRequestFlow();

        // The trailing 0 is passed as is. MainActivity is expected to receive LOGIN_FROM_RFQ as 1
        // regardless.
        RNModules.module(RNAuthenticationModule.class)
                .loginWithEmailFromRFQ(AccountTestSupport.EMAIL, AccountTestSupport.PASSWORD, 0);

        // The caller finishes synchronously, before the server has answered.
        assertTrue("closes at once", caller.isFinishing());
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra(RNAuthenticationModule.LOGIN_FROM_RFQ, 0));
        assertEquals("Ann Lee", JalvivexPreferences.getUserName());
        assertFalse(JalvivexPreferences.getUserToken().isEmpty());
        // The last logged analytics event must be "login", so the event sequence depends on
        // nothing logged after the log-in.
        List<FirebaseAnalytics.LoggedEvent> events = FirebaseAnalytics.getInstance(app).getLoggedEvents();
        assertEquals("login", events.get(events.size() - 1).name);
        // JS is told of the log-in through an RNUserModuleLogInEvent call on the React context.
        waitFor(() -> RNModules.reactContext().getJSCalls().toString().contains("RNUserModuleLogInEvent"));
    }

    @Test
    public void logInFromTheRequestFlowOpensMainAfterTheCallerWasDestroyed() throws Exception {
        server = AccountTestSupport.startServer(null);
        ReactNativeActivity caller = openRequestFlow();

        RNModules.module(RNAuthenticationModule.class)
                .loginWithEmailFromRFQ(AccountTestSupport.EMAIL, AccountTestSupport.PASSWORD, 0);
        // The caller is paused, stopped and destroyed while the log-in is still in flight. Main
        // must still open from the application, with no current activity to start it from.
        Instrumentation destroyer = InstrumentationRegistry.getInstrumentation();
        destroyer.callActivityOnPause(caller);
        destroyer.callActivityOnStop(caller);
        destroyer.callActivityOnDestroy(caller);
        assertNull("no activity is current any more", RNModules.reactContext().getCurrentActivity());

        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra(RNAuthenticationModule.LOGIN_FROM_RFQ, 0));
        assertEquals("Ann Lee", JalvivexPreferences.getUserName());
    }

    @Test
    public void logOutEndsTheSessionAndReturnsToOnboarding() throws Exception {
        server = AccountTestSupport.startServer(null);
        AccountTestSupport.logInOnServer();
        ReactNativeActivity caller = openRequestFlow();

        // Logging out starts the authentication screen with exactly
        // FLAG_ACTIVITY_REORDER_TO_FRONT. The assert uses equality, so any extra flag fails it.
        RNModules.module(RNNavModule.class).goToLoginScreen();

        Intent onboarding = shadowOf(app).getNextStartedActivity();
        assertEquals(RNAuthenticationActivity.class.getName(), onboarding.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, onboarding.getFlags());
        assertTrue(caller.isFinishing());
        // The token is cleared asynchronously, after the screen change.
        waitFor(() -> JalvivexPreferences.getUserToken().isEmpty());
    }

    @Test
    public void onboardingChoicesReachTheAuthenticationScreen() throws Exception {
        // Guest mode must be on before the screen opens for isGuestModeAvailable to resolve true.
        AccountTestSupport.guestMode(true);
        RNAuthenticationActivity onboarding = RNModules.open(RNAuthenticationActivity.class,
                RNAuthenticationActivity.intentTo(app, null));
        RNOnboardingModule module = RNModules.module(RNOnboardingModule.class);

        RNModules.JsPromise guestMode = new RNModules.JsPromise();
        module.isGuestModeAvailable(guestMode.promise);
        waitFor(guestMode::settled);
        assertEquals(true, guestMode.resolved.get());

        module.triggerLocalLogin();
        // The email log-in is started for a result from the onboarding screen, so it is read from
        // that screen's shadow.
        ShadowActivity.IntentForResult login = shadowOf(onboarding).getNextStartedActivityForResult();
        assertEquals(EmailLoginActivity.class.getName(), login.intent.getComponent().getClassName());

        module.onOnboardingSkipped();
        List<FirebaseAnalytics.LoggedEvent> events = FirebaseAnalytics.getInstance(app).getLoggedEvents();
        assertEquals("skipped_onboarding", events.get(events.size() - 1).name);

        // Continuing as guest logs in as a guest and closes onboarding.
        module.triggerContinueAsGuest();
        assertTrue(UserUtil.isGuest());
        assertTrue(onboarding.isFinishing());
    }
}
