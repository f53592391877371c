/*
 * Opens the React Native SuggestedCompaniesFlow through ReactNativeActivity, either with props
 * supplied by the caller or with props built from a company's id, name and status.
 */
package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class RNSuggestedCompaniesActivity extends ReactNativeActivity {

    public RNSuggestedCompaniesActivity() {
        super();
    }

    public static final String TAG = "SuggestedCompanies";
    public static final String CLASS = "com.jalvivex.Jalvivex.app.reactnative.RNSuggestedCompaniesActivity";

    /**
     * With null initialProps no props extra is added, and ReactNativeActivity then starts from an
     * empty bundle that holds only countryCode and languageCode.
     */
    public static Intent intentTo(Context context, Bundle initialProps) {
        Intent intent = new Intent(context, RNSuggestedCompaniesActivity.class);
        intent.putExtra(SCREEN_NAME, "SuggestedCompaniesFlow");
        if (initialProps != null) {
            intent.putExtra(ReactNativeActivity.INITIAL_PROPS, initialProps);
        }
        return intent;
    }

    public static Intent intentToSuggestedCompaniesForCompany(Context context,
            int companyId, String companyName,
            String companyStatus) {
        Intent intent = new Intent(context, RNSuggestedCompaniesActivity.class);
        intent.putExtra(SCREEN_NAME, "SuggestedCompaniesFlow");

        Bundle initialProps = new Bundle();
        // Negative ids mean no company: for example, -1 leaves the companyId key absent, while 0
        // or above is passed through.
        if (companyId > -1) {
            initialProps.putInt("companyId", companyId);
        }
        // Name and status are always put, even when null, so the screen receives the keys with
        // null values.
        initialProps.putString("companyName", companyName);
        initialProps.putString("companyStatus", companyStatus);

        intent.putExtra(INITIAL_PROPS, initialProps);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate starts the React screen, so the tracker is set only after the screen
        // is mounted.
        super.onCreate(savedInstanceState);
        mTracker.set("&uid", "");
    }

}
