// Stand-in for React Native's com.facebook.hermes.reactexecutor.HermesExecutor (react-android):
// the Hermes engine. It is the engine this stand-in React Native "has", so loading it succeeds;
// no JS is run.
package com.facebook.hermes.reactexecutor;

public class HermesExecutor {
    public static void loadLibrary() throws UnsatisfiedLinkError {
    }
}
