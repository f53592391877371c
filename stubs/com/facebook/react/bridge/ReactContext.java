// Stand-in for React Native's com.facebook.react.bridge.ReactContext (react-android): the context
// of one running React instance. It follows the host activity's lifecycle, holds the native
// modules, and stands in for JS itself: every call made to a JS module (getJSModule, e.g. an event
// emitted with DeviceEventManagerModule.RCTDeviceEventEmitter) is recorded in getJSCalls().
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactContext extends ContextWrapper {

    /** One call made from Java to a JS module. */
    public static final class JSCall {
        public final Class<? extends JavaScriptModule> module;
        public final String method;
        public final Object[] args;

        JSCall(Class<? extends JavaScriptModule> module, String method, Object[] args) {
            this.module = module;
            this.method = method;
            this.args = args == null ? new Object[0] : args;
        }

        @Override
        public String toString() {
            return module.getSimpleName() + "." + method + java.util.Arrays.toString(args);
        }
    }

    private final Map<String, NativeModule> mNativeModules = new LinkedHashMap<>();
    private final Map<Class<?>, Object> mJSModules = new HashMap<>();
    private final List<JSCall> mJSCalls = Collections.synchronizedList(new ArrayList<JSCall>());
    private final CopyOnWriteArrayList<ActivityEventListener> mActivityEventListeners =
            new CopyOnWriteArrayList<>();
    private WeakReference<Activity> mCurrentActivity;
    private JSExceptionHandler mExceptionHandler = new DefaultJSExceptionHandler();
    private boolean mDestroyed;

    public ReactContext(Context base) {
        super(base);
    }

    /** Called by the instance manager once the modules of its packages are built. */
    public void initializeWithModules(List<NativeModule> modules, JSExceptionHandler exceptionHandler) {
        for (NativeModule module : modules) {
            mNativeModules.put(module.getName(), module);
        }
        if (exceptionHandler != null) {
            mExceptionHandler = exceptionHandler;
        }
    }

    public boolean hasActiveReactInstance() {
        return !mDestroyed;
    }

    public <T extends NativeModule> T getNativeModule(Class<T> moduleInterface) {
        for (NativeModule module : mNativeModules.values()) {
            if (moduleInterface.isInstance(module)) {
                return moduleInterface.cast(module);
            }
        }
        return null;
    }

    public NativeModule getNativeModule(String moduleName) {
        return mNativeModules.get(moduleName);
    }

    public List<NativeModule> getNativeModules() {
        return new ArrayList<>(mNativeModules.values());
    }

    /** A proxy of the JS module that records each call in getJSCalls(). */
    @SuppressWarnings("unchecked")
    public synchronized <T extends JavaScriptModule> T getJSModule(final Class<T> jsInterface) {
        Object module = mJSModules.get(jsInterface);
        if (module == null) {
            module = Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[] {jsInterface},
                    new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) {
                            if (method.getDeclaringClass() == Object.class) {
                                return method.getName().equals("equals") ? proxy == args[0]
                                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy)
                                        : jsInterface.getSimpleName();
                            }
                            mJSCalls.add(new JSCall(jsInterface, method.getName(), args));
                            return null;
                        }
                    });
            mJSModules.put(jsInterface, module);
        }
        return (T) module;
    }

    /** Every call made to a JS module of this context, in order. */
    public List<JSCall> getJSCalls() {
        synchronized (mJSCalls) {
            return new ArrayList<>(mJSCalls);
        }
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity == null ? null : mCurrentActivity.get();
    }

    public boolean hasCurrentActivity() {
        return getCurrentActivity() != null;
    }

    /**
     * Only the activity is kept here; the real context also records a lifecycle state and tells
     * each registered lifecycle event listener, and this stub has no way to register one.
     */
    public void onHostResume(Activity activity) {
        mCurrentActivity = new WeakReference<>(activity);
    }

    /**
     * Empty here, where the real context moves to its before-resume state and tells each lifecycle
     * event listener of the pause.
     */
    public void onHostPause() {
    }

    /**
     * The real context also tells each lifecycle event listener of the destroy; this stub only
     * forgets the activity.
     */
    public void onHostDestroy() {
        mCurrentActivity = null;
    }

    public void destroy() {
        mDestroyed = true;
        for (NativeModule module : mNativeModules.values()) {
            module.onCatalystInstanceDestroy();
        }
        mCurrentActivity = null;
        mActivityEventListeners.clear();
    }

    public void addActivityEventListener(ActivityEventListener listener) {
        mActivityEventListeners.add(listener);
    }

    public void removeActivityEventListener(ActivityEventListener listener) {
        mActivityEventListeners.remove(listener);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (ActivityEventListener listener : mActivityEventListeners) {
            listener.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void handleException(Exception e) {
        mExceptionHandler.handleException(e);
    }
}
