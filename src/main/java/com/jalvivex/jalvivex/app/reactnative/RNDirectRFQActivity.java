package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Wraps functionality for react native Direct RFQ flow
 */
public class RNDirectRFQActivity extends ReactNativeActivity {

    /**
     * @param context the context to get the application package name from
     * @return the constructed intent
     */
    public static Intent intentToDirectRFQForCompany(Context context, int companyId, String companyName, boolean companyIsUnderJalvivexGuarantee, int budgetFilterMin, boolean isSuggestedCompany) {
        Intent intent = new Intent(context, RNDirectRFQActivity.class);
        intent.putExtra("screen_name", "DirectRFQFlow");
        // Company details are sent only as a group and only when companyId is 0 or more. A
        // negative id sends empty props.
        Bundle configBundle = new Bundle();
        if(companyId>-1) {
            configBundle.putInt("companyId", companyId);
            configBundle.putString("companyName", companyName);
            configBundle.putBoolean("companyIsUnderJalvivexGuarantee", companyIsUnderJalvivexGuarantee);
            // budgetFilterMin is passed through as given, with no range check.
            configBundle.putInt("budgetFilterMin", budgetFilterMin);
            configBundle.putBoolean("isSuggestedCompany", isSuggestedCompany);
        }
        intent.putExtra("initial_props", configBundle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Default tracker supplied by BaseActivity
        mTracker.set("&uid", "");
    }

}
