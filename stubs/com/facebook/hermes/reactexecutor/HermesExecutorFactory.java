// Stand-in for React Native's com.facebook.hermes.reactexecutor.HermesExecutorFactory
// (react-android).
package com.facebook.hermes.reactexecutor;

import com.facebook.react.bridge.JavaScriptExecutorFactory;

/**
 * Creates no executor, unlike React Native's factory.
 */
public class HermesExecutorFactory implements JavaScriptExecutorFactory {
    public HermesExecutorFactory() {
    }

    @Override
    public String toString() {
        return "JSIExecutor+HermesRuntime";
    }
}
