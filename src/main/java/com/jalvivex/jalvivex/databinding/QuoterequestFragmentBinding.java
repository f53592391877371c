/*
 * Abstract data-binding base for the quote-request fragment layout, exposing the bindings of its
 * two included layouts, the form and the guest-mode overlay, as final fields. Its static factories
 * come in pairs: each non-deprecated inflate or bind overload fetches the default component and
 * passes it to a deprecated overload. That overload inflates or binds
 * R.layout.quoterequest__fragment and casts the result to this type.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;

public abstract class QuoterequestFragmentBinding extends ViewDataBinding {

    public final QuoterequestFormBinding includedForm;
    public final GuestmodeLockedSectionPopupBinding includedOverlay;
    /**
     * The concrete subclass supplies the two included bindings already built from the inflated
     * tree, and passes as the local field count the number of fields it observes.
     */
    public QuoterequestFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QuoterequestFormBinding includedForm, GuestmodeLockedSectionPopupBinding includedOverlay
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedForm = includedForm;
        this.includedOverlay = includedOverlay;
    }
    /**
     * Delegates to the variant with the default component.
     */
    public static QuoterequestFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Reading the default component makes sure DataBindingUtil is initialised first.
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, component);
    }
    @Deprecated
    public static QuoterequestFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the layout resolving to a subclass of this type; when attachToRoot is
        // true, the inflated view is added to root.
        return (QuoterequestFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.quoterequest__fragment, root, attachToRoot, component);
    }
    public static QuoterequestFragmentBinding inflate(LayoutInflater inflater) {
        // Reading the default component makes sure DataBindingUtil is initialised first.
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, component);
    }
    @Deprecated
    public static QuoterequestFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return (QuoterequestFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.quoterequest__fragment, null, false, component);
    }
    public static QuoterequestFragmentBinding bind(View view) {
        // Reading the default component makes sure DataBindingUtil is initialised first.
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return bind(view, component);
    }
    @Deprecated
    public static QuoterequestFragmentBinding bind(View view, Object component) {
        // Builds the binding for an already inflated view of this layout, using ViewDataBinding's
        // protected bind with the layout id.
        return (QuoterequestFragmentBinding)bind(component, view, R.layout.quoterequest__fragment);
    }
}
