/*
 * View binding for the rebate progress bar layout: a LinearLayout root, also exposed as
 * progressBar, holding a left and a right bar and three steps, each made of an image and a text.
 * inflate inflates R.layout.rebate__progress_bar without attaching it, adds it to the parent if
 * asked, and hands the root to bind. bind looks up the eight children by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

public final class RebateProgressBarBinding {
    private final LinearLayout rootView;

    public final TextView leftBar;

    public final LinearLayout progressBar;

    public final TextView rightBar;

    public final ImageView stepOne;

    public final TextView stepOneText;

    public final ImageView stepThree;

    public final TextView stepThreeText;

    public final ImageView stepTwo;

    public final TextView stepTwoText;

    public static RebateProgressBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static RebateProgressBarBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below so that bind receives the bar's own root; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.rebate__progress_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    private RebateProgressBarBinding(LinearLayout rootView, TextView leftBar,
            LinearLayout progressBar, TextView rightBar, ImageView stepOne,
            TextView stepOneText, ImageView stepThree, TextView stepThreeText,
            ImageView stepTwo, TextView stepTwoText) {
        this.rootView = rootView;
        this.leftBar = leftBar;
        this.progressBar = progressBar;
        this.rightBar = rightBar;
        this.stepOne = stepOne;
        this.stepOneText = stepOneText;
        this.stepThree = stepThree;
        this.stepThreeText = stepThreeText;
        this.stepTwo = stepTwo;
        this.stepTwoText = stepTwoText;
    }

    public static RebateProgressBarBinding bind(View rootView) {
        // id keeps the last looked-up view id for the error message.
        int id;
        // Eight lookups run in a fixed order: leftBar, rightBar, stepOne, stepOneText, stepThree,
        // stepThreeText, stepTwo, stepTwoText. So a layout missing both stepTwo and rightBar
        // reports rightBar.
        missingId: {
            id = R.id.leftBar;
            TextView leftBar = ViewBindings.findChildViewById(rootView, id);
            if (leftBar == null) {
                break missingId;
            }

            // progressBar is the root itself, not a child, so it needs no lookup or null check. It
            // refers to the same view as the rootView field.
            LinearLayout progressBar = (LinearLayout) rootView;

            id = R.id.rightBar;
            TextView rightBar = ViewBindings.findChildViewById(rootView, id);
            if (rightBar == null) {
                break missingId;
            }

            id = R.id.stepOne;
            // The generic lookup's result is cast to ImageView here, so a child with this id of
            // another class fails with ClassCastException rather than the missing-view error.
            ImageView stepOne = ViewBindings.findChildViewById(rootView, id);
            if (stepOne == null) {
                break missingId;
            }

            id = R.id.stepOneText;
            TextView stepOneText = ViewBindings.findChildViewById(rootView, id);
            if (stepOneText == null) {
                break missingId;
            }

            id = R.id.stepThree;
            ImageView stepThree = ViewBindings.findChildViewById(rootView, id);
            if (stepThree == null) {
                break missingId;
            }

            id = R.id.stepThreeText;
            TextView stepThreeText = ViewBindings.findChildViewById(rootView, id);
            if (stepThreeText == null) {
                break missingId;
            }

            id = R.id.stepTwo;
            ImageView stepTwo = ViewBindings.findChildViewById(rootView, id);
            if (stepTwo == null) {
                break missingId;
            }

            id = R.id.stepTwoText;
            TextView stepTwoText = ViewBindings.findChildViewById(rootView, id);
            if (stepTwoText == null) {
                break missingId;
            }

            // The rootView and progressBar fields are both filled from the same root view.
            return new RebateProgressBarBinding((LinearLayout) rootView, leftBar, progressBar,
                    rightBar, stepOne, stepOneText, stepThree, stepThreeText, stepTwo, stepTwoText);
        }
        // id holds whichever lookup failed just before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
