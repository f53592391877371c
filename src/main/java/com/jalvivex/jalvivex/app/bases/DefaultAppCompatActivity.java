/*
 * Base activity that checks the stored session when it is created. If the session is invalid it
 * forces a logout; otherwise it sets up the API session, screen size and tracking, and checks
 * whether an incoming deep link fits the user's login and pro selection, redirecting to
 * authentication if it does not. The lifecycle callbacks log to Crashlytics and pass resume and
 * pause to Adjust. onResume tracks a screen view only when initialise produced a tracker. Helpers
 * split a deep link Uri into scheme, host, path segments, country code and trailing id, and treat
 * the deeplink_iosScheme scheme specially. It also sets up the custom action bar, hides the system
 * bars and frees caches under memory pressure.
 */
package com.jalvivex.jalvivex.app.bases;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.adjust.sdk.Adjust;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.google.android.gms.analytics.Tracker;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.JalvivexApplication;
import com.jalvivex.jalvivex.app.authentication.AuthenticationEntryActivity;
import com.jalvivex.jalvivex.app.marketing.TrackingUtil;
import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.RemoteConfigUtil;
import com.jalvivex.jalvivex.app.utils.ThreadingUtil;
import com.jalvivex.jalvivex.app.utils.UserUtil;
import com.jalvivex.jalvivex.app.utils.guestmode.GuestMode;
import com.jalvivex.jalvivex.app.utils.listeners.GlobalGenericErrorListener;

import io.intercom.android.sdk.Intercom;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

import com.albetia.cannon.session.TokenInfo;

/**
 * Subclasses supply getClassName for log lines, getScreenName for analytics, onHomeSelected for
 * the action bar home item and getCurrentActivity for GenericErrorListener.
 */
public abstract class DefaultAppCompatActivity extends AppCompatActivity implements DefaultHardwareBackBtnHandler {

    private static final int OVERLAY_PERMISSION_REQ_CODE = 1212;

    /**
     * Stays null unless the deep-link check in initialise passes, and is cleared in onDestroy;
     * onResume uses it only as a gate for screen tracking.
     */
    protected Tracker mTracker;

    protected boolean mHintShown = false;

    @NonNull
    protected GuestMode guestMode = new GuestMode();

    /**
     * Set true in onDestroy and reset to false in onCreate after initialise; read by isStillValid.
     */
    protected boolean mHasBeenDestroyed;

    public abstract String getClassName();

    public abstract String getScreenName();

    /**
     * Called when the home item of the action bar is selected
     */
    public abstract void onHomeSelected();

    @NonNull
    public GuestMode getGuestMode() {
        return guestMode;
    }

    /**
     * Returns true when the activity may go on. That happens when the intent has no data or
     * action, when it already carries the intent_deeplink_classname extra, or when the user's
     * login and pro selection fit the link. Otherwise it shows a toast and reroutes this same
     * intent, data included, to AuthenticationEntryActivity in a new task. It stores className in
     * that extra, so a later check on the intent returns true at once, then finishes this activity
     * and returns false.
     */
    private boolean deepLinkCheckLogin(@NonNull final Activity activity,
                                       @NonNull final String className) {

        Intent intentActivity = activity.getIntent();
        boolean forceInAppRedirection = false;
        Uri uri = intentActivity.getData();
        String action = intentActivity.getAction();

        if (uri != null && action != null) {
            String classNameDeepLink = intentActivity.getStringExtra("intent_deeplink_classname");
            if (classNameDeepLink != null) {
                return true;
            }

            // getPrimaryPathSegment already returns a leading slash, which is dropped so prime
            // holds the bare segment (or "") for comparison with "PRO" in the branches below.
            String prime = getPrimaryPathSegment(intentActivity);
            if (prime.startsWith("/")) {
                prime = prime.substring(1);
            }

            // A GUEST token is not empty, so guests skip this branch and go on to the pro checks.
            if (JalvivexPreferences.getUserToken().isEmpty()) {
                Toast.makeText(activity,
                               R.string.MSG_AUTH_ERROR_DEEPLINK_NOT_AUTHENTICATED,
                               Toast.LENGTH_SHORT).show();

                forceInAppRedirection = true;
            } else if (!prime.equals("PRO")
                       && JalvivexPreferences.getUserIsProSelected()) {
                // Reached when the link is not a PRO link but the user has pro selected; the next
                // branch is the reverse. For example, path /PRO/12 with pro not selected fails the
                // next branch.
                Toast.makeText(activity,
                               R.string.MSG_AUTH_ERROR_JALVIVEX_LINK_PRO_USER,
                               Toast.LENGTH_SHORT).show();
                forceInAppRedirection = true;
            } else if (prime.equals("PRO")
                       && !JalvivexPreferences.getUserIsProSelected()) {
                Toast.makeText(activity,
                               R.string.MSG_AUTH_ERROR_PRO_LINK_JALVIVEX_USER,
                               Toast.LENGTH_SHORT).show();
                forceInAppRedirection = true;
            }

            if (forceInAppRedirection) {
                intentActivity.putExtra("intent_deeplink_classname", className);
                intentActivity.setClass(activity, AuthenticationEntryActivity.class);
                // CLEAR_TASK together with NEW_TASK drops the existing back stack, so back does
                // not return to the rejected screen.
                intentActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intentActivity);
                activity.finish();
            } else {
                return true;
            }
        } else {
            return true;
        }

        return false;
    }

    /**
     * equals is case-sensitive, so "sg" against a stored "SG" counts as a mismatch; an empty code
     * never does.
     */
    private static boolean isCountryMismatch(@NonNull final String countryCode) {
        return !TextUtils.isEmpty(countryCode)
               && !countryCode.equals(JalvivexPreferences.getUserDefaultCountryCode());
    }

    /**
     * The View overload anchors the hint to the given view; neither overload shows anything when
     * the code is empty or matches the default country.
     */
    public static void maybeShowCountryDeepLinkHint(@NonNull final View view,
                                                    @NonNull final String countryCode) {
        if (isCountryMismatch(countryCode)) {
            UserUtil.showHintOnceSnackbar(view, R.string.MSG_GENERAL_DEEPLINK_COUNTRY_MISMATCH);
        }
    }

    /**
     * @param context activity context
     * @param countryCode two-letter country code like "SG"
     */
    public static void maybeShowCountryDeepLinkHint(Context context,
                                                    @NonNull final String countryCode) {
        if (isCountryMismatch(countryCode)) {
            UserUtil.showHintOnceSnackbar(context, R.string.MSG_GENERAL_DEEPLINK_COUNTRY_MISMATCH);
        }
    }

    /**
     * @param intent Deep Link related intent
     * @return Country of the Deep Link
     */
    @Nullable
    public static String getCountryFromDeepLink(final Intent intent) {
        String countryCode = null;
        // Only links whose scheme is not "jalvivex" carry a country; a two-letter first path
        // segment such as "sg" becomes "SG", anything else yields null.
        if (intent != null && intent.getData() != null && intent.getAction() != null) {
            String scheme = intent.getData().getScheme();
            // A null scheme still goes on to path parsing; only an exact "jalvivex" scheme is
            // excluded.
            if (scheme == null || !scheme.equals("jalvivex")) {
                List<String> paths = intent.getData().getPathSegments();

                if (paths != null && !paths.isEmpty() && !paths.isEmpty()) {
                    String firstPathSegment = paths.get(0);
                    if (firstPathSegment.length() == 2) {
                        countryCode = firstPathSegment.toUpperCase(Locale.US);
                    }
                }
            }
        }
        return countryCode;
    }

    @NonNull
    public static List<String> getDeepLinkSegments(@Nullable final Intent intent) {
        if (intent == null) {
            return new ArrayList<>();
        }
        final Uri uri = intent.getData();
        final String action = intent.getAction();

        if (uri == null || action == null || uri.toString().contains("intercom")) {
            return new ArrayList<>();
        }

        final List<String> segments = new ArrayList<>();

        final String scheme = uri.getScheme();
        if (!TextUtils.isEmpty(scheme)) {
            segments.add(scheme);
        }

        final String host = uri.getHost();
        if (!TextUtils.isEmpty(host)) {
            segments.add(host);
        }

        List<String> paths = uri.getPathSegments();
        if (paths != null && !paths.isEmpty()) {
            segments.addAll(paths);
        }

        return segments;
    }

    /**
     * Returns the run of digits at the very end of the link. "item/abc-123" gives 123, while
     * "item/123/" gives -1 because it ends in a slash. Digits too large for an int make parseInt
     * throw, and the catch turns that into -1.
     */
    public static int getIdFromDeepLinkOrPretty(final String link) {
        if (TextUtils.isEmpty(link)) {
            return -1;
        }

        // trailing digits of the link
        final String paramIdPattern = "(\\d+)$";

        Pattern r = Pattern.compile(paramIdPattern);
        Matcher m = r.matcher(link);
        if (m.find()) {
            String id = m.group(1);
            try {
                return Integer.parseInt(id);
            } catch (Throwable ignored) {
            }
        }

        return -1;
    }

    /**
     * Treats a stored token of exactly "GUEST" as a guest; any other non-empty token counts as a
     * login. Runs before mHasBeenDestroyed is reset in onCreate.
     */
    private void initialise() {
        String userToken = JalvivexPreferences.getUserToken();
        long userTokenExpiry = JalvivexPreferences.getUserTokenExpiry();
        final boolean userLoggedIn =
                !TextUtils.isEmpty(userToken) && !userToken.equals("GUEST");

        final boolean guestModeRemoteFlag = RemoteConfigUtil.isGuestModeAvailable(this);

        // With guest mode enabled remotely, the shared GsonProvider gets a new TokenInfo holding
        // the guest secret as type 2, built under the initPending lock, and Intercom gets an
        // anonymous user; execution then continues.
        if (guestModeRemoteFlag && userToken.equals("GUEST")) {
            try {
                GsonProvider gsonProvider = GsonProvider.getInstance();
                String guestSecret = Config.API_GUEST_SECRET;
                synchronized (GsonProvider.initPending) {
                    TokenInfo tokenInfo = new TokenInfo();
                    gsonProvider.tokenInfo = tokenInfo;
                    tokenInfo.token = guestSecret;
                    tokenInfo.tokenType = 2;
                }
            } catch (RequestException e) {
                CrashlyticsUtil.logException(e);
            }
            Intercom.client().registerUnidentifiedUser();
        }

        // When guest mode is off remotely, a stored guest is logged out and the rest of
        // initialise, including tracker setup, is skipped.
        if (!guestModeRemoteFlag && userToken.equals("GUEST")) {
            SharedBaseCode.forceLogoutUser(this);
            return;
        }

        // A login with zero expiry or no stored email is treated as incomplete and logged out the
        // same way.
        if (userLoggedIn && (userTokenExpiry == 0 || JalvivexPreferences.getUserEmail().isEmpty())) {
            SharedBaseCode.forceLogoutUser(this);
            return;
        }

        ThreadingUtil.load();
        // Every created activity rewrites these static Config sizes from the current display
        // metrics, so a recreation after rotation refreshes them.
        Config.sDeviceHeight = getResources().getDisplayMetrics().heightPixels;
        Config.sDeviceWidth = getResources().getDisplayMetrics().widthPixels;

        if (userLoggedIn) {

            // Registration is repeated only when UserUtil.sIntercomRegistered is already set.
            if (UserUtil.sIntercomRegistered) {
                UserUtil.registerUserWithIntercomIO();
            }

            try {
                GsonProvider gsonProvider = GsonProvider.getInstance();
                // A session is started only when none exists yet, so recreating activities does
                // not restart it; a guest TokenInfo set above is never replaced here because
                // guests are not userLoggedIn.
                if (gsonProvider.tokenInfo == null) {
                    CrashlyticsUtil.setUserIdentifier(String.valueOf(
                            JalvivexPreferences.getUserID()));

                    gsonProvider.startSession(userToken,
                                              userTokenExpiry,
                                              ((JalvivexApplication) getApplication())
                                                      .getRefreshResourcePointCallback());
                }
            } catch (RequestException e) {
                e.printStackTrace();
                CrashlyticsUtil.logException(e);
            }
        }
        // the tracker is only set up when the deep link needs no login redirect
        if (DefaultAppCompatActivity.this.deepLinkCheckLogin(DefaultAppCompatActivity.this,
                                                             this.getClassName())) {
            mTracker = TrackingUtil.getDefaultTracker((JalvivexApplication) getApplication());
        }
    }

    /**
     * An activity just redirected by the deep-link check is finishing and has no tracker, so it
     * logs no screen view.
     */
    @Override
    public void onResume() {
        super.onResume();
        CrashlyticsUtil.log("onResume: " + getClassName());

        Adjust.onResume();

        if (!isFinishing()) {
            if (mTracker != null) {
                String screenName = getScreenName();

                if (screenName != null && screenName.length() > 0) {
                    TrackingUtil.trackScreenView(this, screenName);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        CrashlyticsUtil.log("onPause: " + getClassName());

        Adjust.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CrashlyticsUtil.log("onDestroy: " + getClassName());

        mTracker = null;
        mHasBeenDestroyed = true;
    }

    /**
     * initialise may start another activity and finish this one, so subclass code after
     * super.onCreate can run on an activity that is already finishing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CrashlyticsUtil.log("onCreate: " + getClassName());
        initialise();
        mHasBeenDestroyed = false;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        requestOverlayPermission();
    }

    /**
     * Called from onAttachedToWindow each time the window attaches; the body is empty here, so it
     * acts only when a subclass overrides it.
     */
    public void requestOverlayPermission() {
        // does nothing by default
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Both overloads need actionbarBackButton and actionbarTitle in the layout, and the back
     * button goes through onBackPressed; a negative titleResId leaves the title unchanged.
     */
    public void setupCustomActionBar(final int titleResId) {
        findViewById(R.id.actionbarBackButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        if (titleResId > -1) {
            TextView title = (TextView) findViewById(R.id.actionbarTitle);
            title.setText(titleResId);
        }
    }

    public void setupCustomActionBar(final String title) {
        findViewById(R.id.actionbarBackButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A null title leaves the existing text in place.
        if (title != null) {
            TextView titleFromCustomActionBar = (TextView) findViewById(R.id.actionbarTitle);
            titleFromCustomActionBar.setText(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        // The home item is routed to onHomeSelected and consumed; all other items go to the
        // framework.
        if (itemId == android.R.id.home) {
            onHomeSelected();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public String getPrimaryPathSegment(Intent intent) {
        Uri data = intent.getData();
        String action = intent.getAction();

        if (data != null && action != null && !data.toString().contains("intercom")) {

            List<String> pathSegments = data.getPathSegments();

            if (pathSegments == null) {
                return "";
            }

            String scheme = data.getScheme();
            String iosScheme = getString(R.string.deeplink_iosScheme);

            if (scheme == null) {
                return "";
            }

            if (scheme.equals(iosScheme)) {
                return "/" + data.getHost();
            }

            if (pathSegments.size() > 0) {
                return "/" + pathSegments.get(0);
            }
        }

        return "";
    }

    public String getIdFromDeepLink(Intent intent) {

        List<String> pathSegments = getSecondaryPathSegments(intent);

        if (pathSegments == null || pathSegments.size() == 0) {
            return "";
        }

        return pathSegments.get(pathSegments.size() - 1);
    }

    /**
     * Returns the path segments without the primary one, so they pair with getPrimaryPathSegment.
     * For the iOS scheme the primary part was the host, so all path segments stay. Returns null
     * when data, action or scheme is missing; intercom links are not filtered here.
     */
    public List<String> getSecondaryPathSegments(Intent intent) {
        Uri data = intent.getData();
        String action = intent.getAction();

        if (data != null && action != null) {
            List<String> pathSegments = data.getPathSegments();

            if (pathSegments == null) {
                return null;
            }

            // The copy lets remove run without touching the list owned by the Uri.
            pathSegments = new ArrayList<>(pathSegments);

            String scheme = data.getScheme();

            if (scheme == null) {
                return null;
            }

            // For links not using the iOS scheme, drop the first path segment
            if (!scheme.equals(getString(R.string.deeplink_iosScheme)) && pathSegments.size()
                                                                          > 0) {
                pathSegments.remove(0);
            }

            return pathSegments;
        }

        return null;
    }

    @CallSuper
    public void hideSystemBars() {
        hideSystemBars(true, true);
    }

    /**
     * Hide the Navigation bar and Status bar
     *
     * @param shouldHideStatusBar Set this to true if you want the Status Bar to be hidden
     * @param shouldHideNavBar    Set this to true if you want the Navigation Bar to be hidden
     */

    @CallSuper
    public void hideSystemBars(boolean shouldHideStatusBar, boolean shouldHideNavBar) {
        // Immersive sticky is always added, so bars swiped into view hide again on their own; with
        // both booleans false, that is the only flag set.
        if (getWindow() != null) {
            View decorView = getWindow().getDecorView();
            int uiOptions = 0;

            if (shouldHideStatusBar) {
                uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            }

            if (shouldHideNavBar) {
                uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            }

            uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

            if (uiOptions != 0) {
                decorView.setSystemUiVisibility(uiOptions);
            }
        }
    }

    /**
     * Needs actionbarTitle in the layout; unlike setupCustomActionBar, it sets any CharSequence,
     * null included.
     */
    public void changeCustomActionBarTitle(CharSequence title) {
        TextView textView = (TextView) findViewById(R.id.actionbarTitle);
        textView.setText(title);
    }

    @Override
    @CallSuper
    public void onTrimMemory(final int level) {
        super.onTrimMemory(level);
        final String className = getClassName();
        // Only the three RUNNING levels, which arrive while the app is in the foreground, are
        // logged as non-fatal exceptions and then free memory: an AsyncTask clears GsonProvider's
        // cache and requests GC off the main thread. Background, UI-hidden and all other levels
        // return early.
        switch (level) {
            case TRIM_MEMORY_RUNNING_MODERATE:
                CrashlyticsUtil.logException(new Exception(
                        "TRIM_MEMORY_RUNNING_MODERATE: " + className));
                break;
            case TRIM_MEMORY_RUNNING_LOW:
                CrashlyticsUtil.logException(new Exception(
                        "TRIM_MEMORY_RUNNING_LOW: " + className));
                break;
            case TRIM_MEMORY_RUNNING_CRITICAL:
                CrashlyticsUtil.logException(new Exception(
                        "TRIM_MEMORY_RUNNING_CRITICAL: " + className));
                break;
            case TRIM_MEMORY_BACKGROUND:
            case TRIM_MEMORY_UI_HIDDEN:
            default:
                return;
        }
        new AsyncTask<Void, Void, Void>() {

            @Override
            public Void doInBackground(final Void... voids) {
                try {
                    GsonProvider.getInstance().clearCache();
                } catch (RequestException e) {
                    e.printStackTrace();
                    CrashlyticsUtil.logException(e);
                }
                //noinspection CallToSystemGC
                Runtime.getRuntime().gc();
                return null;
            }
        }.execute();
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Calls super directly, so an onBackPressed override in a subclass is bypassed when React
        // Native hands back the press.
        super.onBackPressed();
    }

    /**
     * As an inner class it can only be created from an activity instance; it hands
     * getCurrentActivity to the shared error listener.
     */
    public class GenericErrorListener extends GlobalGenericErrorListener {

        public GenericErrorListener() {
            super(getCurrentActivity());
        }
    }

    public abstract Activity getCurrentActivity();

    /**
     * False after onDestroy or once finish has been called, for example after a deep-link redirect
     * in initialise.
     */
    public boolean isStillValid() {
        return !mHasBeenDestroyed && !isFinishing();
    }

}
