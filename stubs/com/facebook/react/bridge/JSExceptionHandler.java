// Stand-in for React Native's com.facebook.react.bridge.JSExceptionHandler (react-android).
package com.facebook.react.bridge;

public interface JSExceptionHandler {
    void handleException(Exception e);
}
