/*
 * Gives typed access to txtName, the one named view of the profile_picture_view layout, and
 * provides the inflate and bind factories for it. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id and casts the result. The overloads
 * without a component supply DataBindingUtil.getDefaultComponent().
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
 * Base binding for profile_picture_view, whose root is the name text view.
 */
public abstract class ProfilePictureViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView txtName;

    /**
     * Stores the TextView supplied by the subclass; it cannot be reassigned afterward.
     */
    public ProfilePictureViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView txtName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtName = txtName;
    }

    @NonNull
    public static ProfilePictureViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ProfilePictureViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ProfilePictureViewBinding)inflateInternal(inflater, R.layout.profile_picture_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ProfilePictureViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ProfilePictureViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Without a parent, the tree is detached and its root layout params are not applied.
        return (ProfilePictureViewBinding)inflateInternal(inflater, R.layout.profile_picture_view, null, false, bindingComponent);
    }

    @NonNull
    public static ProfilePictureViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ProfilePictureViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from profile_picture_view.
        return (ProfilePictureViewBinding)bind(bindingComponent, view, R.layout.profile_picture_view);
    }
}
