/*
 * Binds the views of the yz_toolbar_top_with_refine layout: a FrameLayout root holding a
 * back-button FrameLayout, a title TextView and a refine TextView. Both inflate overloads end in
 * bind. bind looks up each child by id in a fixed order. It either returns a binding that holds
 * all three views or throws, naming the first id it could not find.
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

public final class YzToolbarTopWithRefineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout actionbarBackButton;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final TextView refineButton;

  private YzToolbarTopWithRefineBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout actionbarBackButton, @NonNull TextView actionbarTitle,
      @NonNull TextView refineButton) {
    this.rootView = rootView;
    this.actionbarBackButton = actionbarBackButton;
    this.actionbarTitle = actionbarTitle;
    this.refineButton = refineButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YzToolbarTopWithRefineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YzToolbarTopWithRefineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent only supplies
    // layout params and bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.yz_toolbar_top_with_refine, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YzToolbarTopWithRefineBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is kept for the error message.
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id, so the
    // code after the block runs only on failure.
    missingId: {
      id = R.id.actionbarBackButton;
      FrameLayout actionbarBackButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionbarBackButton == null) {
        break missingId;
      }

      id = R.id.actionbarTitle;
      TextView actionbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.refineButton;
      TextView refineButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refineButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new YzToolbarTopWithRefineBinding((FrameLayout) rootView, actionbarBackButton,
          actionbarTitle, refineButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
