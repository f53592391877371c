// Stand-in for React Native's com.facebook.react.bridge.ReadableType (react-android; React Native
// cannot run here): the kinds of value a JS map or array holds.
package com.facebook.react.bridge;

public enum ReadableType {
    Null,
    Boolean,
    Number,
    String,
    Map,
    Array
}
