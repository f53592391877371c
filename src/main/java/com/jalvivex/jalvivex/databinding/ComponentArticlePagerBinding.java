/*
 * Binds a layout whose views are inflated straight into a caller's parent. The parent itself
 * serves as the root, and bind looks up the network overlay and the pager beneath it. If either
 * view is missing, bind throws a NullPointerException naming its id.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.articles.NetworkErrorOverlayView;

import androidx.viewbinding.ViewBindings;

public final class ComponentArticlePagerBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NetworkErrorOverlayView networkOverlay;

  @NonNull
  public final ViewPager pager;

  private ComponentArticlePagerBinding(@NonNull View rootView,
      @NonNull NetworkErrorOverlayView networkOverlay, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.networkOverlay = networkOverlay;
    this.pager = pager;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentArticlePagerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails fast with a named NullPointerException despite the @NonNull
    // annotation, because this layout is only ever inflated into a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent and no attach flag adds the layout's views to parent, which
    // is why bind is given parent rather than a returned view.
    inflater.inflate(R.layout.component__article_pager, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentArticlePagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.networkOverlay;
      NetworkErrorOverlayView networkOverlay = (NetworkErrorOverlayView) ViewBindings.findChildViewById(rootView, id);
      if (networkOverlay == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new ComponentArticlePagerBinding(rootView, networkOverlay, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
