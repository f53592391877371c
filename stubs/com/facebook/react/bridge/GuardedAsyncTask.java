// Stand-in for React Native's com.facebook.react.bridge.GuardedAsyncTask (react-android): an
// AsyncTask whose exceptions go to the React context's exception handler instead of crashing the
// pool thread.
package com.facebook.react.bridge;

import android.os.AsyncTask;

public abstract class GuardedAsyncTask<Params, Progress> extends AsyncTask<Params, Progress, Void> {
    private final ReactContext mReactContext;

    protected GuardedAsyncTask(ReactContext reactContext) {
        mReactContext = reactContext;
    }

    @SafeVarargs
    @Override
    protected final Void doInBackground(Params... params) {
        try {
            doInBackgroundGuarded(params);
        } catch (RuntimeException e) {
            mReactContext.handleException(e);
        }
        return null;
    }

    protected abstract void doInBackgroundGuarded(Params... params);
}
