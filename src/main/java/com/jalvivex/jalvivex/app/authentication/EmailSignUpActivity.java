/*
 * Email sign-up screen. The submit handler validates email, password and name, checks
 * connectivity, then registers the account with any campaign parameters taken from the
 * intent_campaign_parameters_map extra. An action passed to GuestMode.ifGuest adds an Intercom ID
 * and default country to that map when those values are non-empty. The map also decides whether
 * the response listener is told about a cashback referral and which cashback profile ID it gets.
 * On success the listener logs sign-up events, including a Firebase SIGN_UP event with strategy
 * local, and clears guest action data. Both listeners re-enable the submit button.
 */
package com.jalvivex.jalvivex.app.authentication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.WebViewActivity;
import com.jalvivex.jalvivex.app.authentication.listeners.AuthenticationErrorListener;
import com.jalvivex.jalvivex.app.authentication.listeners.AuthenticationResponseListener;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.marketing.FirebaseEvents;
import com.jalvivex.jalvivex.app.marketing.TrackingUtil;
import com.jalvivex.jalvivex.app.reactnative.RNAuthenticationActivity;
import com.jalvivex.jalvivex.app.utils.IntercomUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.UserUtil;
import com.jalvivex.jalvivex.app.utils.guestmode.GuestActionTracker;
import com.jalvivex.jalvivex.app.utils.guestmode.GuestMode;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost;
import com.jalvivex.jalvivex.models.AuthenticationData;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity to sign a new user up to the system.
 */
public class EmailSignUpActivity
	extends DefaultAppCompatActivity
{
	private static final String CLASS = "com.jalvivex.Jalvivex.app.authentication.EmailSignUpActivity";
	private static final String TAG = "Email Sign-Up";

	private String mEmail;
	private String mName;
	private String mPassword;

	private Button mSubmitButton;

	private FirebaseAnalytics mFirebaseAnalytics;

	/**
	 * Copied from the intent in onCreate, created empty on first submit if absent, and passed to
	 * register; its cashbackProfileId entry also seeds the response listener.
	 */
	private HashMap<String, String> mExtraParametersMap;

	private boolean validateInput(EditText xEmailEditText, EditText xPasswordEditText, EditText xNameEditText)
	{
		boolean isInvalid = false;
		boolean setFocus = false;

		// Reset errors.
		xEmailEditText.setError(null);
		xPasswordEditText.setError(null);
		xNameEditText.setError(null);

		// Store values at the time of the sign-up attempt.
		mEmail = xEmailEditText.getText().toString();
		mPassword = xPasswordEditText.getText().toString();
		mName = xNameEditText.getText().toString();

		View focusView = null;

		// Check for a valid email address.
		if (TextUtils.isEmpty(mEmail))
		{
			xEmailEditText.setError(getString(R.string.MSG_GENERAL_FIELD_REQUIRED));
			setFocus = true;
			focusView = xEmailEditText;
			isInvalid = true;
		}
		else if (!Patterns.EMAIL_ADDRESS.matcher(mEmail).matches())
		{
			xEmailEditText.setError(getString(R.string.MSG_EMAIL_ERROR_EMAIL));
			setFocus = true;
			focusView = xEmailEditText;
			isInvalid = true;
		}

		// Check for a valid password.
		if (TextUtils.isEmpty(mPassword))
		{
			xPasswordEditText.setError(getString(R.string.MSG_GENERAL_FIELD_REQUIRED));
			setFocus = true;
			focusView = xPasswordEditText;
			isInvalid = true;
		}
		else if (mPassword.length() < 8 || mPassword.length() > 32)
		{
			// Length must be 8 to 32 characters inclusive: "abc" (3) and a 33-character password
			// fail, while 8 or 32 characters pass.
			xPasswordEditText.setError(getString(R.string.MSG_PROFILE_VALIDATE_PASSWORD));
			setFocus = true;
			focusView = xPasswordEditText;
			isInvalid = true;
		}

		// Name is checked last, so if it is empty it takes focus even when email or password also
		// failed.
		if (TextUtils.isEmpty(mName))
		{
			xNameEditText.setError(getString(R.string.MSG_GENERAL_FIELD_REQUIRED));
			setFocus = true;
			focusView = xNameEditText;
			isInvalid = true;
		}

		// focusView is set in every branch that sets setFocus, so it is non-null here.
		if (setFocus) focusView.requestFocus();

		return !isInvalid;
	}

	//region Generated Getters & Setters
	String getEmail()
	{
		return mEmail;
	}

	FirebaseAnalytics getFirebaseAnalytics()
	{
		return mFirebaseAnalytics;
	}

	public String getName()
	{
		return mName;
	}

	String getPassword()
	{
		return mPassword;
	}

	Button getSubmitButton()
	{
		return mSubmitButton;
	}

	HashMap<String, String> getExtraParametersMap()
	{
		return mExtraParametersMap;
	}

	void setExtraParametersMap(HashMap<String, String> xExtraParametersMap)
	{
		this.mExtraParametersMap = xExtraParametersMap;
	}
	//endregion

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

	@Override
	public void onBackPressed()
	{
		// The result is set before super.onBackPressed finishes the activity, so the caller
		// receives LOGIN_ON_BACK; the header back button routes here too.
		setResult(UserUtil.LOGIN_ON_BACK);
		super.onBackPressed();
	}

	//region Lifecycle Methods
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		if (this.isFinishing()) return;

		// Prep
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		// Set content view immediately when we're sure the activity wasn't destroyed
		this.setContentView(R.layout.authentication__email_signup_activity);
		this.getWindow().setBackgroundDrawableResource(R.drawable.onboarding_bg_4);

		// Load content from intent if any
		Intent intent = this.getIntent();
		if (intent != null)
		{
			Serializable xExtraParameters = intent.getSerializableExtra("intent_campaign_parameters_map");

			// Copying into a new HashMap means the guest-mode puts below change only this
			// activity's map, not the object returned from the intent.
			if (xExtraParameters != null && xExtraParameters instanceof HashMap)
			{
				mExtraParametersMap = new HashMap<String, String>((HashMap<String, String>) xExtraParameters);
			}
		}

		this.findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				EmailSignUpActivity.this.onBackPressed();
			}
		});

		// Load views
		mSubmitButton = (Button) findViewById(R.id.submitButton);
		final EditText emailInput = (EditText) findViewById(R.id.emailTextInput);
		final EditText passwordInput = (EditText) findViewById(R.id.passwordTextInput);
		final EditText nameInput = (EditText) findViewById(R.id.nameTextInput);

		mSubmitButton.setOnClickListener(new Button.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The connectivity check runs only when input is valid; on either failure the else
				// branch keeps the button enabled.
				if (EmailSignUpActivity.this.validateInput(emailInput, passwordInput, nameInput) && JalvivexPreferences.internetConnectivityCheck(EmailSignUpActivity.this))
				{
					// Disabled so a second tap cannot send another registration while one is
					// pending; the listeners' enableButtons re-enable it.
					EmailSignUpActivity.this.getSubmitButton().setEnabled(false);

					Toast.makeText(EmailSignUpActivity.this, R.string.MSG_AUTH_REGISTERING_NEW_ACCOUNT, Toast.LENGTH_SHORT).show();

					// Guarantees a map for the guest action and for the get("cashbackProfileId")
					// call below, which would throw on null.
					if(EmailSignUpActivity.this.getExtraParametersMap() == null)
					{
						EmailSignUpActivity.this.setExtraParametersMap(new HashMap<String, String>());
					}

					EmailSignUpActivity.this.getGuestMode().ifGuest(new GuestMode.Action()
					{
						@Override
						public void run()
						{
							// Entries are added only for non-empty values, so blank Intercom IDs
							// or country codes are never sent.
							String intercomId = IntercomUtil.getIntercomId();
							if (!TextUtils.isEmpty(intercomId))
							{
								EmailSignUpActivity.this.getExtraParametersMap().put(
									"intercomId",
									intercomId
								);
							}

							String defaultCountryCode = JalvivexPreferences.getUserDefaultCountryCode();
							if (!TextUtils.isEmpty(defaultCountryCode))
							{
								EmailSignUpActivity.this.getExtraParametersMap().put(
									"defaultCountry",
									defaultCountryCode
								);
							}

							FirebaseEvents.signUpGuestmode();
						}
					});

					// The same map supplies both the cashback flag, via
					// RNAuthenticationActivity.hasCashbackReferralInfo, and the campaign ID. A map
					// without cashbackProfileId, as from a launch with no referral, gives null. A
					// false return re-enables the button for a retry.
					if (!CannonManagerPost.getInstance().register(
						EmailSignUpActivity.this,
						EmailSignUpActivity.this.getEmail(),
						EmailSignUpActivity.this.getPassword(),
						EmailSignUpActivity.this.getName(),
						EmailSignUpActivity.this.getExtraParametersMap(),
						new EmailSignUpResponseListener(
							EmailSignUpActivity.this,
							RNAuthenticationActivity.hasCashbackReferralInfo(EmailSignUpActivity.this.getExtraParametersMap()),
							EmailSignUpActivity.this.getExtraParametersMap().get("cashbackProfileId")
						),
						new EmailSignUpErrorListener(EmailSignUpActivity.this)))
					{
						EmailSignUpActivity.this.getSubmitButton().setEnabled(true);
					}
				}
				else
				{
					EmailSignUpActivity.this.getSubmitButton().setEnabled(true);
				}
			}
		});

		TextView tosText = (TextView) findViewById(R.id.termsOfService);
		Locale mLocale = Locale.US;
		// The text is the sign-up message, a line break, and a link labelled with the
		// terms-of-service string pointing to its URL string; the click listener below opens that
		// same URL in WebViewActivity.
		tosText.setText(Html.fromHtml(getString(R.string.MSG_AUTH_BY_SIGNING_UP) + "<br/>" + "<a href=\"" + getString(R.string.MSG_AUTH_TERMS_OF_SERVICE_LINK) + "\">" + getString(R.string.MSG_AUTH_TERMS_OF_SERVICE) + "</a>"));
		tosText.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(EmailSignUpActivity.this, WebViewActivity.class);
				intent.putExtra("intent_web_url", EmailSignUpActivity.this.getString(R.string.MSG_AUTH_TERMS_OF_SERVICE_LINK));
				intent.putExtra("intent_web_title", EmailSignUpActivity.this.getString(R.string.MSG_AUTH_TERMS_OF_SERVICE));
				EmailSignUpActivity.this.startActivity(intent);
			}
		});
	}

	@Override
	public void onDestroy()
	{
		mEmail = null;

		mPassword = null;

		mName = null;

		// enableButtons in both listeners checks this for null, so late callbacks skip the button.
		mSubmitButton = null;

		// Clears the activity's own copy of the map, not the intent's;
		// nothing here reads it after destruction.
		if (this.mExtraParametersMap != null)
		{
			this.mExtraParametersMap.clear();
			this.mExtraParametersMap = null;
		}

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

	//region Response Listeners
	public class EmailSignUpResponseListener
		extends AuthenticationResponseListener
	{
		/**
		 * Matches the "local" strategy the login screen sends, and is logged as the strategy
		 * parameter of the SIGN_UP event.
		 */
		public static final String AUTH_STRATEGY_EMAIL = "local";

		@Override
		public void enableButtons()
		{
			// Null after onDestroy, so a late callback does nothing.
			if (EmailSignUpActivity.this.getSubmitButton() != null)
			{
				EmailSignUpActivity.this.getSubmitButton().setEnabled(true);
			}
		}

		public EmailSignUpResponseListener(Activity xActivity, boolean xInitiallyDoesSupportCashback, String xInitialCashbackCampaignId)
		{
			// The flag and campaign ID are computed from the extra parameters map at submit time,
			// before any response arrives.
			super(xActivity, xInitiallyDoesSupportCashback, xInitialCashbackCampaignId);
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
			// Base handling runs first, then the app's sign-up event, the Firebase SIGN_UP event,
			// and clearing of the guest action tracker's data.
			super.onResponse(xData);

			FirebaseEvents.signUp();

			// Track registration
			Bundle params = new Bundle();
			params.putString("strategy", AUTH_STRATEGY_EMAIL);
			EmailSignUpActivity.this.getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SIGN_UP, params);

			// Runs only after a successful sign-up response; the error listener leaves guest data
			// intact.
			GuestActionTracker.getInstance().clearData(EmailSignUpActivity.this);
		}

	}
	public class EmailSignUpErrorListener
		extends AuthenticationErrorListener
	{
		public EmailSignUpErrorListener(Context xContext)
		{
			super(xContext);
		}

		@Override
		public void enableButtons()
		{
			// Same null guard as the response listener; there is no progress overlay on this
			// screen.
			if (EmailSignUpActivity.this.getSubmitButton() != null)
			{
				EmailSignUpActivity.this.getSubmitButton().setEnabled(true);
			}
		}
	}
	//endregion
}
