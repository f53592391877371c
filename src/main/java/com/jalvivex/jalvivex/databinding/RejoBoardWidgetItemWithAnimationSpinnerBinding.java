/*
 * View binding for rejo__board_widget_item_with_animation_spinner. Its root is cast to a
 * PercentFrameLayout and must contain five children: a gradient ImageView, a
 * FadeInNetworkImageView, a FrameLayout container, a ProgressBar and a TextView. The inflate
 * overloads inflate detached, add the root to parent only when attachToParent is true, and then
 * pass the root to bind. bind resolves the children in a fixed order and either builds the binding
 * or throws a NullPointerException naming the first missing ID. RejoBoardWidgetBindingImpl uses
 * bind for the included item in its slot 2.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentFrameLayout;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.FadeInNetworkImageView;

import androidx.viewbinding.ViewBindings;

public final class RejoBoardWidgetItemWithAnimationSpinnerBinding {
  @NonNull
  private final PercentFrameLayout rootView;

  @NonNull
  public final ImageView gradient;

  @NonNull
  public final FadeInNetworkImageView image;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView text;

  private RejoBoardWidgetItemWithAnimationSpinnerBinding(@NonNull PercentFrameLayout rootView,
      @NonNull ImageView gradient, @NonNull FadeInNetworkImageView image,
      @NonNull FrameLayout imageContainer, @NonNull ProgressBar progress, @NonNull TextView text) {
    this.rootView = rootView;
    this.gradient = gradient;
    this.image = image;
    this.imageContainer = imageContainer;
    this.progress = progress;
    this.text = text;
  }

  @NonNull
  public PercentFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RejoBoardWidgetItemWithAnimationSpinnerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the view is neither attached nor given parent layout params; the caller must
    // add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RejoBoardWidgetItemWithAnimationSpinnerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that bind gets the item root; when asked, the root is
    // added to parent by hand on the next line.
    View root = inflater.inflate(R.layout.rejo__board_widget_item_with_animation_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RejoBoardWidgetItemWithAnimationSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id naming the missing view. For example, a
    // layout with gradient and image but no imageContainer stops at the third lookup and reports
    // imageContainer, without checking progress or text.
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

      id = R.id.imageContainer;
      FrameLayout imageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a PercentFrameLayout, even when
      // all five children exist.
      return new RejoBoardWidgetItemWithAnimationSpinnerBinding((PercentFrameLayout) rootView,
          gradient, image, imageContainer, progress, text);
    }
    // Converts the ID kept from the failed step into its resource name so the exception states
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
