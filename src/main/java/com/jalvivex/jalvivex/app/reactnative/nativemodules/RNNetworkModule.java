/*
 * Gives the React Native layer what it needs to make its own API calls: the base URL, API version,
 * auth token, guest secret and guest status, read from Config, JalvivexPreferences and UserUtil.
 * getInfo returns these at once while the stored token expiry is more than five minutes away, or
 * when the user is a guest. Otherwise it calls checkUser and resolves only after the call returns,
 * reading the values fresh at that moment; on failure it logs and rejects the promise.
 */
package com.jalvivex.jalvivex.app.reactnative.nativemodules;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.UserUtil;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerGet;
import com.jalvivex.jalvivex.models.User;

import java.util.Date;

/**
 * Provides certain network information to the React Native project as it needs to perform
 * its own network calls.
 */
public class RNNetworkModule extends ReactContextBaseJavaModule {

    /**
     * Margin in milliseconds: 1000 × 60 × 5 = 300000. A token with less than this much time left
     * makes getInfo call checkUser first.
     */
    private long REFRESH_LIMIT = 1000 * 60 * 5; // five minutes

    public RNNetworkModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Gets the Network Information of this module
     *
     * @return WritableMap to be passed to the react native
     */
    public static WritableMap getNetworkInfoOf(RNNetworkModule module) {
        // Static entry point that delegates to the private getNetworkInfo of the given module, so
        // values are read at call time.
        return module.getNetworkInfo();
    }

    /**
     * Internal method for the getNetworkInfoOf static method
     */
    private WritableMap getNetworkInfo() {
        // A new map is built on each call because a WritableMap cannot be reused once it has been
        // passed to a promise.
        WritableMap network = new WritableNativeMap();
        network.putString("baseUrl", Config.API_URL + "/");
        network.putBoolean("isGuest", UserUtil.isGuest());
        network.putString("apiVersion", Config.API_VERSION);
        network.putString("authToken", JalvivexPreferences.getUserToken());
        network.putString("clientSecret", Config.API_GUEST_SECRET);
        return network;
    }

    @ReactMethod
    public void getInfo(final Promise promise) {
        // Worked example: if expiry is 600000 ms away, 600000 > 300000 and the promise resolves at
        // once. If it is 120000 ms away or already past (negative), checkUser runs first. Guests
        // always resolve at once.
        if (JalvivexPreferences.getUserTokenExpiry() - new Date().getTime() > REFRESH_LIMIT|| UserUtil.isGuest()) {
            promise.resolve(getNetworkInfo());
        } else {
            CannonManagerGet.getInstance().checkUser(getCurrentActivity(), new Response.Listener<User>() {
                @Override
                public void onResponse(User response) {
                    // Reads the preferences again after checkUser responds, rather than reusing
                    // values from before the call.
                    promise.resolve(getNetworkInfoOf(RNNetworkModule.this));
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    CrashlyticsUtil.log("React Native network call error: " + error.getLocalizedMessage());
                    Throwable cause = error.getCause();
                    // Rejects with the underlying cause when Volley has one; otherwise rejects
                    // with code "error" and the localized network-issue message.
                    if (cause != null) {
                        promise.reject(cause);
                    } else {
                        promise.reject("error", getReactApplicationContext().getResources().getString(R.string.MSG_GENERAL_ERROR_NETWORK_ISSUE));
                    }
                }
            });
        }
    }

    /**
     * Returns the name of the native module
     */
    @Override
    public String getName() {
        return "RNNetworkModule";
    }
}
