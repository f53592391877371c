/*
 * Keeps the signed-in state in step across local preferences, the shared network session, crash
 * reporting, push messaging, the third-party login SDK and Intercom. Login stores tokens and user
 * details; guest login stores a fixed guest token instead; logout clears the session token under a
 * shared lock, wipes preferences, then asks for the push token again and stores it. Two static
 * flags link registration and logout: Intercom is logged out only once registered, and user
 * attributes are sent once per sign-in until logout resets that. The hint helpers use a separate
 * static record so each hint message is shown at most once per process.
 */
package com.jalvivex.jalvivex.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;

import com.facebook.login.LoginManager;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jalvivex.jalvivex.models.AuthenticationData;
import com.jalvivex.jalvivex.models.User;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.IntercomError;
import io.intercom.android.sdk.IntercomStatusCallback;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;

import java.util.concurrent.atomic.AtomicBoolean;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

import com.albetia.cannon.session.TokenInfo;

public class UserUtil {

    private static final String TAG =
            UserUtil.class.getSimpleName();

    /**
     * Stored as both access and refresh token by loginAsGuest; isGuest detects a guest by this
     * exact value.
     */
    public static final String GUEST_TOKEN = "GUEST";

    public static final int LOGIN_SUCCESSFUL = 0;
    public static final int LOGIN_FAILED = 1;
    public static final int LOGIN_FAILED_NETWORK_ERROR = 2;
    public static final int LOGIN_FAILED_NO_ACCOUNT = 3;
    public static final int LOGIN_ON_BACK = 4;

    /**
     * Hints.
     */
    private static SparseArray<Boolean> sHintsHistory;
    /**
     * Checked by logout before calling Intercom, so Intercom logout only happens once this has
     * been set to true.
     */
    public static boolean sIntercomRegistered = false;

    /**
     * Set after the first attribute update in registerUserWithIntercomIO and cleared by logout, so
     * name and email are sent again only after the next sign-in.
     */
    private static boolean sIntercomLoggedIn = false;

    /**
     * Show the hint {@link Snackbar} if the hint hasn't been shown.
     *
     * @param hostingContext
     * @param messageId
     */
    public static void showHintOnceSnackbar(Context hostingContext, int messageId) {
        if (hostingContext == null) {
            return;
        }

        Window window;
        // Activity is checked first because an Activity is also a ContextWrapper and would
        // otherwise be sent down the unwrapping path.
        if (hostingContext instanceof Activity) {
            window = ((Activity)hostingContext).getWindow();
        } else if (hostingContext instanceof ContextWrapper) {
            try {
                // Unwraps just one level; if that base context is not an Activity the cast fails
                // and no hint is shown.
                Activity activity = (Activity)(((ContextWrapper)hostingContext).getBaseContext());
                window = activity.getWindow();
            } catch (ClassCastException e) {
                return;
            }
        } else {
            return;
        }

        if (window == null || window.getDecorView() == null) {
            return;
        }

        // Posts the Snackbar on the activity's content view.
        showHintOnceSnackbar(
                window.getDecorView().findViewById(android.R.id.content),
                messageId
        );
    }

    /**
     * Show the hint {@link Snackbar} if the hint hasn't been shown.
     *
     * @param parentView
     * @param messageId
     */
    public static void showHintOnceSnackbar(View parentView, int messageId) {

        if (parentView == null) {
            return;
        }

        // Created lazily and kept in a static field, so the record lasts as long as the process,
        // keyed by message resource id.
        if (sHintsHistory == null) {
            sHintsHistory = new SparseArray<>();
        }

        if ((sHintsHistory.get(messageId) != null && sHintsHistory.get(messageId))) {
            return;
        }

        // The id is marked only after the Snackbar is shown, so a call with a null view leaves the
        // hint free to show later.
        Snackbar.make(parentView, messageId, Snackbar.LENGTH_LONG).show();
        sHintsHistory.put(messageId, true);
    }

    public static boolean isGuest() {

        String token = JalvivexPreferences.getUserToken();

        // A missing or empty token, or any real access token, counts as not a guest.
        return !TextUtils.isEmpty(token) && token.equals(GUEST_TOKEN);
    }

    public static void login(AuthenticationData data) {

        // Tokens are written before the user details and crash-reporting id, all taken from the
        // same AuthenticationData, which must carry both tokens and a user.
        JalvivexPreferences.setUserToken(
                data.getTokens().getAccessToken(),
                data.getTokens().getRefreshToken(),
                data.getTokens().getExpiryInUTCLong());

        User user = data.getUser();
        String userID = user.getUIDString();

        JalvivexPreferences.setUserDetails(user);
        CrashlyticsUtil.setUserIdentifier(userID);
    }

    /**
     * Login the user as Guest.
     */
    public static void loginAsGuest() {

        // Returning early keeps an existing guest session as it is instead of writing the guest
        // user and token again.
        if (isGuest()) {
            return;
        }

        User user = User.createGuest(null, null);

        // Expiry 0 is stored because the guest token is a marker, not a token issued by the
        // server.
        JalvivexPreferences.setUserToken(GUEST_TOKEN, GUEST_TOKEN, 0L);

        JalvivexPreferences.setUserDetails(user);
    }

    /**
     * Log out the user.
     */
    public static void logout() {
        // Reset the shared session state
        try {
            GsonProvider provider = GsonProvider.getInstance();
            // Locks on the provider's shared initPending flag so the token is not cleared while
            // other code holding that lock reads or refreshes it.
            AtomicBoolean lock = GsonProvider.initPending;
            synchronized (lock) {
                TokenInfo state = provider.tokenInfo;
                if (state != null) {
                    state.token = null;
                    state.tokenType = 0;
                    state.expiry = 0L;
                    // The refresh callback, waiting requests and refresh flag are reset only when a
                    // callback is set; token, type and expiry are always reset.
                    if (state.refreshCallback != null) {
                        state.refreshCallback = null;
                        state.pending.clear();
                        state.refreshing.getAndSet(false);
                    }
                    // Dropping the provider's TokenInfo after resetting its fields means the next
                    // request starts without a session.
                    provider.tokenInfo = null;
                }
            }
        } catch (RequestException e) {
            // A RequestException from this block is logged to the console and to crash reporting
            // and does not stop logout, so preferences and third-party sessions are still cleared.
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }

        // Clear preferences before storing the device token again.
        JalvivexPreferences.clearDetails();
        // Fetch the device registration token and store it in the preferences.
        FirebaseMessaging.getInstance().getToken()
            .addOnSuccessListener(new OnSuccessListener<String>() {
                @Override
                public void onSuccess(String token) {

                    JalvivexPreferences.setUserDeviceToken(token);
                }
            })
            .addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {

                    CrashlyticsUtil.log("FCM getToken() failed during logout");

                    CrashlyticsUtil.logException(e);
                }
            });
        // An empty identifier separates later crash reports from the logged-out user.
        CrashlyticsUtil.setUserIdentifier("");

        // Clear the third-party login session and disallow express login
        LoginManager.getInstance().logOut();

        if (sIntercomRegistered) {
            Intercom.client().logout();
            sIntercomLoggedIn = false;
        }
    }

    /**
     * Registers the logged-in user with Intercom and sends their name and email once.
     */
    public static void registerUserWithIntercomIO() {

        int userId = JalvivexPreferences.getUserID();
        // -1 stands for no stored user, in which case nothing is sent to Intercom.
        if (userId != -1) {
            String userSecureIntercomToken = JalvivexPreferences.getUserSecureIntercomToken();

            if (!TextUtils.isEmpty(userSecureIntercomToken)) {
                // The user hash is set before registerIdentifiedUser so the registration is sent
                // with it; it is skipped when no secure token is stored.
                Intercom.client().setUserHash(userSecureIntercomToken);
            }

            Intercom.client()
                    .registerIdentifiedUser(new Registration().withUserId(String.valueOf(userId)));

            String email = JalvivexPreferences.getUserEmail();
            String name = JalvivexPreferences.getUserName();
            // Name and email are read on every call but sent only on the first call after sign-in;
            // empty values are left out of the attributes rather than sent blank.
            if (!sIntercomLoggedIn) {
                UserAttributes.Builder builder = new UserAttributes.Builder();
                if (!TextUtils.isEmpty(name)) {
                    builder.withName(name);
                }
                if (!TextUtils.isEmpty(email)) {
                    builder.withEmail(email);
                }

                updateIntercomUser(builder.build());
                sIntercomLoggedIn = true;
            }
        }
    }


    /**
     * attempts to update the user in intercom Wraps in a try catch so if there is an exception
     * thrown by the intercom sdk it wont crash the app.
     */
    private static void updateIntercomUser(UserAttributes attributes) {
        // Catching Throwable means any error thrown by the SDK call is logged as a warning and
        // never reaches the caller.
        try {
            Intercom.client().updateUser(attributes, new IntercomStatusCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure(IntercomError intercomError) {
                    // Used when the callback gets a null error, so the warning always contains
                    // some message.
                    String errorMessage = "unknown";
                    if (intercomError != null) {
                        errorMessage = intercomError.getErrorMessage();
                    }
                    Log.w(TAG, "Intercom updateUser failed: " + errorMessage);
                }
            });
        } catch (Throwable e) {
            Log.w(TAG, "Intercom updateUser threw", e);
        }

    }
}
