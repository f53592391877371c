package com.jalvivex.jalvivex.app.utils.guestmode;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.FullscreenDialog;
import com.jalvivex.jalvivex.app.utils.RemoteConfigUtil;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.IntercomError;
import io.intercom.android.sdk.IntercomStatusCallback;
import io.intercom.android.sdk.UserAttributes;

/**
 * Singleton that tracks guest user actions and shows the auth prompt
 * each time the action count reaches a multiple of the max action count.
 */
public class GuestActionTracker {

    private static final String TAG = "GuestActionTracker";

    private static final String PREF_GUEST                 = "guest";
    private static final String PREF_GUEST_ACTION_COUNT    = "action_count";
    private static final String PREF_GUEST_ACTION_EXTENSIONS = "action_extensions";

    private static GuestActionTracker theInstance;

    private GuestActionTracker() {}

    /**
     * Lazy creation is not synchronized, so callers are expected to stay on one thread.
     */
    public static GuestActionTracker getInstance() {
        if (theInstance == null) {
            theInstance = new GuestActionTracker();
        }
        return theInstance;
    }

    /**
     * Increment action count and check if the limit is reached.
     */
    public void incrementAndCheck(Context context) {
        if (context == null) return;

        /** Increase action count and check limit reached or not **/
        int actionCount = incrementCounter(context, PREF_GUEST_ACTION_COUNT);
        // The dialog check runs before the analytics updates, so the prompt appears even if those
        // updates fail or are slow.
        checkAndShow(context, actionCount);

        /** Set the new value to Firebase **/
        setFirebaseUserProperty(context, "guest_action_count", String.valueOf(actionCount));

        /** Update the same property in Intercom **/
        updateIntercomUser(new UserAttributes.Builder()
                .withCustomAttribute("guest_action_count", actionCount)
                .build());
    }

    /**
     * Wipe all guest action counters.
     */
    public void clearData(Context context) {
        if (context == null) return;
        // Clears both the action count and the extensions, because they share one preferences
        // file.
        context.getApplicationContext().getSharedPreferences(PREF_GUEST, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * Returns the number of actions allowed before showing the auth prompt.
     */
    public long getMaxActionCount(Context context) {
        return RemoteConfigUtil.getGuestModeMaxActions(context);
    }

    /**
     * Show the dialog that lets the guest sign up or keep exploring.
     * Exploring more counts as one more action extension.
     */
    public static void showLimitExceededDialog(final Context context) {
        if (context == null) return;
        final Dialog dialog = new FullscreenDialog(context);
        dialog.setContentView(R.layout.guestmode__event_limit_dialog);
        View btnGetStarted = dialog.findViewById(R.id.btnGetStarted);
        if(btnGetStarted != null) {
            btnGetStarted.setOnClickListener(GuestMode.createGotoAuthFragmentListener(context));
        }
        View btnExploreMore = dialog.findViewById(R.id.btnExploreMore);
        if (btnExploreMore != null) {
            btnExploreMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GuestActionTracker tracker = GuestActionTracker.getInstance();
                    // Extensions are stored under a separate key, so exploring more does not reset
                    // the action count; the prompt returns at the next multiple.
                    int newExtension = tracker.incrementCounter(context, PREF_GUEST_ACTION_EXTENSIONS);
                    FirebaseAnalytics.getInstance(context.getApplicationContext())
                            .setUserProperty("guest_action_extensions", String.valueOf(newExtension));

                    /** Keep Intercom in sync. **/
                    updateIntercomUser(new UserAttributes.Builder()
                            .withCustomAttribute("guest_action_extensions", newExtension)
                            .build());

                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    /**
     * Reports the current limit to Firebase and Intercom on every call, then shows the prompt when
     * the count is a positive multiple of the limit; with a limit of 5, counts 5, 10 and 15 show
     * it.
     */
    public void checkAndShow(Context context, int actionCount) {
        if (context == null) return;

        /** Fetch the max allowed action count from Remote Config */
        long maxAllowedActionCount = getMaxActionCount(context);

        /** Update Firebase and Intercom with the latest max guest action count. **/
        setFirebaseUserProperty(context, "guest_max_actions", String.valueOf(maxAllowedActionCount));
        updateIntercomUser(new UserAttributes.Builder()
                .withCustomAttribute("guest_max_actions", maxAllowedActionCount)
                .build());

        /** Show auth popup only at multiples of the configured max action count */
        if (maxAllowedActionCount <= 0 || actionCount <= 0) return;
        if (actionCount % maxAllowedActionCount == 0) showLimitExceededDialog(context);
    }

    /**
     * Synchronized, so two calls for the same key on this instance cannot read the same stored
     * value; apply() writes to disk asynchronously, but the in-memory value updates at once. A
     * missing key starts from 0, so the first call returns 1.
     */
    synchronized public int incrementCounter(Context context, String key) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREF_GUEST, Context.MODE_PRIVATE);
        int newValue = prefs.getInt(key, 0) + 1;
        prefs.edit().putInt(key, newValue).apply();
        return newValue;
    }

    /**
     * Analytics failures are logged, never thrown, so tracking cannot break the guest flow.
     */
    private static void setFirebaseUserProperty(Context context, String propertyName, String value) {
        try {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
            analytics.setUserProperty(propertyName, value);
        } catch (Throwable throwable) {
            Log.w(TAG, "Failed to set Firebase user property: " + propertyName, throwable);
        }
    }

    /**
     * Push guest-state UserAttributes to Intercom, logging any failure
     * instead of throwing.
     */
    private static void updateIntercomUser(UserAttributes userAttributes) {
        try {
            Intercom.client().updateUser(userAttributes, new IntercomStatusCallback() {
                @Override
                public void onSuccess() {}

                @Override
                public void onFailure(IntercomError intercomError) {
                    Log.w(TAG, "Intercom updateUser failed: " + (intercomError != null ? intercomError.getErrorMessage() : "unknown"));
                }
            });
        } catch (Throwable throwable) {
            Log.w(TAG, "Intercom updateUser threw", throwable);
        }
    }
}
