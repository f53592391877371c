/*
 * Exposes the pin detail layout's views as typed fields: the ZoomableDraweeView image, the
 * controlsTop, controlsTopZoom and controlsBottom containers with their text views and buttons,
 * and the included toolbar binding. Static inflate and bind overloads without a component delegate
 * to siblings that use DataBindingUtil.getDefaultComponent(). Those siblings pass the pin detail
 * layout resource to ViewDataBinding to build the binding.
 */
package com.jalvivex.jalvivex.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;

public abstract class SharedboardsPinDetailActivityBinding extends ViewDataBinding {

    public final  android.widget.LinearLayout controlsBottom;

    public final  android.widget.FrameLayout controlsTop;

    public final  android.widget.FrameLayout controlsTopZoom;

    public final  android.widget.ImageButton deleteButton;

    public final  android.widget.FrameLayout gotoSourceButton;

    public final  android.widget.TextView gotoSourceButtonText;

    public final  com.jalvivex.jalvivex.ui.widget.zoomable.ZoomableDraweeView image;

    /**
     * Holds the included toolbar's binding, so toolbar views are reached through it rather than
     * directly.
     */
    public final  AceToolbarTopBinding includedToolbar;

    public final  android.widget.TextView txtPinnedBy;

    public final  android.widget.TextView txtPinnedFrom;

    public final  android.widget.ImageButton zoomOutButton;

    /**
     * The eleven references arrive in alphabetical field order from the subclass, which takes them
     * from its slot array. Keeping this order in both places is what puts each view in the right
     * field.
     */
    public SharedboardsPinDetailActivityBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout controlsBottom
        , android.widget.FrameLayout controlsTop
        , android.widget.FrameLayout controlsTopZoom
        , android.widget.ImageButton deleteButton
        , android.widget.FrameLayout gotoSourceButton
        , android.widget.TextView gotoSourceButtonText
        , com.jalvivex.jalvivex.ui.widget.zoomable.ZoomableDraweeView image
        , AceToolbarTopBinding includedToolbar
        , android.widget.TextView txtPinnedBy
        , android.widget.TextView txtPinnedFrom
        , android.widget.ImageButton zoomOutButton
    ) {
        // _localFieldCount sizes ViewDataBinding's tracking of observed fields, here the toolbar
        // include.
        super(_bindingComponent, _root, _localFieldCount);
        this.controlsBottom = controlsBottom;
        this.controlsTop = controlsTop;
        this.controlsTopZoom = controlsTopZoom;
        this.deleteButton = deleteButton;
        this.gotoSourceButton = gotoSourceButton;
        this.gotoSourceButtonText = gotoSourceButtonText;
        this.image = image;
        this.includedToolbar = includedToolbar;
        this.txtPinnedBy = txtPinnedBy;
        this.txtPinnedFrom = txtPinnedFrom;
        this.zoomOutButton = zoomOutButton;
    }

    //inflaters

    public static SharedboardsPinDetailActivityBinding inflate(android.view.LayoutInflater inflater) {
        // Passes no parent, so the root gets no container layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SharedboardsPinDetailActivityBinding inflate(android.view.LayoutInflater inflater,
                                                               Object component) {
        // A null parent with attach false returns a detached root for the caller to place.
        return (SharedboardsPinDetailActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sharedboards__pin_detail_activity, null, false, component);
    }

    public static SharedboardsPinDetailActivityBinding inflate(android.view.LayoutInflater inflater,
                                                               android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SharedboardsPinDetailActivityBinding inflate(android.view.LayoutInflater inflater,
                                                               android.view.ViewGroup root, boolean attachToRoot,
                                                               Object component) {
        // When attachToRoot is true the layout is added to root; when false, root only supplies
        // layout params.
        return (SharedboardsPinDetailActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sharedboards__pin_detail_activity, root, attachToRoot, component);
    }


    //binds

    public static SharedboardsPinDetailActivityBinding bind(android.view.View view) {
        // Attaches to a view already inflated from the pin detail layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SharedboardsPinDetailActivityBinding bind(android.view.View view,
                                                            Object component) {
        // Looks up or creates the binding keyed by the pin detail layout and narrows it to this
        // type.
        return (SharedboardsPinDetailActivityBinding)ViewDataBinding.bind(component, view, R.layout.sharedboards__pin_detail_activity);
    }
}
