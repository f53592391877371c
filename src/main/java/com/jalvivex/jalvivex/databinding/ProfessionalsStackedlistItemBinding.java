/*
 * Gives typed access to the single text view of the professionals__stackedlist_item layout.
 * inflate builds a new row from that layout, and bind wraps one already in a view tree. Each
 * factory ends in ViewDataBinding.inflateInternal or bind with this layout id and casts the result
 * to this type. The overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * call the deprecated ones.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;

/**
 * Base binding for one stacked list row holding a single text.
 */
public abstract class ProfessionalsStackedlistItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView text;

    /**
     * The subclass passes the TextView found by id; it is stored once and never reassigned.
     */
    public ProfessionalsStackedlistItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }

    @NonNull
    public static ProfessionalsStackedlistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ProfessionalsStackedlistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ProfessionalsStackedlistItemBinding)inflateInternal(inflater, R.layout.professionals__stackedlist_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ProfessionalsStackedlistItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ProfessionalsStackedlistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ProfessionalsStackedlistItemBinding)inflateInternal(inflater, R.layout.professionals__stackedlist_item, null, false, bindingComponent);
    }

    @NonNull
    public static ProfessionalsStackedlistItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ProfessionalsStackedlistItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from professionals__stackedlist_item.
        return (ProfessionalsStackedlistItemBinding)bind(bindingComponent, view, R.layout.professionals__stackedlist_item);
    }
}
