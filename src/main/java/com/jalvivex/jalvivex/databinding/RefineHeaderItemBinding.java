/*
 * Wraps a layout whose root view is itself a single TextView and gives typed access to it. inflate
 * builds the view through a LayoutInflater and passes it to bind. bind casts the root and stores
 * it twice, as rootView and as header, so both fields hold the same object.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivex.jalvivex.R;

public final class RefineHeaderItemBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView header;

    // Use this to inflate a view
    @NonNull
    public static RefineHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view is not attached and gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public TextView getRootView() {
        return rootView;
    }

    private RefineHeaderItemBinding(@NonNull TextView rootView, @NonNull TextView header) {
        this.rootView = rootView;
        this.header = header;
    }

    @NonNull
    public static RefineHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.refine_header_item, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent. The inflater is always told false, so
            // any adding happens only here.
            parent.addView(root);
        }
        return RefineHeaderItemBinding.bind(root);
    }

    @NonNull
    public static RefineHeaderItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        // No child lookup is needed. The cast throws ClassCastException if the root is not a
        // TextView.
        TextView header = (TextView) rootView;

        return new RefineHeaderItemBinding((TextView) rootView, header);
    }
}
