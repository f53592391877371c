// Stand-in for React Native's com.facebook.react.bridge.NativeModule (react-android): a Java module
// JS reaches as NativeModules[getName()].
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();

    /** Called when the React context that holds the module is destroyed. */
    default void onCatalystInstanceDestroy() {
    }
}
