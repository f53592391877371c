/*
 * Binds the yz_toolbar_top layout: a FrameLayout root with a FrameLayout named actionbarBackButton
 * and a TextView named actionbarTitle. inflate inflates the root detached and adds it to parent
 * only on request, then passes it to bind. bind looks up both children by ID in order and throws a
 * NullPointerException naming the first ID that is missing.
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

public final class YzToolbarTopBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout actionbarBackButton;

  @NonNull
  public final TextView actionbarTitle;

  private YzToolbarTopBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout actionbarBackButton, @NonNull TextView actionbarTitle) {
    this.rootView = rootView;
    this.actionbarBackButton = actionbarBackButton;
    this.actionbarTitle = actionbarTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YzToolbarTopBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the toolbar root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YzToolbarTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; attaching is done below.
    View root = inflater.inflate(R.layout.yz_toolbar_top, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YzToolbarTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionbarBackButton;
      // The back-button view is looked up as a FrameLayout, so the view with this ID must be one,
      // or a subclass of one.
      FrameLayout actionbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBackButton == null) {
        break missingId;
      }

      id = R.id.actionbarTitle;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      // Reached only after both children were found. The cast requires the layout root to be a
      // FrameLayout.
      return new YzToolbarTopBinding((FrameLayout) rootView, actionbarBackButton, actionbarTitle);
    }
    // id names the failed lookup, which is turned into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
