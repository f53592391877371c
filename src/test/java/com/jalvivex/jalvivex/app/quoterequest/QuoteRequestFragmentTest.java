/*
 * Tests QuoteRequestFragment, hosted in a plain AppCompatActivity, against an ApiServer seeded
 * with one user and three companies across two countries. setUp logs the user in over real HTTP,
 * passes the returned authentication data to UserUtil.login and starts the Gson provider's session
 * with the saved token. The fragment's later requests therefore go out authenticated to the test
 * server. The helpers drive the form as a user would: pick opens a field's list dialog and taps a
 * row, and type opens its number dialog, fills it and confirms. One test checks layout at a narrow
 * width, and the other walks the form's checks through to a sent request and the matched
 * companies.
 */
package com.jalvivex.jalvivex.app.quoterequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.albetia.cannon.GsonProvider;
import com.google.gson.JsonParser;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.i18n.phone.SearchCountryCodeActivity;
import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.UserUtil;
import com.jalvivex.jalvivex.models.AuthenticationData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import backend.ApiServer;

/** Job 27: a quote request sent from the form (its checks first) and the companies it was matched to. */
@RunWith(RobolectricTestRunner.class)
public class QuoteRequestFragmentTest {

    /**
     * Seeded per test from the JSON passed to start and stopped in tearDown, so each test gets the
     * same user and companies.
     */
    private ApiServer server;
    private AppCompatActivity host;
    private View form;

    @Before
    public void setUp() throws Exception {
        // Ann has no default country yet, so the form starts without the SG/MY guarantee hint (whose
        // typeface comes from the app's assets) and she picks her dialling code herself.
        server = ApiServer.start(0, "{\"users\":[{\"email\":\"ann@example.com\",\"password\":\"secret1\",\"name\":\"Ann\"}],"
                + "\"companies\":[{\"id\":1,\"name\":\"Bright Interiors\",\"countries\":[\"SG\"]},"
                + "{\"id\":2,\"name\":\"Oak and Stone\",\"countries\":[\"SG\"]},{\"id\":3,\"name\":\"Kuala Build\",\"countries\":[\"MY\"]}]}");
        // Points the app's API base at the local server; it has to be set before the login call
        // and before the fragment makes any request.
        Config.API_URL = server.url();
        // Logs in with a form-encoded POST to the local-authentication endpoint; the email's
        // at-sign is percent-encoded as %40 in the body.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/authentication/connect/local").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // try-with-resources closes the output stream, which completes the request body before the
        // reply is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write("email=ann%40example.com&password=secret1".getBytes(StandardCharsets.UTF_8));
        }
        // Reading the input stream returns the JSON reply, which Gson maps to AuthenticationData
        // for UserUtil.login.
        String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        UserUtil.login(GsonProvider.getInstance().gson.fromJson(JsonParser.parseString(reply), AuthenticationData.class));
        // The session uses the token and expiry that login stored in JalvivexPreferences, so it
        // only works after login has run.
        GsonProvider.getInstance().startSession(JalvivexPreferences.getUserToken(), JalvivexPreferences.getUserTokenExpiry(), null);

        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 10 ms between checks, which gives
     * a condition roughly five seconds plus looper time.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The check after the loop lets a condition that became true on the last pass succeed;
        // otherwise the assertion fails with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Tapping the container opens its list dialog, and the click goes to row position of that
     * dialog's dialogListView; this relies on the latest dialog being the one the tap just opened.
     */
    private void pick(int container, int position) {
        form.findViewById(container).performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialogListView);
        shadowOf(list).performItemClick(position);
    }

    private void type(int field, String text) {
        form.findViewById(field).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.integerInput)).setText(text);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after OK lets posted updates reach the field, such as the grouped budget text,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private QuoteRequestFragment showForm() {
        QuoteRequestFragment fragment = QuoteRequestFragment.newInstance();
        // commitNow attaches the fragment synchronously so getView is non-null on the next line;
        // the idle that follows runs whatever the fragment posted while starting.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        form = fragment.getView();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLoanQuestionAndItsAnswerFitSideBySideOnANarrowScreen() {
        showForm();
        // Row 0 selects the answer whose label, MSG_RFQ_LOAN_REQUIRED_YES, is then measured
        // against the question.
        pick(R.id.loanRequiredContainer, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup row = form.findViewById(R.id.loanRequiredContainer);
        TextView question = (TextView) row.getChildAt(0);
        TextView answer = form.findViewById(R.id.loanRequiredInput);
        // The side-by-side check only means something on a narrow screen, so the 320 dp default
        // width is asserted rather than assumed.
        assertEquals(320, host.getResources().getConfiguration().screenWidthDp);
        assertEquals(host.getString(R.string.MSG_RFQ_LOAN_REQUIRED_YES), answer.getText().toString());
        // Side by side means the question ends at or before the answer's left edge and neither
        // view's bottom passes the row's height.
        assertTrue(question.getRight() <= answer.getLeft());
        assertTrue(question.getBottom() <= row.getHeight() && answer.getBottom() <= row.getHeight());
    }

    @Test
    public void requestSentAfterItsChecksAndMatchedCompaniesShown() throws Exception {
        QuoteRequestFragment fragment = showForm();

        // A required field left out: the form says which, and nothing is sent.
        form.findViewById(R.id.getQuoteRequestButton).performClick();
        // The error string expected first is the new/resale one, the first required field the form
        // reports as missing.
        assertEquals(host.getString(R.string.MSG_RFQ_ERROR_NEW_RESALE), ShadowToast.getTextOfLatestToast());

        // The dialling code comes back from the country code search.
        form.findViewById(R.id.contactCountryInput).performClick();
        // The tap starts SearchCountryCodeActivity for result; the test answers directly with the
        // country_code and country_iso_code extras instead of building that activity.
        Intent search = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(SearchCountryCodeActivity.class.getName(), search.getComponent().getClassName());
        shadowOf(host).receiveResult(search, Activity.RESULT_OK,
                new Intent().putExtra("country_code", "+65").putExtra("country_iso_code", "SG"));
        // Only the dialling code shows in the field; the SG ISO code it came with is what the
        // phone number is later checked against.
        assertEquals("+65", ((TextView) form.findViewById(R.id.contactCountryInput)).getText().toString());

        pick(R.id.propertyStatusContainer, 0);
        type(R.id.areaSizeContainer, "90");
        pick(R.id.keyCollectionPeriodContainer, 0);
        pick(R.id.loanRequiredContainer, 1);
        // This option toggles on a plain tap and opens no dialog.
        form.findViewById(R.id.costEffectiveContainer).performClick();
        type(R.id.renovationBudgetContainer, "45000");
        // The budget gains a thousands separator when its dialog closes: 45000 becomes "45,000".
        assertEquals("45,000", ((TextView) form.findViewById(R.id.renovationBudgetInput)).getText().toString());

        // A number that does not fit Singapore's plan is refused.
        type(R.id.contactNumberInput, "1234");
        ((CheckBox) form.findViewById(R.id.checkboxPDPA)).setChecked(true);
        form.findViewById(R.id.getQuoteRequestButton).performClick();
        // Four digits fail the Singapore number check, and with every other field and the PDPA box
        // set, this is the only error left.
        assertEquals(host.getString(R.string.MSG_RFQ_ERROR_INVALID_PHONE_NUMBER), ShadowToast.getTextOfLatestToast());

        type(R.id.contactNumberInput, "91234567");
        form.findViewById(R.id.getQuoteRequestButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog sends the request; await keeps idling the looper while the call
        // completes, until the success-header toast appears.
        await(() -> host.getString(R.string.MSG_RFQ_STATUS_SUCCESS_HEADER).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, form.findViewById(R.id.quoteRequestResults).getVisibility());
        // After a successful send, the stored current lead id must no longer be -1.
        assertTrue(JalvivexPreferences.getUserCurrentLeadID() != -1);

        // Shown again, the screen lists the companies the server matched in Singapore.
        fragment.setUserVisibleHint(true);
        // setUserVisibleHint(true) is what prompts the fragment to fill this list with the matched
        // companies.
        RecyclerView companies = form.findViewById(R.id.companiesList);
        // Two of the three seeded companies: the two listing SG, the country of the number
        // entered.
        await(() -> companies.getAdapter().getItemCount() == 2);
        // A RecyclerView creates no child rows until it is laid out, so it is measured and laid
        // out at 1080x1920 before getChildAt reads the names.
        companies.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        companies.layout(0, 0, 1080, 1920);
        assertEquals("Bright Interiors", ((TextView) companies.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("Oak and Stone", ((TextView) companies.getChildAt(1).findViewById(R.id.name)).getText().toString());
        // The status message under the results is the one telling the user the matched companies
        // will make contact.
        assertEquals(host.getString(R.string.MSG_RFQ_ASSIGNED_AWAIT_CONTACT_1),
                ((TextView) form.findViewById(R.id.message)).getText().toString());
    }
}
