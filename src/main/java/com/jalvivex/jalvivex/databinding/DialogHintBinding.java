/*
 * Inflates or wraps the dialog_hint layout and keeps typed references to its LinearLayout root,
 * its message TextView and its logo ImageView. Both inflate overloads end in bind, which looks up
 * each required child once and throws if one is absent, so a returned instance never holds a null
 * field.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

public final class DialogHintBinding {
  /**
   * Private so that callers reach the root only through getRoot, typed as the layout's
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogMessageText;

  @NonNull
  public final ImageView logo;

  private DialogHintBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogMessageText,
      @NonNull ImageView logo) {
    this.rootView = rootView;
    this.dialogMessageText = dialogMessageText;
    this.logo = logo;
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. parent is still passed so the root's layout attributes can be turned into
    // LayoutParams for that parent.
    View root = inflater.inflate(R.layout.dialog_hint, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHintBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so breaking out of this labelled block leaves id
    // naming the first child that was not found.
    missingId: {
      id = R.id.dialogMessageText;
      TextView dialogMessageText = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessageText == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      return new DialogHintBinding((LinearLayout) rootView, dialogMessageText, logo);
    }
    // For example, if dialogMessageText is present but logo is absent, id is R.id.logo and the
    // message ends with logo's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
