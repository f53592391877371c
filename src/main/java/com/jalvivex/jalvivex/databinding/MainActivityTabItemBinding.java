/*
 * Wraps main_activity_tab_item, a FrameLayout with two ImageViews and a TextView, exposing each as
 * a typed field. bind finds guestLock, icon and text in that order; all three must exist, and the
 * first one missing is named in the NullPointerException it throws. The inflate overloads differ
 * only in whether a parent is given and whether the root is added to it.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

public final class MainActivityTabItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView guestLock;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private MainActivityTabItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView guestLock,
      @NonNull ImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.guestLock = guestLock;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView below does it, and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.main_activity_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityTabItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.guestLock;
      ImageView guestLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (guestLock == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      // The id text also appears in the list_empty and more__fragment_item layouts, but
      // findChildViewById searches only inside the given root, so the match always comes from this
      // tab item.
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new MainActivityTabItemBinding((FrameLayout) rootView, guestLock, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
