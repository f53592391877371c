/*
 * Exposes the pin list header layout's two TextViews, addNewPin and inviteCollaborators, as typed
 * fields. The static factories either inflate the header layout or attach to an existing view.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to their
 * siblings, which hand the layout resource to ViewDataBinding to build the binding.
 */
package com.jalvivex.jalvivex.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;

public abstract class SharedboardsPinlistHeaderBinding extends ViewDataBinding {

    public final  android.widget.TextView addNewPin;

    public final  android.widget.TextView inviteCollaborators;

    /**
     * A subclass calls this after it has found both views. _localFieldCount sizes
     * ViewDataBinding's tracking of observed fields.
     */
    public SharedboardsPinlistHeaderBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView addNewPin
        , android.widget.TextView inviteCollaborators
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addNewPin = addNewPin;
        this.inviteCollaborators = inviteCollaborators;
    }

    //inflaters

    public static SharedboardsPinlistHeaderBinding inflate(android.view.LayoutInflater inflater) {
        // Passes no parent, so the header root gets no container layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SharedboardsPinlistHeaderBinding inflate(android.view.LayoutInflater inflater,
                                                           Object component) {
        // A null parent with attach false returns a detached root for the caller to add.
        return (SharedboardsPinlistHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sharedboards__pinlist_header, null, false, component);
    }

    public static SharedboardsPinlistHeaderBinding inflate(android.view.LayoutInflater inflater,
                                                           android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SharedboardsPinlistHeaderBinding inflate(android.view.LayoutInflater inflater,
                                                           android.view.ViewGroup root, boolean attachToRoot,
                                                           Object component) {
        // When attachToRoot is true the header is added to root; when false, root only supplies
        // layout params.
        return (SharedboardsPinlistHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sharedboards__pinlist_header, root, attachToRoot, component);
    }


    //binds

    public static SharedboardsPinlistHeaderBinding bind(android.view.View view) {
        // Attaches to a view already inflated from the header layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SharedboardsPinlistHeaderBinding bind(android.view.View view,
                                                        Object component) {
        // Looks up or creates the binding keyed by the header layout and narrows it to this type.
        return (SharedboardsPinlistHeaderBinding)ViewDataBinding.bind(component, view, R.layout.sharedboards__pinlist_header);
    }
}
