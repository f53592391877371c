/*
 * Binds the discover__articlebanner_item layout, a FrameLayout root containing a ViewPager for
 * images and a title TextView. inflate builds the tree from that layout and passes its root to
 * bind. bind resolves both children and builds the binding, or throws when one is absent. The
 * ViewPager's adapter and the title text are set outside this class.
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

public final class DiscoverArticlebannerItemBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up with the same id name, imageCarousel, that DiscoverProjectItemBinding uses, so both
   * item layouts expose their pager under one field name.
   */
  @NonNull
  public final ViewPager imageCarousel;

  @NonNull
  public final TextView title;

  private DiscoverArticlebannerItemBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager imageCarousel, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageCarousel = imageCarousel;
    this.title = title;
  }

  @NonNull
  public static DiscoverArticlebannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverArticlebannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching happens below, so the returned root is the
    // item's FrameLayout.
    View root = inflater.inflate(R.layout.discover__articlebanner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverArticlebannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById is generic, so if the view with this id is not an androidx ViewPager,
      // the assignment fails with a ClassCastException rather than yielding null.
      id = R.id.imageCarousel;
      ViewPager imageCarousel = ViewBindings.findChildViewById(rootView, id);
      if (imageCarousel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a FrameLayout for this cast.
      return new DiscoverArticlebannerItemBinding((FrameLayout) rootView, imageCarousel, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
