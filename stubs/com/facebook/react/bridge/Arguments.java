// Stand-in for React Native's com.facebook.react.bridge.Arguments (react-android): factory of the
// maps and arrays passed to JS, here the plain-Java WritableNativeMap/WritableNativeArray.
package com.facebook.react.bridge;

public class Arguments {
    public static WritableMap createMap() {
        return new WritableNativeMap();
    }

    public static WritableArray createArray() {
        return new WritableNativeArray();
    }
}
