/*
 * Gives typed access to the title and context text views and the heart image of the
 * wares__add_to_board_item layout, whose root is a LinearLayout. Both inflate methods end in bind,
 * which looks up the three children under the root and builds the binding only when all of them
 * are present.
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

public final class WaresAddToBoardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contextText;

  @NonNull
  public final ImageView heartImage;

  @NonNull
  public final TextView titleText;

  private WaresAddToBoardItemBinding(@NonNull LinearLayout rootView, @NonNull TextView contextText,
      @NonNull ImageView heartImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contextText = contextText;
    this.heartImage = heartImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaresAddToBoardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaresAddToBoardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand below, which fails
    // on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wares__add_to_board_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaresAddToBoardItemBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run contextText, heartImage, titleText; with contextText and titleText both
      // absent, the error names contextText because it is checked first.
      id = R.id.contextText;
      TextView contextText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contextText == null) {
        break missingId;
      }

      id = R.id.heartImage;
      ImageView heartImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (heartImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise this cast throws ClassCastException, even after
      // all three lookups succeed.
      return new WaresAddToBoardItemBinding((LinearLayout) rootView, contextText, heartImage,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
