/*
 * Drives screens against a local ApiServer seeded with JSON and checks how the app answers the
 * server's error replies: a maintenance reply, a refused app version, an error message from a
 * failed delete, and a refused refresh token. Each test starts its own server and keeps it in
 * server so that tearDown can stop it. Most tests trigger the request by building a FAQ screen,
 * whose list load reports errors to GlobalGenericErrorListener. Replies arrive asynchronously, so
 * each test uses waitFor on a visible effect before it asserts.
 */
package com.jalvivex.jalvivex.app;

import static com.jalvivex.jalvivex.app.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.albetia.cannon.GsonProvider;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.more.faq.FAQActivity;
import com.jalvivex.jalvivex.app.reactnative.RNAuthenticationActivity;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.UserUtil;
import com.jalvivex.jalvivex.app.utils.listeners.GlobalGenericErrorListener;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerDelete;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.ApiServer;

/**
 * GlobalGenericErrorListener's answers to the server's errors (maintenance, a message, a refused
 * app version) and RefreshBearerErrorListener's to a refused refresh token, as a screen meets them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = JalvivexApplication.class)
public class ErrorListenersTest {
    private ApiServer server;

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.stopServer(server);
    }

    /** A guest opens the FAQ, whose list load reports its errors to GlobalGenericErrorListener. */
    private FAQActivity faqAsGuest(String data) throws Exception {
        // The server has to be running before setup() builds the screen, because the FAQ starts
        // its list load during creation. Guest mode and the guest login come first so that the
        // load goes out as a guest.
        server = AccountTestSupport.startServer(data);
        AccountTestSupport.guestMode(true);
        UserUtil.loginAsGuest();
        return Robolectric.buildActivity(FAQActivity.class).setup().get();
    }

    /**
     * Reads from the application's shadow, so it sees activities started from any context. Each
     * call pops the intent it returns, so the next call yields the start after it.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aMaintenanceAnswerOpensTheMaintenanceScreenInsteadOfTheOneAsking() throws Exception {
        // The seed turns maintenance on with the title "Back soon", which the maintenance screen
        // is expected to show.
        FAQActivity faq = faqAsGuest("{\"maintenance\": {\"maintenanceOn\": true, \"title\": \"Back soon\"}}");

        // The maintenance reply replaces the asking screen, so the FAQ finishing marks that the
        // reply has been handled.
        waitFor(faq::isFinishing);
        Intent maintenance = nextStarted();
        assertEquals(MaintenanceActivity.class.getName(), maintenance.getComponent().getClassName());
        // Builds MaintenanceActivity from the very intent that was started, which proves the title
        // travelled in that intent.
        assertEquals("Back soon", ((TextView) Robolectric.buildActivity(MaintenanceActivity.class, maintenance)
                .setup().get().findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aRefusedAppVersionShowsItsMessageAndOffersTheUpdate() throws Exception {
        // Seeds the server so that it refuses API version "1".
        FAQActivity faq = faqAsGuest("{\"refusedApiVersions\": [\"1\"]}");

        // The dialog appears only after the reply arrives. The toast is checked after this wait
        // because both come from the same reply.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowToast.showedToast("This version of the app is no longer supported, please update it"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(faq.getString(R.string.MSG_AUTH_PROMPT_OUTDATED_APP_TITLE),
                ((TextView) dialog.findViewById(R.id.dialogTitleText)).getText().toString());
        // Pressing the positive button should start the store page from the FAQ screen itself. The
        // wait therefore polls the FAQ activity's shadow rather than the application's.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A one-slot array lets the lambda keep the intent it found, because a lambda cannot
        // assign a local variable.
        Intent[] update = new Intent[1];
        waitFor(() -> (update[0] = shadowOf(faq).getNextStartedActivity()) != null);
        // The update intent's data is the market_url string resource.
        assertEquals(faq.getString(R.string.market_url), update[0].getDataString());
    }

    @Test
    public void anErrorsMessageIsShown() throws Exception {
        server = AccountTestSupport.startServer(null);
        // Logs in on the server, then opens a GsonProvider session with the stored token and
        // expiry so that the delete request is sent authenticated.
        AccountTestSupport.logInOnServer();
        GsonProvider.getInstance().startSession(JalvivexPreferences.getUserToken(), JalvivexPreferences.getUserTokenExpiry(), null);

        // Article 9 is not bookmarked, so the server answers with an error. The listener gets the
        // application context, so the toast is shown without any activity.
        CannonManagerDelete.getInstance().deleteBookmark(RuntimeEnvironment.getApplication(), 9, null,
                new GlobalGenericErrorListener(RuntimeEnvironment.getApplication()));

        // The toast text is the message the server sent. The test passes once that text becomes
        // the latest toast.
        waitFor(() -> "Article 9 is not bookmarked".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRefusedRefreshTokenEndsTheSessionAndAsksToLogInAgain() throws Exception {
        server = AccountTestSupport.startServer(null);
        AccountTestSupport.logInOnServer();
        // Keeps the access token but stores a refresh token the server never issued, with an
        // expiry of 1L. Refreshing is then refused.
        JalvivexPreferences.setUserToken(JalvivexPreferences.getUserToken(), "not-issued", 1L);

        // Building the FAQ sends the first request, which starts the failed refresh.
        Robolectric.buildActivity(FAQActivity.class).setup();

        Intent[] login = new Intent[1];
        // Keeps popping started intents until one is the authentication screen, skipping any other
        // starts on the way.
        waitFor(() -> (login[0] = nextStarted()) != null
                && RNAuthenticationActivity.class.getName().equals(login[0].getComponent().getClassName()));
        // FLAG_ACTIVITY_CLEAR_TASK means the log-in screen replaces the whole task instead of
        // stacking on the screen that failed.
        assertTrue((login[0].getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.MSG_AUTH_ERROR_SESSION_EXPIRED),
                ShadowToast.getTextOfLatestToast());
        // The refresh token counts as cleared whether it is stored as null or as an empty string.
        assertTrue(JalvivexPreferences.getUserRefreshToken() == null || JalvivexPreferences.getUserRefreshToken().isEmpty());
    }
}
