// Stand-in for React Native's com.facebook.react.jscexecutor.JSCExecutor (react-android): the JSC
// engine, a native library (libjscexecutor.so). It is not here, so loading it fails as it does in
// an app built without it.
package com.facebook.react.jscexecutor;

import com.facebook.soloader.SoLoader;

public class JSCExecutor {
    public static void loadLibrary() throws UnsatisfiedLinkError {
        SoLoader.loadLibrary("jscexecutor");
    }
}
