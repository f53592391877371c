/*
 * Exposes an article video layout through the data-binding base class, with one bound view, an
 * ImageButton called playButton. The static inflate and bind methods all resolve through
 * ViewDataBinding helpers keyed by the video layout id. The forms without a component delegate to
 * the deprecated forms with DataBindingUtil's default component.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;

public abstract class ArticlesArticleVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton playButton;

  public ArticlesArticleVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton playButton) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass takes playButton from its id-mapped slot and passes it in here, where it stays
    // final.
    this.playButton = playButton;
  }

  @NonNull
  public static ArticlesArticleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticlesArticleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true, and returns the binding registered for the
    // video layout.
    return ViewDataBinding.<ArticlesArticleVideoBinding>inflateInternal(inflater, R.layout.articles__article_video, root, attachToRoot, component);
  }

  @NonNull
  public static ArticlesArticleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticlesArticleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is returned detached and without parent layout params.
    return ViewDataBinding.<ArticlesArticleVideoBinding>inflateInternal(inflater, R.layout.articles__article_video, null, false, component);
  }

  public static ArticlesArticleVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArticlesArticleVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the layout id, which is cast to this type.
    return (ArticlesArticleVideoBinding)bind(component, view, R.layout.articles__article_video);
  }
}
