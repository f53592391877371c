/*
 * Gives typed access to the articles__article_footer layout through one field,
 * getQuoteRequestButton, a PercentFrameLayout that a concrete subclass supplies. Instances come
 * from the static factories. Each inflate overload ends in ViewDataBinding.inflateInternal, and
 * each bind overload ends in ViewDataBinding.bind, with R.layout.articles__article_footer. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentFrameLayout;

import com.jalvivex.jalvivex.R;

public abstract class ArticlesArticleFooterBinding extends ViewDataBinding {
  @NonNull
  public final PercentFrameLayout getQuoteRequestButton;

  /**
   * The subclass passes the button it found in its bindings array, and 0 for the local field count
   * because nothing in the layout is observed.
   */
  public ArticlesArticleFooterBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, PercentFrameLayout getQuoteRequestButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getQuoteRequestButton = getQuoteRequestButton;
  }

  @NonNull
  public static ArticlesArticleFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater inflater)}.
   */
  @NonNull
  @Deprecated
  public static ArticlesArticleFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Builds a detached root with no parent layout parameters; the caller adds it to a container.
    return ViewDataBinding.<ArticlesArticleFooterBinding>inflateInternal(inflater, R.layout.articles__article_footer, null, false, bindingComponent);
  }

  @NonNull
  public static ArticlesArticleFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)}.
   */
  @NonNull
  @Deprecated
  public static ArticlesArticleFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root, so root should be the real
    // container in that case.
    return ViewDataBinding.<ArticlesArticleFooterBinding>inflateInternal(inflater, R.layout.articles__article_footer, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ArticlesArticleFooterBinding bind(@NonNull View view) {
    // Wraps an already inflated footer view instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View view)}.
   */
  @Deprecated
  public static ArticlesArticleFooterBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of articles__article_footer for the cast to hold.
    return (ArticlesArticleFooterBinding)bind(bindingComponent, view, R.layout.articles__article_footer);
  }
}
