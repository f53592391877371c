// Stand-in for React Native's com.facebook.react.modules.core.DeviceEventManagerModule
// (react-android). Its RCTDeviceEventEmitter is the JS module that receives device events;
// ReactContext.getJSModule gives an emitter that records each event in ReactContext.getJSCalls().
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public class DeviceEventManagerModule {
    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, Object data);
    }
}
