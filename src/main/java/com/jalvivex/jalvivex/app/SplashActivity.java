/*
 * Launch screen that decides whether the user goes to MainActivity or to the authentication entry
 * screen. onCreate prepares the MainActivity intent, carrying any deep link, and then runs
 * checkUserLoggedInStatus. That check goes one of two ways. With connectivity and a stored token,
 * guest mode decides between proceeding directly and asking the server about the user. Otherwise
 * only the maintenance status is queried. Branches end in proceedFromSplash and startMainActivity,
 * and the server callbacks first check that the screen is still alive.
 */
package com.jalvivex.jalvivex.app;

import com.android.volley.VolleyError;
import com.android.volley.Response;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.authentication.AuthenticationEntryActivity;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.guestmode.GuestMode;
import com.jalvivex.jalvivex.app.utils.listeners.GlobalGenericErrorListener;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerGet;
import com.jalvivex.jalvivex.models.User;

import io.intercom.android.sdk.Intercom;

import java.util.HashMap;

public class SplashActivity extends DefaultAppCompatActivity {
    private static final String TAG = "Splash";
    private static final String CLASS = "com.jalvivex.Jalvivex.app.SplashActivity";

    private String mUserToken;
    /**
     * -1 is the value that means no stored user, as also tested against
     * JalvivexPreferences.getUserID in onCreate.
     */
    private int mUserID = -1;
    /**
     * Built once in onCreate so the deep link is kept until a check decides where to go.
     */
    private Intent mMainIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the activity is already finishing here, no layout is shown and no check starts.
        if (isFinishing()) return;

        setContentView(R.layout.splash_activity);
        // The bars are hidden again from onWindowFocusChanged whenever focus changes.
        hideSystemBars();

        final HashMap<String, String> attributes = new HashMap<>();
        int userId = JalvivexPreferences.getUserID();
        if (userId != -1) {
            attributes.put("user_id", String.valueOf(userId));
        }
        attributes.put("app_version", "Android " + Config.VERSION);

        // A "url" extra is passed on to MainActivity as ACTION_VIEW data. Without it, MainActivity
        // starts with no data. MainActivity is started only once the checks below have decided on it.
        Bundle bundle = getIntent().getExtras();
        mMainIntent = new Intent(this, MainActivity.class);
        if (bundle != null) {
            String url = bundle.getString("url");
            if (url != null) {
                Uri uri = Uri.parse(url);
                mMainIntent.setData(uri);
                mMainIntent.setAction(Intent.ACTION_VIEW);
            }
        }

        checkUserLoggedInStatus();
    }

    private void checkUserLoggedInStatus() {
        // Read into fields because startMainActivity checks the token again and logs the id.
        mUserToken = JalvivexPreferences.getUserToken();
        mUserID = JalvivexPreferences.getUserID();
        // Logs only whether a token is present, never the token itself.
        CrashlyticsUtil.log(" UserToken : " + (TextUtils.isEmpty(mUserToken) ? "empty" : "set") + " UserUID : " + mUserID);
        // The user check runs only when there is connectivity and a non-empty token. In every
        // other case the maintenance check alone runs, and it proceeds as logged out.
        if (JalvivexPreferences.internetConnectivityCheck(getApplicationContext()) && !TextUtils.isEmpty(mUserToken)) {
            getGuestMode().apply(
                    new GuestMode.GuestOrUserAction() {
                        @Override
                        public void asGuest() {
                            // Guest mode skips the server check and proceeds as logged in. This
                            // branch is reached only with a non-empty token, which
                            // startMainActivity checks again.
                            proceedFromSplash(SplashActivity.this, true);
                        }

                        @Override
                        public void asUser() {
                            CannonManagerGet.getInstance().checkUser(SplashActivity.this,
                                    new UserResponseListener(), new UserErrorListener(SplashActivity.this));
                        }
                    }
            );
        } else {
            CannonManagerGet.getInstance().checkMaintenanceStatus(this,
                    maintenanceStatus -> proceedFromSplash(SplashActivity.this, false),
                    new GlobalGenericErrorListener(this) {
                        @Override
                        public boolean handleAllErrors(VolleyError error, Context context) {
                            // The splash proceeds as logged out only when handleMaintenanceMode
                            // does not take the error and the screen is still alive.
                            if (!handleMaintenanceMode(error, context) && !mHasBeenDestroyed && !isFinishing()) {
                                proceedFromSplash(SplashActivity.this, false);
                            }

                            return false;
                        }
                    });
        }
    }

    public static void proceedFromSplash(SplashActivity form, boolean isUserLoggedIn) {
        form.startMainActivity(isUserLoggedIn);
    }

    public class UserErrorListener extends GlobalGenericErrorListener {
        public UserErrorListener(Context context) {
            super(context);
        }

        @Override
        public boolean handleAllErrors(VolleyError response, Context context) {
            // Errors that the base listener does not handle, on a live screen, send the user on as
            // logged out.
            if (!super.handleAllErrors(response, context) && !mHasBeenDestroyed && !isFinishing()) {
                proceedFromSplash(SplashActivity.this, false);
            }
            return false;
        }
    }

    public class UserResponseListener implements Response.Listener<User> {
        @Override
        public void onResponse(User response) {
            if (!mHasBeenDestroyed && !isFinishing()) {
                // A null user or a UID of -1 counts as not logged in. Otherwise the fresh details
                // are saved before moving on.
                if (response != null && response.getUID() != -1) {
                    JalvivexPreferences.setUserDetails(response);
                    proceedFromSplash(SplashActivity.this, true);
                } else {
                    proceedFromSplash(SplashActivity.this, false);
                }
            }
        }
    }

    private void startMainActivity(boolean isUserLoggedIn) {
        // MainActivity is reached only with a stored token and a logged-in result. Anything else
        // goes to the authentication entry screen.
        if (!TextUtils.isEmpty(mUserToken) && isUserLoggedIn) {
            CrashlyticsUtil.log("Going to main activity");
            CrashlyticsUtil.setUserIdentifier(String.valueOf(mUserID));
            startActivity(mMainIntent);
            // Lets the Intercom SDK handle any pending push message now that the main screen is
            // starting.
            Intercom.client().handlePushMessage();
            finish();
        } else {
            startActivity(new Intent(this, AuthenticationEntryActivity.class));
            // Calling overridePendingTransition(0, 0) after both startActivity and finish removes
            // the open and close animations, so the switch to authentication shows no transition.
            overridePendingTransition(0, 0);
            finish();
            overridePendingTransition(0, 0);
        }
    }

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
        return "";
    }

    @Override
    public void onHomeSelected() {
        // NO-OP
    }

    @Override
    public void onDestroy() {
        mUserToken = null;
        // The token field is cleared and the content replaced by the clean layout before the base
        // teardown runs.
        setContentView(R.layout.clean);
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Dialogs or the notification shade can bring the system bars back, so they are hidden
        // again on every focus change.
        hideSystemBars();
    }
}
