/*
 * Gives typed access to the views of the professionals__list_activity layout and two ways to get
 * them: inflate builds a new view tree from that layout, and bind wraps a tree that already
 * exists. Every static factory ends in ViewDataBinding.inflateInternal or bind with this layout id
 * and casts the result to this type. A concrete subclass fills the six final view fields once, in
 * its constructor. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.MultiSwipeRefreshLayout;

/**
 * Base binding for the professionals list: toolbar buttons and title, and the refreshable list.
 */
public abstract class ProfessionalsListActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout actionbarBackButton;
    @NonNull
    public final FrameLayout actionbarButton;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    public final MultiSwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView title;

    /**
     * Stores the views exactly as passed. Callers must keep this parameter order, which is
     * alphabetical by field name. Swapping the two FrameLayout arguments would still compile but
     * would wire the back button to actionbarButton.
     */
    public ProfessionalsListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout actionbarBackButton
        , FrameLayout actionbarButton
        , RecyclerView list
        , LinearLayout mainLayout
        , MultiSwipeRefreshLayout swipeRefreshLayout
        , TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionbarBackButton = actionbarBackButton;
        this.actionbarButton = actionbarButton;
        this.list = list;
        this.mainLayout = mainLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.title = title;
    }

    @NonNull
    public static ProfessionalsListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ProfessionalsListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ProfessionalsListActivityBinding)inflateInternal(inflater, R.layout.professionals__list_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ProfessionalsListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ProfessionalsListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the tree comes back detached, so the caller must
        // attach getRoot() itself, for example through setContentView.
        return (ProfessionalsListActivityBinding)inflateInternal(inflater, R.layout.professionals__list_activity, null, false, bindingComponent);
    }

    @NonNull
    public static ProfessionalsListActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ProfessionalsListActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps views that already exist instead of inflating new ones. The cast assumes the view
        // was inflated from professionals__list_activity.
        return (ProfessionalsListActivityBinding)bind(bindingComponent, view, R.layout.professionals__list_activity);
    }
}
