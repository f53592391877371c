/*
 * Declares the data binding type for the vertical custom dialog, with six view fields: the title,
 * the message, the close button, the main container, and a top button with its text. Instances are
 * always created through ViewDataBinding, which inflates or maps the layout and returns the
 * concrete binding, cast here to this type. The three non-deprecated entry points obtain
 * DataBindingUtil's default component before handing off to their deprecated counterparts.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class DialogCustomVerticalBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TextView customDialogMessage;

    @NonNull
    public final TextView customDialogTitle;

    /**
     * In the concrete binding this is slot 0, the layout's root LinearLayout.
     */
    @NonNull
    public final LinearLayout dialogMain;

    @NonNull
    public final FrameLayout topButton;

    @NonNull
    public final TextView topButtonText;

    /**
     * Called by the concrete binding with views it has already found. _localFieldCount is the
     * number of observed fields the base class tracks.
     */
    public DialogCustomVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton closeButton
        , TextView customDialogMessage
        , TextView customDialogTitle
        , LinearLayout dialogMain
        , FrameLayout topButton
        , TextView topButtonText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.customDialogMessage = customDialogMessage;
        this.customDialogTitle = customDialogTitle;
        this.dialogMain = dialogMain;
        this.topButton = topButton;
        this.topButtonText = topButtonText;
    }

    @NonNull
    public static DialogCustomVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        // Reading the default component makes sure DataBindingUtil is initialised first.
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // Passing the default component falls through to the deprecated overload, which does the
        // inflation itself.
        return inflate(inflater, component);
    }

    /**
     * The component is typed Object and passed through unchecked. With a null parent and attach
     * set to false, the root is left detached.
     */
    @Deprecated
    @NonNull
    public static DialogCustomVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogCustomVerticalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_custom_vertical, null, false, component);
    }

    @NonNull
    public static DialogCustomVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Reads the default component before inflating, the same as the single-argument inflate.
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, component);
    }

    /**
     * root, if given, supplies layout parameters, and the view is attached to it only when
     * attachToRoot is true.
     */
    @Deprecated
    @NonNull
    public static DialogCustomVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogCustomVerticalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_custom_vertical, root, attachToRoot, component);
    }

    @NonNull
    public static DialogCustomVerticalBinding bind(@NonNull View view) {
        // Reads the default component before binding an existing view.
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return bind(view, component);
    }

    /**
     * The view is expected to come from dialog_custom_vertical, and the binding returned for that
     * layout id is cast to this type.
     */
    @Deprecated
    @NonNull
    public static DialogCustomVerticalBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogCustomVerticalBinding) ViewDataBinding.bind(component, view, R.layout.dialog_custom_vertical);
    }
}
