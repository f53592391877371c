// Stand-in for React Native's com.facebook.react.devsupport.interfaces.DevSupportManager
// (react-android): developer support of a React instance (red box, inspector, dev settings).
package com.facebook.react.devsupport.interfaces;

import com.facebook.react.bridge.JSExceptionHandler;
import com.facebook.react.modules.debug.interfaces.DeveloperSettings;

public interface DevSupportManager extends JSExceptionHandler {
    DeveloperSettings getDevSettings();

    void startInspector();

    void stopInspector();
}
