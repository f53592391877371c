/*
 * Looks up two TextViews by id under a LinearLayout root and keeps references to them; inflate
 * creates the sharedboards__boardlist_header layout and then calls bind. There is no dirty mask or
 * rebind step, unlike the data-binding classes beside it.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class SharedboardsBoardlistHeaderBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView addNewBoard;

    @NonNull
    public final TextView addNewPin;

    private SharedboardsBoardlistHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView addNewBoard,
            @NonNull TextView addNewPin) {
        this.rootView = rootView;
        this.addNewBoard = addNewBoard;
        this.addNewPin = addNewPin;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SharedboardsBoardlistHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of the labeled block with id still set to the view that
        // was not found. For example, if addNewBoard exists but addNewPin does not, id is
        // R.id.addNewPin and the message names it.
        missingId: {
            id = R.id.addNewBoard;
            TextView addNewBoard = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addNewBoard == null) { break missingId; }

            id = R.id.addNewPin;
            TextView addNewPin = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addNewPin == null) { break missingId; }

            // The cast assumes the root view is a LinearLayout; any other type throws
            // ClassCastException.
            return new SharedboardsBoardlistHeaderBinding((LinearLayout) rootView, addNewBoard, addNewPin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries the full resource name of the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SharedboardsBoardlistHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated with attachToRoot false so the parent's layout params still apply,
        // then added by hand only when asked. In that case root must be non-null.
        View view = inflater.inflate(R.layout.sharedboards__boardlist_header, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SharedboardsBoardlistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the header gets no parent-derived layout params and is
        // left unattached.
        return inflate(inflater, null, false);
    }
}
