package com.jalvivex.jalvivex.app.marketing;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalvivex.jalvivex.app.JalvivexApplication;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.listeners.TrackEventErrorListener;
import com.jalvivex.jalvivex.app.utils.listeners.TrackEventListener;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Utility class for Google Tag Manager, for storing the various event categories, names and parameters.
 */
public class TrackingUtil {
    /**
     * Separates key:value pairs in the label, for example "a:1;b:2".
     */
    private static final String PARAM_SEPARATOR = ";";
    /**
     * Placed between screen names, for example "Home | Detail".
     */
    private static final String DELIMITTER = " | ";

    public static final String GTM_PARAM_SCREEN_NAME = "screen_name";
    public static final String GTM_PARAM_SCREEN_CLASS = "screen_class";
    public static final String GTM_PARAM_CATEGORY = "category";
    public static final String GTM_PARAM_ACTION = "action";
    public static final String GTM_PARAM_LABEL = "label";
    public static final String GTM_PARAM_MEDIUM = "medium";
    public static final String GTM_PARAM_USER_ID = "user_id";
    public static final String GTM_PARAM_COMPANY_ID = "company_id";
    public static final String GTM_PARAM_STORE_ID = "store_id";
    public static final String GTM_PARAM_LOCATION_NAME = "location_name";
    public static final String GTM_PARAM_PHOTO_ID = "photo_id";

    /**
     * Send a tracking "Event" to the tracking API and Firebase.
     *
     * @param context       Android Context to get FirebaseAnalytics.
     * @param gtmTracker        Unused.
     * @param parameters    Property Map of data to be sent.
     * @param screenName    Unused.
     * @param category      Category Param.
     * @param action        Action Param.
     */
    public static void trackEvent(Context context,
                                  Tracker gtmTracker,
                                  Map<String, String> parameters,
                                  @Deprecated String screenName,
                                  String category,
                                  String action) {
        trackEvent(context, gtmTracker, parameters, screenName, category, action, true, true);
    }

    /**
     * Send a tracking "Event" to the tracking API and/or Firebase.
     *
     * @param context       Android Context to get FirebaseAnalytics.
     * @param gtmTracker        Unused.
     * @param parameters    Property Map of data to be sent.
     * @param screenName    Unused.
     * @param category      Category Param.
     * @param action        Action Param.
     * @param sendToGTM     Whether to send the data to the tracking API (only when a user token is present).
     * @param sendToFirebase Whether to send the data to Firebase.
     */
    public static void trackEvent(Context context,
                                  @Deprecated Tracker gtmTracker,
                                  Map<String, String> parameters,
                                  @Deprecated String screenName,
                                  String category,
                                  String action,
                                  boolean sendToGTM,
                                  boolean sendToFirebase) {
        // The Firebase path needs a context; parameters must be non-null here because they are
        // iterated below.
        if (sendToFirebase && context != null) {
            Bundle bundle = new Bundle();
            bundle.putString(GTM_PARAM_CATEGORY, category);
            bundle.putString(GTM_PARAM_ACTION, action);

            // The flattened label is sent alongside the individual keys, so each parameter appears
            // twice in the bundle.
            String label = convertMaptoGAString(parameters);
            bundle.putString(GTM_PARAM_LABEL, label);

            for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                bundle.putString(parameter.getKey(), parameter.getValue());
            }

            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            // Every event uses this single Firebase event name; category and action travel as
            // bundle values.
            firebaseAnalytics.logEvent("legacy_ga_event", bundle);
        }

        // The tracking API is called only for users with a stored token; guests reach Firebase
        // only.
        if (sendToGTM && !TextUtils.isEmpty(JalvivexPreferences.getUserToken())) {
            CannonManagerPost.getInstance()
                    .trackEvent(context, parameters, category, action, new TrackEventListener(), new TrackEventErrorListener());
        }
    }

    /**
     * Combines an indefinite number of screen names into a singular string.
     *
     * @param screens The screen names to be combined.
     * @return The combined strings, ordered by the position of the arguments in the method call. Returns the empty string if the array contains a null.
     */
    public static String combineScreensIntoString(String... screens) {
        // A null array and any null element both give the empty string, so a partial name is never
        // returned.
        if (screens == null) {
            return "";
        }

        String ans = "";
        for (int i = 0, l = screens.length; i < l; i++) {
            if (screens[i] == null) {
                return "";
            }
            // The delimiter goes only between names, never before the first or after the last.
            if (i > 0) {
                ans = ans + DELIMITTER;
            }
            ans = ans + screens[i];
        }
        return ans;
    }

    /**
     * Convert a Map of parameters to a String format ofr logging into Google Analytics.
     *
     * @param parameterList The map containing the parameters
     * @return String representation of the parameters in the passed map.
     */
    public static String convertMaptoGAString(Map<String, String> parameterList) {
        String returnValue = "";
        if (parameterList == null) {
            return "";
        }

        Set<String> keySet = parameterList.keySet();

        // Each pair is prefixed with the separator, and substring(1) drops the leading one, for
        // example ";a:1;b:2" becomes "a:1;b:2". Order follows the map's key iteration.
        if (!keySet.isEmpty()) {
            for (String key : keySet) {
                returnValue = returnValue + PARAM_SEPARATOR + key + ":" + parameterList.get(key);
            }
            return returnValue.substring(1);
        } else {
            return "";
        }
    }

    /**
     * Gets the GTM Tracker for the app, with user_id logged.
     *
     * @param application JalvivexApplication Object.
     * @return The Tracker
     */
    @Deprecated
    public static Tracker getDefaultTracker(JalvivexApplication application) {
        Tracker tracker = application.getTracker(JalvivexApplication.TrackerName.GLOBAL_TRACKER);
        // The user id is set on the tracker only when a token exists; getUserToken must not return
        // null here.
        if (!JalvivexPreferences.getUserToken().isEmpty()) {
            tracker.set("&uid", String.valueOf(JalvivexPreferences.getUserID()));
        }
        return tracker;
    }

    /**
     * Send tracking data to the tracking API only.
     *
     * @param context       Context passed on to the tracking API.
     * @param gtmTracker        Unused.
     * @param parameters    Property Map of data to be sent.
     * @param screenName    Unused.
     * @param category      Category Param.
     * @param action        Action Param.
     */
    public static void trackEventAPI(Context context,
                                     @Deprecated Tracker gtmTracker,
                                     Map<String, String> parameters,
                                     @Deprecated String screenName,
                                     String category,
                                     String action) {
        trackEvent(context, gtmTracker, parameters, screenName, category, action, true, false);
    }

    /**
     * Send tracking data to Firebase only.
     *
     * @param context   Context to get FirebaseAnalytics.
     * @param gtmTracker    Unused.
     * @param parameters Property Map of data to be sent.
     * @param category  Category Param.
     * @param action    Action Param.
     */
    @Deprecated
    public static void trackEventGA(Context context,
                                    @Deprecated Tracker gtmTracker,
                                    Map<String, String> parameters,
                                    @Deprecated String screenName,
                                    String category,
                                    String action) {
        trackEvent(context, gtmTracker, parameters, screenName, category, action, false, true);
    }

    /**
     * Sends a screen name to Firebase Analytics.
     *
     * @param context Android Context to get a reference to FirebaseAnalytics.
     * @param screens The screen name.
     */
    public static void trackScreenView(Context context, String... screens) {
        if (context != null && screens != null) {
            Bundle bundle = new Bundle();
            // Class and name get the same combined string.
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, combineScreensIntoString(screens));
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, combineScreensIntoString(screens));

            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        }
    }

    /**
     * Tracks ware view events.
     *
     * @param context      Context passed on to the tracking API.
     * @param gtmTracker       Nothing is sent when this is null.
     * @param wareID       Ware id which was viewed.
     * @param manufacturer Manufacturer of the ware. (Required for Projects)
     * @param wareType     Product or Project.
     */
    public static void trackWare(Context context, Tracker gtmTracker, String wareID, String manufacturer, String wareType) {
        // A null tracker, ware id or ware type sends nothing, even though the tracker itself is
        // not used past this point.
        if (gtmTracker != null && wareID != null && wareType != null) {
            // Projects require a manufacturer; other ware types are sent without one.
            if (!wareType.equals("Project") || manufacturer != null) {
                HashMap<String, String> parameters = new HashMap<>();
                parameters.put(GTM_PARAM_USER_ID, String.valueOf(JalvivexPreferences.getUserID()));
                parameters.put("ware_id", wareID);
                if (manufacturer != null) {
                    parameters.put(GTM_PARAM_COMPANY_ID, manufacturer);
                }
                // Goes to the tracking API only, with the ware type as category and "View" as
                // action.
                trackEventAPI(context, gtmTracker, parameters, null, wareType, "View");
            }
        }
    }
}
