// Stand-in for React Native's com.facebook.react.ReactHost (react-android): the host of the new
// (bridgeless) architecture. The app stays on the bridge (ReactNativeHost) and answers null.
package com.facebook.react;

/**
 * Empty, unlike react-android's ReactHost; no method can be called on it.
 */
public interface ReactHost {
}
