/*
 * Email-and-password login screen. A click on the login button runs validateInput, which copies
 * the fields into mEmail and mPassword and marks bad ones, then checks connectivity and posts a
 * local-strategy login with those values. While the request is out the button is disabled and a
 * progress overlay is shown, and the nested response and error listeners restore both through
 * enableButtons. Back navigation reports UserUtil.LOGIN_ON_BACK as the result. The forgot-password
 * button opens the reset screen prefilled with the typed email.
 */
package com.jalvivex.jalvivex.app.authentication;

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
import com.jalvivex.jalvivex.app.authentication.listeners.AuthenticationErrorListener;
import com.jalvivex.jalvivex.app.authentication.listeners.AuthenticationResponseListener;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.marketing.FirebaseEvents;
import com.jalvivex.jalvivex.app.marketing.TrackingUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.UserUtil;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost;
import com.jalvivex.jalvivex.models.AuthenticationData;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity to log an existing user into the system.
 */
public class EmailLoginActivity
	extends DefaultAppCompatActivity
{
	private static final String CLASS = "com.jalvivex.Jalvivex.app.authentication.EmailLoginActivity";
	private static final String TAG = "Email Login";

	/**
	 * Filled by validateInput on each attempt and read by the click handler through the getters;
	 * cleared in onDestroy.
	 */
	private String mEmail;
	private String mPassword;

	private Button mEmailLoginButton;
	/**
	 * Null until onCreate finds it, which is why the overlay methods check it.
	 */
	private View mProgressLoadingLayout;

	//region Generated Getters
	String getEmail()
	{
		return mEmail;
	}

	Button getEmailLoginButton()
	{
		return mEmailLoginButton;
	}

	String getPassword()
	{
		return mPassword;
	}
	//endregion

	private boolean validateInput(EditText xEmailEditText, EditText xPasswordEditText)
	{
		boolean isInvalid = false;
		boolean setFocus = false;

		// Reset errors.
		xEmailEditText.setError(null);
		xPasswordEditText.setError(null);

		// Store values at the time of the login attempt.
		mEmail = xEmailEditText.getText().toString();
		mPassword = xPasswordEditText.getText().toString();

		// Ends on the last invalid field checked, so with both fields empty the password field
		// gets focus.
		View focusView = null;

		// Check for a valid email address.
		if (TextUtils.isEmpty(mEmail))
		{
			xEmailEditText.setError(getString(R.string.MSG_GENERAL_FIELD_REQUIRED));
			isInvalid = true;
			setFocus = true;
			focusView = xEmailEditText;
		}
		else if (!Patterns.EMAIL_ADDRESS.matcher(mEmail).matches())
		{
			// An email that fails Patterns.EMAIL_ADDRESS, such as "user@", gets the format error
			// instead of the required error.
			xEmailEditText.setError(getString(R.string.MSG_EMAIL_ERROR_EMAIL));
			isInvalid = true;
			setFocus = true;
			focusView = xEmailEditText;
		}

		// Checked independently of the email, so both fields can show errors at once; only
		// emptiness is checked here, with no length rule.
		if (TextUtils.isEmpty(mPassword))
		{
			xPasswordEditText.setError(getString(R.string.MSG_GENERAL_FIELD_REQUIRED));
			setFocus = true;
			focusView = xPasswordEditText;

			isInvalid = true;
		}

		// setFocus is only true in branches that also assign focusView, so it is non-null here.
		if (setFocus) focusView.requestFocus();

		return !isInvalid;
	}

	//region DefaultActivity and CannonBaseActivity Overrides
	@Override
	public String getClassName()
	{
		return CLASS;
	}

	@Override
	public Activity getCurrentActivity()
	{
		return this;
	}

	@Override
	public String getScreenName()
	{
		return TrackingUtil.combineScreensIntoString("Authentication | Onboarding", TAG);
	}
	//endregion

	//region Lifecycle Methods
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		if (this.isFinishing()) return;

		// Set content view immediately when we're sure the activity wasn't destroyed
		this.setContentView(R.layout.authentication__email_login_activity);
		this.getWindow().setBackgroundDrawableResource(R.drawable.onboarding_bg_4);

		this.findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				EmailLoginActivity.this.onBackPressed();
			}
		});

		// Load views
		mEmailLoginButton = (Button) findViewById(R.id.loginButton);
		final EditText emailInput = (EditText) findViewById(R.id.emailTextInput);
		final EditText passwordInput = (EditText) findViewById(R.id.passwordTextInput);

		mEmailLoginButton.setOnClickListener(new Button.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (EmailLoginActivity.this.validateInput(emailInput, passwordInput))
				{
					if (JalvivexPreferences.internetConnectivityCheck(EmailLoginActivity.this))
					{
						// In the case of email login, this button is the actual login button.
						EmailLoginActivity.this.getEmailLoginButton().setEnabled(false);

						EmailLoginActivity.this.showProgressOverlay();

						Toast.makeText(EmailLoginActivity.this, R.string.MSG_AUTH_LOGGING_IN, Toast.LENGTH_SHORT).show();

						HashMap<String, String> loginMap = new HashMap<>();
						loginMap.put("email", EmailLoginActivity.this.getEmail());
						loginMap.put("password", EmailLoginActivity.this.getPassword());

						// On a false return the button and overlay are restored here so the user
						// can retry.
						if (!CannonManagerPost.getInstance().login(
							EmailLoginActivity.this,
							"local",
							loginMap,
							new EmailLoginResponseListener(EmailLoginActivity.this),
							new EmailLoginErrorListener(EmailLoginActivity.this)))
						{
							EmailLoginActivity.this.getEmailLoginButton().setEnabled(true);
							EmailLoginActivity.this.hideProgressOverlay();
						}
					}
					else
					{
						// Without connectivity no request is made, and the button and overlay stay
						// in their idle state.
						EmailLoginActivity.this.getEmailLoginButton().setEnabled(true);
						EmailLoginActivity.this.hideProgressOverlay();
					}
				}
			}
		});

		// Reset password
		this.findViewById(R.id.forgotPasswordButton).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(EmailLoginActivity.this, ResetPasswordActivity.class);
				// Passes the raw field text, which may be empty or unvalidated.
				intent.putExtra("intent_email", emailInput.getText().toString());
				EmailLoginActivity.this.startActivity(intent);
				EmailLoginActivity.this.overridePendingTransition(R.anim.right_appear, R.anim.hold);
			}
		});

		mProgressLoadingLayout = findViewById(R.id.progressLoadingLayout);

		// Starts hidden; it is shown only once a login request is sent.
		this.hideProgressOverlay();
	}
	@Override
	public void onBackPressed()
	{
		// Marks a back-out for the caller; finish() is called directly instead of
		// super.onBackPressed().
		setResult(UserUtil.LOGIN_ON_BACK);
		finish();
	}

	@Override
	public void onDestroy()
	{
		mEmail = null;

		mPassword = null;

		// Listener callbacks check this for null, so a result arriving after destruction does not
		// touch the views.
		mEmailLoginButton = null;

		// Swaps in the clean layout before the base class teardown runs.
		setContentView(R.layout.clean);
		super.onDestroy();
	}
	//endregion

	//region Listener Methods
	@Override
	public void onHomeSelected()
	{

	}
	//endregion

	//region Progress Overlay
	public void showProgressOverlay()
	{
		if (mProgressLoadingLayout != null) mProgressLoadingLayout.setVisibility(View.VISIBLE);
	}

	public void hideProgressOverlay()
	{
		if (mProgressLoadingLayout != null) mProgressLoadingLayout.setVisibility(View.GONE);
	}
	//endregion

	//region Response Listeners
	public class EmailLoginResponseListener
		extends AuthenticationResponseListener
	{
		@Override
		public void enableButtons()
		{
			// The null check skips both the button and the overlay once onDestroy has cleared the
			// button.
			if (EmailLoginActivity.this.getEmailLoginButton() != null)
			{
				EmailLoginActivity.this.getEmailLoginButton().setEnabled(true);
				EmailLoginActivity.this.hideProgressOverlay();
			}
		}

		public EmailLoginResponseListener(Activity xActivity)
		{
			// Passes false and null for the cashback support flag and campaign ID, which the
			// sign-up listener fills from its referral map.
			super(xActivity, false, null);
		}

		@Override
		public void onResponse(AuthenticationData xData)
		{
			JSONObject urlParamsObject = new JSONObject();
			try
			{
				urlParamsObject.put("Source", "Local");
			}
			catch (JSONException e)
			{
				/*Do nothing*/
			}
			// The base handling runs before the Firebase login event is logged with the returned
			// user.
			super.onResponse(xData);

			FirebaseEvents.login(xData.getUser());
		}

	}
	public class EmailLoginErrorListener
		extends AuthenticationErrorListener
	{
		@Override
		public void enableButtons()
		{
			// Same guard as the response listener, so a failed login also re-enables the button
			// and hides the overlay.
			if (EmailLoginActivity.this.getEmailLoginButton() != null)
			{
				EmailLoginActivity.this.getEmailLoginButton().setEnabled(true);
				EmailLoginActivity.this.hideProgressOverlay();
			}
		}

		public EmailLoginErrorListener(Context xContext)
		{
			super(xContext);
		}
	}
	//endregion
}
