/*
 * Wraps the intercom_fab layout, a RelativeLayout holding a FloatingActionButton and a plain View,
 * and exposes both as typed fields. inflate always inflates without attaching, optionally adds the
 * root to the parent itself, and then hands the root to bind. bind finds both children by id or
 * throws a NullPointerException naming the first one it could not find.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

public final class IntercomFabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton intercomButton;

  /**
   * Held as a plain View, so its id may belong to a view of any type.
   */
  @NonNull
  public final View unreadBadge;

  private IntercomFabBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton intercomButton, @NonNull View unreadBadge) {
    this.rootView = rootView;
    this.intercomButton = intercomButton;
    this.unreadBadge = unreadBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntercomFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntercomFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.intercom_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntercomFabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // intercomButton is checked first, so when both views are absent the error names only it.
      id = R.id.intercomButton;
      FloatingActionButton intercomButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (intercomButton == null) {
        break missingId;
      }

      id = R.id.unreadBadge;
      View unreadBadge = ViewBindings.findChildViewById(rootView, id);
      if (unreadBadge == null) {
        break missingId;
      }

      return new IntercomFabBinding((RelativeLayout) rootView, intercomButton, unreadBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
