/*
 * Turns a view click into a call on a shared Listener, passing a fixed source id so one listener
 * can tell which of several click sources fired.
 */
package com.jalvivex.jalvivex.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View view0) {
        mListener._internalCallbackOnClick(mSourceId, view0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
