/*
 * Wraps a layout rooted at a FrameLayout that holds a close ImageButton and a get-started Button.
 * inflate builds the view without the inflater attaching it, optionally adds it to the parent
 * itself, and hands it to bind. bind looks up each child by id in turn and builds the binding only
 * when both are present. Otherwise it throws, naming the first id it could not find.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

public final class RejoActivityGetStartedBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final Button getStartedButton;

    // Use this to inflate a view
    @NonNull
    public static RejoActivityGetStartedBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the returned root is detached and has no parent layout params.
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

    private RejoActivityGetStartedBinding(@NonNull FrameLayout rootView,
                                          @NonNull ImageButton closeButton, @NonNull Button getStartedButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.getStartedButton = getStartedButton;
    }

    @NonNull
    public static RejoActivityGetStartedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent still lets the inflater build layout params from it while attaching is
        // left to the next step. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.rejo__activity_get_started, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return RejoActivityGetStartedBinding.bind(root);
    }

    @NonNull
    public static RejoActivityGetStartedBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.closeButton;
            ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                // Breaking here skips the second lookup, so the message names closeButton even if
                // getStartedButton is also absent.
                break missingId;
            }

            id = R.id.getStartedButton;
            Button getStartedButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (getStartedButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new RejoActivityGetStartedBinding((FrameLayout) rootView,
                    closeButton, getStartedButton);
        }
        // id still holds the value set just before the lookup that failed, which getResourceName
        // turns into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
