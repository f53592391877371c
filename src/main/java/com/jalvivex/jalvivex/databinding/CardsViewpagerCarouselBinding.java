/*
 * Holds a carousel made of a ViewPager and an ArrowPageIndicator, both under a RelativeLayout
 * root. inflate creates the layout and calls bind. bind finds the pager before the indicator and
 * throws a NullPointerException naming the first missing id. The holder only exposes the two
 * views; nothing here connects the indicator to the pager.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.cardcarousel.ArrowPageIndicator;

import androidx.viewbinding.ViewBindings;

public final class CardsViewpagerCarouselBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager cardCarouselViewPager;

  /**
   * Must be an ArrowPageIndicator or a subclass in the layout, since bind casts to that type.
   */
  @NonNull
  public final ArrowPageIndicator circlePageIndicator;

  private CardsViewpagerCarouselBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager cardCarouselViewPager, @NonNull ArrowPageIndicator circlePageIndicator) {
    this.rootView = rootView;
    this.cardCarouselViewPager = cardCarouselViewPager;
    this.circlePageIndicator = circlePageIndicator;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsViewpagerCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsViewpagerCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cards_viewpager_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsViewpagerCarouselBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the missing view's id.
    int id;
    missingId: {
      id = R.id.cardCarouselViewPager;
      // The pager is looked up first, so if both views are missing the error names the pager's id.
      ViewPager cardCarouselViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (cardCarouselViewPager == null) {
        break missingId;
      }

      id = R.id.circlePageIndicator;
      ArrowPageIndicator circlePageIndicator =
          (ArrowPageIndicator) ViewBindings.findChildViewById(rootView, id);
      if (circlePageIndicator == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout makes this cast throw ClassCastException.
      return new CardsViewpagerCarouselBinding((RelativeLayout) rootView, cardCarouselViewPager,
          circlePageIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
