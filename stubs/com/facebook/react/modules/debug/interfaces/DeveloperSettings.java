// Stand-in for React Native's com.facebook.react.modules.debug.interfaces.DeveloperSettings
// (react-android): the developer menu's settings; none exist without developer support.
package com.facebook.react.modules.debug.interfaces;

public interface DeveloperSettings {
    boolean isJSDevModeEnabled();
}
