/*
 * Declares typed handles for the progress_overlay layout and the static entry points that produce
 * them. Each inflate overload ends in inflateInternal with R.layout.progress_overlay. Each bind
 * overload ends in ViewDataBinding.bind with the same layout id and casts the result to this type.
 * Overloads without a component pass null, and subclasses supply the views through the
 * constructor.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;

public abstract class ProgressOverlayBinding extends ViewDataBinding {

    public final FrameLayout progressLoadingLayout;
    public final TextView progressStatus;

    public ProgressOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout progressLoadingLayout, TextView progressStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressLoadingLayout = progressLoadingLayout;
        this.progressStatus = progressStatus;
    }

    public static ProgressOverlayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    public static ProgressOverlayBinding inflate(LayoutInflater inflater) {
        // The literal null resolves to the two-argument Object component overload, the only one
        // with that arity, so the view is inflated with no parent and not attached.
        return inflate(inflater, null);
    }

    @Deprecated
    public static ProgressOverlayBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.progress_overlay, null, false, component);
    }

    @Deprecated
    public static ProgressOverlayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.progress_overlay, root, attachToRoot, component);
    }

    public static ProgressOverlayBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ProgressOverlayBinding bind(View view, Object component) {
        // The cast assumes the view belongs to progress_overlay, the layout id passed alongside
        // it.
        return (ProgressOverlayBinding)ViewDataBinding.bind(component, view, R.layout.progress_overlay);
    }
}
