// Stand-in for React Native's com.facebook.react.bridge.Callback (react-android): a JS function
// handed to a native module method.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
