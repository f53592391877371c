// Stand-in for React Native's com.facebook.react.bridge.DefaultJSExceptionHandler (react-android):
// with no developer support an exception from JS or a module crashes the app, so it is rethrown.
package com.facebook.react.bridge;

public class DefaultJSExceptionHandler implements JSExceptionHandler {
    @Override
    public void handleException(Exception e) {
        if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
        }
        throw new RuntimeException(e);
    }
}
