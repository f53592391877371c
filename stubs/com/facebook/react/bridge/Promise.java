// Stand-in for React Native's com.facebook.react.bridge.Promise (react-android): the JS promise a
// native module method settles. PromiseImpl is the bridge's implementation.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);

    void reject(Throwable throwable);
}
