/*
 * Binds the label and content text views of the wares__card_list_item layout, which has a
 * FrameLayout root. The inflate overloads build the view tree and pass its root to bind, which
 * finds both text views or throws naming the one that is missing.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

public final class WaresCardListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView labelTextView;

  private WaresCardListItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView contentTextView, @NonNull TextView labelTextView) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.labelTextView = labelTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaresCardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaresCardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; a true attachToParent adds it with addView and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.wares__card_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaresCardListItemBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.contentTextView;
      TextView contentTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      // Only a FrameLayout root is accepted; any other root type makes this cast throw
      // ClassCastException.
      return new WaresCardListItemBinding((FrameLayout) rootView, contentTextView, labelTextView);
    }
    // For example, with contentTextView found but labelTextView absent, id was last set to
    // R.id.labelTextView and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
