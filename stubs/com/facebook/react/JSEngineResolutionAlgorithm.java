// Stand-in for React Native's com.facebook.react.JSEngineResolutionAlgorithm (react-android).
package com.facebook.react;

public enum JSEngineResolutionAlgorithm {
    JSC,
    HERMES
}
