/*
 * Exposes the board layout's views and its two included layouts as final fields, which the
 * concrete binding fills. It also offers static factories built on the rejo__board_activity layout
 * id. The inflate and bind overloads without a component use DataBindingUtil's default component
 * and delegate to the deprecated overloads that take one, which cast the ViewDataBinding result to
 * this type. The views of the included page loading and grid/list header layouts are reached
 * through the two nested bindings.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.MultiSwipeRefreshLayout;

/**
 * Base binding for a journal board: toolbar, grid/list toolbar, refreshable pin list and add button.
 */
public abstract class RejoBoardActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton actionButton;
    @NonNull
    public final ImageButton actionbarBackButton;
    @NonNull
    public final FloatingActionButton fab;
    /**
     * This field is typed as a binding, not a View. The included layout's root and inner views are
     * reached through it, and the concrete class keeps it in step with this one.
     */
    @NonNull
    public final PageLoadingBinding included;
    @NonNull
    public final ProductsResultHeaderItemBinding includedGridListToolbar;
    @NonNull
    public final RecyclerView list;
    /**
     * The refresh container is the app's MultiSwipeRefreshLayout rather than the platform class.
     */
    @NonNull
    public final MultiSwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView title;

    /**
     * Parameters arrive in alphabetical order of the field names, and each is stored as is.
     */
    public RejoBoardActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton actionButton
        , ImageButton actionbarBackButton
        , FloatingActionButton fab
        , PageLoadingBinding included
        , ProductsResultHeaderItemBinding includedGridListToolbar
        , RecyclerView list
        , MultiSwipeRefreshLayout swipeRefreshLayout
        , TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.actionbarBackButton = actionbarBackButton;
        this.fab = fab;
        this.included = included;
        this.includedGridListToolbar = includedGridListToolbar;
        this.list = list;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.title = title;
    }

    @NonNull
    public static RejoBoardActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RejoBoardActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (RejoBoardActivityBinding)inflateInternal(inflater, R.layout.rejo__board_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RejoBoardActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RejoBoardActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the returned root view has no parent layout parameters until it
        // is attached.
        return (RejoBoardActivityBinding)inflateInternal(inflater, R.layout.rejo__board_activity, null, false, bindingComponent);
    }

    /**
     * Use this when the layout is already inflated, for example after it has been set as the
     * activity's content.
     */
    @NonNull
    public static RejoBoardActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RejoBoardActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The base-class call takes the component first and the view second, the opposite of this
        // method's order.
        return (RejoBoardActivityBinding)bind(bindingComponent, view, R.layout.rejo__board_activity);
    }
}
