/*
 * Declares the binding for professionals__highlight_item and exposes its divider view, a
 * RoundedCornerNetworkImageView, a FrameLayout container and a TextView title. Every inflate
 * overload ends in inflateInternal with that layout id, and both bind overloads call the library
 * bind with it, so the casts depend on the layout producing this class. A concrete subclass
 * resolves the views and passes them in through the constructor.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;

public abstract class ProfessionalsHighlightItemBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final com.jalvivex.jalvivex.ui.widget.RoundedCornerNetworkImageView image;
    /**
     * A FrameLayout, so callers can place child views into it.
     */
    @NonNull
    public final FrameLayout otherWareContainer;
    @NonNull
    public final TextView title;

    /**
     * Views arrive in the fields' alphabetical order. _localFieldCount tells the superclass how
     * many observed fields to track.
     */
    public ProfessionalsHighlightItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , com.jalvivex.jalvivex.ui.widget.RoundedCornerNetworkImageView image
        , FrameLayout otherWareContainer
        , TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.image = image;
        this.otherWareContainer = otherWareContainer;
        this.title = title;
    }

    @NonNull
    public static ProfessionalsHighlightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ProfessionalsHighlightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ProfessionalsHighlightItemBinding)inflateInternal(inflater, R.layout.professionals__highlight_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Shortcut for a detached inflate with the default component; the caller must attach the
     * returned root itself.
     */
    @NonNull
    public static ProfessionalsHighlightItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ProfessionalsHighlightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ProfessionalsHighlightItemBinding)inflateInternal(inflater, R.layout.professionals__highlight_item, null, false, bindingComponent);
    }

    @NonNull
    public static ProfessionalsHighlightItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ProfessionalsHighlightItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ProfessionalsHighlightItemBinding)bind(bindingComponent, view, R.layout.professionals__highlight_item);
    }
}
