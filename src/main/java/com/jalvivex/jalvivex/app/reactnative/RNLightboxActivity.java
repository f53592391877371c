package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Wraps functionality for react native Lightbox view
 */
public class RNLightboxActivity extends ReactNativeActivity {

    /**
     * @param context the context to get the application package name from
     * @return the constructed intent
     */
    public static Intent intentToLightbox(Context context, String projectObj) {
        Intent intent = new Intent(context, RNLightboxActivity.class);
        intent.putExtra("screen_name", "LightboxScreen");
        Bundle configBundle = new Bundle();
        // projectObj is a String and is passed unparsed. A null value is stored as a null entry.
        configBundle.putString("projectObj", projectObj);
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
