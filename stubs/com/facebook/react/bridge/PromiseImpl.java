// Stand-in for React Native's com.facebook.react.bridge.PromiseImpl (react-android): the promise
// the bridge hands a module, settled through the JS resolve and reject functions. A rejection
// reaches JS as a map {code, message}.
package com.facebook.react.bridge;

public class PromiseImpl implements Promise {
    private static final String ERROR_DEFAULT_CODE = "EUNSPECIFIED";

    private Callback mResolve;
    private Callback mReject;

    public PromiseImpl(Callback resolve, Callback reject) {
        mResolve = resolve;
        mReject = reject;
    }

    @Override
    public void resolve(Object value) {
        if (mResolve != null) {
            mResolve.invoke(value);
        }
        settled();
    }

    @Override
    public void reject(String code, String message) {
        WritableMap error = new WritableNativeMap();
        // A null code stays null here, where React Native puts EUNSPECIFIED.
        error.putString("code", code);
        error.putString("message", message);
        rejectWith(error);
    }

    @Override
    public void reject(Throwable throwable) {
        WritableMap error = new WritableNativeMap();
        error.putString("code", ERROR_DEFAULT_CODE);
        error.putString("message", throwable.getMessage());
        rejectWith(error);
    }

    private void rejectWith(WritableMap error) {
        if (mReject != null) {
            mReject.invoke(error);
        }
        settled();
    }

    /** A JS promise settles once: later calls reach nobody. */
    private void settled() {
        mResolve = null;
        mReject = null;
    }
}
