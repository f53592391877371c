// Stand-in for React Native's com.facebook.react.ReactInstanceManager (react-android; React Native
// cannot run here: no JS engine, no bundle). It does what the bridge does around the JS: builds a
// ReactApplicationContext and the native modules of the packages it is given, attaches root views,
// follows the host activity's lifecycle, and passes Back on. Everything runs synchronously on the
// caller's thread.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.JSExceptionHandler;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.devsupport.DevSupportManagerFactory;
import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.facebook.react.devsupport.interfaces.RedBoxHandler;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.packagerconnection.RequestHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReactInstanceManager {
    private final Application mApplicationContext;
    private final JavaScriptExecutorFactory mJavaScriptExecutorFactory;
    private final JSBundleLoader mBundleLoader;
    private final String mJSMainModulePath;
    private final List<ReactPackage> mPackages;
    private final DevSupportManager mDevSupportManager;
    private final boolean mRequireActivity;
    private final JSExceptionHandler mJSExceptionHandler;
    private final List<ReactRootView> mAttachedRootViews = new ArrayList<>();
    private LifecycleState mLifecycleState;
    private ReactApplicationContext mCurrentReactContext;
    private Activity mCurrentActivity;
    private DefaultHardwareBackBtnHandler mDefaultBackButtonImpl;

    /** Set once the first React context has been asked for. */
    public boolean mHasStartedCreatingInitialContext;

    public ReactInstanceManager(Application applicationContext,
                                JavaScriptExecutorFactory javaScriptExecutorFactory,
                                JSBundleLoader bundleLoader,
                                String jsMainModulePath,
                                List<ReactPackage> packages,
                                boolean useDeveloperSupport,
                                DevSupportManagerFactory devSupportManagerFactory,
                                boolean requireActivity,
                                LifecycleState initialLifecycleState,
                                JSExceptionHandler jsExceptionHandler,
                                RedBoxHandler redBoxHandler,
                                boolean lazyViewManagersEnabled,
                                int minNumShakes,
                                int minTimeLeftInFrameForNonBatchedOperationMs,
                                Map<String, RequestHandler> customPackagerCommandHandlers,
                                ReactPackageTurboModuleManagerDelegate.Builder tmmDelegateBuilder) {
        mApplicationContext = applicationContext;
        mJavaScriptExecutorFactory = javaScriptExecutorFactory;
        mBundleLoader = bundleLoader;
        mJSMainModulePath = jsMainModulePath;
        mPackages = new ArrayList<>(packages);
        // The real constructor hands several of the ignored arguments, such as the red box
        // handler, shake count and packager command handlers, to the dev support manager factory;
        // this stub drops them.
        mDevSupportManager = devSupportManagerFactory.create(applicationContext, useDeveloperSupport);
        mRequireActivity = requireActivity;
        mLifecycleState = initialLifecycleState;
        mJSExceptionHandler = jsExceptionHandler != null ? jsExceptionHandler : mDevSupportManager;
    }

    public List<ReactPackage> getPackages() {
        return new ArrayList<>(mPackages);
    }

    public JavaScriptExecutorFactory getJavaScriptExecutorFactory() {
        return mJavaScriptExecutorFactory;
    }

    public JSBundleLoader getJSBundleLoader() {
        return mBundleLoader;
    }

    public DevSupportManager getDevSupportManager() {
        return mDevSupportManager;
    }

    public LifecycleState getLifecycleState() {
        return mLifecycleState;
    }

    public boolean hasStartedCreatingInitialContext() {
        return mHasStartedCreatingInitialContext;
    }

    public ReactContext getCurrentReactContext() {
        return mCurrentReactContext;
    }

    /**
     * Here the context exists as soon as this returns; the real manager builds it on a background
     * thread, so getCurrentReactContext stays null until then.
     */
    public void createReactContextInBackground() {
        if (mHasStartedCreatingInitialContext) {
            throw new AssertionError("createReactContextInBackground should only be called when "
                    + "creating the react application for the first time.");
        }
        mHasStartedCreatingInitialContext = true;
        recreateReactContextInBackgroundInner();
    }

    /** Replaces the React context with a new one, its modules built again from the packages. */
    public void recreateReactContextInBackgroundInner() {
        if (mCurrentReactContext != null) {
            mCurrentReactContext.destroy();
        }
        ReactApplicationContext reactContext = new ReactApplicationContext(mApplicationContext);
        List<NativeModule> modules = new ArrayList<>();
        for (ReactPackage reactPackage : mPackages) {
            modules.addAll(reactPackage.createNativeModules(reactContext));
        }
        reactContext.initializeWithModules(modules, mJSExceptionHandler);
        mCurrentReactContext = reactContext;
        if (mLifecycleState == LifecycleState.RESUMED && mCurrentActivity != null) {
            reactContext.onHostResume(mCurrentActivity);
        }
    }

    /**
     * Only records the view, once; the real manager also starts the JS application in it when a
     * context exists.
     */
    public void attachRootView(ReactRootView rootView) {
        if (!mAttachedRootViews.contains(rootView)) {
            mAttachedRootViews.add(rootView);
        }
    }

    public void detachRootView(ReactRootView rootView) {
        mAttachedRootViews.remove(rootView);
    }

    public List<ReactRootView> getAttachedRootViews() {
        return new ArrayList<>(mAttachedRootViews);
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
        mDefaultBackButtonImpl = defaultBackButtonImpl;
        mCurrentActivity = activity;
        mLifecycleState = LifecycleState.RESUMED;
        if (mCurrentReactContext != null) {
            mCurrentReactContext.onHostResume(activity);
        }
    }

    /**
     * A pause from another activity is silently ignored here, and only when requireActivity is
     * set; the real manager fails an assertion on any mismatch with the current activity.
     */
    public void onHostPause(Activity activity) {
        if (mRequireActivity && activity != mCurrentActivity) {
            return;
        }
        mDefaultBackButtonImpl = null;
        mLifecycleState = LifecycleState.BEFORE_RESUME;
        if (mCurrentReactContext != null) {
            mCurrentReactContext.onHostPause();
        }
    }

    public void onHostDestroy(Activity activity) {
        if (activity != mCurrentActivity) {
            return;
        }
        mCurrentActivity = null;
        mLifecycleState = LifecycleState.BEFORE_CREATE;
        if (mCurrentReactContext != null) {
            mCurrentReactContext.onHostDestroy();
        }
    }

    /**
     * JS hears of Back as the "hardwareBackPress" device event. No JS runs here to handle it, so
     * the press then goes on to the activity's own handling, as when JS leaves it unhandled.
     */
    public void onBackPressed() {
        ReactContext reactContext = mCurrentReactContext;
        if (reactContext != null) {
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("hardwareBackPress", null);
        }
        if (mDefaultBackButtonImpl != null) {
            mDefaultBackButtonImpl.invokeDefaultOnBackPressed();
        }
    }
}
