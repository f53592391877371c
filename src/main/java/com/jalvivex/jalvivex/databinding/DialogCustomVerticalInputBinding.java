/*
 * Declares the data binding type for the vertical input dialog, with nine view fields: a title, a
 * close button, an input field with its own title, the main container, and top and bottom buttons,
 * each with a text. Instances come from ViewDataBinding, which inflates or maps
 * dialog_custom_vertical_input and returns the concrete binding, cast to this type. The
 * non-deprecated entry points obtain the default component and delegate to the deprecated
 * overloads that take it as an untyped Object.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;

/**
 * An abstract binding whose final view fields are set once by the subclass constructor and never
 * reassigned.
 */
public abstract class DialogCustomVerticalInputBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout bottomButton;

    @NonNull
    public final TextView bottomButtonText;

    @NonNull
    public final ImageButton closeButton;

    /**
     * The EditText holding the dialog's input, reached directly through this field.
     */
    @NonNull
    public final EditText customDialogEditInput;

    @NonNull
    public final TextView customDialogEditInputTitle;

    @NonNull
    public final TextView customDialogTitle;

    @NonNull
    public final LinearLayout dialogMain;

    @NonNull
    public final FrameLayout topButton;

    @NonNull
    public final TextView topButtonText;

    /**
     * Parameters are in alphabetical order of field name, and the concrete subclass must pass its
     * views in this same order.
     */
    public DialogCustomVerticalInputBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout bottomButton, TextView bottomButtonText,
        ImageButton closeButton, EditText customDialogEditInput, TextView customDialogEditInputTitle,
        TextView customDialogTitle, LinearLayout dialogMain, FrameLayout topButton,
        TextView topButtonText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomButton = bottomButton;
        this.bottomButtonText = bottomButtonText;
        this.closeButton = closeButton;
        this.customDialogEditInput = customDialogEditInput;
        this.customDialogEditInputTitle = customDialogEditInputTitle;
        this.customDialogTitle = customDialogTitle;
        this.dialogMain = dialogMain;
        this.topButton = topButton;
        this.topButtonText = topButtonText;
    }

    @NonNull
    public static DialogCustomVerticalInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Reading the default component makes sure DataBindingUtil is initialised first.
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // The default component passes through to the deprecated overload, which does the inflation.
        return inflate(inflater, component);
    }

    /**
     * Inflates dialog_custom_vertical_input with no parent and no attaching, handing the component
     * on unchecked.
     */
    @Deprecated
    @NonNull
    public static DialogCustomVerticalInputBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (DialogCustomVerticalInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_custom_vertical_input, null, false, component);
    }

    @NonNull
    public static DialogCustomVerticalInputBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Reads the default component before inflating, as in the other entry points.
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, component);
    }

    /**
     * root is attached to only when attachToRoot is true; otherwise it supplies layout parameters.
     */
    @Deprecated
    @NonNull
    public static DialogCustomVerticalInputBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogCustomVerticalInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_custom_vertical_input, root, attachToRoot, component);
    }

    @NonNull
    public static DialogCustomVerticalInputBinding bind(@NonNull View view) {
        // Reads the default component before binding an already inflated view.
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return bind(view, component);
    }

    /**
     * Binds an already inflated view, which must come from dialog_custom_vertical_input for the
     * returned binding to be this type.
     */
    @Deprecated
    @NonNull
    public static DialogCustomVerticalInputBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (DialogCustomVerticalInputBinding)ViewDataBinding.bind(component, view, R.layout.dialog_custom_vertical_input);
    }
}
