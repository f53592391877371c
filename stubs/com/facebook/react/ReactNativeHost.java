// Stand-in for React Native's com.facebook.react.ReactNativeHost (react-android): holds the
// application's one ReactInstanceManager, made on first use by createReactInstanceManager.
package com.facebook.react;

import android.app.Application;

import com.facebook.hermes.reactexecutor.HermesExecutorFactory;
import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.devsupport.DefaultDevSupportManagerFactory;

import java.util.List;

public abstract class ReactNativeHost {
    private final Application mApplication;
    private ReactInstanceManager mReactInstanceManager;

    protected ReactNativeHost(Application application) {
        mApplication = application;
    }

    public synchronized ReactInstanceManager getReactInstanceManager() {
        if (mReactInstanceManager == null) {
            mReactInstanceManager = createReactInstanceManager();
        }
        return mReactInstanceManager;
    }

    public synchronized boolean hasInstance() {
        return mReactInstanceManager != null;
    }

    /**
     * Always uses a Hermes executor and the asset bundle; the real host first asks
     * getJavaScriptExecutorFactory and getJSBundleFile, which this stub lacks.
     */
    protected ReactInstanceManager createReactInstanceManager() {
        return new ReactInstanceManager(mApplication, new HermesExecutorFactory(),
                JSBundleLoader.createAssetLoader(mApplication, "assets://" + getBundleAssetName(), false),
                getJSMainModuleName(), getPackages(), getUseDeveloperSupport(),
                new DefaultDevSupportManagerFactory(), false, LifecycleState.BEFORE_CREATE, null,
                null, false, 1, -1, null, null);
    }

    protected final Application getApplication() {
        return mApplication;
    }

    protected String getJSMainModuleName() {
        return "index.android";
    }

    protected String getBundleAssetName() {
        return "index.android.bundle";
    }

    public abstract boolean getUseDeveloperSupport();

    protected abstract List<ReactPackage> getPackages();
}
