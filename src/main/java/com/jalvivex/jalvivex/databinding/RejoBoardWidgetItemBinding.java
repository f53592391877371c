/*
 * View binding for rejo__board_widget_item, whose root is cast to a PercentFrameLayout holding a
 * gradient ImageView, a FadeInNetworkImageView and a TextView. Both inflate overloads inflate
 * without attaching, add the root to parent only on request, and then call bind. bind looks up
 * each child by ID and either returns a binding holding all three or throws.
 * RejoBoardWidgetBindingImpl calls bind on two included roots.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentFrameLayout;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.FadeInNetworkImageView;

import androidx.viewbinding.ViewBindings;

public final class RejoBoardWidgetItemBinding {
  @NonNull
  private final PercentFrameLayout rootView;

  @NonNull
  public final ImageView gradient;

  @NonNull
  public final FadeInNetworkImageView image;

  @NonNull
  public final TextView text;

  private RejoBoardWidgetItemBinding(@NonNull PercentFrameLayout rootView,
      @NonNull ImageView gradient, @NonNull FadeInNetworkImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.gradient = gradient;
    this.image = image;
    this.text = text;
  }

  @NonNull
  public PercentFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RejoBoardWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RejoBoardWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view afterwards lets parent supply layout params, while
    // bind still receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.rejo__board_widget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RejoBoardWidgetItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps out of this labeled block with id still holding the missing ID. The
    // lookups run in the order gradient, image, text, so the first absent view is the one
    // reported.
    missingId: {
      id = R.id.gradient;
      ImageView gradient = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.image;
      FadeInNetworkImageView image = (FadeInNetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here.
      return new RejoBoardWidgetItemBinding((PercentFrameLayout) rootView, gradient, image, text);
    }
    // getResourceName turns the numeric ID into its resource name for the message; if the image
    // lookup fails, the message names the image ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
