/*
 * Exposes a landscape article image layout whose only bound view is a SimpleDraweeView, through
 * the androidx data-binding base class. Callers either inflate the layout or wrap an already
 * inflated view with bind. Each path ends in a ViewDataBinding static helper that takes the layout
 * resource id and returns the concrete subclass. The one-argument forms supply DataBindingUtil's
 * default component to the forms that take an explicit component.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalvivex.jalvivex.R;

public abstract class ArticlesArticleImageLandscapeBinding extends ViewDataBinding {
  /**
   * Image view from the layout. The subclass's constructor passes it in, and it stays fixed for
   * the life of the binding.
   */
  @NonNull
  public final SimpleDraweeView image;

  /**
   * The subclass calls this with the data-binding component, the root view and a local field
   * count, then the resolved image view.
   */
  public ArticlesArticleImageLandscapeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static ArticlesArticleImageLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers do not have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticlesArticleImageLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates into root, attaching only when attachToRoot is true, and returns
    // the binding registered for this layout id.
    return ViewDataBinding.<ArticlesArticleImageLandscapeBinding>inflateInternal(inflater, R.layout.articles__article_image_landscape, root, attachToRoot, component);
  }

  @NonNull
  public static ArticlesArticleImageLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticlesArticleImageLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the view gets no parent layout params and is not attached
    // anywhere.
    return ViewDataBinding.<ArticlesArticleImageLandscapeBinding>inflateInternal(inflater, R.layout.articles__article_image_landscape, null, false, component);
  }

  public static ArticlesArticleImageLandscapeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArticlesArticleImageLandscapeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the layout id, so the result is cast to
    // this type.
    return (ArticlesArticleImageLandscapeBinding)bind(component, view, R.layout.articles__article_image_landscape);
  }
}
