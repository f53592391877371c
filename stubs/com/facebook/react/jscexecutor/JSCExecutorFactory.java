// Stand-in for React Native's com.facebook.react.jscexecutor.JSCExecutorFactory (react-android).
package com.facebook.react.jscexecutor;

import com.facebook.react.bridge.JavaScriptExecutorFactory;

/**
 * Only stores both names; React Native's creates an executor.
 */
public class JSCExecutorFactory implements JavaScriptExecutorFactory {
    private final String mAppName;
    private final String mDeviceName;

    public JSCExecutorFactory(String appName, String deviceName) {
        mAppName = appName;
        mDeviceName = deviceName;
    }

    @Override
    public String toString() {
        return "JSCExecutor";
    }
}
