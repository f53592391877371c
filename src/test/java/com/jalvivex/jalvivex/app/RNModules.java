package com.jalvivex.jalvivex.app;

import android.app.Application;
import android.content.Intent;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactContext;
import com.jalvivex.jalvivex.app.reactnative.ReactNativeActivity;
import com.jalvivex.jalvivex.app.reactnative.ReactNativeManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

/**
 * What the native module tests share: an RN screen opened on this test's application, so the
 * shared instance manager builds the modules of its packages and resumes them in that screen,
 * and a promise that keeps what the module settles it with.
 */
final class RNModules {
    private RNModules() {
    }

    /** Opens the screen (the shared manager rebuilt for this test's application) and resumes it. */
    static <A extends ReactNativeActivity> A open(Class<A> screen, Intent intent) throws Exception {
        // Both fields are read by name, so renaming them in ReactNativeManager breaks this with
        // NoSuchFieldException.
        Field holder = ReactNativeManager.class.getDeclaredField("mInstance");
        holder.setAccessible(true);
        Field manager = ReactNativeManager.class.getDeclaredField("mReactInstanceManager");
        manager.setAccessible(true);
        // Clearing the manager makes the next getReactInstanceManager build one for this test's
        // application instead of keeping one bound to an earlier test's. mInstance must already be
        // set, or set() throws NullPointerException.
        manager.set(holder.get(null), null);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static ReactContext reactContext() {
        Application app = RuntimeEnvironment.getApplication();
        // Null until the screen has created the React context; module() relies on open() having
        // run first.
        return ReactNativeManager.getReactInstanceManager(app).getCurrentReactContext();
    }

    /** The module as the app's package created it for the running React context. */
    static <T extends NativeModule> T module(Class<T> type) {
        return reactContext().getNativeModule(type);
    }

    /** A JS promise: resolved holds the value, rejected the {code, message} map. */
    static final class JsPromise {
        final AtomicReference<Object> resolved = new AtomicReference<>();
        final AtomicReference<Object> rejected = new AtomicReference<>();
        /**
         * Only the first argument of each callback is kept. Resolving with null leaves settled()
         * false.
         */
        final Promise promise = new PromiseImpl(args -> resolved.set(args[0]), args -> rejected.set(args[0]));

        boolean settled() {
            return resolved.get() != null || rejected.get() != null;
        }
    }
}
