/*
 * Holds typed references to the views of one sharedboards__boardlist_item layout: the board name,
 * an arrow, a subtitle, an image grid, an empty-board box and an upload button. The inflate
 * overloads build the views from the layout resource through ViewDataBinding.inflateInternal. The
 * bind overloads attach a binding to views that already exist through ViewDataBinding.bind. The
 * overloads without a component argument forward DataBindingUtil.getDefaultComponent() to the
 * deprecated variants, and each result is cast to this type.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.jalvivex.jalvivex.R;

@SuppressWarnings("unused")
public abstract class SharedboardsBoardlistItemBinding extends ViewDataBinding {
    /**
     * The subclass fills this from slot 5 and gridImages from slot 4 of its mapped views.
     */
    @NonNull
    public final LinearLayout boxEmptyBoard;

    @NonNull
    public final GridLayout gridImages;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView rightArrow;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final Button uploadPhotoButton;

    /**
     * Arguments are positional and must follow this order. A subclass that passes views in field
     * order would assign them to the wrong fields.
     */
    public SharedboardsBoardlistItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout boxEmptyBoard, GridLayout gridImages, TextView name,
            ImageView rightArrow, TextView subtitleText, Button uploadPhotoButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boxEmptyBoard = boxEmptyBoard;
        this.gridImages = gridImages;
        this.name = name;
        this.rightArrow = rightArrow;
        this.subtitleText = subtitleText;
        this.uploadPhotoButton = uploadPhotoButton;
    }

    @NonNull
    public static SharedboardsBoardlistItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot true, the item is added to that parent as it is inflated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SharedboardsBoardlistItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The layout id selects the binding the library builds; the cast assumes it is of this
        // type.
        return (SharedboardsBoardlistItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.sharedboards__boardlist_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SharedboardsBoardlistItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SharedboardsBoardlistItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent with false returns a detached item with no parent-derived layout params.
        return (SharedboardsBoardlistItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.sharedboards__boardlist_item, null, false, bindingComponent);
    }

    public static SharedboardsBoardlistItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SharedboardsBoardlistItemBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The library checks the view against this layout id before it builds the binding.
        return (SharedboardsBoardlistItemBinding) ViewDataBinding.bind(bindingComponent, view,
                R.layout.sharedboards__boardlist_item);
    }
}
