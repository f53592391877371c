/*
 * Lets a signed-in user set a new password by typing it twice and sending both values to the
 * server. onCreate looks up the two fields, the save button and a progress overlay that starts
 * hidden. onClickSave hides the keyboard and runs validateInput, which checks each field with
 * checkField. When input passes, onClickSave asks CannonManagerPost to send the parameters, then
 * shows the overlay and disables the button. Both SuccessListener and ErrorListener hide the
 * overlay and re-enable the button before showing a toast, but only while the views still exist,
 * because onDestroy clears them.
 */
package com.jalvivex.jalvivex.app.more.editprofile;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.marketing.TrackingUtil;
import com.jalvivex.jalvivex.app.utils.listeners.GlobalGenericErrorListener;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordActivity extends DefaultAppCompatActivity
{
    /*
    ****************************************************************************************
    * Members
    ****************************************************************************************
    */
    private static final String CLASS = "com.jalvivex.Jalvivex.app.more.editprofile.ChangePasswordActivity";
    /**
     * Combined with "Edit Profile" in getScreenName.
     */
    private static final String TAG   = "Change Password";

    /**
     * View fields are set in onCreate and set to null in onDestroy.
     */
    private EditText mNewPassword;
    private EditText mConfirmPassword;
    private Button   mSaveButton;

    //Progress overlay
    private FrameLayout mProgressOverlay;

    /*
    ****************************************************************************************
    * Listener overrides
    ****************************************************************************************
    */
    public class SuccessListener implements Response.Listener<String>
    {
        /**
         * Private, so only this activity creates the listener, in onClickSave.
         */
        private SuccessListener() {}

        @Override
        public void onResponse(String response)
        {
            // The server can answer after onDestroy has cleared the views, so both are checked
            // before touching the UI.
            if (getProgressOverlay() != null && mSaveButton != null)
            {
                getProgressOverlay().setVisibility(View.GONE);
                enableButtons();
            }

            // The toast is shown even when the views are gone; it only needs the activity as
            // context.
            Toast.makeText(ChangePasswordActivity.this,
                           R.string.MSG_PROFILE_PASSWORD_SAVED,
                           Toast.LENGTH_SHORT).show();
        }
    }

    public class ErrorListener extends GlobalGenericErrorListener
    {
        public ErrorListener(Context context)
        {
            super(context);
        }

        @Override
        public boolean handleAllErrors(VolleyError error, Context context)
        {
            // Same check as in SuccessListener, because the error can also arrive after the views
            // are cleared.
            if (getProgressOverlay() != null && mSaveButton != null)
            {
                getProgressOverlay().setVisibility(View.GONE);
                enableButtons();
            }

            Toast.makeText(ChangePasswordActivity.this,
                           R.string.MSG_GENERAL_ERROR_GENERIC,
                           Toast.LENGTH_SHORT).show();

            // After the local cleanup and toast, the base listener handles the error as well, and
            // its result is returned.
            return super.handleAllErrors(error, context);
        }
    }

    /*
    ****************************************************************************************
    * Setter and Getter overrides
    ****************************************************************************************
    */
    @Override
    public Activity getCurrentActivity()
    {
        // Returns this activity itself.
        return this;
    }

    private FrameLayout getProgressOverlay()
    {
        return mProgressOverlay;
    }

    private void enableButtons()
    {
        mSaveButton.setEnabled(true);
        mSaveButton.setAlpha(1f);
    }

    private void disableButtons()
    {
        mSaveButton.setEnabled(false);
        // A low alpha shows the button as disabled while a request is in flight.
        mSaveButton.setAlpha(0.2f);
    }

    private void hideKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Each field is checked for null, since the fields are unset before onCreate and after
        // onDestroy.
        if (mNewPassword != null)
        {
            imm.hideSoftInputFromWindow(mNewPassword.getWindowToken(), 0);
        }
        if (mConfirmPassword != null)
        {
            imm.hideSoftInputFromWindow(mConfirmPassword.getWindowToken(), 0);
        }
    }


    /*
    ****************************************************************************************
    * Utility overrides
    ****************************************************************************************
    */

    /**
     * Validates user input and returns parameters for password update
     * @return Map of parameters for password update, or null if the input is invalid
     */
    private Map<String, String> validateInput(EditText newPassword, EditText confirmNewPassword)
    {
        // Example: "abc" and "abc" fail on the new-password length check, so that field gets the
        // error and focus. "abcdefgh" and "abcdefgi" pass both checks but differ, so the confirm
        // field gets the mismatch error.
        View focusView = null;
        boolean cancel = false;
        // Earlier errors are cleared first, so a corrected field does not keep its old message.
        newPassword.setError(null);
        confirmNewPassword.setError(null);

        //Load current values
        String newPasswordValue        = newPassword.getText().toString();
        String confirmNewPasswordValue = confirmNewPassword.getText().toString();

        //Check new password
        if (checkField(newPasswordValue, newPassword))
        {
            focusView = newPassword;
            cancel = true;
        }
        else
        {
            //Confirm new password
            if (checkField(confirmNewPasswordValue, confirmNewPassword))
            {
                // The confirm field is checked only after the new password passes. At most one
                // field shows an error at a time.
                focusView = confirmNewPassword;
                cancel = true;
            }
            else if (!newPasswordValue.equals(confirmNewPasswordValue))
            {
                confirmNewPassword.setError(getString(R.string.MSG_PROFILE_PASSWORDS_DONT_MATCH));
                focusView = confirmNewPassword;
                cancel = true;
            }
        }

        if (cancel)
        {
            // focusView is always set whenever cancel is true, because every branch that sets
            // cancel also sets focusView.
            focusView.requestFocus();
            return null;
        }
        else
        {
            //Clear input fields
            newPassword.setText("");
            confirmNewPassword.setText("");

            //Hide keyboard
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(newPassword.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(confirmNewPassword.getWindowToken(), 0);

            //Create arguments
            Map<String, String> updateParameters = new HashMap<>();

            // The map holds two entries. Their keys are API parameter names read from string
            // resources.
            updateParameters.put(
                    getString(R.string.editprofile_api_value_new_password), newPasswordValue);
            updateParameters.put(
                    getString(R.string.editprofile_api_value_confirm_password),
                    confirmNewPasswordValue);

            return updateParameters;
        }
    }

    /**
     * Checks if input field is valid
     *
     * @param newPassword      New Password
     * @param newPasswordField New Password EditText
     *
     * @return true - if field is not valid
     */
    private boolean checkField(String newPassword, EditText newPasswordField)
    {
        // Returns true when the field is invalid. An empty value gets the "required" message.
        // Otherwise the length must be 8 to 32 characters inclusive: 8 passes, 7 or 33 fails.
        boolean isInvalid = false;
        String  errorMsg  = null;

        if (TextUtils.isEmpty(newPassword))
        {
            errorMsg = getString(R.string.MSG_GENERAL_FIELD_REQUIRED);
            isInvalid = true;
        }
        else if (newPassword.length() < 8 || newPassword.length() > 32)
        {
            errorMsg = getString(R.string.MSG_PROFILE_VALIDATE_PASSWORD);
            isInvalid = true;
        }

        // errorMsg is non-null exactly when isInvalid is true, so the field shows an error only
        // when it fails.
        if (errorMsg != null)
        {
            newPasswordField.setError(errorMsg);
        }
        return (isInvalid);
    }


    /*
    ****************************************************************************************
    * Abstract overrides
    ****************************************************************************************
    */
    @Override
    public String getClassName()
    {
        return CLASS;
    }

    @Override
    public String getScreenName()
    {
        // The screen name puts this screen under "Edit Profile".
        return TrackingUtil.combineScreensIntoString("Edit Profile",
                                                     TAG);
    }

    /*
    ****************************************************************************************
    * Override of activity lifecycle methods
    ****************************************************************************************
    */

    @Override
    public void onBackPressed()
    {
        //Hide keyboard
        hideKeyboard();
        // The keyboard is hidden before the back navigation runs.
        super.onBackPressed();
    }

    /*
    ****************************************************************************************
    * Click Listeners
    ****************************************************************************************
    */
    public void onClickSave(View view)
    {
        //Hide keyboard
        hideKeyboard();

        // Returns null when input is invalid; the fields have already been marked with errors in
        // that case.
        Map<String, String> updateParameters = validateInput(mNewPassword, mConfirmPassword);

        if (updateParameters != null)
        {
            //No parameters to save
            if (updateParameters.isEmpty())
            {
                Toast.makeText(this, R.string.MSG_PROFILE_NO_CHANGES_MADE, Toast.LENGTH_SHORT)
                     .show();
                return;
            }

            //Show progress overlay and send update request
            boolean isTriggered = CannonManagerPost.getInstance()
                                                   .updatePassword(this,
                                                                   updateParameters,
                                                                   new SuccessListener(),
                                                                   new ErrorListener(this));
            // The overlay and button change only when the manager reports that a request was
            // triggered. Otherwise the screen stays as it was.
            if (isTriggered)
            {
                getProgressOverlay().setVisibility(View.VISIBLE);
                disableButtons();
            }
        }
    }








    /*
    ****************************************************************************************
    * Override of activity lifecycle template methods
    ****************************************************************************************
    */

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // If the activity is already finishing after super.onCreate, no views are set up.
        if (isFinishing())
        {
            return;
        }

        setContentView(R.layout.editprofile__change_password_activity);
        setupCustomActionBar(R.string.MSG_PROFILE_CHANGE_PASSWORD);

        //EditTexts
        mNewPassword = (EditText) findViewById(R.id.newPassword);
        mConfirmPassword = (EditText) findViewById(R.id.confirmNewPassword);

        //Progress overlay
        mProgressOverlay = (FrameLayout) findViewById(R.id.progressLoadingLayout);
        // The overlay starts hidden, and its status text is set once here to the saving message.
        getProgressOverlay().setVisibility(View.GONE);
        TextView textView = (TextView) getProgressOverlay().findViewById(R.id.progressStatus);
        textView.setText(R.string.MSG_BOARDS_PROMPT_SAVING);

        //Save button
        mSaveButton = (Button) findViewById(R.id.saveButton);
        mSaveButton.setEnabled(true);
    }


    @Override
    public void onDestroy()
    {
        // Once these are null, late server callbacks skip their UI updates.
        mNewPassword = null;
        mConfirmPassword = null;
        mSaveButton = null;

        if (mProgressOverlay != null)
        {
            mProgressOverlay.removeAllViews();
            mProgressOverlay = null;
        }

        setContentView(R.layout.clean);

        super.onDestroy();
    }


    /*
    ****************************************************************************************
    * Super overrides
    ****************************************************************************************
    */
    @Override
    public void onHomeSelected()
    {
        // The action-bar home button acts like back, so it also hides the keyboard.
        onBackPressed();
    }
}
