/*
 * Binds the dialog_multi_line_input layout: a LinearLayout root holding a title TextView, an
 * instructions TextView and a multi-line EditText. Either inflate overload creates the tree and
 * passes its root to bind, which checks the three children in a fixed order. The first child found
 * absent ends binding with a NullPointerException naming it; otherwise every field is set. Text
 * and input handling are left to the code that holds the binding.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

public final class DialogMultiLineInputBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogInstructionsText;

  @NonNull
  public final TextView dialogTitleText;

  @NonNull
  public final EditText multiLineInput;

  /**
   * Stores the views as given; bind calls this only after each lookup returned a non-null view.
   */
  private DialogMultiLineInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogInstructionsText, @NonNull TextView dialogTitleText,
      @NonNull EditText multiLineInput) {
    this.rootView = rootView;
    this.dialogInstructionsText = dialogInstructionsText;
    this.dialogTitleText = dialogTitleText;
    this.multiLineInput = multiLineInput;
  }

  @NonNull
  public static DialogMultiLineInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiLineInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated LinearLayout itself because attaching is turned off here,
    // even when a parent is supplied.
    View root = inflater.inflate(R.layout.dialog_multi_line_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiLineInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialogInstructionsText;
      TextView dialogInstructionsText = ViewBindings.findChildViewById(rootView, id);
      if (dialogInstructionsText == null) {
        break missingId;
      }

      id = R.id.dialogTitleText;
      TextView dialogTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleText == null) {
        break missingId;
      }

      id = R.id.multiLineInput;
      EditText multiLineInput = ViewBindings.findChildViewById(rootView, id);
      if (multiLineInput == null) {
        break missingId;
      }

      return new DialogMultiLineInputBinding((LinearLayout) rootView, dialogInstructionsText,
          dialogTitleText, multiLineInput);
    }
    // The id's resource name, in package:type/entry form, is appended to the message; when only
    // the EditText is absent, it ends in id/multiLineInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
