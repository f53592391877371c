/*
 * Declares the typed fields of the main layout, namely a close button, a TabLayout, a title and a
 * ViewPager, along with the static calls that inflate or bind it. Each overload reaches a
 * ViewDataBinding base call keyed by the rejo__activity_main layout id, and the result is cast to
 * this type. Forms without a component argument use DataBindingUtil's default component. The
 * constructor lets a subclass set the four final fields once.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class RejoActivityMainBinding extends ViewDataBinding {

    public final ImageButton closeButton;
    
    public final TabLayout tabLayout;
    
    public final TextView title;
    
    public final ViewPager viewpager;
    

    @NonNull
    public static RejoActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the component overload below, so the view is inflated with a null root and left
        // detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    

    @NonNull
    public static RejoActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component to the deprecated four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    

    @Deprecated
    @NonNull
    public static RejoActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding for its root. The cast
        // throws if the binding is of another type.
        return (RejoActivityMainBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, com.jalvivex.jalvivex.R.layout.rejo__activity_main, root, attachToRoot, bindingComponent);
    }
    

    @Deprecated
    @NonNull
    public static RejoActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (RejoActivityMainBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, com.jalvivex.jalvivex.R.layout.rejo__activity_main, null, false, bindingComponent);
    }
    

    @Deprecated
    @NonNull
    public static RejoActivityMainBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Binds a view that is already inflated. The base looks the binding up by this layout id.
        return (RejoActivityMainBinding)bind(bindingComponent, view, com.jalvivex.jalvivex.R.layout.rejo__activity_main);
    }
    

    public static RejoActivityMainBinding bind(@NonNull View view) {
        // Same as above, with the default component filled in.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public RejoActivityMainBinding(Object bindingComponent, View root,
             int localFieldCount, ImageButton closeButton, TabLayout tabLayout, TextView title,
             ViewPager viewpager) {
        
        // The base stores the component, the root and the number of observable fields to track.
        // The final view fields are assigned once here.
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.tabLayout = tabLayout;
        this.title = title;
        this.viewpager = viewpager;
    }

}
