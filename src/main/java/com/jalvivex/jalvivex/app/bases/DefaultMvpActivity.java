package com.jalvivex.jalvivex.app.bases;

import android.os.Bundle;

import com.jalvivex.jalvivex.app.bases.mvp.BasePresenter;
import com.jalvivex.jalvivex.app.bases.mvp.BaseView;

/**
 * A {@link DefaultAppCompatActivity} with a presenter, made by {@link #createPresenter()} in
 * onCreate; the activity is the presenter's view until it is destroyed.
 */
public abstract class DefaultMvpActivity<V extends BaseView, P extends BasePresenter<V>> extends DefaultAppCompatActivity {

    protected P presenter;

    public abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made after super.onCreate, so createPresenter can use whatever the base class set up.
        presenter = createPresenter();
        presenter.attachView((V) this);
    }

    @Override
    public void onDestroy() {
        // Detached before super.onDestroy, so callbacks that come late find no view.
        presenter.detachView();
        super.onDestroy();
    }
}
