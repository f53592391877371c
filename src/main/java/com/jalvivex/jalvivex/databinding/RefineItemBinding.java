/*
 * Wraps a layout rooted at a FrameLayout that holds a TextView with id text. inflate builds the
 * view and passes it to bind, which looks the child up and stores it with the root. If the child
 * is absent, bind throws rather than return a binding with an empty field.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

public final class RefineItemBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView text;
    /**
     * Shortcut with no parent: the view is neither attached nor given parent layout params.
     */
    @NonNull

    public static RefineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    private RefineItemBinding(@NonNull FrameLayout rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @NonNull
    public static RefineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.refine_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return RefineItemBinding.bind(root);
    }

    @NonNull
    public static RefineItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so breaking out of this block leaves the id of the view
        // that was not found for the message below.
        missingId:
        {
            id = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new RefineItemBinding((FrameLayout) rootView, text);
        }
        // getResourceName turns the numeric id into its resource name, so the exception text names
        // the view instead of giving a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
