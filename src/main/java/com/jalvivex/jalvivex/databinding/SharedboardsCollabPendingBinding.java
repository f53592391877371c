/*
 * Gives typed access to the three views of a pending-invite row (the text, the resend control and
 * the cancel button) and provides the static factories for the sharedboards__collab_pending
 * layout. Overloads without a component take DataBindingUtil's default component and forward to
 * the deprecated ones. Those inflate or bind through ViewDataBinding and cast the result to this
 * type.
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

import com.jalvivex.jalvivex.R;

/**
 * Base binding for one pending invite row: the invitee and the resend and cancel buttons.
 */
public abstract class SharedboardsCollabPendingBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnCancel;
    /**
     * Resend is a TextView rather than a Button, and it can still take click listeners.
     */
    @NonNull
    public final TextView btnResend;
    @NonNull
    public final TextView text;

    /**
     * Views arrive from the concrete subclass and are stored unchanged in final fields.
     */
    public SharedboardsCollabPendingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton btnCancel
        , TextView btnResend
        , TextView text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnResend = btnResend;
        this.text = text;
    }

    /**
     * attachToRoot true adds the row to root; false lets root supply only layout parameters.
     */
    @NonNull
    public static SharedboardsCollabPendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SharedboardsCollabPendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SharedboardsCollabPendingBinding)inflateInternal(inflater, R.layout.sharedboards__collab_pending, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SharedboardsCollabPendingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SharedboardsCollabPendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent the row gets no parent layout parameters.
        return (SharedboardsCollabPendingBinding)inflateInternal(inflater, R.layout.sharedboards__collab_pending, null, false, bindingComponent);
    }

    /**
     * Builds the binding over a view already inflated from this layout.
     */
    @NonNull
    public static SharedboardsCollabPendingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SharedboardsCollabPendingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Hands off to the base bind with the component and view in reverse order.
        return (SharedboardsCollabPendingBinding)bind(bindingComponent, view, R.layout.sharedboards__collab_pending);
    }
}
