/*
 * Binds the dialog_message layout, a LinearLayout holding a title TextView and a message TextView.
 * Inflation and binding are separate steps, so the same lookup in bind serves both freshly
 * inflated views and views inflated elsewhere. bind either returns a binding with both fields set
 * or throws.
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

public final class DialogMessageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogMessageText;

  /**
   * Resolved from R.id.dialogTitleText, an id that the list, integer-input and multi-line-input
   * bindings also require.
   */
  @NonNull
  public final TextView dialogTitleText;

  private DialogMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogMessageText, @NonNull TextView dialogTitleText) {
    this.rootView = rootView;
    this.dialogMessageText = dialogMessageText;
    this.dialogTitleText = dialogTitleText;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    int id;
    // break missingId skips the return and falls through to the error path, with id unchanged.
    missingId: {
      // dialogMessageText is checked first, so a layout lacking both ids reports
      // dialogMessageText.
      id = R.id.dialogMessageText;
      TextView dialogMessageText = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessageText == null) {
        break missingId;
      }

      id = R.id.dialogTitleText;
      TextView dialogTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleText == null) {
        break missingId;
      }

      return new DialogMessageBinding((LinearLayout) rootView, dialogMessageText, dialogTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
