/*
 * Renders a React Native screen, named by the SCREEN_NAME intent extra, in a ReactRootView backed
 * by the shared ReactInstanceManager from ReactNativeManager. onCreate builds props from the
 * INITIAL_PROPS extra with HashMap entries dropped, adds the user's country and language, and
 * starts the app. onResume, onPause and onDestroy forward host lifecycle to the manager, and back
 * presses and activity results are routed into React. A permission request from React saves its
 * listener, and the result is wrapped in a callback that the next onResume runs.
 */
package com.jalvivex.jalvivex.app.reactnative;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.marketing.TrackingUtil;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;

import java.util.ArrayList;
import java.util.HashMap;

public class ReactNativeActivity extends DefaultAppCompatActivity implements PermissionAwareActivity {

    /**
     * Intent extra keys read in onCreate and written by intentTo and the subclasses' intent
     * builders.
     */
    public static final String SCREEN_NAME = "screen_name";
    public static final String INITIAL_PROPS = "initial_props";

    private static final String CLASS = "com.jalvivex.Jalvivex.app.reactnative.ReactNativeActivity";

    /**
     * Set in onCreate; the null checks elsewhere guard calls made before it exists.
     */
    protected ReactInstanceManager mReactInstanceManager; // react-native
    protected ReactRootView mReactRootView; // react-native

    /**
     * Listener from React's permission request; cleared once it reports that it is done by
     * returning true.
     */
    private PermissionListener mPermissionListener;
    /**
     * Holds a deferred permission result until the next onResume runs it once.
     */
    private Callback mPermissionsCallback;

    @Override
    public String getClassName() {
        return CLASS;
    }

    @Override
    public Activity getCurrentActivity() {
        return ReactNativeActivity.this;
    }

    @Override
    public String getScreenName() {
        // Null when the intent carries no screen name; onResume skips tracking in that case.
        return getIntent().getStringExtra(SCREEN_NAME);
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results reach React only when both the manager and its current context exist; otherwise
        // only the superclass handles them.
        if (mReactInstanceManager != null) {
            ReactContext reactContext = mReactInstanceManager.getCurrentReactContext();
            if (reactContext != null) {
                reactContext.onActivityResult(this, requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With a React instance the back press goes to React; invokeDefaultOnBackPressed is the path
        // back to the normal handling.
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onBackPressed(); // react-native
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String theScreenName = getIntent().getStringExtra(SCREEN_NAME);
        Bundle theInitialProps = createDefaultProps();

        // The manager comes from the application, so every activity of this kind shares one React
        // instance.
        mReactInstanceManager = ReactNativeManager.getReactInstanceManager(getApplication()); // react-native

        mReactRootView = new ReactRootView(this);
        // The screen name is the registered component to run, and createDefaultProps supplies its
        // initial props.
        mReactRootView.startReactApplication(mReactInstanceManager, theScreenName, theInitialProps); // react-native
        setContentView(mReactRootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The root view is unmounted and cleared before the host is destroyed, so no view
        // still refers to a released host.
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
            mReactRootView = null;
        }
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostDestroy(this);
        }
    }

    @Override
    public void onHomeSelected() {
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mReactInstanceManager != null) {
            // Pause is forwarded to the shared manager so React knows this host is in the
            // background.
            mReactInstanceManager.onHostPause(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(
            final int requestCode,
            final String[] permissions,
            final int[] grantResults) {
        // The result is not delivered here; the callback runs in the next onResume, after
        // onHostResume has been called.
        mPermissionsCallback = new Callback() {
            @Override
            public void invoke(Object... args) {
                if (mPermissionListener != null &&
                        mPermissionListener.onRequestPermissionsResult(requestCode, permissions,
                                grantResults)) {
                    // A listener returning false is kept so it can receive later results.
                    mPermissionListener = null;
                }
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostResume(this, this);
        }

        // Runs the deferred permission result once, then drops it so it is not delivered again on
        // a later resume.
        if (mPermissionsCallback != null) {
            mPermissionsCallback.invoke();
            mPermissionsCallback = null;
        }
        String screenName = getScreenName();
        // Only a non-empty screen name is tracked and logged.
        if (null != screenName && screenName.length() > 0) {
            TrackingUtil.trackScreenView(this, screenName);
            CrashlyticsUtil.log(screenName);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissions(
            String[] permissions,
            int requestCode,
            PermissionListener listener) {
        // The listener is stored before the platform request so the later result can reach it;
        // this uses the Activity API available from Android M.
        mPermissionListener = listener;
        requestPermissions(permissions, requestCode);
    }

    /**
     * Get the default props. This function is only called once on activity creation
     *
     * @return a bundle contains the key/value pairs from intent
     */
    private Bundle createDefaultProps() {
        // Remove any Hashmap from launchOptions because of its unsupported type
        Bundle launchOptions = filterSafeProps(getIntent().getBundleExtra(INITIAL_PROPS));

        // These puts overwrite any countryCode or languageCode from the intent, so the values from
        // preferences always win.
        launchOptions.putString("countryCode", JalvivexPreferences.getUserDefaultCountryCode());
        launchOptions.putString("languageCode", JalvivexPreferences.getUserDefaultLanguage());

        return launchOptions;
    }

    /**
     * Returns a new intent to launch a React Native based activity
     *
     * @param context The context to use
     * @param screenName The name of the screen to laumch
     * @param initialProps The optional initial properties to use when launching
     * @return {@link Intent}
     */
    public static Intent intentTo(Context context, String screenName, Bundle initialProps) {
        // With null props no INITIAL_PROPS extra is added; onCreate then starts from an empty
        // bundle.
        Intent intent = new Intent(context, ReactNativeActivity.class);
        intent.putExtra(ReactNativeActivity.SCREEN_NAME, screenName);
        if (initialProps != null) {
            intent.putExtra(ReactNativeActivity.INITIAL_PROPS, initialProps);
        }
        return intent;
    }

    /**
     * Null input yields an empty bundle so callers can add to it; otherwise HashMap values are
     * removed from the given bundle and the rest copied into a new one.
     */
    private static Bundle filterSafeProps(Bundle props) {
        if (props == null) {
            return new Bundle();
        }
        // Iterates over a copy of the keys so removing entries does not disturb the loop.
        for (String key : new ArrayList<>(props.keySet())) {
            Object propsValue = props.get(key);
            // Matches HashMap and its subclasses such as LinkedHashMap; other Map types, like
            // TreeMap, are kept.
            if (propsValue instanceof HashMap) {
                Log.w("JalvivexRN", "Removed entry '" + key + "' of unsupported type HashMap from initial props Bundle");
                props.remove(key);
            }
        }
        Bundle safeProps = new Bundle();
        safeProps.putAll(props);
        return safeProps;
    }
}
