// Stand-in for React Native's com.facebook.react.shell.MainReactPackage (react-android): the core
// modules and views of React Native (AppState, Image, Text, ...). With no JS engine none of them
// has work to do, so it registers none.
package com.facebook.react.shell;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;

import java.util.Collections;
import java.util.Map;

public class MainReactPackage extends BaseReactPackage {
    public MainReactPackage() {
    }

    @Override
    public NativeModule getModule(String name, ReactApplicationContext reactContext) {
        // Returns null for every name, unlike React Native, which builds each of its core modules
        // by name.
        return null;
    }

    @Override
    public ReactModuleInfoProvider getReactModuleInfoProvider() {
        return new ReactModuleInfoProvider() {
            @Override
            public Map<String, ReactModuleInfo> getModuleInfos() {
                return Collections.emptyMap();
            }
        };
    }
}
