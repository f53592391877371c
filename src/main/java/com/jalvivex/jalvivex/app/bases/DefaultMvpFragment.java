package com.jalvivex.jalvivex.app.bases;

import android.os.Bundle;
import android.view.View;

import com.jalvivex.jalvivex.app.bases.mvp.BasePresenter;
import com.jalvivex.jalvivex.app.bases.mvp.BaseView;

/**
 * A {@link DefaultFragment} with a presenter. The presenter is made once, by
 * {@link #createPresenter()}, when the fragment is created, and keeps its state while the
 * fragment's view comes and goes; the view is attached to it from onViewCreated to onDestroyView.
 */
public abstract class DefaultMvpFragment<V extends BaseView, P extends BasePresenter<V>> extends DefaultFragment {

    protected P presenter;

    public abstract P createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment that goes through onCreate again keeps its existing presenter and that
        // presenter's state.
        if (presenter == null) {
            presenter = createPresenter();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached again for every new view, and onDestroyView detaches it, so the presenter never
        // holds a destroyed view.
        presenter.attachView((V) this);
    }

    @Override
    public void onDestroyView() {
        // Detached before super.onDestroyView.
        presenter.detachView();
        super.onDestroyView();
    }
}
