/*
 * Binds an article body-text layout whose root view is a single TextView, exposed as text. inflate
 * creates the view, and bind reuses that root as the text field after checking it for null.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivex.jalvivex.R;

public final class ArticlesArticleTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private ArticlesArticleTextBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticlesArticleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticlesArticleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflated TextView, not the parent, reaches bind. Attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.articles__article_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticlesArticleTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // There are no child lookups. The root itself is cast and kept in both fields, so a different
    // root type throws ClassCastException.
    TextView text = (TextView) rootView;

    return new ArticlesArticleTextBinding((TextView) rootView, text);
  }
}
