// Stand-in for React Native's com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
// (react-android): the activity's own back handling, used when JS does not handle Back.
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
