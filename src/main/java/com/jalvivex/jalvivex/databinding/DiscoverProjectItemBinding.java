/*
 * Binds the discover__project_item layout, a FrameLayout root with a ViewPager image carousel and
 * three TextViews for company name, price and title. The inflate overloads produce the tree and
 * pass its root to bind. bind checks the four ids in alphabetical order and throws on the first
 * one missing. The imageCarousel and title ids are the same names that
 * DiscoverArticlebannerItemBinding requires.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

public final class DiscoverProjectItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final ViewPager imageCarousel;

  /**
   * A plain TextView; nothing here formats the price.
   */
  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  private DiscoverProjectItemBinding(@NonNull FrameLayout rootView, @NonNull TextView companyName,
      @NonNull ViewPager imageCarousel, @NonNull TextView price, @NonNull TextView title) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.imageCarousel = imageCarousel;
    this.price = price;
    this.title = title;
  }

  @NonNull
  public static DiscoverProjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, without parent LayoutParams; RecyclerView-style callers that need
    // LayoutParams for a parent use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverProjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value equal to the item's own FrameLayout; attaching to parent, if
    // requested, follows on the next lines.
    View root = inflater.inflate(R.layout.discover__project_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverProjectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.imageCarousel;
      ViewPager imageCarousel = ViewBindings.findChildViewById(rootView, id);
      if (imageCarousel == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four children were found; the root must still be a FrameLayout, or this cast throws a
      // ClassCastException.
      return new DiscoverProjectItemBinding((FrameLayout) rootView, companyName, imageCarousel,
          price, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
