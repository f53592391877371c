/*
 * Lets React Native log a user in with an email and password, then sends the user to the right
 * screen. loginWithEmailFromRFQ needs a current Activity. On that Activity's UI thread it checks
 * connectivity and asks the login manager to log in, passing a response listener and an error
 * listener. When the device is offline, or when login returns false, it opens the authentication
 * screen with onboarding skipped. The calling Activity is finished in every path that reaches the
 * runnable. On a successful response, the response listener replaces the stored user, tracks the
 * login, broadcasts a local log-in event and starts MainActivity as a new task.
 */
package com.jalvivex.jalvivex.app.reactnative.nativemodules;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.MainActivity;
import com.jalvivex.jalvivex.app.authentication.listeners.AuthenticationErrorListener;
import com.jalvivex.jalvivex.app.authentication.listeners.AuthenticationResponseListener;
import com.jalvivex.jalvivex.app.marketing.FirebaseEvents;
import com.jalvivex.jalvivex.app.reactnative.RNAuthenticationActivity;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.UserUtil;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost;
import com.jalvivex.jalvivex.models.AuthenticationData;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridge that lets React Native log the user in with email.
 */
public class RNAuthenticationModule extends ReactContextBaseJavaModule {
    /**
     * Intent extra key; it is set to 1 on the MainActivity intent that opens after a successful
     * login from this module.
     */
    public static final String LOGIN_FROM_RFQ = "login_from_rfq";

    /* Constructor */
    public RNAuthenticationModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNAuthenticationModule";
    }

    /**
     * login with email.
     * @param email Email of the user account.
     * @param password Password of the user account.
     * @param isLoginFromSetpoint Not used.
     */
    @ReactMethod
    public void loginWithEmailFromRFQ(final String email, final String password, final Integer isLoginFromSetpoint) {
        final Context ctx = getReactApplicationContext();
        final Activity activity = getCurrentActivity();

        // Without a current Activity the call returns silently: no login is tried, no screen opens
        // and nothing is reported back to JavaScript.
        if (activity == null) return;

        // The whole flow, including finishing the Activity, runs on that Activity's UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(JalvivexPreferences.internetConnectivityCheck(ctx)) {
                    final HashMap<String, String> arguments = new HashMap<>();
                    arguments.put("email", email);
                    arguments.put("password", password);

                    // A false return is treated as a login that did not start, so the
                    // authentication screen opens instead; a true return leaves the outcome to the
                    // two listeners.
                    if (!CannonManagerPost.getInstance().login(ctx, "local", arguments, new EmailLoginResponseListener(activity), new EmailLoginErrorListener(ctx))) {
                        Intent intentToOpen = RNAuthenticationActivity.intentToSkipOnboarding(ctx);
                        ctx.startActivity(intentToOpen);
                    }
                } else {
                    Intent intentToOpen = RNAuthenticationActivity.intentToSkipOnboarding(ctx);
                    ctx.startActivity(intentToOpen);
                }
                // Finishes the Activity whatever the result, before the listeners respond.
                activity.finish();
            }
        });
    }

    public class EmailLoginResponseListener extends AuthenticationResponseListener {
        public EmailLoginResponseListener(Activity activity) {
            super(activity, false, null);
        }

        /**
         * This override has an empty body, so any button handling on success does nothing here.
         */
        @Override
        public void enableButtons() {
        }

        @Override
        public void onResponse(AuthenticationData authenticationData) {
            Context ctx = getReactApplicationContext();
            // The caller was finished in loginWithEmailFromRFQ, so the main screen is started from
            // the application context.

            JSONObject logInTrackingProperties = new JSONObject();
            try {
                logInTrackingProperties.put("Source", "Local");
            } catch (JSONException e) {
                Intent intentToOpen = RNAuthenticationActivity.intentToSkipOnboarding(ctx);
                ctx.startActivity(intentToOpen);
            }

            // A null response shows a network error toast and logs the event; the stored user
            // stays unchanged and no screen opens.
            if (authenticationData == null) {
                Toast.makeText(ctx, R.string.MSG_GENERAL_ERROR_NETWORK_ISSUE, Toast.LENGTH_SHORT).show();
                CrashlyticsUtil.log("AuthenticationResponseListener - Response is NULL");
            } else {
                // Clears the current user before storing the new authentication data, so the old
                // session does not carry over.
                UserUtil.logout();
                UserUtil.login(authenticationData);
                FirebaseEvents.login(authenticationData.getUser());
                JalvivexPreferences.versionInitialised();

                // Sends the log-in event to receivers registered for this action through
                // LocalBroadcastManager.
                LocalBroadcastManager.getInstance(ctx).sendBroadcast(new Intent("RNUserModuleLogInEvent"));

                Intent intent = new Intent(ctx, MainActivity.class);
                // NEW_TASK is needed because the context is not an Activity; CLEAR_TASK removes
                // the existing back stack, so MainActivity becomes the only screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra(LOGIN_FROM_RFQ, 1);
                ctx.startActivity(intent);
            }
        }
    }

    /**
     * The error listener also has an empty enableButtons, so on failure this flow only reacts
     * through the base error listener.
     */
    public class EmailLoginErrorListener extends AuthenticationErrorListener {
        public EmailLoginErrorListener(Context context) {
            super(context);
        }

        @Override
        public void enableButtons() {
        }
    }
}
