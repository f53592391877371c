/*
 * Exposes the views of the list fragment layout as typed fields: a page loading include binding, a
 * RecyclerView and a MultiSwipeRefreshLayout. The static inflate and bind overloads without a
 * component argument delegate to the ones taking DataBindingUtil.getDefaultComponent(). Those pass
 * the layout resource to ViewDataBinding to create the concrete instance.
 */
package com.jalvivex.jalvivex.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivex.jalvivex.R;

public abstract class SharedboardsListFragmentBinding extends ViewDataBinding {

    /**
     * Holds the binding of the included page loading layout rather than a view.
     */
    public final  PageLoadingBinding included;

    public final  RecyclerView list;

    public final  com.jalvivex.jalvivex.ui.widget.MultiSwipeRefreshLayout swipeRefreshLayout;

    /**
     * A subclass calls this once the views are located. _localFieldCount sizes ViewDataBinding's
     * tracking of observed fields.
     */
    public SharedboardsListFragmentBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , PageLoadingBinding included
        , RecyclerView list
        , com.jalvivex.jalvivex.ui.widget.MultiSwipeRefreshLayout swipeRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.included = included;
        this.list = list;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    //inflaters

    public static SharedboardsListFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SharedboardsListFragmentBinding inflate(android.view.LayoutInflater inflater,
                                                          Object component) {
        // With a null parent and no attach, the caller is responsible for placing the returned
        // root.
        return (SharedboardsListFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sharedboards__list_fragment, null, false, component);
    }

    public static SharedboardsListFragmentBinding inflate(android.view.LayoutInflater inflater,
                                                          android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SharedboardsListFragmentBinding inflate(android.view.LayoutInflater inflater,
                                                          android.view.ViewGroup root, boolean attachToRoot,
                                                          Object component) {
        // When root is given it supplies layout params, and it receives the view only if
        // attachToRoot is true.
        return (SharedboardsListFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sharedboards__list_fragment, root, attachToRoot, component);
    }


    //binds

    public static SharedboardsListFragmentBinding bind(android.view.View view) {
        // Attaches to a view that was already inflated from the list fragment layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SharedboardsListFragmentBinding bind(android.view.View view,
                                                       Object component) {
        // Looks up or creates the binding keyed by the list fragment layout and narrows it to this
        // type.
        return (SharedboardsListFragmentBinding)ViewDataBinding.bind(component, view, R.layout.sharedboards__list_fragment);
    }
}
