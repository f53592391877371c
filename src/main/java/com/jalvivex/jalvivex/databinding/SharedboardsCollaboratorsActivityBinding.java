/*
 * Holds typed references to the collaborators screen's views and its two included child bindings,
 * and offers the static ways to create one. The inflate overloads inflate
 * R.layout.sharedboards__collaborators_activity through inflateInternal, and the bind overloads
 * attach to a view that is already inflated. The forms without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated forms that take one. A subclass fills
 * the final fields from its mapped views, so they stay fixed for the binding's life.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.MultiSwipeRefreshLayout;

/**
 * Base binding for the collaborators screen: toolbar, collaborator list and the invite form.
 */
public abstract class SharedboardsCollaboratorsActivityBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout boxCollaborators;
    @NonNull
    public final TextView cancelProcessButton;
    @NonNull
    public final EditText edtEmail;
    @NonNull
    public final ViewFlipper flipper;
    /**
     * Child binding for the included page_loading layout; the subclass observes it as local field
     * 0.
     */
    @NonNull
    public final PageLoadingBinding included;
    /**
     * Child binding for the included ace_toolbar_top layout; the subclass observes it as local
     * field 1.
     */
    @NonNull
    public final AceToolbarTopBinding includedToolbar;
    @NonNull
    public final LinearLayout inviteCollaboratorsBox;
    @NonNull
    public final Button sendInviteButton;
    /**
     * Has no id mapping of its own; the subclass takes it from slot 1 of its bindings array.
     */
    @NonNull
    public final MultiSwipeRefreshLayout swipeRefreshLayout;

    /**
     * _localFieldCount is the number of observed local fields, and the subclass passes 2, one for
     * each included binding. The other arguments are stored as they are.
     */
    public SharedboardsCollaboratorsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout boxCollaborators
        , TextView cancelProcessButton
        , EditText edtEmail
        , ViewFlipper flipper
        , PageLoadingBinding included
        , AceToolbarTopBinding includedToolbar
        , LinearLayout inviteCollaboratorsBox
        , Button sendInviteButton
        , MultiSwipeRefreshLayout swipeRefreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boxCollaborators = boxCollaborators;
        this.cancelProcessButton = cancelProcessButton;
        this.edtEmail = edtEmail;
        this.flipper = flipper;
        this.included = included;
        this.includedToolbar = includedToolbar;
        this.inviteCollaboratorsBox = inviteCollaboratorsBox;
        this.sendInviteButton = sendInviteButton;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static SharedboardsCollaboratorsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SharedboardsCollaboratorsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SharedboardsCollaboratorsActivityBinding)inflateInternal(inflater, R.layout.sharedboards__collaborators_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SharedboardsCollaboratorsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SharedboardsCollaboratorsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, no parent layout params apply and the view is not attached anywhere.
        return (SharedboardsCollaboratorsActivityBinding)inflateInternal(inflater, R.layout.sharedboards__collaborators_activity, null, false, bindingComponent);
    }

    @NonNull
    public static SharedboardsCollaboratorsActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SharedboardsCollaboratorsActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects a view inflated from this same layout id, since the result is cast to this type.
        return (SharedboardsCollaboratorsActivityBinding)bind(bindingComponent, view, R.layout.sharedboards__collaborators_activity);
    }
}
