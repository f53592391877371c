package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for hero_banner. It has no root of its own, and the parent it is inflated into serves as
 * the root.
 */
public final class HeroBannerBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ProgressBar pageLoading;

  @NonNull
  public final ViewPager pager;

  private HeroBannerBinding(@NonNull View rootView, @NonNull ImageView backButton,
      @NonNull ImageView nextButton, @NonNull ProgressBar pageLoading,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.pageLoading = pageLoading;
    this.pager = pager;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeroBannerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pageLoading;
      ProgressBar pageLoading = ViewBindings.findChildViewById(rootView, id);
      if (pageLoading == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // rootView stays a plain View with no cast, so any parent type is accepted.
      return new HeroBannerBinding(rootView, backButton, nextButton, pageLoading, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HeroBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required, because the views are only reachable once attached to one. There is no
    // overload without it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent and returns parent. The views are
    // then found by searching it.
    inflater.inflate(R.layout.hero_banner, parent);
    // Binding the parent rather than the inflated view means getRoot returns the caller's
    // ViewGroup.
    return bind(parent);
  }
}
