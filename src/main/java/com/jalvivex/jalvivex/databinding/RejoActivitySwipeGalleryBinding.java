/*
 * Holds final references to seven views of the swipe gallery layout and provides the static
 * factories that create a binding for it. The concrete binding sets these references once, through
 * the constructor. Each overload without a component argument fetches DataBindingUtil's default
 * component and forwards to its deprecated twin. The twin calls into ViewDataBinding with the
 * rejo__activity_swipe_gallery layout id and casts the result to this type.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalvivex.jalvivex.R;

/**
 * Base binding for the swipe gallery: toolbar, image pager and caption controls.
 */
public abstract class RejoActivitySwipeGalleryBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton actionbarBackButton;
    @NonNull
    public final Button btnCaption;
    @NonNull
    public final ImageButton btnDelete;
    @NonNull
    public final TextView caption;
    @NonNull
    public final TextView imageNumber;
    /**
     * The pager is a ViewPager, which takes its pages from a PagerAdapter.
     */
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final TextView title;

    /**
     * _localFieldCount sets how many observed fields the subclass tracks; the gallery
     * implementation passes 0.
     */
    public RejoActivitySwipeGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton actionbarBackButton
        , Button btnCaption
        , ImageButton btnDelete
        , TextView caption
        , TextView imageNumber
        , ViewPager pager
        , TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionbarBackButton = actionbarBackButton;
        this.btnCaption = btnCaption;
        this.btnDelete = btnDelete;
        this.caption = caption;
        this.imageNumber = imageNumber;
        this.pager = pager;
        this.title = title;
    }

    /**
     * With attachToRoot true the new tree is added to root; with false, root, if given, only
     * supplies layout parameters.
     */
    @NonNull
    public static RejoActivitySwipeGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RejoActivitySwipeGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the layout id resolving to a binding of this type.
        return (RejoActivitySwipeGalleryBinding)inflateInternal(inflater, R.layout.rejo__activity_swipe_gallery, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RejoActivitySwipeGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RejoActivitySwipeGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the new view detached and without parent
        // layout parameters.
        return (RejoActivitySwipeGalleryBinding)inflateInternal(inflater, R.layout.rejo__activity_swipe_gallery, null, false, bindingComponent);
    }

    /**
     * Builds the binding over an existing view of this layout instead of inflating a new one.
     */
    @NonNull
    public static RejoActivitySwipeGalleryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RejoActivitySwipeGalleryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The base-class bind takes the component first and the view second, the reverse of this
        // method.
        return (RejoActivitySwipeGalleryBinding)bind(bindingComponent, view, R.layout.rejo__activity_swipe_gallery);
    }
}
