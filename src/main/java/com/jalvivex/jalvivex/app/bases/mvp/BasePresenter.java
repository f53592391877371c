package com.jalvivex.jalvivex.app.bases.mvp;

import java.lang.ref.WeakReference;

/**
 * A presenter that talks to its view only while the view is attached. The base fragment and
 * activity attach the view when it exists and detach it when it goes, so callbacks that arrive
 * later check {@link #isViewAttached()} before calling {@link #getView()}.
 */
public abstract class BasePresenter<V extends BaseView> {

    /**
     * Weak, so a presenter that outlives its view does not keep that view in memory.
     */
    private WeakReference<V> viewRef;

    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    /**
     * The attached view, or null when none is attached.
     */
    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public boolean isViewAttached() {
        // Also false once the view has been collected, even if detachView was never called.
        return viewRef != null && viewRef.get() != null;
    }
}
