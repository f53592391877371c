package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Wraps functionality for react native Company List Filter view
 */
public class RNCompanyListFilterActivity extends ReactNativeActivity {

    /**
     * @param context the context to get the application package name from
     * @param isSearch search from Filter UI
     * @return the constructed intent
     */
    public static Intent intentToCompanyListFilter(Context context, Integer isSearch) {
        // A null isSearch cannot be accepted, because comparing it with -1 unboxes it.
        Intent intent = new Intent(context, RNCompanyListFilterActivity.class);
        intent.putExtra("screen_name", "CompanyListFilterScreen");
        Bundle configBundle = new Bundle();
        // Values of -1 or below leave isSearch out of the props instead of sending a sentinel.
        if(isSearch>-1) {
            configBundle.putInt("isSearch", isSearch);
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
