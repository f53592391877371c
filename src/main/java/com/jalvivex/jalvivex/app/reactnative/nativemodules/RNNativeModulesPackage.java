/*
 * Hands the React instance the app's native modules and no view managers. createNativeModules
 * builds a new instance of each of its sixteen module classes over the context it is given.
 * createViewManagers adds nothing, so only view managers from other packages exist.
 */
package com.jalvivex.jalvivex.app.reactnative.nativemodules;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registers the app's own native modules, so the JS side finds each under
 * NativeModules.&lt;getName()&gt;. ReactNativeManager.getPackages hands it to the instance manager.
 */
public class RNNativeModulesPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A new list is built on each call, so each call yields fresh module instances bound to
        // that call's context.
        List<NativeModule> modules = new ArrayList<>();

        // The modules are added in alphabetical order of class name; JS finds each by its getName,
        // not by its position here.
        modules.add(new RNAddToBoardFirebaseModule(reactContext));
        modules.add(new RNArticleFirebaseModule(reactContext));
        modules.add(new RNArticleIntercomModule(reactContext));
        modules.add(new RNAuthenticationModule(reactContext));
        modules.add(new RNBrandRFQFirebaseModule(reactContext));
        modules.add(new RNEnquireFirebaseModule(reactContext));
        modules.add(new RNFirebaseAnalyticsModule(reactContext));
        modules.add(new RNIntercomModule(reactContext));
        modules.add(new RNLanguagesModule(reactContext));
        modules.add(new RNNavModule(reactContext));
        modules.add(new RNNetworkModule(reactContext));
        modules.add(new RNOnboardingModule(reactContext));
        modules.add(new RNQuoteRequestFirebaseModule(reactContext));
        modules.add(new RNReviewTriggerFirebaseModule(reactContext));
        modules.add(new RNSearchModule(reactContext));
        modules.add(new RNUserModule(reactContext));

        return modules;
    }

    /**
     * The app's React screens use only the views of React Native and its libraries.
     */
    @Override
    public List<ViewManager<?, ?>> createViewManagers(ReactApplicationContext reactContext) {
        // An immutable empty list, so a caller that tries to add managers to it gets an exception.
        return Collections.emptyList();
    }
}
