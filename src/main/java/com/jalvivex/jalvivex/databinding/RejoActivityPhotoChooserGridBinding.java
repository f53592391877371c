/*
 * Gives typed access to the back button, title and grid list of the
 * rejo__activity_photo_chooser_grid layout. inflate builds a new tree from the layout, and bind
 * wraps one that exists. Each factory ends in ViewDataBinding.inflateInternal or bind with this
 * layout id and casts the result. A concrete subclass fills the three fields once, and the
 * overloads without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivex.jalvivex.R;

/**
 * Base binding for the photo grid of one room: toolbar and grid list.
 */
public abstract class RejoActivityPhotoChooserGridBinding extends ViewDataBinding {
    /**
     * This field is an ImageButton here, while the professionals bindings use a FrameLayout under
     * the same name, so handlers written against one field type do not carry over.
     */
    @NonNull
    public final ImageButton actionbarBackButton;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView title;

    /**
     * Parameters follow field-name order: back button, list, title.
     */
    public RejoActivityPhotoChooserGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton actionbarBackButton
        , RecyclerView list
        , TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionbarBackButton = actionbarBackButton;
        this.list = list;
        this.title = title;
    }

    @NonNull
    public static RejoActivityPhotoChooserGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RejoActivityPhotoChooserGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (RejoActivityPhotoChooserGridBinding)inflateInternal(inflater, R.layout.rejo__activity_photo_chooser_grid, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RejoActivityPhotoChooserGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RejoActivityPhotoChooserGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the caller attaches the returned tree, for
        // example with setContentView(getRoot()).
        return (RejoActivityPhotoChooserGridBinding)inflateInternal(inflater, R.layout.rejo__activity_photo_chooser_grid, null, false, bindingComponent);
    }

    @NonNull
    public static RejoActivityPhotoChooserGridBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RejoActivityPhotoChooserGridBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from rejo__activity_photo_chooser_grid.
        return (RejoActivityPhotoChooserGridBinding)bind(bindingComponent, view, R.layout.rejo__activity_photo_chooser_grid);
    }
}
