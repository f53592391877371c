/*
 * Builds string parameter maps describing a company or store being located: the target id, the
 * stored user id and the origin of the action. Each method then fetches the global tracker from
 * the application.
 */
package com.jalvivex.jalvivex.app.marketing;

import android.content.Context;

import com.jalvivex.jalvivex.app.JalvivexApplication;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;

import java.util.HashMap;

public class AnalyticsEvents {

    /**
     * The context's application context must be a JalvivexApplication, or the cast throws
     * ClassCastException.
     */
    public static void trackLocateCompany(Context context, int companyId, LocateStoreOrigin action) {
        HashMap<String, String> params = new HashMap<>();
        params.put(TrackingUtil.GTM_PARAM_COMPANY_ID, String.valueOf(companyId));
        params.put(TrackingUtil.GTM_PARAM_USER_ID, String.valueOf(JalvivexPreferences.getUserID()));
        // The medium is the enum's lowercase value, so COPY_CLIPBOARD is stored as "copied" rather
        // than the constant name.
        params.put(TrackingUtil.GTM_PARAM_MEDIUM, action.toString());

        ((JalvivexApplication) context.getApplicationContext()).getTracker(JalvivexApplication.TrackerName.GLOBAL_TRACKER);
    }

    public static void trackLocateStore(Context context, int storeId, String locationName, LocateStoreOrigin action) {
        HashMap<String, String> params = new HashMap<>();
        params.put(TrackingUtil.GTM_PARAM_STORE_ID, String.valueOf(storeId));
        // A null locationName is stored as a null value, which HashMap allows.
        params.put(TrackingUtil.GTM_PARAM_LOCATION_NAME, locationName);
        params.put(TrackingUtil.GTM_PARAM_USER_ID, String.valueOf(JalvivexPreferences.getUserID()));
        params.put(TrackingUtil.GTM_PARAM_MEDIUM, action.toString());

        ((JalvivexApplication) context.getApplicationContext()).getTracker(JalvivexApplication.TrackerName.GLOBAL_TRACKER);
    }

    public enum LocateStoreOrigin {
        GOOGLE_MAPS("google_maps"),
        COPY_CLIPBOARD("copied");

        private final String action;

        LocateStoreOrigin(String action) {
            this.action = action;
        }

        /**
         * Returning the stored value instead of the constant name is what gives the medium
         * parameter its lowercase form.
         */
        @Override
        public String toString() {
            return action;
        }
    }

}
