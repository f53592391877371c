/*
 * Binds the divider, title, list container and show-more text of the wares__other_wares layout.
 * inflate adds the layout's views straight into a caller's parent, and that parent is bound and
 * returned as the root. bind works on any view that holds the four children and throws naming the
 * first one missing.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

public final class WaresOtherWaresBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Kept as a plain View, so its lookup below needs no cast.
   */
  @NonNull
  public final View otherWaresDivider;

  /**
   * A LinearLayout container, unlike the RecyclerView field of the same name in the activity
   * binding.
   */
  @NonNull
  public final LinearLayout otherWaresList;

  @NonNull
  public final TextView otherWaresTitle;

  @NonNull
  public final TextView showMoreWaresButton;

  private WaresOtherWaresBinding(@NonNull View rootView, @NonNull View otherWaresDivider,
      @NonNull LinearLayout otherWaresList, @NonNull TextView otherWaresTitle,
      @NonNull TextView showMoreWaresButton) {
    this.rootView = rootView;
    this.otherWaresDivider = otherWaresDivider;
    this.otherWaresList = otherWaresList;
    this.otherWaresTitle = otherWaresTitle;
    this.showMoreWaresButton = showMoreWaresButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WaresOtherWaresBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before anything is inflated, because inflation and
    // binding both use parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call adds the views to parent, so bind(parent) below finds them there.
    inflater.inflate(R.layout.wares__other_wares, parent);
    return bind(parent);
  }

  @NonNull
  public static WaresOtherWaresBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.otherWaresDivider;
      View otherWaresDivider = ViewBindings.findChildViewById(rootView, id);
      if (otherWaresDivider == null) {
        break missingId;
      }

      id = R.id.otherWaresList;
      LinearLayout otherWaresList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (otherWaresList == null) {
        break missingId;
      }

      id = R.id.otherWaresTitle;
      TextView otherWaresTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otherWaresTitle == null) {
        break missingId;
      }

      id = R.id.showMoreWaresButton;
      TextView showMoreWaresButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (showMoreWaresButton == null) {
        break missingId;
      }

      // rootView is stored without a cast, whatever its type.
      return new WaresOtherWaresBinding(rootView, otherWaresDivider, otherWaresList, otherWaresTitle,
          showMoreWaresButton);
    }
    // For example, with the divider, list and title found but showMoreWaresButton absent, that
    // ID's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
