/*
 * Binds the wares__project_main_info layout, whose root is a LinearLayout. It holds four TextViews
 * and one ImageView. inflate inflates the layout without attaching, adds it to parent only when
 * attachToParent is true, and then binds the new root. bind finds each child by ID in declaration
 * order. If one is absent, it throws a NullPointerException naming that resource, so no partly
 * filled binding is ever built.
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

public final class WaresProjectMainInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bedroomRoomsNumber;

  @NonNull
  public final TextView houseType;

  @NonNull
  public final ImageView houseTypeIcon;

  @NonNull
  public final TextView sizeNumber;

  @NonNull
  public final TextView sizeSubtitle;

  private WaresProjectMainInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bedroomRoomsNumber, @NonNull TextView houseType,
      @NonNull ImageView houseTypeIcon, @NonNull TextView sizeNumber,
      @NonNull TextView sizeSubtitle) {
    this.rootView = rootView;
    this.bedroomRoomsNumber = bedroomRoomsNumber;
    this.houseType = houseType;
    this.houseTypeIcon = houseTypeIcon;
    this.sizeNumber = sizeNumber;
    this.sizeSubtitle = sizeSubtitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaresProjectMainInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaresProjectMainInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching happens separately below, so the
    // binding's root is always the inflated view.
    View root = inflater.inflate(R.layout.wares__project_main_info, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaresProjectMainInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bedroomRoomsNumber;
      // Each lookup sets id first, so a failure at any step reports the correct view.
      TextView bedroomRoomsNumber = ViewBindings.findChildViewById(rootView, id);
      if (bedroomRoomsNumber == null) {
        break missingId;
      }

      id = R.id.houseType;
      TextView houseType = ViewBindings.findChildViewById(rootView, id);
      if (houseType == null) {
        break missingId;
      }

      id = R.id.houseTypeIcon;
      ImageView houseTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (houseTypeIcon == null) {
        break missingId;
      }

      id = R.id.sizeNumber;
      TextView sizeNumber = ViewBindings.findChildViewById(rootView, id);
      if (sizeNumber == null) {
        break missingId;
      }

      id = R.id.sizeSubtitle;
      TextView sizeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (sizeSubtitle == null) {
        break missingId;
      }

      // Reached only after all five views were found. The cast requires the layout root to be a
      // LinearLayout, otherwise ClassCastException.
      return new WaresProjectMainInfoBinding((LinearLayout) rootView, bedroomRoomsNumber,
          houseType, houseTypeIcon, sizeNumber, sizeSubtitle);
    }
    // Uses the last ID assigned before the break to build the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
