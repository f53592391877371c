/*
 * Binds the dialog_integer_input layout, whose LinearLayout root holds a title TextView, a
 * character-length TextView and an EditText for the number. Callers get an instance from either
 * inflate overload, or from bind on a view that is already inflated. All of these routes end in
 * bind, which resolves the children in a fixed order and either returns a fully populated binding
 * or throws.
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

public final class DialogIntegerInputBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView characterLengthText;

  @NonNull
  public final TextView dialogTitleText;

  @NonNull
  public final EditText integerInput;

  /**
   * Private, so every instance comes from bind after all three children were found.
   */
  private DialogIntegerInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextView characterLengthText, @NonNull TextView dialogTitleText,
      @NonNull EditText integerInput) {
    this.rootView = rootView;
    this.characterLengthText = characterLengthText;
    this.dialogTitleText = dialogTitleText;
    this.integerInput = integerInput;
  }

  @NonNull
  public static DialogIntegerInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIntegerInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_integer_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIntegerInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.characterLengthText;
      TextView characterLengthText = ViewBindings.findChildViewById(rootView, id);
      if (characterLengthText == null) {
        break missingId;
      }

      id = R.id.dialogTitleText;
      TextView dialogTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleText == null) {
        break missingId;
      }

      id = R.id.integerInput;
      EditText integerInput = ViewBindings.findChildViewById(rootView, id);
      if (integerInput == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException, even though every child was found.
      return new DialogIntegerInputBinding((LinearLayout) rootView, characterLengthText,
          dialogTitleText, integerInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
