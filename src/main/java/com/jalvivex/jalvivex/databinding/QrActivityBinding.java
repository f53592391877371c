/*
 * Declares typed handles for the cancel button and camera surface of the qr__activity layout,
 * along with static factories. Each inflate overload funnels into inflateInternal with
 * R.layout.qr__activity, and each bind overload funnels into ViewDataBinding.bind with the same id
 * before casting to this type. The forms that take no component pass null for it.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;

public abstract class QrActivityBinding extends ViewDataBinding {

    public final Button btnCancel;
    public final SurfaceView camera;

    public QrActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnCancel, SurfaceView camera) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.camera = camera;
    }

    public static QrActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    public static QrActivityBinding inflate(LayoutInflater inflater) {
        // Here null picks the two-argument Object component overload, so the layout is inflated
        // without a parent.
        return inflate(inflater, null);
    }

    @Deprecated
    public static QrActivityBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.qr__activity, null, false, component);
    }

    @Deprecated
    public static QrActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.qr__activity, root, attachToRoot, component);
    }

    public static QrActivityBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static QrActivityBinding bind(View view, Object component) {
        // The cast holds only for a view from qr__activity, the layout id passed with it.
        return (QrActivityBinding)ViewDataBinding.bind(component, view, R.layout.qr__activity);
    }
}
