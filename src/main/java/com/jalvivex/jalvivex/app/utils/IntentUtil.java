package com.jalvivex.jalvivex.app.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Small builders for the intents and initial-props bundles the screens' intentTo methods return.
 */
public class IntentUtil {

    /**
     * An explicit intent for the given screen carrying one string extra.
     */
    public static Intent intentWithExtra(Context context, String key, String value, Class<?> activityClass) {
        // Explicit by class, so only that activity receives the intent.
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(key, value);
        return intent;
    }

    /**
     * A Bundle holding two string pairs.
     */
    public static Bundle stringBundle(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        // If both keys are equal, the second value replaces the first.
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }
}
