/*
 * Wraps an inflated rejo__pinlist_list_item tree whose root must be a PercentFrameLayout holding a
 * TextView caption and a FadeInNetworkImageView image. inflate builds the tree and calls bind,
 * which looks up each required child in turn and throws on the first one that is absent. The
 * result keeps only these three references.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.FadeInNetworkImageView;

import androidx.viewbinding.ViewBindings;

public final class RejoPinlistListItemBinding implements ViewBinding {
  @NonNull
  private final PercentFrameLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final FadeInNetworkImageView image;

  private RejoPinlistListItemBinding(@NonNull PercentFrameLayout rootView,
      @NonNull TextView caption, @NonNull FadeInNetworkImageView image) {
    this.rootView = rootView;
    this.caption = caption;
    this.image = image;
  }

  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RejoPinlistListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RejoPinlistListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only borrows parent's layout params; the addView below does the
    // attaching, and it throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.rejo__pinlist_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RejoPinlistListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that failed. For
    // example, if caption is found but image is not, id equals R.id.image when control reaches the
    // throw.
    missingId: {
      id = R.id.caption;
      TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.image;
      FadeInNetworkImageView image = (FadeInNetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root must be a PercentFrameLayout, or this cast throws ClassCastException.
      return new RejoPinlistListItemBinding((PercentFrameLayout) rootView, caption, image);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
