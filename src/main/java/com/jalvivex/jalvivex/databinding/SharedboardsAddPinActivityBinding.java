/*
 * Holds typed references to the views of the sharedboards__add_pin_activity layout and to three
 * nested bindings for the layouts it includes (page loading, the top toolbar and a progress
 * overlay). The inflate overloads turn the layout resource into views through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view tree that is already
 * inflated through ViewDataBinding.bind. Both paths cast the result to this abstract type. The
 * overloads without a component argument forward DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, so every entry point ends in one of the two library calls.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.jalvivex.jalvivex.R;

@SuppressWarnings("unused")
public abstract class SharedboardsAddPinActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final FrameLayout btnContinue;

    @NonNull
    public final TextView btnCreateBoard;

    @NonNull
    public final LinearLayout btnCreateBoardContainer;

    /**
     * A nested binding object, not a view; its own views are reached through its fields.
     */
    @NonNull
    public final PageLoadingBinding included;

    @NonNull
    public final AceToolbarTopBinding includedToolbar;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ProgressOverlayBinding progressOverlay;

    /**
     * The parameter order differs from the field order (image comes right after
     * btnCreateBoardContainer), so subclasses must pass arguments in this order. _localFieldCount
     * sizes the base class's table of observed fields.
     */
    public SharedboardsAddPinActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appbar
        , FrameLayout btnContinue
        , TextView btnCreateBoard
        , LinearLayout btnCreateBoardContainer
        , ImageView image
        , PageLoadingBinding included
        , AceToolbarTopBinding includedToolbar
        , RecyclerView list
        , ProgressOverlayBinding progressOverlay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.btnContinue = btnContinue;
        this.btnCreateBoard = btnCreateBoard;
        this.btnCreateBoardContainer = btnCreateBoardContainer;
        this.image = image;
        this.included = included;
        this.includedToolbar = includedToolbar;
        this.list = list;
        this.progressOverlay = progressOverlay;
    }

    @NonNull
    public static SharedboardsAddPinActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SharedboardsAddPinActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The layout id tells the binding library which binding to build; the cast assumes that
        // binding is of this type.
        return (SharedboardsAddPinActivityBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.sharedboards__add_pin_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SharedboardsAddPinActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SharedboardsAddPinActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With a null parent and false, the views are not attached and get no parent-derived
        // layout params.
        return (SharedboardsAddPinActivityBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.sharedboards__add_pin_activity, null, false, bindingComponent);
    }

    public static SharedboardsAddPinActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SharedboardsAddPinActivityBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id is passed so the library can check the view against the expected layout
        // before creating the binding.
        return (SharedboardsAddPinActivityBinding) ViewDataBinding.bind(bindingComponent, view,
                R.layout.sharedboards__add_pin_activity);
    }
}
