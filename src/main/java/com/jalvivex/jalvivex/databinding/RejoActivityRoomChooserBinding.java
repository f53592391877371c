/*
 * Gives typed access to the title, room list, new-board button and save button of the
 * rejo__activity_room_chooser layout. inflate builds a new tree from the layout, and bind wraps
 * one that exists. Each factory ends in ViewDataBinding.inflateInternal or bind with this layout
 * id and casts the result. A concrete subclass fills the four fields once, and the overloads
 * without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivex.jalvivex.R;

/**
 * Base binding for the room chooser: title, room list, and the new-room and save buttons.
 */
public abstract class RejoActivityRoomChooserBinding extends ViewDataBinding {
    @NonNull
    public final Button btnNewBoard;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView title;

    /**
     * Parameters follow field-name order. btnNewBoard and btnSave are both Buttons, so swapping
     * them compiles but swaps their click targets.
     */
    public RejoActivityRoomChooserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnNewBoard
        , Button btnSave
        , RecyclerView list
        , TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNewBoard = btnNewBoard;
        this.btnSave = btnSave;
        this.list = list;
        this.title = title;
    }

    @NonNull
    public static RejoActivityRoomChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot false applies the root's XML layout params without
        // adding the tree to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RejoActivityRoomChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (RejoActivityRoomChooserBinding)inflateInternal(inflater, R.layout.rejo__activity_room_chooser, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RejoActivityRoomChooserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RejoActivityRoomChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Without a parent, the tree is detached and the caller attaches getRoot() itself.
        return (RejoActivityRoomChooserBinding)inflateInternal(inflater, R.layout.rejo__activity_room_chooser, null, false, bindingComponent);
    }

    @NonNull
    public static RejoActivityRoomChooserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RejoActivityRoomChooserBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from rejo__activity_room_chooser.
        return (RejoActivityRoomChooserBinding)bind(bindingComponent, view, R.layout.rejo__activity_room_chooser);
    }
}
