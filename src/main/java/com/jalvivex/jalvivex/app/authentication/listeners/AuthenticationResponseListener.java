/*
 * Handles the authentication result for a login or sign-up screen. It holds that screen weakly and
 * ignores results once the screen is gone. On a non-null result it replaces the stored login with
 * the new data, then picks a branch by error code. Code 1 offers an Intercom chat. Code 2 shows
 * the server message. Code -1 with an empty message and supplied referral info shows a referral
 * dialog that is filled in later from a cashback campaign request. Every branch that finishes goes
 * through finishActivity, which closes only the email login and sign-up screens and calls the
 * subclass's enableButtons.
 */
package com.jalvivex.jalvivex.app.authentication.listeners;

import com.android.volley.VolleyError;
import com.android.volley.Response;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.JalvivexApplication;
import com.jalvivex.jalvivex.app.authentication.EmailLoginActivity;
import com.jalvivex.jalvivex.app.authentication.EmailSignUpActivity;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.app.utils.DialogUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.UserUtil;
import com.jalvivex.jalvivex.app.utils.listeners.GlobalGenericErrorListener;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerGet;
import com.jalvivex.jalvivex.models.AuthenticationData;
import com.jalvivex.jalvivex.models.CashbackCampaign;

import io.intercom.android.sdk.Intercom;

import java.lang.ref.WeakReference;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

public abstract class AuthenticationResponseListener implements Response.Listener<AuthenticationData> {

    /**
     * Held weakly so a pending request does not keep a closed screen alive. Every use checks get()
     * first.
     */
    private WeakReference<Activity> mActivity;
    /**
     * Together with the error code and message, this flag decides whether the referral dialog path
     * runs.
     */
    private boolean mSuppliedCashbackReferralInfo;
    /**
     * Campaign whose referee message fills the referral dialog.
     */
    private String mCampaignId;

    public AuthenticationResponseListener(
            final Activity activity,
            final boolean suppliedCashbackReferralInfo,
            final String campaignId
    ) {

        mActivity = new WeakReference<>(activity);
        mSuppliedCashbackReferralInfo = suppliedCashbackReferralInfo;
        mCampaignId = campaignId;
    }

    @Override
    public void onResponse(final AuthenticationData response) {

        // When the screen is already collected, the result is dropped, and enableButtons is not
        // called.
        if (mActivity == null || mActivity.get() == null) {
            return;
        }

        // A null result only shows a toast and logs it. The screen stays open and its buttons are
        // not re-enabled here.
        if (response == null) {
            Toast.makeText(
                    mActivity.get(),
                    R.string.MSG_GENERAL_ERROR_NETWORK_ISSUE,
                    Toast.LENGTH_SHORT
            ).show();

            CrashlyticsUtil.log("AuthenticationResponseListener - Response is NULL");
        } else {
            //Get rid of all previous login data.
            UserUtil.logout();

            // Login happens before any error-code check, so the user is signed in on every
            // non-null path, including the error-code dialogs.
            UserUtil.login(response);

            // The top button dismisses the dialog, which fires the dismiss listener. As a result,
            // finishActivity runs once from dismissal and again from the click.
            if (response.getErrorCode() == 1) {
                final Dialog dialog = DialogUtil.createVerticalDialog(
                        mActivity.get(),
                        mActivity.get().getString(R.string.cashback_referral__referral_at_signup_title),
                        mActivity.get().getString(R.string.cashback_referral__referral_at_signup_failed_description),
                        mActivity.get().getString(R.string.cashback_referral__referral_at_signup_failed_intercom)
                );
                dialog.findViewById(R.id.topButton).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(final View view) {

                                dialog.dismiss();

                                AuthenticationResponseListener.this.finishActivity();
                                // The user is registered with Intercom before the message composer
                                // is opened.
                                UserUtil.registerUserWithIntercomIO();
                                Intercom.client().displayMessageComposer();
                            }
                        }
                );
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(final DialogInterface dialog) {

                        AuthenticationResponseListener.this.finishActivity();
                    }
                });
                dialog.show();
                return;
            } else if (response.getErrorCode() == 2) {
                Toast.makeText(mActivity.get(), response.getMessage(), Toast.LENGTH_SHORT).show();
                finishActivity();
                return;
            }

            // Example: code -1 with an empty message and referral info supplied opens the referral
            // dialog. Code -1 with a message, or code 0, falls to the else branch and finishes at
            // once.
            if (response.getErrorCode() == -1
                    && TextUtils.isEmpty(response.getMessage())
                    && mSuppliedCashbackReferralInfo) {

                // The message first shows the loading text. The campaign callback replaces it
                // later.
                final Dialog dialog = DialogUtil.createVerticalDialog(
                        mActivity.get(),
                        mActivity.get().getString(R.string.cashback_referral__referral_at_signup_title),
                        mActivity.get().getString(R.string.MSG_GENERAL_LOADING),
                        mActivity.get().getString(R.string.products_browse)
                );

                dialog.findViewById(R.id.topButton).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(final View view) {

                                dialog.dismiss();
                                AuthenticationResponseListener.this.finishActivity();
                            }
                        }
                );

                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(final DialogInterface dialog) {

                        AuthenticationResponseListener.this.finishActivity();
                    }
                });

                dialog.show();

                try {
                    // A session is started only when no refresh callback is registered yet. A
                    // RequestException is logged, and the campaign load still runs.
                    if (GsonProvider.getInstance().getRefreshCallback() == null) {
                        CrashlyticsUtil.setUserIdentifier(String.valueOf(JalvivexPreferences.getUserID()));
                        GsonProvider.getInstance()
                                    .startSession(JalvivexPreferences.getUserToken(),
                                            JalvivexPreferences.getUserTokenExpiry(),
                                            ((JalvivexApplication)mActivity.get().getApplication())
                                                    .getRefreshResourcePointCallback()
                                    );
                    }
                } catch (RequestException e) {
                    e.printStackTrace();
                    CrashlyticsUtil.logException(e);
                }

                // Asynchronous, so by the time a callback runs the dialog may be dismissed or the
                // screen gone. Both callbacks re-check the activity.
                CannonManagerGet.getInstance().loadCashbackCampaign(
                        mActivity.get(),
                        mCampaignId,
                        new Response.Listener<CashbackCampaign>() {
                    @Override
                    public void onResponse(final CashbackCampaign campaign) {

                        if (dialog != null
                                && AuthenticationResponseListener.this.mActivity != null
                                && AuthenticationResponseListener.this.mActivity.get() != null
                                && campaign != null) {
                            // Writes the campaign's referee message, with its lists converted for
                            // Html.fromHtml, over the loading text.
                            final TextView messageView = (TextView)dialog.findViewById(R.id.customDialogMessage);
                            if (messageView != null) {
                                //Set Content Text
                                messageView.setText(
                                        Html.fromHtml(
                                                CashbackCampaign.formatHtmlLists(
                                                        campaign.getRefereeMsg()
                                                )
                                        )
                                );
                            }
                        }
                    }
                },
                        new GlobalGenericErrorListener(mActivity.get()) {
                    @Override
                    public boolean handleAllErrors(final VolleyError error,
                                                   final Context context) {

                        // On failure, shows a fixed failure text and then defers to the global
                        // handling. If the screen is gone or the dialog has no message view, it
                        // returns false without that handling.
                        if (dialog != null
                                && AuthenticationResponseListener.this.mActivity != null
                                && AuthenticationResponseListener.this.mActivity.get() != null) {

                            final TextView messageView = (TextView)dialog.findViewById(R.id.customDialogMessage);
                            if (messageView == null) {
                                return false;
                            }

                            //Set Content Text
                            messageView.setText(R.string.cashback_referral__referral_at_signup_failed_campaign_data);
                            return super.handleAllErrors(error, context);
                        }
                        return false;
                    }
                });
            } else {
                finishActivity();
            }
        }
    }

    /**
     * Called by finishActivity whenever the screen is still alive, whether or not it is closed.
     */
    public abstract void enableButtons();

    /**
     * Only EmailLoginActivity and EmailSignUpActivity are closed, with RESULT_CANCELED. Any other
     * host stays open but still gets its buttons re-enabled.
     */
    private void finishActivity() {
        if (mActivity != null && mActivity.get() != null) {
            if (mActivity.get() instanceof EmailLoginActivity
                    || mActivity.get() instanceof EmailSignUpActivity) {
                mActivity.get().setResult(Activity.RESULT_CANCELED);
                mActivity.get().finish();
            }

            enableButtons();
        }
    }
}
