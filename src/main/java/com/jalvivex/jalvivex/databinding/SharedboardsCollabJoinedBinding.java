/*
 * Gives typed access to the four views of one joined-collaborator row and provides the static
 * factories that inflate or bind the sharedboards__collab_joined layout. The overloads without a
 * component use DataBindingUtil's default component and forward to the deprecated ones. Those call
 * into ViewDataBinding and cast the result to this type, and the concrete subclass supplies the
 * views to the constructor.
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
import com.jalvivex.jalvivex.ui.widget.RoundedFadeInNetworkImageView;

/**
 * Base binding for one joined collaborator row: avatar, name, role and remove button.
 */
public abstract class SharedboardsCollabJoinedBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnCancel;
    /**
     * The avatar view is the app's RoundedFadeInNetworkImageView, not a plain ImageView.
     */
    @NonNull
    public final RoundedFadeInNetworkImageView image;
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView userRole;

    /**
     * The remove control is an ImageButton, while name and role are TextViews; all four references
     * are fixed once the binding is built.
     */
    public SharedboardsCollabJoinedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton btnCancel
        , RoundedFadeInNetworkImageView image
        , TextView userName
        , TextView userRole
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.image = image;
        this.userName = userName;
        this.userRole = userRole;
    }

    /**
     * With attachToRoot false the parent only supplies layout parameters; with true the row is
     * added to it.
     */
    @NonNull
    public static SharedboardsCollabJoinedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SharedboardsCollabJoinedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SharedboardsCollabJoinedBinding)inflateInternal(inflater, R.layout.sharedboards__collab_joined, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SharedboardsCollabJoinedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SharedboardsCollabJoinedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent means the row is built without parent layout parameters.
        return (SharedboardsCollabJoinedBinding)inflateInternal(inflater, R.layout.sharedboards__collab_joined, null, false, bindingComponent);
    }

    /**
     * Wraps an already inflated row view instead of creating one.
     */
    @NonNull
    public static SharedboardsCollabJoinedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SharedboardsCollabJoinedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The component and view arguments swap order when handed to the base bind.
        return (SharedboardsCollabJoinedBinding)bind(bindingComponent, view, R.layout.sharedboards__collab_joined);
    }
}
