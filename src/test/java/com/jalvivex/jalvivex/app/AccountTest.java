/*
 * Robolectric tests for the account screens, each run against a freshly started API server holding
 * one registered user, with the app's requests reaching it over Volley. A test first sets up a
 * session, either as a guest after turning on guest mode in the remote config defaults or by
 * logging that user in. It then builds an activity, drives its views or dialogs, and checks
 * toasts, stored preferences and, through userOnServer, what the server now holds. Results that
 * depend on a server reply are awaited with waitFor, while checks of local validation follow the
 * click directly.
 */
package com.jalvivex.jalvivex.app;

import static com.jalvivex.jalvivex.app.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.FullscreenDialog;
import com.jalvivex.jalvivex.app.more.editprofile.ChangePasswordActivity;
import com.jalvivex.jalvivex.app.more.editprofile.EditUserProfileActivity;
import com.jalvivex.jalvivex.app.more.faq.FAQActivity;
import com.jalvivex.jalvivex.app.reactnative.RNAuthenticationActivity;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.UserUtil;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerGet;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost;
import com.jalvivex.jalvivex.models.AuthenticationData;
import com.jalvivex.jalvivex.models.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import backend.ApiServer;

/** Jobs 3, 11, 13 to 16 and 41: country, More, log out, FAQ, edit profile, password, guest limits. */
@RunWith(RobolectricTestRunner.class)
@Config(application = JalvivexApplication.class)
public class AccountTest {
    /**
     * Started before each test and stopped after it, so no test sees the accounts, profile edits
     * or passwords left by another.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // Null selects the default data set: one user and two FAQs for SG in English.
        server = AccountTestSupport.startServer(null);
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.stopServer(server);
    }

    /** The user as the server has it now. */
    private static User userOnServer() {
        // Asks the server for the logged-in user through the app's own GET request. Errors are
        // ignored, so only a successful reply ends the wait, and each call makes a new request, so
        // the caller sees the server's current state.
        AtomicReference<User> user = new AtomicReference<>();
        CannonManagerGet.getInstance().checkUser(RuntimeEnvironment.getApplication(),
                (Response.Listener<User>) user::set, error -> { });
        waitFor(() -> user.get() != null);
        return user.get();
    }

    private static void chooseInListDialog(String item) {
        // Acts on whichever dialog was shown last, so it must be called right after the step that
        // opens the list.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.dialogListView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Adapter items are compared with equals against the label, so they must be the label
            // strings themselves, and the first match is clicked.
            if (item.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        // Fails here with the missing label rather than at some later assertion on the wrong
        // state.
        throw new AssertionError("no " + item + " in the list");
    }

    private static MainActivity mainWithLocationRefused() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Delivers a refusal of both location permissions, as if the user had denied the system
        // prompt; the guest test relies on this to bring up the country list.
        main.onRequestPermissionsResult(1,
                new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        return main;
    }

    @Test
    public void guestChoosesCountryAndLanguageWhenLocationIsRefused() {
        // Enables guest mode through the remote config defaults before the guest session is
        // created.
        AccountTestSupport.guestMode(true);
        UserUtil.loginAsGuest();

        mainWithLocationRefused();
        // The country list appears first and the language list after it, and each is picked from
        // the latest dialog.
        chooseInListDialog("Malaysia");
        chooseInListDialog("Bahasa Melayu");

        // Both choices are stored as codes: Malaysia as MY and Bahasa Melayu as ms.
        assertEquals("MY", JalvivexPreferences.getUserDefaultCountryCode());
        assertEquals("ms", JalvivexPreferences.getUserDefaultLanguage());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.MSG_GENERAL_SETTINGS_SAVED),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userChangesCountryOnTheServer() {
        AccountTestSupport.logInOnServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // A logged-in user opens the same country and language lists directly rather than through
        // a permission refusal.
        main.showCountryPopup();
        chooseInListDialog("Malaysia");
        chooseInListDialog("English");

        // Each check re-fetches the user, so the loop keeps polling until the update has reached
        // the server.
        waitFor(() -> "MY".equals(userOnServer().getDefaultCountry()));
        assertEquals("en", userOnServer().getDefaultLanguage());
        assertEquals("MY", JalvivexPreferences.getUserDefaultCountryCode());
    }

    @Test
    public void editProfileSavesTheNewNameOnTheServer() {
        AccountTestSupport.logInOnServer();
        EditUserProfileActivity edit = Robolectric.buildActivity(EditUserProfileActivity.class).setup().get();
        EditText name = edit.findViewById(R.id.editProfileEditName);
        // The name field starts filled with the name stored by the login.
        assertEquals("Ann Lee", name.getText().toString());

        name.setText("Ann Tan");
        edit.findViewById(R.id.saveButton).performClick();

        // The saved toast marks the reply, and only after it are the local copy and the server
        // copy compared.
        waitFor(() -> edit.getString(R.string.MSG_PROFILE_SAVED).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Ann Tan", JalvivexPreferences.getUserName());
        assertEquals("Ann Tan", userOnServer().getName());
        // The loading overlay has to be hidden again once the request has finished.
        assertEquals(View.GONE, edit.findViewById(R.id.progressLoadingLayout).getVisibility());
    }

    @Test
    public void editProfileWithNothingChangedSendsNothing() {
        AccountTestSupport.logInOnServer();
        EditUserProfileActivity edit = Robolectric.buildActivity(EditUserProfileActivity.class).setup().get();
        // Waits for the email field to be filled, so Save is pressed on a fully loaded profile.
        waitFor(() -> AccountTestSupport.EMAIL.equals(
                ((EditText) edit.findViewById(R.id.editProfileEditEmail)).getText().toString()));

        edit.findViewById(R.id.saveButton).performClick();

        // Checked straight after the click with no wait, because the no-change case is decided
        // without a reply; the save button is also left enabled.
        assertEquals(edit.getString(R.string.MSG_PROFILE_NO_CHANGES_MADE), ShadowToast.getTextOfLatestToast());
        assertTrue(edit.findViewById(R.id.saveButton).isEnabled());
    }

    @Test
    public void changePasswordLetsTheUserLogInWithTheNewOne() {
        AccountTestSupport.logInOnServer();
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.newPassword)).setText("brandnew123");
        ((EditText) change.findViewById(R.id.confirmNewPassword)).setText("brandnew123");

        change.findViewById(R.id.saveButton).performClick();

        waitFor(() -> change.getString(R.string.MSG_PROFILE_PASSWORD_SAVED).equals(ShadowToast.getTextOfLatestToast()));
        // The new password is proved by a fresh login with it. The error listener is empty, so
        // only a successful login ends the wait.
        AtomicReference<AuthenticationData> login = new AtomicReference<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("email", AccountTestSupport.EMAIL);
        params.put("password", "brandnew123");
        CannonManagerPost.getInstance().login(change, "local", params,
                (Response.Listener<AuthenticationData>) login::set, error -> { });
        waitFor(() -> login.get() != null);
    }

    @Test
    public void changePasswordClosedBeforeTheReplyDoesNotCrash() {
        AccountTestSupport.logInOnServer();
        ActivityController<ChangePasswordActivity> change = Robolectric.buildActivity(ChangePasswordActivity.class).setup();
        ((EditText) change.get().findViewById(R.id.newPassword)).setText("brandnew123");
        ((EditText) change.get().findViewById(R.id.confirmNewPassword)).setText("brandnew123");

        change.get().findViewById(R.id.saveButton).performClick();
        // The activity is torn down in lifecycle order right after sending, and change.get() still
        // returns it afterwards for getString.
        change.pause().stop().destroy();

        // The reply is handled after the screen is gone: the user is told, nothing crashes.
        waitFor(() -> change.get().getString(R.string.MSG_PROFILE_PASSWORD_SAVED).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void changePasswordRefusesTwoDifferentPasswords() {
        AccountTestSupport.logInOnServer();
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.newPassword)).setText("brandnew123");
        ((EditText) change.findViewById(R.id.confirmNewPassword)).setText("brandnew124");

        change.findViewById(R.id.saveButton).performClick();

        // The mismatch is flagged on the confirmation field and no loading overlay appears, both
        // checked right after the click.
        assertEquals(change.getString(R.string.MSG_PROFILE_PASSWORDS_DONT_MATCH),
                ((EditText) change.findViewById(R.id.confirmNewPassword)).getError().toString());
        assertEquals(View.GONE, change.findViewById(R.id.progressLoadingLayout).getVisibility());
    }

    /** The rows of the More list (a RecyclerView in MoreFragment), by their label. */
    private static Map<String, View> moreOptions(MoreActivity more) {
        // Only the child views the RecyclerView has attached are read.
        RecyclerView list = more.findViewById(R.id.list);
        Map<String, View> rows = new LinkedHashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows are keyed by their label text, and LinkedHashMap keeps them in screen order; a
            // repeated label would keep only its last row.
            rows.put(((TextView) row.findViewById(R.id.text)).getText().toString(), row);
        }
        return rows;
    }

    @Test
    public void logOutFromMoreClearsTheSessionAndReturnsToAuthentication() {
        AccountTestSupport.logInOnServer();
        ActivityController<MoreActivity> more = Robolectric.buildActivity(MoreActivity.class).setup();
        assertEquals("Ann Lee", ((TextView) more.get().findViewById(R.id.userProfileName)).getText().toString());

        // Looks up the log-out row by its localized label, then confirms in the alert it opens.
        moreOptions(more.get()).get(more.get().getString(R.string.more_option_logout)).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the confirmation posted to the main looper before the activity and the
        // started intent are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(more.get().isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RNAuthenticationActivity.class.getName(), next.getComponent().getClassName());
        // The token is polled with waitFor, which also runs replies posted to the main looper; the
        // stored name is then expected to be empty.
        waitFor(() -> JalvivexPreferences.getUserToken().isEmpty());
        assertEquals("", JalvivexPreferences.getUserName());
    }

    @Test
    public void guestsMoreListOffersSignUpInsteadOfLogOut() {
        AccountTestSupport.guestMode(true);
        UserUtil.loginAsGuest();
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        Map<String, View> options = moreOptions(more);

        // For a guest the log-out row is absent, and the sign-up row leads to the same
        // authentication screen.
        assertFalse(options.containsKey(more.getString(R.string.more_option_logout)));
        options.get(more.getString(R.string.more_option_sign_up)).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RNAuthenticationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void guestIsAskedToSignUpAtEveryLimitOfActions() {
        Map<String, Object> config = new HashMap<>();
        // Guest mode and a limit of 2 actions are set in one defaults map, so the limit is in
        // place before the guest logs in.
        config.put("prod__guest_mode_available", true);
        config.put("prod__guest_mode_max_actions", 2);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        UserUtil.loginAsGuest();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.getGuestMode().countGuestActions(main);
        // Action 1 is below the limit, so no full-screen prompt appears; action 2 reaches the
        // limit and shows it.
        assertFalse(ShadowDialog.getLatestDialog() instanceof FullscreenDialog);
        main.getGuestMode().countGuestActions(main);

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof FullscreenDialog);
        assertTrue(prompt.isShowing());
        // Explore more only closes the prompt.
        prompt.findViewById(R.id.btnExploreMore).performClick();
        assertFalse(prompt.isShowing());
        main.getGuestMode().countGuestActions(main);
        // Traced with a limit of 2: action 3 shows nothing, so the closed prompt is still the
        // latest dialog, and action 4 opens a new one. The prompt therefore returns at 2 and again
        // at 4.
        assertSame("no prompt at 3", prompt, ShadowDialog.getLatestDialog());
        main.getGuestMode().countGuestActions(main);
        assertTrue("again at 4", ShadowDialog.getLatestDialog() != prompt && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void faqListShowsTheServersQuestions() {
        AccountTestSupport.guestMode(true);
        UserUtil.loginAsGuest();
        // Country SG and language en match both FAQs in the server's data.
        JalvivexPreferences.setUserDefaultCountryCode("SG");
        JalvivexPreferences.setUserDefaultLanguage("en");
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class).setup().get();
        RecyclerView list = faq.findViewById(R.id.list);

        // There are three items for two FAQs, and the first question sits at position 1, so
        // position 0 holds something other than a question.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, faq.findViewById(R.id.pageLoading).getVisibility());
        assertEquals(faq.getString(R.string.MSG_GENERAL_FAQS),
                ((TextView) faq.findViewById(R.id.actionbarTitle)).getText().toString());
        // RecyclerView creates view holders only during layout, so it is measured and laid out at
        // a fixed size before findViewHolderForAdapterPosition is called.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View first = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("What is a board?", ((TextView) first.findViewById(R.id.question)).getText().toString());
        assertNotNull(list.findViewHolderForAdapterPosition(2));
        assertFalse(faq.isFinishing());
    }
}
