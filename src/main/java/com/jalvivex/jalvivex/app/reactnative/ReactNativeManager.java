/*
 * Builds one process-wide ReactInstanceManager for the JavaScript bundle shipped in the APK's
 * assets, and keeps it for the life of the process. getPackages assembles the native packages to
 * register. getReactInstanceManager creates the manager on its first call by filling a
 * ReactInstanceManagerBuilder's fields directly, repeating the builder's own checks and JavaScript
 * engine choice, and storing the result in the singleton; later calls return that stored object.
 * reloadReactApplication recreates the React context in the background, but only once a manager
 * exists and has started creating its first context. Both the package list and the manager need
 * the JalvivexApplication object itself as the context.
 */
package com.jalvivex.jalvivex.app.reactnative;

import B6.a_2;

import D4.h;

import P6.e_2;

import android.app.Application;
import android.content.Context;

import app.modules.ModulePackage;

import com.dylanvann.fastimage.FastImageViewPackage;
import com.facebook.common.logging.FLog;
import com.facebook.hermes.reactexecutor.HermesExecutor;
import com.facebook.hermes.reactexecutor.HermesExecutorFactory;
import com.facebook.infer.annotation.Assertions;
import com.facebook.react.JSEngineResolutionAlgorithm;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.devsupport.DefaultDevSupportManagerFactory;
import com.facebook.react.devsupport.DevSupportManagerFactory;
import com.facebook.react.jscexecutor.JSCExecutor;
import com.facebook.react.jscexecutor.JSCExecutorFactory;
import com.facebook.react.modules.systeminfo.AndroidInfoHelpers;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.soloader.SoLoader;
import com.horcrux.svg.SvgPackage;
import com.jalvivex.jalvivex.app.JalvivexApplication;
import com.jalvivex.jalvivex.app.reactnative.nativemodules.RNNativeModulesPackage;
import com.reactnativecommunity.webview.RNCWebViewPackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReactNativeManager {

    /* Variables */
    private ReactInstanceManager mReactInstanceManager;
    /**
     * Created eagerly, so it is never null; its only state is the manager field, which starts null
     * and is set by the first getReactInstanceManager call.
     */
    private static volatile ReactNativeManager mInstance = new ReactNativeManager();

    /**
     * Private, so mInstance stays the only instance.
     */
    private ReactNativeManager() {
    }

    /**
     * Fetch list of React Packages
     * @param context Context
     * @return List with React Packages
     */
    public static List<ReactPackage> getPackages(final Context context) {
        // The cast throws ClassCastException unless the caller passes the JalvivexApplication
        // object itself, not an Activity or other context.
        JalvivexApplication application = (JalvivexApplication) context;

        // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList below before
        // more packages are appended; the order here is the order in which the builder receives
        // the packages.
        List<ReactPackage> packages = Arrays.<ReactPackage>asList(
                new MainReactPackage(),
                new FastImageViewPackage(),
                new ModulePackage(0),
                new a_2(8),
                new a_2(0),
                new h(1),
                new a_2(6),
                new a_2(2),
                new ModulePackage(1),
                new a_2(7),
                new a_2(1),
                new a_2(9),
                new a_2(3),
                new e_2(),
                new a_2(5),
                new SvgPackage(),
                new ModulePackage(2),
                new a_2(4),
                new RNCWebViewPackage()
        );

        // Additional packages added manually
        ArrayList<ReactPackage> additionalPackages = new ArrayList<>(packages);
        // These two are appended after the fixed list, so they come last in the registration
        // order.
        additionalPackages.add(new RNNativeModulesPackage());
        additionalPackages.add(new ModulePackage(3));
        return additionalPackages;
    }

    /**
     * Get ReactInstanceManager object
     * @param context Context
     * @return ReactInstanceManager
     */
    public static ReactInstanceManager getReactInstanceManager(final Context context) {
        // Only the first call builds the manager; on later calls the context argument is ignored.
        if (mInstance.mReactInstanceManager == null) {
            ReactInstanceManagerBuilder builder = new ReactInstanceManagerBuilder();

            // Cast throws unless the context is the JalvivexApplication instance.
            builder.mApplication = (JalvivexApplication) context;
            builder.mJSBundleAssetUrl = "assets://" + "index.android.bundle";
            // Left null so the loader is created from the asset URL after the checks.
            builder.mJSBundleLoader = null;
            builder.mJSMainModulePath = "index";
            // With developer support off, the check below needs a bundle asset URL or loader, and
            // the asset URL above satisfies it.
            builder.mUseDeveloperSupport = false;
            // BEFORE_RESUME lets the manager be created without an Activity; the check below only
            // needs one for RESUMED.
            builder.mInitialLifecycleState = LifecycleState.BEFORE_RESUME;

            for (ReactPackage reactPackage : getPackages(context)) {
                builder.mPackages.add(reactPackage);
            }

            // Validate the builder's settings before creating the instance manager
            Assertions.assertNotNull(builder.mApplication, "Application property has not been set with this builder");
            // Never taken with BEFORE_RESUME; if the state were RESUMED, assertNotNull(null) would
            // always throw, because no Activity is supplied here.
            if (builder.mInitialLifecycleState == LifecycleState.RESUMED) {
                Assertions.assertNotNull(null, "Activity needs to be set if initial lifecycle state is resumed");
            }
            // Passes because the asset URL is set, even though developer support is off.
            Assertions.assertCondition(builder.mUseDeveloperSupport || builder.mJSBundleAssetUrl != null || builder.mJSBundleLoader != null,
                    "JS Bundle File or Asset URL has to be provided when dev support is disabled");
            // Passes on both the main module path and the asset URL.
            Assertions.assertCondition(builder.mJSMainModulePath != null || builder.mJSBundleAssetUrl != null || builder.mJSBundleLoader != null,
                    "Either MainModulePath or JS Bundle File needs to be provided");

            // The package and device names are used only when the JSC executor factory is created.
            String packageName = builder.mApplication.getPackageName();
            String deviceName = AndroidInfoHelpers.getFriendlyDeviceName();
            Application application = builder.mApplication;

            // Use Hermes when available, otherwise fall back to JSC
            JavaScriptExecutorFactory executorFactory = builder.mJavaScriptExecutorFactory;
            // This method never sets the builder's executor factory, so the engine choice below
            // decides which executor is used.
            if (executorFactory == null) {
                // SoLoader has to be initialised before either engine's native library can be
                // loaded.
                SoLoader.init(application.getApplicationContext(), false);
                JavaScriptExecutorFactory defaultFactory = null;
                JSEngineResolutionAlgorithm engine = builder.mJSEngineResolutionAlgorithm;
                // With no engine requested, Hermes is tried first and JSC is used if Hermes fails
                // to link. If both fail, the error is logged and the factory stays null, unless
                // the JSC error message contains "__cxa_bad_typeid", in which case it is rethrown.
                if (engine == null) {
                    try {
                        HermesExecutor.loadLibrary();
                        defaultFactory = new HermesExecutorFactory();
                    } catch (UnsatisfiedLinkError hermesError) {
                        try {
                            JSCExecutor.loadLibrary();
                            defaultFactory = new JSCExecutorFactory(packageName, deviceName);
                        } catch (UnsatisfiedLinkError jscError) {
                            FLog.e("ReactInstanceManagerBuilder",
                                    "Unable to load neither the Hermes nor the JSC native library. Your application is not built correctly and will fail to execute");
                            if (jscError.getMessage().contains("__cxa_bad_typeid")) {
                                throw jscError;
                            }
                        }
                    }
                } else if (engine == JSEngineResolutionAlgorithm.HERMES) {
                    // When Hermes is requested explicitly, there is no fallback: a link error here
                    // propagates to the caller.
                    HermesExecutor.loadLibrary();
                    defaultFactory = new HermesExecutorFactory();
                } else {
                    // Any other requested engine loads JSC only, again without a fallback.
                    JSCExecutor.loadLibrary();
                    defaultFactory = new JSCExecutorFactory(packageName, deviceName);
                }
                executorFactory = defaultFactory;
            }

            JSBundleLoader bundleLoader = builder.mJSBundleLoader;
            // Because the loader was left null above, it is always created here from the asset
            // URL; the false argument asks for asynchronous loading.
            if (bundleLoader == null) {
                String bundleAssetUrl = builder.mJSBundleAssetUrl;
                if (bundleAssetUrl != null) {
                    bundleLoader = JSBundleLoader.createAssetLoader(builder.mApplication, bundleAssetUrl, false);
                }
            }

            // Uses the default developer support factory when the builder has none.
            DevSupportManagerFactory devSupportManagerFactory = builder.mDevSupportManagerFactory == null ? new DefaultDevSupportManagerFactory() : builder.mDevSupportManagerFactory;
            Assertions.assertNotNull(builder.mInitialLifecycleState, "Initial lifecycle state was not set");

            // The other arguments are whatever defaults the builder holds, since this method sets
            // none of them.
            mInstance.mReactInstanceManager = new ReactInstanceManager(application, executorFactory, bundleLoader,
                    builder.mJSMainModulePath, builder.mPackages, builder.mUseDeveloperSupport, devSupportManagerFactory,
                    builder.mRequireActivity, builder.mInitialLifecycleState, builder.mJSExceptionHandler,
                    builder.mRedBoxHandler, builder.mLazyViewManagersEnabled, builder.mMinNumShakes,
                    builder.mMinTimeLeftInFrameForNonBatchedOperationMs, builder.mCustomPackagerCommandHandlers,
                    builder.mTMMDelegateBuilder);
        }

        // The same cached manager is returned on every call.
        return mInstance.mReactInstanceManager;
    }

    /**
     * Reloads the React app.
     */
    public static void reloadReactApplication() {
        // Does nothing until getReactInstanceManager has created the manager.
        if (mInstance.mReactInstanceManager != null) {
            ReactInstanceManager reactInstanceManager = mInstance.mReactInstanceManager;
            // Throws if the manager has not yet started creating its first React context, so a
            // reload must follow the initial context creation.
            Assertions.assertCondition(reactInstanceManager.mHasStartedCreatingInitialContext,
                    "recreateReactContextInBackground should only be called after the initial createReactContextInBackground call.");
            // Recreates the React context in the background with the same manager and packages.
            reactInstanceManager.recreateReactContextInBackgroundInner();
        }
    }
}
