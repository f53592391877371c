/*
 * Exposes the views of the invite prompt layout as typed fields and provides static factories that
 * either inflate that layout or attach to a view already inflated from it. Each inflate and bind
 * overload without a component argument forwards to its sibling with
 * DataBindingUtil.getDefaultComponent(). Those siblings hand the layout resource to
 * ViewDataBinding, which builds the concrete binding. The fields are final and set once in the
 * constructor, so they are usable as soon as a factory returns.
 */
package com.jalvivex.jalvivex.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;

public abstract class SharedboardsInvitePromptActivityBinding extends ViewDataBinding {

    public final  android.widget.Button acceptButton;

    public final  android.widget.Button gotoBoardButton;

    /**
     * Holds the binding of the included toolbar layout, not a view, so the toolbar's own views are
     * reached through it.
     */
    public final  AceToolbarTopBinding includedToolbar;

    public final  android.widget.Button maybeButton;

    /**
     * Holds the binding of the included board list item layout; its views are reached through this
     * object.
     */
    public final  SharedboardsBoardlistItemBinding previewBoard1;

    public final  android.widget.TextView statusMessage;

    public final  com.jalvivex.jalvivex.ui.widget.RoundedFadeInNetworkImageView userImage;

    /**
     * A subclass calls this after it has located every view. _localFieldCount tells
     * ViewDataBinding how many observed local fields to track.
     */
    public SharedboardsInvitePromptActivityBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button acceptButton
        , android.widget.Button gotoBoardButton
        , AceToolbarTopBinding includedToolbar
        , android.widget.Button maybeButton
        , SharedboardsBoardlistItemBinding previewBoard1
        , android.widget.TextView statusMessage
        , com.jalvivex.jalvivex.ui.widget.RoundedFadeInNetworkImageView userImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = acceptButton;
        this.gotoBoardButton = gotoBoardButton;
        this.includedToolbar = includedToolbar;
        this.maybeButton = maybeButton;
        this.previewBoard1 = previewBoard1;
        this.statusMessage = statusMessage;
        this.userImage = userImage;
    }

    //inflaters

    public static SharedboardsInvitePromptActivityBinding inflate(android.view.LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SharedboardsInvitePromptActivityBinding inflate(android.view.LayoutInflater inflater,
                                                                  Object component) {
        // A null parent with attach false returns a detached root that the caller must add to a
        // hierarchy itself.
        return (SharedboardsInvitePromptActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sharedboards__invite_prompt_activity, null, false, component);
    }

    public static SharedboardsInvitePromptActivityBinding inflate(android.view.LayoutInflater inflater,
                                                                  android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SharedboardsInvitePromptActivityBinding inflate(android.view.LayoutInflater inflater,
                                                                  android.view.ViewGroup root, boolean attachToRoot,
                                                                  Object component) {
        // When attachToRoot is true the layout is added to root; when false, root only supplies
        // layout params.
        return (SharedboardsInvitePromptActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sharedboards__invite_prompt_activity, root, attachToRoot, component);
    }


    //binds

    public static SharedboardsInvitePromptActivityBinding bind(android.view.View view) {
        // Use this for a view that was inflated from the invite prompt layout without going
        // through these inflate methods.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SharedboardsInvitePromptActivityBinding bind(android.view.View view,
                                                               Object component) {
        // Looks up or creates the binding keyed by the invite prompt layout resource and narrows
        // it to this type.
        return (SharedboardsInvitePromptActivityBinding)ViewDataBinding.bind(component, view, R.layout.sharedboards__invite_prompt_activity);
    }
}
