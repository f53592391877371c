/*
 * Runs the password-reset screen: it pre-fills an email from the launching intent, checks the
 * entered address on each tap of the request button, and sends a reset request through
 * CannonManagerPost. The button is disabled while a request is pending. Either the response
 * listener or the error listener turns it back on. mEmail is written by validateInput and read
 * right after it in the click handler. onDestroy nulls the button field, and both listeners test
 * for that before touching it.
 */
package com.jalvivex.jalvivex.app.authentication;

import com.android.volley.VolleyError;
import com.android.volley.Response;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.marketing.TrackingUtil;
import com.jalvivex.jalvivex.app.utils.DialogUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost;
import com.jalvivex.jalvivex.models.APIStringResponse;

public class ResetPasswordActivity extends DefaultAppCompatActivity {

    /**
     * Returned by getClassName as this screen's identifier.
     */
    private final static String CLASS = "com.jalvivex.Jalvivex.app.authentication.ResetPasswordActivity";

    /**
     * Used as the screen part of the tracking name built in getScreenName.
     */
    private static final String TAG = "Reset Password";

    /**
     * Set by validateInput on every tap of the request button, then read at once as the address to
     * send. Cleared in onDestroy.
     */
    private String mEmail;

    /**
     * Kept as a field so the asynchronous listeners can re-enable it. It is null after onDestroy,
     * and the listeners check for that.
     */
    private Button mRequestNewPasswordButton;

    //<editor-fold desc="Overriding methods">

    @Override
    public String getClassName() {
        return CLASS;
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public String getScreenName() {
        // Joins the onboarding section name with TAG to form the tracked screen name.
        return TrackingUtil.combineScreensIntoString(
                "Authentication | Onboarding",
                TAG
        );
    }

    @Override
    public void onBackPressed() {

        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not get code 1. The back button and onHomeSelected both end up here.
        setResult(1);
        // You want to close the activity
        super.onBackPressed();
        // Called after finishing begins so the exit animation applies to this activity closing.
        overridePendingTransition(R.anim.hold, R.anim.right_disappear);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Skips all view setup when the base onCreate has already started finishing this activity.
        if (isFinishing()) {
            return;
        }

        setContentView(R.layout.authentication__reset_password_activity);

        this.getWindow().setBackgroundDrawableResource(R.drawable.onboarding_bg_4);

        findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
        final EditText emailInput = (EditText) findViewById(R.id.emailTextInput);

        // The layout's loginButton view serves as the request-reset button on this screen.
        mRequestNewPasswordButton = (Button)findViewById(R.id.loginButton);


        Intent i = getIntent();
        // Pre-fills the field from the "intent_email" extra. A missing extra gives null, which
        // TextView shows as an empty field.
        if (i != null) {
            emailInput.setText(i.getStringExtra("intent_email"));
        }

        //Validate & request password reset
        mRequestNewPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // validateInput also stores the trimmed-free text in mEmail, so it must run before
                // the request reads mEmail.
                if (validateInput(emailInput)) {
                    // When offline, no request is sent and the button stays enabled.
                    if (JalvivexPreferences.internetConnectivityCheck(getApplicationContext())) {
                        //Disable button to prevent further trigger
                        mRequestNewPasswordButton.setEnabled(false);

                        Toast.makeText(ResetPasswordActivity.this,
                                R.string.MSG_AUTH_RESETTING_PASSWORD, Toast.LENGTH_SHORT).show();

                        // Both listeners passed here re-enable the button, so exactly one of them
                        // must fire for the screen to become usable again.
                        CannonManagerPost.getInstance().resetPassword(
                            ResetPasswordActivity.this,
                                mEmail,
                                new ForgetPasswordResponseListener(),
                                new ForgetPasswordErrorListener()
                        );
                    } else {
                        //Enable button
                        mRequestNewPasswordButton.setEnabled(true);
                    }
                }
            }
        });

        // Hides the loading overlay only when the layout contains one.
        View progressLayout = findViewById(R.id.progressLoadingLayout);
        if (progressLayout != null) {
            progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {

        // Nulling the button is what lets late listener callbacks detect that the screen is gone.
        mEmail = null;
        mRequestNewPasswordButton = null;

        // Swaps to a separate layout before the base class tears the activity down.
        this.setContentView(R.layout.clean);
        super.onDestroy();
    }

    @Override
    public void onHomeSelected() {

        onBackPressed();
    }



    //</editor-fold>

    //<editor-fold desc="Input Validation">

    private boolean validateInput(EditText emailInput) {
        Boolean isInvalid = false;
        // Clears any earlier error first so a now-valid entry shows none.
        emailInput.setError(null);

        // Store values at the time of the reset attempt.
        mEmail = emailInput.getText().toString();

        if (TextUtils.isEmpty(mEmail)) {
            emailInput.setError(getString(R.string.MSG_GENERAL_FIELD_REQUIRED));

            isInvalid = true;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(mEmail).matches()) {
            emailInput.setError(getString(R.string.MSG_EMAIL_ERROR_EMAIL));

            isInvalid = true;
        }

        if (isInvalid) {
            // Moves focus to the field so the error is shown next to the cursor.
            emailInput.requestFocus();
            return false;
        } else {
            return true;
        }
    }

    //</editor-fold>

    //<editor-fold desc="Response Listeners">

    private class ForgetPasswordResponseListener implements Response.Listener<APIStringResponse> {

        @Override
        public void onResponse(final APIStringResponse response) {
            // A response can arrive after onDestroy. The null button means the activity is gone,
            // so no button or dialog is touched.
            if (mRequestNewPasswordButton == null) {
                //Button was destroyed when activity was closed
                return;
            }

            //Enable button
            mRequestNewPasswordButton.setEnabled(true);

            //Pop dialog up to tell user what happens next
            DialogUtil.showTextViewYesNoDialog(
                    ResetPasswordActivity.this,
                    ResetPasswordActivity.this.getString(R.string.MSG_AUTH_RESET_PASSWORD),
                    ResetPasswordActivity.this.getString(R.string.MSG_AUTH_PROMPT_CHECK_EMAIL_RESET),
                    ResetPasswordActivity.this.getString(R.string.MSG_GENERAL_OK),
                    null,
                    DialogUtil.sNegativeOnClickListener,
                    null,
                    false);
        }
    }

    /**
     * Re-enables the button when it still exists, then leaves all error handling and the return
     * value to the base listener.
     */
    private class ForgetPasswordErrorListener extends GenericErrorListener {

        @Override
        public boolean handleAllErrors(final VolleyError error, final Context context) {

            //Enable button
            if (mRequestNewPasswordButton != null) {
                mRequestNewPasswordButton.setEnabled(true);
            }

            return super.handleAllErrors(error, context);
        }
    }

    //</editor-fold>
}
