// Stand-in for React Native's com.facebook.react.ReactInstanceManagerBuilder (react-android). The
// app sets these fields and runs the steps of build() itself (ReactNativeManager), so the fields
// the real builder keeps private are public here.
package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.JSExceptionHandler;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.devsupport.DevSupportManagerFactory;
import com.facebook.react.devsupport.interfaces.RedBoxHandler;
import com.facebook.react.packagerconnection.RequestHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReactInstanceManagerBuilder {
    public final List<ReactPackage> mPackages = new ArrayList<>();
    public String mJSBundleAssetUrl;
    public JSBundleLoader mJSBundleLoader;
    public String mJSMainModulePath;
    public Application mApplication;
    public boolean mUseDeveloperSupport;
    public DevSupportManagerFactory mDevSupportManagerFactory;
    public boolean mRequireActivity;
    public LifecycleState mInitialLifecycleState;
    public JSExceptionHandler mJSExceptionHandler;
    public RedBoxHandler mRedBoxHandler;
    public JavaScriptExecutorFactory mJavaScriptExecutorFactory;
    public boolean mLazyViewManagersEnabled;
    public int mMinNumShakes = 1;
    public int mMinTimeLeftInFrameForNonBatchedOperationMs = -1;
    public Map<String, RequestHandler> mCustomPackagerCommandHandlers;
    public JSEngineResolutionAlgorithm mJSEngineResolutionAlgorithm;
    public ReactPackageTurboModuleManagerDelegate.Builder mTMMDelegateBuilder;

    public ReactInstanceManagerBuilder() {
    }
}
