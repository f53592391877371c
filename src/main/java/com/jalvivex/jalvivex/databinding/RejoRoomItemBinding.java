/*
 * Wraps an inflated rejo__room_item tree whose root must be a LinearLayout with two ImageViews,
 * heartImage and roomIcon, and a TextView titleText. inflate builds the tree and calls bind, which
 * looks up the children in that order and throws on the first one that is missing. The object
 * holds only these view references.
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
import androidx.viewbinding.ViewBinding;

import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

public final class RejoRoomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView heartImage;

  @NonNull
  public final ImageView roomIcon;

  @NonNull
  public final TextView titleText;

  private RejoRoomItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView heartImage,
      @NonNull ImageView roomIcon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.heartImage = heartImage;
    this.roomIcon = roomIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RejoRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RejoRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater just borrows parent's layout params; attaching happens next and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rejo__room_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RejoRoomItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reports the right view. For example, if heartImage and
    // roomIcon are found but titleText is not, the message names titleText.
    missingId: {
      id = R.id.heartImage;
      ImageView heartImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (heartImage == null) {
        break missingId;
      }

      id = R.id.roomIcon;
      ImageView roomIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (roomIcon == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RejoRoomItemBinding((LinearLayout) rootView, heartImage, roomIcon, titleText);
    }
    // Resolves the id to its resource name, so the thrown NullPointerException names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
