/*
 * Declares the typed view fields of the board chooser layout and the static calls that inflate or
 * bind it. Every inflate and bind overload ends in a ViewDataBinding base call keyed by the
 * rejo__activity_board_chooser layout id, and the object that call returns is cast to this type.
 * The overloads without a component argument supply DataBindingUtil's default component. The
 * constructor lets a subclass fill the five final view fields once.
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
import androidx.recyclerview.widget.RecyclerView;

public abstract class RejoActivityBoardChooserBinding extends ViewDataBinding {

    public final Button btnNewBoard;
    
    public final Button btnSave;
    
    public final ImageButton closeButton;
    
    public final RecyclerView list;
    
    public final TextView title;
    

    @NonNull
    public static RejoActivityBoardChooserBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the component overload below, which passes a null root and false, so the
        // new view is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    

    @NonNull
    public static RejoActivityBoardChooserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Routes to the deprecated four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    

    @Deprecated
    @NonNull
    public static RejoActivityBoardChooserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates this layout id and returns the binding for the new root. The
        // cast throws if that binding is not of this type.
        return (RejoActivityBoardChooserBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, com.jalvivex.jalvivex.R.layout.rejo__activity_board_chooser, root, attachToRoot, bindingComponent);
    }
    

    @Deprecated
    @NonNull
    public static RejoActivityBoardChooserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (RejoActivityBoardChooserBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, com.jalvivex.jalvivex.R.layout.rejo__activity_board_chooser, null, false, bindingComponent);
    }
    

    @Deprecated
    @NonNull
    public static RejoActivityBoardChooserBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Binds a view that is already inflated. The layout id tells the base which layout the
        // view must come from.
        return (RejoActivityBoardChooserBinding)bind(bindingComponent, view, com.jalvivex.jalvivex.R.layout.rejo__activity_board_chooser);
    }
    

    public static RejoActivityBoardChooserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public RejoActivityBoardChooserBinding(Object bindingComponent, View root,
             int localFieldCount, Button btnNewBoard, Button btnSave, ImageButton closeButton,
             RecyclerView list, TextView title) {
        
        // The base keeps the component, the root and localFieldCount, the number of observable
        // fields it will track. The view fields are then assigned once, since they are final.
        super(bindingComponent, root, localFieldCount);
        this.btnNewBoard = btnNewBoard;
        this.btnSave = btnSave;
        this.closeButton = closeButton;
        this.list = list;
        this.title = title;
    }

}
