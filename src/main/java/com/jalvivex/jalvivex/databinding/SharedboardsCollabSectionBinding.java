/*
 * Wraps the single TextView of a collaborator-list section title and provides the static factories
 * for the sharedboards__collab_section layout. Overloads without a component take
 * DataBindingUtil's default component and forward to the deprecated ones. Those inflate or bind
 * through ViewDataBinding and cast the result to this type.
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
 * Base binding for a section title in the collaborator list.
 */
public abstract class SharedboardsCollabSectionBinding extends ViewDataBinding {
    /**
     * This is the only view exposed; it is final and set once by the constructor.
     */
    @NonNull
    public final TextView text;

    public SharedboardsCollabSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }

    /**
     * attachToRoot true adds the title to root; false uses root only for layout parameters.
     */
    @NonNull
    public static SharedboardsCollabSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SharedboardsCollabSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SharedboardsCollabSectionBinding)inflateInternal(inflater, R.layout.sharedboards__collab_section, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SharedboardsCollabSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SharedboardsCollabSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent leaves the inflated view without parent layout parameters.
        return (SharedboardsCollabSectionBinding)inflateInternal(inflater, R.layout.sharedboards__collab_section, null, false, bindingComponent);
    }

    /**
     * Binds to an already inflated section view instead of inflating one.
     */
    @NonNull
    public static SharedboardsCollabSectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SharedboardsCollabSectionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The base bind takes the component before the view.
        return (SharedboardsCollabSectionBinding)bind(bindingComponent, view, R.layout.sharedboards__collab_section);
    }
}
