/*
 * Checks what WebViewActivity loads into its WebView and the title it shows, reading the last
 * loaded URL from the WebView's shadow. One test reaches the screen as sign-up does: it clicks the
 * terms link and builds the activity from the intent EmailSignUpActivity started. The other test
 * starts the screen without extras to check its defaults.
 */
package com.jalvivex.jalvivex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.authentication.EmailSignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 9: the web page screen opens the page it is given: the terms of service from sign-up. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * Builds the activity through setup, so it is created, started and resumed before the checks
     * read its views.
     */
    private static WebViewActivity open(Intent intent) {
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void signUpOpensTheTermsOfServiceUnderTheirTitle() {
        EmailSignUpActivity signUp = Robolectric.buildActivity(EmailSignUpActivity.class).setup().get();
        signUp.findViewById(R.id.termsOfService).performClick();
        WebViewActivity activity = open(shadowOf(signUp).getNextStartedActivity());
        // There is no support action bar; the title lives in the layout's own actionbarTitle view,
        // read below.
        assertNull("the screen's own bar alone", activity.getSupportActionBar());

        assertEquals(signUp.getString(R.string.MSG_AUTH_TERMS_OF_SERVICE_LINK),
                shadowOf((WebView) activity.findViewById(R.id.webContainer)).getLastLoadedUrl());
        // URL and title both come from the sign-up screen's string resources, so the test follows
        // those resources.
        assertEquals(signUp.getString(R.string.MSG_AUTH_TERMS_OF_SERVICE),
                ((TextView) activity.findViewById(R.id.actionbarTitle)).getText().toString());
    }

    @Test
    public void withoutExtrasTheDefaultSiteOpens() {
        // An explicit intent with no extras, so the activity falls back to its built-in URL and
        // title.
        WebViewActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class));

        assertEquals("https://brightnest.example",
                shadowOf((WebView) activity.findViewById(R.id.webContainer)).getLastLoadedUrl());
        assertEquals("Brightnest", ((TextView) activity.findViewById(R.id.actionbarTitle)).getText().toString());
    }
}
