package com.jalvivex.jalvivex.app.reactnative.nativemodules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.jalvivex.jalvivex.app.marketing.FirebaseEvents;

/**
 * Handles Firebase tracking for Add to Board events.
 */
public class RNAddToBoardFirebaseModule extends ReactContextBaseJavaModule {

    /* Constructor */
    public RNAddToBoardFirebaseModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript finds this module through NativeModules using exactly this name.
        return "RNAddToBoardFirebaseModule";
    }

    /**
     * Tracks Firebase event for when user adds a post to a board.
     * @param postId Post id.
     * @param source Source where post is added to board from.
     */
    @ReactMethod
    public void trackEventAddToBoard(final String postId, final String source){
        // Both values pass through as given from JS, null included.
        FirebaseEvents.addToBoard(postId, source);
    }
}
