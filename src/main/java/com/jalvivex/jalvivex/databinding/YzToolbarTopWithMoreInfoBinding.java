/*
 * Binds the yz_toolbar_top_with_more_info layout: a FrameLayout root holding a back-button
 * FrameLayout, a title TextView and an info-button FrameLayout. inflate inflates the root without
 * attaching, adds it to parent only when attachToParent is true, and binds it. bind finds the
 * three children by ID in a fixed order. On the first one missing, it throws a
 * NullPointerException naming that resource, so a binding is built only when all three exist.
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

/**
 * The top toolbar with the info action.
 */
public final class YzToolbarTopWithMoreInfoBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout actionbarBackButton;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final FrameLayout infoButton;

  private YzToolbarTopWithMoreInfoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout actionbarBackButton, @NonNull TextView actionbarTitle,
      @NonNull FrameLayout infoButton) {
    this.rootView = rootView;
    this.actionbarBackButton = actionbarBackButton;
    this.actionbarTitle = actionbarTitle;
    this.infoButton = infoButton;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YzToolbarTopWithMoreInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YzToolbarTopWithMoreInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; whether the root is added to it is decided by the next
    // step.
    View root = inflater.inflate(R.layout.yz_toolbar_top_with_more_info, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when asked to attach but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YzToolbarTopWithMoreInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionbarBackButton;
      FrameLayout actionbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBackButton == null) {
        break missingId;
      }

      id = R.id.actionbarTitle;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.infoButton;
      // The info button must be a FrameLayout, or a subclass of one, for this lookup to return it.
      FrameLayout infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast requires the layout root to be a
      // FrameLayout.
      return new YzToolbarTopWithMoreInfoBinding((FrameLayout) rootView, actionbarBackButton,
          actionbarTitle, infoButton);
    }
    // After a break, id is the ID of the missing view, resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
