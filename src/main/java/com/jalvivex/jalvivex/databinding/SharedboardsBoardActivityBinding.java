/*
 * Holds typed references to the sharedboards__board_activity layout: a RecyclerView list, a
 * MultiSwipeRefreshLayout and four nested bindings for included layouts (page loading, a result
 * header item, a pin-list header and the top toolbar). The inflate overloads create the views from
 * the layout resource through ViewDataBinding.inflateInternal. The bind overloads attach a binding
 * to an existing view tree through ViewDataBinding.bind. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated variants.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.MultiSwipeRefreshLayout;

@SuppressWarnings("unused")
public abstract class SharedboardsBoardActivityBinding extends ViewDataBinding {
    @NonNull
    public final PageLoadingBinding included;

    @NonNull
    public final ProductsResultHeaderItemBinding includedGridListToolbar;

    @NonNull
    public final SharedboardsPinlistHeaderBinding includedInviteAddToolbar;

    @NonNull
    public final AceToolbarTopBinding includedToolbar;

    @NonNull
    public final RecyclerView list;

    /**
     * The subclass takes this from container slot 3, which also hosts the included page_loading
     * layout, rather than from the id table.
     */
    @NonNull
    public final MultiSwipeRefreshLayout swipeRefreshLayout;

    /**
     * Arguments are assigned positionally. Subclasses must keep this order (included bindings
     * first, then list, then swipeRefreshLayout).
     */
    public SharedboardsBoardActivityBinding(Object _bindingComponent, View _root,
            int _localFieldCount, PageLoadingBinding included,
            ProductsResultHeaderItemBinding includedGridListToolbar,
            SharedboardsPinlistHeaderBinding includedInviteAddToolbar,
            AceToolbarTopBinding includedToolbar, RecyclerView list,
            MultiSwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.included = included;
        this.includedGridListToolbar = includedGridListToolbar;
        this.includedInviteAddToolbar = includedInviteAddToolbar;
        this.includedToolbar = includedToolbar;
        this.list = list;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static SharedboardsBoardActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; the result is cast to this type.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SharedboardsBoardActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The layout id selects the binding the library builds; the cast assumes it is of this
        // type.
        return (SharedboardsBoardActivityBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.sharedboards__board_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SharedboardsBoardActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SharedboardsBoardActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent with false leaves the views detached and without parent-derived layout
        // params.
        return (SharedboardsBoardActivityBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.sharedboards__board_activity, null, false, bindingComponent);
    }

    public static SharedboardsBoardActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SharedboardsBoardActivityBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The library checks the view against this layout id before it creates the binding.
        return (SharedboardsBoardActivityBinding) ViewDataBinding.bind(bindingComponent, view,
                R.layout.sharedboards__board_activity);
    }
}
