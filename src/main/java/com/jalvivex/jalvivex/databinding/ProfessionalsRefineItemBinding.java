/*
 * Gives typed access to the label and arrow of the professionals__refine_item layout, one refine
 * option row. inflate builds a new row from the layout, and bind wraps a row already in a view
 * tree. Each factory ends in ViewDataBinding.inflateInternal or bind with this layout id and casts
 * the result. The overloads without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;

/**
 * Base binding for one refine option row: its label and the selected arrow.
 */
public abstract class ProfessionalsRefineItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final TextView text;

    /**
     * Arguments come in field-name order, arrow before text, and are kept as given. The subclass
     * supplies them once.
     */
    public ProfessionalsRefineItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView arrow
        , TextView text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.text = text;
    }

    @NonNull
    public static ProfessionalsRefineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ProfessionalsRefineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ProfessionalsRefineItemBinding)inflateInternal(inflater, R.layout.professionals__refine_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ProfessionalsRefineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ProfessionalsRefineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Without a parent, the root's XML layout params are not applied, which can change the
        // row's width inside a list.
        return (ProfessionalsRefineItemBinding)inflateInternal(inflater, R.layout.professionals__refine_item, null, false, bindingComponent);
    }

    @NonNull
    public static ProfessionalsRefineItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ProfessionalsRefineItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from professionals__refine_item.
        return (ProfessionalsRefineItemBinding)bind(bindingComponent, view, R.layout.professionals__refine_item);
    }
}
