/*
 * Opens the React Native WebViewScreen through ReactNativeActivity, passing the address to load as
 * an initial prop.
 */
package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class RNWebViewActivity extends ReactNativeActivity {

    public RNWebViewActivity() {
        super();
    }

    public static final String TAG = "WebView";
    public static final String CLASS = "com.jalvivex.Jalvivex.app.reactnative.RNWebViewActivity";

    public static Intent intentToWebView(Context context, String url) {
        // The "url" prop is read by the WebViewScreen this activity shows.
        Intent intent = new Intent(context, RNWebViewActivity.class);
        intent.putExtra(SCREEN_NAME, "WebViewScreen");

        Bundle initialProps = new Bundle();
        // The url is stored unchecked; a null url becomes a null prop.
        initialProps.putString("url", url);
        intent.putExtra(ReactNativeActivity.INITIAL_PROPS, initialProps);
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
