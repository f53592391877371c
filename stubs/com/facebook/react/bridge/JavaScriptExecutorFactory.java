// Stand-in for React Native's com.facebook.react.bridge.JavaScriptExecutorFactory (react-android):
// makes the JS engine. No engine runs here; the instance manager only keeps the factory chosen.
package com.facebook.react.bridge;

public interface JavaScriptExecutorFactory {
}
