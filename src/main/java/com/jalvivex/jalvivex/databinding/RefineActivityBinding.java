/*
 * View binding for the refine screen: a FrameLayout root holding an action bar container, apply,
 * close and reset text views, and a RecyclerView list. inflate inflates R.layout.refine_activity
 * without attaching it, adds it to a parent when asked, and calls bind. bind finds the five
 * children by id and throws a NullPointerException with the resource name of the first missing
 * one.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

public final class RefineActivityBinding {
    private final FrameLayout rootView;

    /**
     * actionBar is a child found by id, separate from the root FrameLayout.
     */
    public final FrameLayout actionBar;

    public final TextView applyFilterButton;

    public final TextView closeButton;

    public final RecyclerView list;

    public final TextView resetButton;

    public static RefineActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static RefineActivityBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below, so bind always gets the screen's own root; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.refine_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FrameLayout getRootLayout() {
        return rootView;
    }

    private RefineActivityBinding(FrameLayout rootView, FrameLayout actionBar,
            TextView applyFilterButton, TextView closeButton, RecyclerView list,
            TextView resetButton) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.applyFilterButton = applyFilterButton;
        this.closeButton = closeButton;
        this.list = list;
        this.resetButton = resetButton;
    }

    public static RefineActivityBinding bind(View rootView) {
        // id keeps the last looked-up view id for the error message.
        int id;
        // The lookup order (actionBar, applyFilterButton, closeButton, list, resetButton) decides
        // which id is reported when several are missing.
        missingId: {
            id = R.id.actionBar;
            FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.applyFilterButton;
            TextView applyFilterButton = ViewBindings.findChildViewById(rootView, id);
            if (applyFilterButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.list;
            // list must be a RecyclerView; a view of any other class with this id throws
            // ClassCastException at this assignment.
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.resetButton;
            TextView resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after all five children are found.
            return new RefineActivityBinding((FrameLayout) rootView, actionBar, applyFilterButton,
                    closeButton, list, resetButton);
        }
        // Turns the id of the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
