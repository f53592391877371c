/*
 * Holds the views of the dialog_list layout: a title TextView, a message TextView and a ListView
 * inside a LinearLayout root. inflate creates the view tree and hands its root to bind. bind can
 * also be called directly on a view that already contains these ids. A missing child stops binding
 * with a NullPointerException naming that child's resource, so no field is ever null.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

public final class DialogListBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the ListView itself is exposed; nothing in this class sets its adapter or items.
   */
  @NonNull
  public final ListView dialogListView;

  @NonNull
  public final TextView dialogMessageText;

  @NonNull
  public final TextView dialogTitleText;

  private DialogListBinding(@NonNull LinearLayout rootView, @NonNull ListView dialogListView,
      @NonNull TextView dialogMessageText, @NonNull TextView dialogTitleText) {
    this.rootView = rootView;
    this.dialogListView = dialogListView;
    this.dialogMessageText = dialogMessageText;
    this.dialogTitleText = dialogTitleText;
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached and carries no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed together with false, so LayoutInflater returns the inflated root, which
    // bind needs; with true it would return parent instead.
    View root = inflater.inflate(R.layout.dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialogListView;
      ListView dialogListView = ViewBindings.findChildViewById(rootView, id);
      if (dialogListView == null) {
        break missingId;
      }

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

      return new DialogListBinding((LinearLayout) rootView, dialogListView, dialogMessageText,
          dialogTitleText);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
