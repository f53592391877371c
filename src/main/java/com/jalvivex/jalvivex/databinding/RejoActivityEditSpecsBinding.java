/*
 * Declares the typed view fields of the edit specs layout, including a RenoSpecsWidget and a
 * FrameLayout behind the save button, plus the static calls that inflate or bind it. All overloads
 * end in a ViewDataBinding base call keyed by the rejo__activity_edit_specs layout id, and the
 * result is cast to this type. The forms without a component argument supply DataBindingUtil's
 * default component. The constructor lets a subclass set the five final fields once.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.app.renojournal.widgets.RenoSpecsWidget;

public abstract class RejoActivityEditSpecsBinding extends ViewDataBinding {

    public final FrameLayout backgroundBtnSave;
    
    public final Button btnSave;
    
    public final ImageButton closeButton;
    
    public final RenoSpecsWidget renoSpecsWidget;
    
    public final TextView title;
    

    @NonNull
    public static RejoActivityEditSpecsBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with a null root and does not
        // attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    

    @NonNull
    public static RejoActivityEditSpecsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated form with the default component, so callers never need to
        // pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    

    @Deprecated
    @NonNull
    public static RejoActivityEditSpecsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates this layout id and returns its binding. The cast throws if the
        // binding has another type.
        return (RejoActivityEditSpecsBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, com.jalvivex.jalvivex.R.layout.rejo__activity_edit_specs, root, attachToRoot, bindingComponent);
    }
    

    @Deprecated
    @NonNull
    public static RejoActivityEditSpecsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (RejoActivityEditSpecsBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, com.jalvivex.jalvivex.R.layout.rejo__activity_edit_specs, null, false, bindingComponent);
    }
    

    @Deprecated
    @NonNull
    public static RejoActivityEditSpecsBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // For a view that is already inflated. The layout id is what the base checks the view
        // against.
        return (RejoActivityEditSpecsBinding)bind(bindingComponent, view, com.jalvivex.jalvivex.R.layout.rejo__activity_edit_specs);
    }
    

    public static RejoActivityEditSpecsBinding bind(@NonNull View view) {
        // Same as above with DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public RejoActivityEditSpecsBinding(Object bindingComponent, View root,
             int localFieldCount, FrameLayout backgroundBtnSave, Button btnSave,
             ImageButton closeButton, RenoSpecsWidget renoSpecsWidget, TextView title) {
        
        // localFieldCount tells the base how many observable fields to watch. The view fields are
        // final and set only here.
        super(bindingComponent, root, localFieldCount);
        this.backgroundBtnSave = backgroundBtnSave;
        this.btnSave = btnSave;
        this.closeButton = closeButton;
        this.renoSpecsWidget = renoSpecsWidget;
        this.title = title;
    }

}
