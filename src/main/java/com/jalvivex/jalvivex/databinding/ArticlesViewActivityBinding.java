/*
 * Abstract data binding for the articles__view_activity layout. It exposes the app bar, collapsing
 * toolbar, toolbar, a RecyclerView list, and two nested bindings for included cover layouts, one
 * for an image and one for a video. Static inflate overloads delegate to
 * ViewDataBinding.inflateInternal with that layout id, and bind overloads wrap an existing view.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). A subclass resolves
 * every view and nested binding and passes them into the constructor.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jalvivex.jalvivex.R;

public abstract class ArticlesViewActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * A child binding for the included landscape image layout, not a view. Its views are reached
   * through this object.
   */
  @NonNull
  public final ArticlesArticleImageLandscapeBinding coverImage;

  /**
   * A child binding for the included video layout. Like coverImage, it keeps its own
   * pending-binding state.
   */
  @NonNull
  public final ArticlesArticleVideoBinding coverVideo;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Toolbar toolbar;

  /**
   * All six references are assigned once. _localFieldCount tells the base class how many observed
   * local fields to track. The subclass passes 2, one for each nested binding.
   */
  public ArticlesViewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar,
      ArticlesArticleImageLandscapeBinding coverImage, ArticlesArticleVideoBinding coverVideo,
      RecyclerView list, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coverImage = coverImage;
    this.coverVideo = coverVideo;
    this.list = list;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ArticlesViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload with a null parent and false, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArticlesViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticlesViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding both key off articles__view_activity. A null root is never attached,
    // whatever attachToRoot says.
    return ViewDataBinding.<ArticlesViewActivityBinding>inflateInternal(inflater, R.layout.articles__view_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ArticlesViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed to a null parent and no attach, for callers that only supply a component.
    return ViewDataBinding.<ArticlesViewActivityBinding>inflateInternal(inflater, R.layout.articles__view_activity, null, false, component);
  }

  public static ArticlesViewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArticlesViewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the base bind resolves the view against articles__view_activity.
    return (ArticlesViewActivityBinding)bind(component, view, R.layout.articles__view_activity);
  }
}
