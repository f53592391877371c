/*
 * Binds the articles__article_header layout: a LinearLayout root with the TextViews publishedAt,
 * sponsor, tags and title. inflate builds the view and delegates to bind. bind looks up each child
 * in turn and builds the binding only if all four exist.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

public final class ArticlesArticleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView publishedAt;

  @NonNull
  public final TextView sponsor;

  @NonNull
  public final TextView tags;

  @NonNull
  public final TextView title;

  private ArticlesArticleHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView publishedAt, @NonNull TextView sponsor, @NonNull TextView tags,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.publishedAt = publishedAt;
    this.sponsor = sponsor;
    this.tags = tags;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticlesArticleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticlesArticleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done separately below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.articles__article_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticlesArticleHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order publishedAt, sponsor, tags, title and stop at the first miss, and
    // id keeps that id, so if both sponsor and tags are absent the message names only sponsor.
    missingId: {
      id = R.id.publishedAt;
      TextView publishedAt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (publishedAt == null) {
        break missingId;
      }

      id = R.id.sponsor;
      TextView sponsor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sponsor == null) {
        break missingId;
      }

      id = R.id.tags;
      TextView tags = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws a ClassCastException.
      return new ArticlesArticleHeaderBinding((LinearLayout) rootView, publishedAt, sponsor, tags,
          title);
    }
    // getResourceName turns the id into package:id/name form for the message; in the case above
    // the message ends in id/sponsor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
