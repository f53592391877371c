/*
 * Runs the sign-in screen hosted in React Native and routes the user onward after email, Facebook
 * or guest entry. onCreate collects the deeplink target, guest deeplink path and campaign
 * parameters from the launching intent, and registers this activity with the Facebook login
 * manager. Email login and sign-up run as child activities whose request codes come back through
 * onActivityResult; any other request code is passed to the Facebook callbacks. A Facebook success
 * posts the access token and campaign data to the "facebook-token" endpoint, and
 * FacebookTokenCallback saves the token and calls navigateToNextScreen. Both navigateToNextScreen
 * and continueAsGuest read the same deeplinkClassName field to choose where to go next.
 */
package com.jalvivex.Jalvivex.app.reactnative;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalvivex.Jalvivex.R;
import com.jalvivex.Jalvivex.app.MainActivity;
import com.jalvivex.Jalvivex.app.authentication.EmailLoginActivity;
import com.jalvivex.Jalvivex.app.authentication.EmailSignUpActivity;

import com.client.app.model.ProfileResponse;
import com.client.app.model.SocialLoginResponse;
import com.client.app.ui.auth.callback.AuthCallback;
import com.client.app.ui.auth.callback.BaseCallback;
import com.client.app.ui.auth.callback.LoginStateListener;
import com.client.app.ui.event.LoginEvent;
import com.client.app.ui.helper.AppContextHolder;
import com.client.app.ui.helper.SnackbarUtils;
import com.client.app.ui.helper.network.RequestManager;
import com.client.app.ui.helper.tracking.SignUpTracker;
import com.client.app.ui.util.ArgUtils;
import com.client.app.ui.util.EventLogger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RNAuthenticationActivity extends ReactNativeActivity implements FacebookCallback<LoginResult>, LoginStateListener {

    /**
     * Created in onCreate and read in the default branch of onActivityResult, which casts it to
     * CallbackManagerImpl, so it must stay that implementation.
     */
    public CallbackManager callbackManager;
    /**
     * Loaded from the facebook_permissions string array and passed to the login manager by
     * requestFacebookPermissions.
     */
    public List<String> facebookPermissions;
    /**
     * Fully qualified activity class to open after sign-in, or null to fall back to the guest path
     * or MainActivity; it is cleared once that activity has been started.
     */
    public String deeplinkClassName;
    public String guestDeeplinkPath;
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Stays null unless the launching intent carries a HashMap under
     * "intent_campaign_parameters_map"; callers check it for null before use.
     */
    public HashMap<String, String> campaignParams;

    /**
     * The state value doubles as the request code, so 1 (login) and 0 (sign-up) match the
     * request-code branches in onActivityResult; any other value starts nothing.
     */
    public void startAuthActivity(int authenticationState) {

        Intent intent;
        switch (authenticationState) {
            case 1:
                intent = new Intent(this, EmailLoginActivity.class);
                startActivityForResult(intent, 1);
                break;

            case 0:
                intent = new Intent(this, EmailSignUpActivity.class);
                // Only sign-up receives the campaign map, which may be null here.
                intent.putExtra("intent_campaign_parameters_map", campaignParams);
                startActivityForResult(intent, 0);
                break;

            default:
                break;
        }


    }

    public void readCampaignParams(Intent intent) {
        if (intent != null) {
            boolean isReferred = intent.getBooleanExtra("intent_is_referred", false);
            // Keeps the map only if it really is a HashMap, so the unchecked cast below cannot
            // fail on another Serializable.
            Object HashMapObject = this.getIntent().getSerializableExtra("intent_campaign_parameters_map");
            if (HashMapObject != null && HashMapObject instanceof HashMap) {
                this.campaignParams = (HashMap<String, String>) HashMapObject;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes 0 and 1 come from startAuthActivity; in both, result code 0 counts as
        // success and moves on through navigateToNextScreen.
        switch (requestCode) {
            case 0:
                switch (resultCode) {
                    case 0:
                        this.navigateToNextScreen();
                        break;

                    case 1:
                        Toast.makeText(this, R.string.MSG_AUTH_ERROR_SIGNUP_CANCELLED, Toast.LENGTH_SHORT)
                                .show();
                        break;

                    default:
                        break;
                }
                break;

            case 1:
                // Result codes outside 0 to 3 from the login screen are ignored and the user stays
                // on this screen.
                switch (resultCode) {
                    case 0:
                        this.navigateToNextScreen();
                        break;


                    case 1:
                        Toast.makeText(this, R.string.MSG_AUTH_ERROR_LOGIN_GENERIC, Toast.LENGTH_SHORT)
                                .show();
                        break;

                    case 2:
                        Toast.makeText(this, R.string.MSG_GENERAL_ERROR_NETWORK_ISSUE, Toast.LENGTH_SHORT)
                                .show();
                        break;

                    case 3:
                        Toast.makeText(this, R.string.MSG_AUTH_ERROR_NO_ACCOUNT, Toast.LENGTH_SHORT).show();
                        break;
                }
                break;

            default:
                // hand other results to the Facebook login callbacks
                if (data != null) {
                    // Looks up the callback registered for this request code, then the static
                    // callbacks, so a code claimed by neither is dropped silently.
                    CallbackManagerImpl.Callback callback =
                            ((CallbackManagerImpl)this.callbackManager).callbacks.get(
                                    requestCode);
                    if (callback != null) {
                        callback.onActivityResult(resultCode, data);
                    }
                    else {
                        if ((callback = CallbackManagerImpl.getStaticCallback(requestCode)) != null) {
                            callback.onActivityResult(resultCode, data);
                        }
                    }
                }
                break;
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        this.applyWindowFlags(true, false);
        
        Intent intent = getIntent();
        if (intent != null) {
            this.guestDeeplinkPath = intent.getStringExtra("intent_deeplink_path_guest");

        }
       // Runs after the guest path is read and before the Facebook setup; if it finds no campaign
       // map, campaignParams stays null.
       this.readCampaignParams(intent);

        // Must be set before registerCallback and before any result reaches onActivityResult,
        // whose default branch dereferences it.
        this.callbackManager = new CallbackManagerImpl();
        this.facebookPermissions = Arrays.asList(this.getResources()
                        .getStringArray(R.array.facebook_permissions));

        LoginManager.getInstance()
                .registerCallback(this.callbackManager, this);

        Intent intent3 = this.getIntent();
        Uri uri = intent3.getData();
        String action = intent3.getAction();

        // Deeplink handling needs both a data URI and an action; a launch through the onboarding
        // factories carries neither and skips it.
        if (uri != null && action != null) {
            String deeplinkClassName = intent3.getStringExtra("intent_deeplink_classname");
            handleDeeplink(intent3);

            // A later deeplink without the classname extra keeps any class name already stored.
            if (deeplinkClassName != null) {
                this.deeplinkClassName = deeplinkClassName;
            }
        }
        tracker.set("&uid", "");
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applies the same window flags used in onCreate each time focus changes.
        applyWindowFlags(true, false);
    }

    /**
     * Returns a fresh empty map here; onSuccess adds the access token and campaign entries to it.
     */
    public HashMap<String, String> getLoginParams() {
        HashMap<String, String> map = new HashMap<String, String>();
        return map;
    }

    /**
     * Clears the session and sends the "RNUserModuleLogInEvent" intent before choosing one of
     * three targets: the stored deeplink class, then the guest deeplink path, then MainActivity.
     */
    public final void navigateToNextScreen() {

        AppContextHolder.clearSession();
        LocalBroadcastManager.getInstance(this).a(new Intent("RNUserModuleLogInEvent"));

        if (this.deeplinkClassName != null) {
            try {
                Intent intent = this.getIntent();
                // Reuses the current intent with its extras and data, pointed at the named class.
                intent.setClass(this, Class.forName(this.deeplinkClassName));
                this.startActivity(intent);
                this.finish();
                deeplinkClassName = null;
            }
            catch (ClassNotFoundException e) {

                ArgUtils.logException(e);
                e.printStackTrace();
            }
        }
        else {
            if (guestDeeplinkPath != null) {
                Uri uri = Uri.parse(getString(R.string.deeplink_iosScheme) +
                        "://" +
                        guestDeeplinkPath);
                ArgUtils.openDeeplink(this, uri.toString(),
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, false);
                this.finish();
                return;

            }

            Intent intent = new Intent(this, MainActivity.class );
            // Clearing the task leaves this screen out of the back stack after login.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_NEW_TASK);

            this.startActivity(intent);
            this.finish();

        }
    }

    public void requestFacebookPermissions() {

        LoginManager.getInstance()
                .a(this, this.facebookPermissions);
    }

    /**
     * Unlike navigateToNextScreen, this path ignores guestDeeplinkPath and starts MainActivity
     * without clearing the task.
     */
    public void continueAsGuest(){

            EventLogger.logger.logEvent("enter_guestmode");
            AppContextHolder.clearSession();

            // Installs the "GUEST" user with id 0 and an empty profile only when no one is signed
            // in, so an existing account is left as is.
            if (!SnackbarUtils.isLoggedIn()) {

                ProfileResponse profile = ProfileResponse.create(null, null);

                AppContextHolder.setUser("GUEST",
                        "GUEST",
                        0L);

                AppContextHolder.setProfile(profile);

            }

            if (this.deeplinkClassName != null) {
                try {

                    Intent intent = this.getIntent();
                    intent.setClass(this, Class.forName(this.deeplinkClassName));
                    this.startActivity(intent);
                    this.finish();
                    deeplinkClassName = null;

                }
                catch (ClassNotFoundException ex) {

                    ArgUtils.logException(ex);
                    ex.printStackTrace();
                }
            } else {

                this.startActivity(new Intent(this, MainActivity.class));
                this.finish();
            }

    }

    @Override
    public void onSuccess(LoginResult loginResult) {

        // If the returned set contains "email", the user only sees the email-permission prompt and
        // no token request is sent.
        if (loginResult.c.contains("email")){

            Toast.makeText(this, R.string.MSG_AUTH_PROMPT_PERMISSION_EMAIL, Toast.LENGTH_SHORT).show();
        }
        else {

            final String token = loginResult.a.i;

            Map<String, String> params = this.getLoginParams();
            // Guards against an override that returns null instead of a map.
            if (params == null) {
                params = new HashMap<String, String>();
            }

            params.put("access_token", token);


            // Campaign entries are added after the token, so a campaign key named "access_token"
            // would replace it.
            if (this.campaignParams != null) {
                params.putAll(this.campaignParams);
            }

            LoginEvent loginEvent = new LoginEvent(this, params);
            getEventQueue().add(loginEvent);
            // hasCampaignParams decides whether the callback treats this as a referred login, and
            // "cashbackProfileId" (possibly null) is passed as the referral code.
            RequestManager.getInstance().post(this,
                    "facebook-token",
                    params,
                    new FacebookTokenCallback(token,
                            this,
                            hasCampaignParams(params),
                            params.get("cashbackProfileId")),
                    new LogOutCallback(this));
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(FacebookException error) {

        ArgUtils.logException(error);

        Toast.makeText(this, R.string.MSG_AUTH_PROMPT_UNABLE_LOGIN_FACEBOOK, Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts the activity on the React Native "OnboardingScreen"; initial_props is attached only
     * when a bundle is given.
     */
    public static Intent createOnboardingIntent(
            final Context context,
            Bundle bundle) {

        Intent intent = new Intent(context, RNAuthenticationActivity.class);

        intent.putExtra("screen_name", "OnboardingScreen");
        if(bundle != null) {
            intent.putExtra("initial_props", bundle);
        }

        return intent;
    }

    public static Intent createGuestOnboardingIntent(
            final Context context) {

        Intent intent = new Intent(context, RNAuthenticationActivity.class);

        intent.putExtra("screen_name", "OnboardingScreen");

        Bundle bundle = new Bundle();
        // Always sends skipOnboarding true, unlike createOnboardingIntent.
        bundle.putBoolean("skipOnboarding", true);
        intent.putExtra("initial_props", bundle);

        return intent;
    }

    /**
     * True only when all three keys are present; values may still be null. For example, a map with
     * referrer and campaign but no cashbackProfileId gives false.
     */
    public static boolean hasCampaignParams(Map<String, String> map) {
        if (map == null) {
            return false;
        }
        return map.containsKey("referrer") && map.containsKey("cashbackProfileId") && map.containsKey("campaign");
    }

    /**
     * Used as the failure handler for the "facebook-token" post.
     */
    protected class LogOutCallback extends BaseCallback {

        public LogOutCallback(Activity context) {
            super(context);

        }

        @Override
        public void onFailure() {
            LoginManager.getInstance().b();
        }
    }

    protected class FacebookTokenCallback extends AuthCallback {

        public final String facebookToken;
        /**
         * Guards onLoginComplete so that repeated calls store the token and navigate at most once
         * per callback.
         */
        public boolean tokenSaved;

        public FacebookTokenCallback(String facebookToken,
                                     Activity context,
                                     boolean isReferredLogin,
                                     String referralPromoCode) {
            super(context,
                    isReferredLogin,
                    referralPromoCode);
            this.facebookToken = facebookToken;
            tokenSaved = false;
        }

        @Override
        public void onResponse(Object response) {

            SocialLoginResponse result = (SocialLoginResponse) response;
            if (!result.isNewUser()) {
                JSONObject eventProperties = new JSONObject();
                try {
                    eventProperties.put("Source", "Facebook");
                } catch(JSONException e) {

                }
            }
            else {
                JSONObject eventProperties = new JSONObject();
                try {
                    eventProperties.put("Source", "Facebook");
                } catch(JSONException e) {

                }
            }

            // The base callback handles the response before the sign-up or login analytics below.
            super.onResponse(response);

            // New users log fb_sign_up, a Firebase "sign_up" event carrying the server's strategy,
            // and the sign-up tracker; returning users log a login with their user id.
            if(result.isNewUser()) {
                EventLogger.logger.logEvent("fb_sign_up");
                Bundle firebaseParams = new Bundle();
                firebaseParams.putString("strategy",
                        result.getStrategy());
                firebaseAnalytics.logEvent("sign_up",
                        firebaseParams);
                SignUpTracker.getInstance().track(RNAuthenticationActivity.this);

            }
            else {
                EventLogger.logLogin(result.getUserId());
            }

        }

        @Override
        public void onLoginComplete() {

            if (tokenSaved == true) {

                return;
            }
            String token = facebookToken;
            Context appContext = AppContextHolder.appContext;
            // Without an application context the token is not saved, but navigation still happens.
            if (appContext != null) {
                SharedPreferences prefs = appContext.getSharedPreferences("user", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();

                editor.putString("user_facebook_token", token);
                editor.apply();

            }

            RNAuthenticationActivity.this.navigateToNextScreen();
            // Set only after navigation returns, so a call made during navigateToNextScreen would
            // not yet be blocked.
            tokenSaved = true;
        }
    }

}
