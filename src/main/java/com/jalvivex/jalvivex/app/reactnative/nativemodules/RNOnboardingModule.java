/*
 * Lets the React Native onboarding screens drive the native sign-in flow. Each trigger method
 * checks that the screen in front is an RNAuthenticationActivity and passes the user's choice to
 * it: guest mode, Facebook, or email login or signup. If another screen is in front, the call does
 * nothing. isGuestModeAvailable passes its promise on to RemoteConfigUtil, and onOnboardingSkipped
 * only records a Firebase event.
 */
package com.jalvivex.jalvivex.app.reactnative.nativemodules;

import android.app.Activity;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.jalvivex.jalvivex.app.marketing.FirebaseEvents;
import com.jalvivex.jalvivex.app.reactnative.RNAuthenticationActivity;
import com.jalvivex.jalvivex.app.utils.RemoteConfigUtil;

/**
 * Native Bridge Module for Onboarding Screens. Allows RN code to trigger actions on Native provided
 * Onboarding & Authentication Screen.
 */

public class RNOnboardingModule extends ReactContextBaseJavaModule {

    public RNOnboardingModule(ReactApplicationContext reactContext) {

        super(reactContext);
    }


    @Override
    public String getName() {

        // JavaScript finds the module by this exact string, so renaming it breaks every RN caller.
        return "RNOnboardingModule";
    }

    @ReactMethod
    public void isGuestModeAvailable(
        final Promise promise) {

        Activity activity = getCurrentActivity();

        // With no current activity the method returns before the promise is resolved or rejected.
        if(activity == null) {

            return;
        }

        RemoteConfigUtil.isGuestModeAvailableAsync(activity, promise);
    }

    @ReactMethod
    public void onOnboardingSkipped() {

        FirebaseEvents.skippedOnboarding();
    }

    @ReactMethod
    public void triggerContinueAsGuest() {

        Activity activity = getCurrentActivity();

        // A call that arrives while any other screen is in front is dropped without an error
        // reaching JavaScript.
        if(activity == null || !(activity instanceof RNAuthenticationActivity)) {

            return;
        }

        ((RNAuthenticationActivity) activity).onGuestModeSelected();
    }

    @ReactMethod
    public void triggerContinueWithFacebook() {

        Activity activity = getCurrentActivity();

        if(activity == null || !(activity instanceof RNAuthenticationActivity)) {

            return;
        }

        ((RNAuthenticationActivity) activity).onFacebookSelected();
    }

    /**
     * Login and signup both go through onEmailMethodSelected and differ only in the int mode
     * passed to it.
     */
    @ReactMethod
    public void triggerLocalLogin() {

        Activity activity = getCurrentActivity();

        if(activity == null || !(activity instanceof RNAuthenticationActivity)) {

            return;
        }

        // 1 selects login
        ((RNAuthenticationActivity) activity).onEmailMethodSelected(
            1);
    }

    @ReactMethod
    public void triggerLocalSignup() {

        Activity activity = getCurrentActivity();

        if(activity == null || !(activity instanceof RNAuthenticationActivity)) {

            return;
        }

        // 0 selects signup
        ((RNAuthenticationActivity) activity).onEmailMethodSelected(
            0);
    }

}
