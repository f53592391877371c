package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Wraps functionality for react native Company List view
 */
public class RNCompanyListActivity extends ReactNativeActivity {

    /**
     * @param context the context to get the application package name from
     * @return the constructed intent
     */
    public static Intent intentToCompanyList(Context context) {
        // Only the screen name and an empty props Bundle are passed; ReactNativeActivity adds the
        // country and language codes.
        Intent intent = new Intent(context, RNCompanyListActivity.class);
        intent.putExtra("screen_name", "CompanyListScreen");
        intent.putExtra("initial_props", new Bundle());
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
