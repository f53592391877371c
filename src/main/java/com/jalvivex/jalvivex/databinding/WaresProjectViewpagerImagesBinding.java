/*
 * Binds the wares__project_viewpager_images layout, whose RelativeLayout root is exposed both
 * through getRoot and as itemContainer. inflate inflates the layout detached, optionally adds it
 * to parent, and binds it. bind finds the page indicator, the ViewPager and the price TextView by
 * ID in order. If one is missing, it throws a NullPointerException naming that ID.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.jalvivex.jalvivex.R;
import com.viewpagerindicator.CirclePageIndicator;

import androidx.viewbinding.ViewBindings;

public final class WaresProjectViewpagerImagesBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CirclePageIndicator circlePageIndicator;

  @NonNull
  public final ViewPager imageCarousel;

  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final TextView price;

  private WaresProjectViewpagerImagesBinding(@NonNull RelativeLayout rootView,
      @NonNull CirclePageIndicator circlePageIndicator, @NonNull ViewPager imageCarousel,
      @NonNull RelativeLayout itemContainer, @NonNull TextView price) {
    this.rootView = rootView;
    this.circlePageIndicator = circlePageIndicator;
    this.imageCarousel = imageCarousel;
    this.itemContainer = itemContainer;
    this.price = price;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaresProjectViewpagerImagesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached root, because no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaresProjectViewpagerImagesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the attach step below decides whether the root is
    // added to it.
    View root = inflater.inflate(R.layout.wares__project_viewpager_images, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaresProjectViewpagerImagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circlePageIndicator;
      CirclePageIndicator circlePageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circlePageIndicator == null) {
        break missingId;
      }

      id = R.id.imageCarousel;
      ViewPager imageCarousel = ViewBindings.findChildViewById(rootView, id);
      if (imageCarousel == null) {
        break missingId;
      }

      // itemContainer is the root itself, so no lookup or id update happens here. A failure on the
      // next step still reports price.
      RelativeLayout itemContainer = (RelativeLayout) rootView;

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // rootView and itemContainer refer to the same RelativeLayout object.
      return new WaresProjectViewpagerImagesBinding((RelativeLayout) rootView,
          circlePageIndicator, imageCarousel, itemContainer, price);
    }
    // id names the lookup that failed, which is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
