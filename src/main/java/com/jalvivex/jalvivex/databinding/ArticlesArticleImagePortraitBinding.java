/*
 * Wraps a portrait article image layout whose root view is itself a SimpleDraweeView, using plain
 * view binding with no data-binding runtime. inflate builds the view and passes it to bind, and
 * bind reuses the one root reference as both the root and the image field.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalvivex.jalvivex.R;

public final class ArticlesArticleImagePortraitBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView image;

  private ArticlesArticleImagePortraitBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticlesArticleImagePortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticlesArticleImagePortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the return value is always the new view and not
    // the parent. The parent still supplies the layout params, and the view is attached separately
    // below.
    View root = inflater.inflate(R.layout.articles__article_image_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticlesArticleImagePortraitBinding bind(@NonNull View rootView) {
    // A null view fails at once with the parameter name as the message, rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root is the image. Any other view type fails here with a ClassCastException.
    SimpleDraweeView image = (SimpleDraweeView) rootView;

    return new ArticlesArticleImagePortraitBinding((SimpleDraweeView) rootView, image);
  }
}
