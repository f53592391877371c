/*
 * View binding for the articles__tile_item layout, holding a FrameLayout root, a
 * FadeInNetworkImageView and two TextViews for subtitle and title. inflate inflates the layout
 * without attaching and then calls bind. bind resolves the three children in a fixed order and
 * either builds the instance through the private constructor or throws an exception naming the
 * first view it could not find.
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
import com.jalvivex.jalvivex.ui.widget.FadeInNetworkImageView;

import androidx.viewbinding.ViewBindings;

public final class ArticlesTileItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FadeInNetworkImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ArticlesTileItemBinding(@NonNull FrameLayout rootView,
      @NonNull FadeInNetworkImageView image, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticlesTileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned detached, and its XML layout params are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticlesTileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The manual addView below needs a non-null parent when
    // attachToParent is true, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.articles__tile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticlesTileItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, subtitle, title, and id is updated before each one. If image and subtitle
    // resolve but title is missing, the break leaves id as R.id.title and that is the name
    // reported.
    missingId: {
      id = R.id.image;
      FadeInNetworkImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a FrameLayout or the cast
      // throws.
      return new ArticlesTileItemBinding((FrameLayout) rootView, image, subtitle, title);
    }
    // Turns the failing numeric id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
