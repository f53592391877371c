package com.jalvivex.jalvivex.app.reactnative.nativemodules;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.jalvivex.jalvivex.app.marketing.FirebaseEvents;

/**
 * Tracks article events and forwards native bookmark broadcasts to JavaScript.
 */
public class RNArticleFirebaseModule extends ReactContextBaseJavaModule {

    private final BookmarkBroadcastReceiver receiver;

    /* Constructor */
    public RNArticleFirebaseModule(ReactApplicationContext reactContext) {
        super(reactContext);

        receiver = new BookmarkBroadcastReceiver();
        // The receiver is registered for the whole life of the module, until its React context
        // is destroyed.
        registerReceiver();
    }

    private void registerReceiver() {
        final IntentFilter intentFilter = new IntentFilter("RNUserArticleBookmarkEvent");
        // Uses the application context: no Activity is attached yet when the module is built.
        LocalBroadcastManager.getInstance(getReactApplicationContext()).registerReceiver(receiver, intentFilter);
    }

    // Overrides
    @Override
    public String getName() {
        return "RNArticleFirebaseModule";
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        LocalBroadcastManager.getInstance(getReactApplicationContext()).unregisterReceiver(receiver);
    }

    /**
     * Tracks Firebase event for sharing article.
     * @param postId Article postId.
     */
    @ReactMethod
    public void trackEventArticleShare(final String postId) {
        FirebaseEvents.shareArticle(postId);
    }

    /**
     * Tracks article view event.
     * @param postId Article postId.
     * @param source Article source.
     */
    @ReactMethod
    public void trackEventArticleView(final String postId, final String source) {
        FirebaseEvents.viewArticle(postId, source);
    }

    public class BookmarkBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Compares the action again although the filter accepts only this action; a null
            // action would throw here.
            if (intent.getAction().equals("RNUserArticleBookmarkEvent")) {
                getReactApplicationContext()
                        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit("RNUserArticleBookmarkEvent", null);
            }
        }
    }
}
