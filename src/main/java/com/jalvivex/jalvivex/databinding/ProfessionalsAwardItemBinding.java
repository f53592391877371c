/*
 * Declares the binding for the professionals__award_item layout and exposes its
 * FadeInNetworkImageView as the image field. Every inflate overload ends in inflateInternal with
 * that layout id, and both bind overloads call the library bind with it. The casts assume the
 * library returns a binding of this type for that layout. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() instead.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;

public abstract class ProfessionalsAwardItemBinding extends ViewDataBinding {
    @NonNull
    public final com.jalvivex.jalvivex.ui.widget.FadeInNetworkImageView image;

    /**
     * Takes views already resolved by a concrete subclass. _localFieldCount is the number of
     * observed fields the library tracks for this binding.
     */
    public ProfessionalsAwardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.jalvivex.jalvivex.ui.widget.FadeInNetworkImageView image
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    @NonNull
    public static ProfessionalsAwardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ProfessionalsAwardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With a null root and attachToRoot false, the view is inflated detached, which is what
        // the two-argument overloads below do.
        return (ProfessionalsAwardItemBinding)inflateInternal(inflater, R.layout.professionals__award_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ProfessionalsAwardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ProfessionalsAwardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ProfessionalsAwardItemBinding)inflateInternal(inflater, R.layout.professionals__award_item, null, false, bindingComponent);
    }

    @NonNull
    public static ProfessionalsAwardItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ProfessionalsAwardItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a professionals__award_item layout, because that layout id
        // is passed for the lookup and the result is cast to this class.
        return (ProfessionalsAwardItemBinding)bind(bindingComponent, view, R.layout.professionals__award_item);
    }
}
