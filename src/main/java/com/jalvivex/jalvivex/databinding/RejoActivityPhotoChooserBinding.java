/*
 * Declares the typed fields of the photo chooser layout: a back button, replace and select
 * buttons, a ZoomableDraweeView and a title. It also provides the static calls that inflate or
 * bind the layout. Every overload ends in a ViewDataBinding base call keyed by the
 * rejo__activity_photo_chooser layout id, and the returned binding is cast to this type. The forms
 * without a component pass DataBindingUtil's default component. The constructor lets a subclass
 * assign the five final fields once.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.ui.widget.zoomable.ZoomableDraweeView;

public abstract class RejoActivityPhotoChooserBinding extends ViewDataBinding {

    public final ImageButton actionbarBackButton;
    
    public final Button btnReplace;
    
    public final Button btnSelect;
    
    public final ZoomableDraweeView image;
    
    public final TextView title;
    

    @NonNull
    public static RejoActivityPhotoChooserBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the component overload below, which inflates with a null root and does not
        // attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    

    @NonNull
    public static RejoActivityPhotoChooserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Hands the default component to the deprecated four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    

    @Deprecated
    @NonNull
    public static RejoActivityPhotoChooserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates this layout id and returns its binding. The cast throws if the
        // type differs.
        return (RejoActivityPhotoChooserBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, com.jalvivex.jalvivex.R.layout.rejo__activity_photo_chooser, root, attachToRoot, bindingComponent);
    }
    

    @Deprecated
    @NonNull
    public static RejoActivityPhotoChooserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (RejoActivityPhotoChooserBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, com.jalvivex.jalvivex.R.layout.rejo__activity_photo_chooser, null, false, bindingComponent);
    }
    

    @Deprecated
    @NonNull
    public static RejoActivityPhotoChooserBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Binds a view that is already inflated. The layout id identifies which layout the base
        // expects the view to come from.
        return (RejoActivityPhotoChooserBinding)bind(bindingComponent, view, com.jalvivex.jalvivex.R.layout.rejo__activity_photo_chooser);
    }
    

    public static RejoActivityPhotoChooserBinding bind(@NonNull View view) {
        // As above, with DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public RejoActivityPhotoChooserBinding(Object bindingComponent, View root,
             int localFieldCount, ImageButton actionbarBackButton, Button btnReplace,
             Button btnSelect, ZoomableDraweeView image, TextView title) {
        
        // localFieldCount sets how many observable fields the base watches. The view fields are
        // final and set only here.
        super(bindingComponent, root, localFieldCount);
        this.actionbarBackButton = actionbarBackButton;
        this.btnReplace = btnReplace;
        this.btnSelect = btnSelect;
        this.image = image;
        this.title = title;
    }

}
