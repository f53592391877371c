/*
 * Reloads the React application whenever the device locale changes. The module registers a
 * broadcast receiver for ACTION_LOCALE_CHANGED on the React application context as soon as it is
 * built. It unregisters that receiver when the catalyst instance is destroyed, so the receiver
 * lives exactly as long as the module.
 */
package com.jalvivex.jalvivex.app.reactnative.nativemodules;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.jalvivex.jalvivex.app.reactnative.ReactNativeManager;

public class RNLanguagesModule extends ReactContextBaseJavaModule {

    private final LanguagesBroadcastReceiver mLanguagesBroadcastReceiver = new LanguagesBroadcastReceiver();

    public RNLanguagesModule(ReactApplicationContext reactContext) {
        super(reactContext);
        registerReceiver();
    }

    @Override
    public String getName() {
        return "RNLanguagesModule";
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        // Pairs with the single registration in the constructor; Android throws if a receiver that
        // is not registered is unregistered, so this must run once per construction.
        getReactApplicationContext().unregisterReceiver(mLanguagesBroadcastReceiver);
    }

    private void registerReceiver() {
        final IntentFilter filter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);

        getReactApplicationContext().registerReceiver(
                mLanguagesBroadcastReceiver,
                filter
        );
    }

    public class LanguagesBroadcastReceiver extends BroadcastReceiver {
        /**
         * The private constructor means only the enclosing module creates the receiver that it
         * registers and later unregisters.
         */
        private LanguagesBroadcastReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
                // Restarts the whole React application rather than sending an event to JavaScript.
                ReactNativeManager.reloadReactApplication();
            }
        }
    }
}
