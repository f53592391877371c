/*
 * Holds the LinearLayout root of professionals__empty_list without the ViewDataBinding machinery.
 * inflate creates the view, and bind wraps a view that already exists.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivex.jalvivex.R;

public final class ProfessionalsEmptyListBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    private ProfessionalsEmptyListBinding(@NonNull android.widget.LinearLayout rootView
    ) {
        this.rootView = rootView;
    }

    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfessionalsEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfessionalsEmptyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the inflated root itself while parent still supplies its
        // layout params. The root is then added by hand, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.professionals__empty_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfessionalsEmptyListBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if rootView is not a LinearLayout.
        return new ProfessionalsEmptyListBinding((android.widget.LinearLayout) rootView);
    }
}
