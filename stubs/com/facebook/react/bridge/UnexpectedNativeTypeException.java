// Stand-in for React Native's com.facebook.react.bridge.UnexpectedNativeTypeException
// (react-android): thrown when a JS value is read as the wrong type.
package com.facebook.react.bridge;

public class UnexpectedNativeTypeException extends RuntimeException {
    public UnexpectedNativeTypeException(String message) {
        super(message);
    }
}
