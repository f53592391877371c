/*
 * Binds the yz_toolbar_top_with_share layout: a FrameLayout root with a back-button FrameLayout
 * and a title TextView. Both inflate overloads end in bind, which finds the two children by id in
 * order. It returns the binding or throws, naming the first id it could not find.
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

public final class YzToolbarTopWithShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout actionbarBackButton;

  @NonNull
  public final TextView actionbarTitle;

  private YzToolbarTopWithShareBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout actionbarBackButton, @NonNull TextView actionbarTitle) {
    this.rootView = rootView;
    this.actionbarBackButton = actionbarBackButton;
    this.actionbarTitle = actionbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YzToolbarTopWithShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YzToolbarTopWithShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the inflated root, not the parent, comes back; when requested,
    // the view is added to the parent by hand just below.
    View root = inflater.inflate(R.layout.yz_toolbar_top_with_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YzToolbarTopWithShareBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is kept for the error message.
    int id;
    // Each null lookup breaks out with id set to that view's id; reaching the code after the block
    // means a view is missing.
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

      return new YzToolbarTopWithShareBinding((FrameLayout) rootView, actionbarBackButton,
          actionbarTitle);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
