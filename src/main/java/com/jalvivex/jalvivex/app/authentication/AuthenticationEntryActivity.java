/*
 * Startup screen that shows the splash layout in immersive mode, clears the tracker's user ID, and
 * on every onStart finishes itself and launches the React Native authentication activity.
 * startNormalAuthenticationActivity builds that launch: an optional referral JSON object fills
 * bundle fields for the screen. It also builds a string map of campaign parameters under the
 * intent_campaign_parameters_map extra, the same key the email sign-up activity reads.
 */
package com.jalvivex.jalvivex.app.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.reactnative.RNAuthenticationActivity;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Startup activity that forwards straight to the authentication screen.
 */
public class AuthenticationEntryActivity
	extends DefaultAppCompatActivity
{
	private static final String CLASS = "com.jalvivex.Jalvivex.app.authentication.AuthenticationEntryActivity";
	private static final String TAG = "Authentication Entry";

	private boolean mJustInstalled;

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
		return TAG;
	}
	//endregion

	//region Lifecycle Methods
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		if (this.isFinishing()) return;

		setContentView(R.layout.splash_activity);

		// Hide both the navigation bar and the status bar (Immersive)
		this.hideSystemBars();

		// Clear the tracker's user ID
		mTracker.set("&uid", "");

		// True when there is no intent or its intent_deeplink_classname extra is absent.
		mJustInstalled = this.getIntent() == null || this.getIntent().getStringExtra("intent_deeplink_classname") == null;
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// Called with no referral, so neither referral block below runs and intent_is_referred is
		// false.
		startNormalAuthenticationActivity(false, null);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}
	//endregion

	//region Listener Methods
	@Override
	public void onHomeSelected()
	{

	}
	//endregion

	//region Private Methods
	private void startNormalAuthenticationActivity(boolean xIsReferred, JSONObject xReferralJSONObject)
	{
		// Prep
		Bundle bundle = new Bundle();

		// Set up extra parameters
		if (xReferralJSONObject != null)
		{
			// optString yields an empty string for a missing key, so these bundle entries exist
			// whenever a referral object is passed.
			bundle.putString("referrerName", xReferralJSONObject.optString("referrerName"));
			bundle.putString("referrerAvatar", xReferralJSONObject.optString("referrerAvatar"));
			bundle.putBoolean("isReferred", true);
		}

		Intent intent = RNAuthenticationActivity.intentTo(this, bundle);
		intent.putExtra("intent_is_referred", xIsReferred);

		// Set up intent map
		if (xReferralJSONObject != null)
		{
			String referralCode;
			HashMap map = new HashMap<String, String>();

			// Each referral field is copied only when present and non-empty, under a new key:
			// referrerID becomes referrer, campaignId becomes cashbackProfileId, campaignName
			// becomes campaign. For example {referrerID:"", campaignId:"42"} yields
			// {cashbackProfileId=42}.
			if (xReferralJSONObject.has("referrerID"))
			{
				referralCode = xReferralJSONObject.optString("referrerID");
				if (referralCode != null && referralCode.length() > 0)
				{
					map.put("referrer", referralCode);
				}
			}
			if (xReferralJSONObject.has("campaignId"))
			{
				referralCode = xReferralJSONObject.optString("campaignId");
				if (referralCode != null && referralCode.length() > 0)
				{
					map.put("cashbackProfileId", referralCode);
				}
			}
			if (xReferralJSONObject.has("campaignName"))
			{
				referralCode = xReferralJSONObject.optString("campaignName");
				if (referralCode != null && referralCode.length() > 0)
				{
					map.put("campaign", referralCode);
				}
			}

			intent.putExtra("intent_campaign_parameters_map", map);
		}

		// Finish and load login activity
		this.finish();
		this.startActivity(intent);
	}
	//endregion

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		// Re-applied whenever the window regains focus so the bars stay hidden.
		this.hideSystemBars();
	}
}
