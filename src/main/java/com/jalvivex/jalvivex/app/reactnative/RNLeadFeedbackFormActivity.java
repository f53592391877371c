package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Wraps functionality for react native Lead Feedback Form view
 */
public class RNLeadFeedbackFormActivity extends ReactNativeActivity {

    /**
     * @param context the context to get the application package name from
     * @return the constructed intent
     */
    public static Intent intentToLeadFeedbackForm(Context context, int companyId, String companyName, int leadId) {
        Intent intent = new Intent(context, RNLeadFeedbackFormActivity.class);
        intent.putExtra("screen_name", "LeadFeedbackFormScreen");
        Bundle configBundle = new Bundle();
        // companyId and leadId are each left out when negative. companyName is always put, even
        // when it is null.
        if(companyId>-1) {
            configBundle.putInt("companyId", companyId);
        }
        configBundle.putString("companyName", companyName);
        if(leadId>-1) {
            configBundle.putInt("leadId", leadId);
        }
        intent.putExtra("initial_props", configBundle);
        // Launch flag bits 2097152, added so this screen starts with them.
        intent.addFlags(2097152);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Default tracker supplied by BaseActivity
        mTracker.set("&uid", "");
    }

}
