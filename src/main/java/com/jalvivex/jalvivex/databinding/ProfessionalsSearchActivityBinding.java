/*
 * Gives typed access to the eleven named views of the professionals__search_activity layout: the
 * search field with its cancel and back controls, a view flipper, the refreshable result list, the
 * category, region and sort-by containers, an apply button and the suggestions view. inflate
 * builds a new tree from the layout, and bind wraps an existing one. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id and casts the result. A concrete
 * subclass fills every field once in its constructor, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.EditTextWithClearView;
import com.jalvivex.jalvivex.ui.widget.MultiSwipeRefreshLayout;
import com.jalvivex.jalvivex.ui.widget.SearchSuggestionsView;

/**
 * Base binding for the professionals search: search field, refine groups, suggestions and results.
 */
public abstract class ProfessionalsSearchActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout actionbarBackButton;
    @NonNull
    public final Button btnApply;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final LinearLayout categoryContainer;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final LinearLayout regionContainer;
    /**
     * Typed as the app's EditTextWithClearView, so its own methods are reachable without a cast.
     */
    @NonNull
    public final EditTextWithClearView searchField;
    @NonNull
    public final LinearLayout sortbyContainer;
    @NonNull
    public final SearchSuggestionsView suggestionsView;
    /**
     * Typed as the app's MultiSwipeRefreshLayout rather than a plain view, so its own methods need
     * no cast.
     */
    @NonNull
    public final MultiSwipeRefreshLayout swipeRefreshLayout;
    /**
     * A ViewFlipper shows one child at a time, switched through setDisplayedChild or showNext.
     */
    @NonNull
    public final ViewFlipper viewflipperMain;

    /**
     * Parameters are in alphabetical field order. btnApply and btnCancel are both Buttons, and
     * three of the containers are LinearLayouts, so a swapped argument compiles but wires the
     * wrong view.
     */
    public ProfessionalsSearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout actionbarBackButton
        , Button btnApply
        , Button btnCancel
        , LinearLayout categoryContainer
        , RecyclerView list
        , LinearLayout regionContainer
        , EditTextWithClearView searchField
        , LinearLayout sortbyContainer
        , SearchSuggestionsView suggestionsView
        , MultiSwipeRefreshLayout swipeRefreshLayout
        , ViewFlipper viewflipperMain
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionbarBackButton = actionbarBackButton;
        this.btnApply = btnApply;
        this.btnCancel = btnCancel;
        this.categoryContainer = categoryContainer;
        this.list = list;
        this.regionContainer = regionContainer;
        this.searchField = searchField;
        this.sortbyContainer = sortbyContainer;
        this.suggestionsView = suggestionsView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.viewflipperMain = viewflipperMain;
    }

    @NonNull
    public static ProfessionalsSearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ProfessionalsSearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Passing a parent with attachToRoot false applies the root's XML layout params without
        // adding the tree to that parent.
        return (ProfessionalsSearchActivityBinding)inflateInternal(inflater, R.layout.professionals__search_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ProfessionalsSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ProfessionalsSearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the tree comes back detached, and the caller
        // attaches getRoot(), for example through setContentView.
        return (ProfessionalsSearchActivityBinding)inflateInternal(inflater, R.layout.professionals__search_activity, null, false, bindingComponent);
    }

    @NonNull
    public static ProfessionalsSearchActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ProfessionalsSearchActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing tree. The cast assumes it was inflated from
        // professionals__search_activity.
        return (ProfessionalsSearchActivityBinding)bind(bindingComponent, view, R.layout.professionals__search_activity);
    }
}
