/*
 * Binds the dialog_list_item layout, a FrameLayout root around a single TextView: inflate builds
 * the tree, and bind checks that the TextView exists before returning the pair.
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

public final class DialogListItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dialogListText;

  private DialogListItemBinding(@NonNull FrameLayout rootView, @NonNull TextView dialogListText) {
    this.rootView = rootView;
    this.dialogListText = dialogListText;
  }

  @NonNull
  public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialogListText;
      TextView dialogListText = ViewBindings.findChildViewById(rootView, id);
      if (dialogListText == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root is not a FrameLayout.
      return new DialogListItemBinding((FrameLayout) rootView, dialogListText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
