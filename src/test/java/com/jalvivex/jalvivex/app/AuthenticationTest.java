/*
 * Robolectric tests of the log-in, sign-up and reset-password screens, each run against a freshly
 * started API server holding one registered account. Tests fill the screen's fields through type
 * and press its button. When a reply is expected they wait on the main looper and check that the
 * screen finished and the session reached the preferences. When validation stops the request they
 * check the field error right after the click. The reset test follows the intent from the log-in
 * screen into the reset screen and reads the mail the server records in its outbox.
 */
package com.jalvivex.jalvivex.app;

import static com.jalvivex.jalvivex.app.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.authentication.EmailLoginActivity;
import com.jalvivex.jalvivex.app.authentication.EmailSignUpActivity;
import com.jalvivex.jalvivex.app.authentication.ResetPasswordActivity;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.ApiServer;

/** Jobs 7, 8 and 10: log in, sign up, reset a forgotten password, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = JalvivexApplication.class)
public class AuthenticationTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // Null selects the default data, so each test starts with only the one registered account.
        server = AccountTestSupport.startServer(null);
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.stopServer(server);
    }

    /**
     * Casts the found view to EditText, so the id must name a text field.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Builds a fresh log-in screen, fills both fields and presses log in; the caller decides
     * whether to wait for a reply.
     */
    private static EmailLoginActivity logIn(String email, String password) {
        EmailLoginActivity login = Robolectric.buildActivity(EmailLoginActivity.class).setup().get();
        type(login, R.id.emailTextInput, email);
        type(login, R.id.passwordTextInput, password);
        login.findViewById(R.id.loginButton).performClick();
        return login;
    }

    @Test
    public void logInWithTheRightPasswordStoresTheSessionAndCloses() {
        EmailLoginActivity login = logIn(AccountTestSupport.EMAIL, AccountTestSupport.PASSWORD);

        // Waits for the screen to finish after the reply, then checks the stored session: a token,
        // a non-guest user and the account's name.
        waitFor(login::isFinishing);
        assertEquals("RNAuthenticationActivity reads 0 as logged in", Activity.RESULT_CANCELED,
                shadowOf(login).getResultCode());
        assertFalse(JalvivexPreferences.getUserToken().isEmpty());
        assertFalse(UserUtil.isGuest());
        assertEquals("Ann Lee", JalvivexPreferences.getUserName());
    }

    @Test
    public void logInWithAWrongPasswordShowsTheServersMessageAndStays() {
        EmailLoginActivity login = logIn(AccountTestSupport.EMAIL, "wrong-password");

        // String.valueOf turns a missing toast into the text null, so the condition stays false
        // instead of throwing while no toast has appeared yet.
        waitFor(() -> "Wrong email or password".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
        assertTrue("the button is usable again", login.findViewById(R.id.loginButton).isEnabled());
        assertTrue(JalvivexPreferences.getUserToken().isEmpty());
    }

    @Test
    public void logInWithAnEmptyFieldIsNotSent() {
        // An empty password fails validation before any request is made, so the error and the
        // enabled button are checked without waiting.
        EmailLoginActivity login = logIn(AccountTestSupport.EMAIL, "");

        assertEquals(login.getString(R.string.MSG_GENERAL_FIELD_REQUIRED),
                ((EditText) login.findViewById(R.id.passwordTextInput)).getError().toString());
        assertTrue("no request went out", login.findViewById(R.id.loginButton).isEnabled());
        assertFalse(login.isFinishing());
        assertTrue(JalvivexPreferences.getUserToken().isEmpty());
    }

    @Test
    public void signUpCreatesTheAccountAndLogsIn() {
        EmailSignUpActivity signUp = Robolectric.buildActivity(EmailSignUpActivity.class).setup().get();
        type(signUp, R.id.nameTextInput, "Bo Tan");
        type(signUp, R.id.emailTextInput, "bo@example.com");
        // longenough is accepted here, while short is refused in the next test with the password
        // validation message.
        type(signUp, R.id.passwordTextInput, "longenough");

        signUp.findViewById(R.id.submitButton).performClick();

        // The new account is logged in at once: the screen finishes and the typed email and name
        // become the session's.
        waitFor(signUp::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(signUp).getResultCode());
        assertEquals("bo@example.com", JalvivexPreferences.getUserEmail());
        assertEquals("Bo Tan", JalvivexPreferences.getUserName());
        assertFalse(JalvivexPreferences.getUserToken().isEmpty());
    }

    @Test
    public void signUpRefusesAShortPassword() {
        EmailSignUpActivity signUp = Robolectric.buildActivity(EmailSignUpActivity.class).setup().get();
        type(signUp, R.id.nameTextInput, "Bo Tan");
        type(signUp, R.id.emailTextInput, "bo@example.com");
        type(signUp, R.id.passwordTextInput, "short");

        signUp.findViewById(R.id.submitButton).performClick();

        assertEquals(signUp.getString(R.string.MSG_PROFILE_VALIDATE_PASSWORD),
                ((EditText) signUp.findViewById(R.id.passwordTextInput)).getError().toString());
        assertTrue(JalvivexPreferences.getUserToken().isEmpty());
    }

    @Test
    public void resetPasswordMailsTheLinkToTheEmailFromTheLogInScreen() {
        EmailLoginActivity login = Robolectric.buildActivity(EmailLoginActivity.class).setup().get();
        type(login, R.id.emailTextInput, AccountTestSupport.EMAIL);
        // The forgot-password button starts the reset screen with an intent carrying the typed
        // email, and the test builds the reset screen from that same intent.
        login.findViewById(R.id.forgotPasswordButton).performClick();
        Intent reset = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), reset.getComponent().getClassName());

        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class, reset).setup().get();
        assertEquals(AccountTestSupport.EMAIL,
                ((EditText) activity.findViewById(R.id.emailTextInput)).getText().toString());
        // On the reset screen the button with id loginButton is the one that sends the reset
        // request.
        activity.findViewById(R.id.loginButton).performClick();

        // A showing dialog marks the reply; after it the server holds exactly one mail, addressed
        // to the typed email.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.MSG_AUTH_PROMPT_CHECK_EMAIL_RESET),
                ((TextView) dialog.findViewById(R.id.dialogMessageText)).getText().toString());
        assertEquals(1, server.outbox().size());
        assertEquals(AccountTestSupport.EMAIL, server.outbox().get(0).get("to"));
    }
}
