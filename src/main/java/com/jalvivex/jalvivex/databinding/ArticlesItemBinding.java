/*
 * Binds an article list item: a LinearLayout root with a bookmark ImageButton, a
 * FadeInNetworkImageView and four TextViews (subtitle, tags, text and title). inflate creates the
 * row and passes it to bind. bind looks up each child by id in a fixed order and builds the
 * binding only when all six are present. If any lookup fails, it stops at the first missing id and
 * throws a NullPointerException that gives that id's resource name.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.FadeInNetworkImageView;

import androidx.viewbinding.ViewBindings;

public final class ArticlesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and non-null once bind succeeds, because bind returns a binding
   * only after every lookup has matched.
   */
  @NonNull
  public final ImageButton bookmarkButton;

  @NonNull
  public final FadeInNetworkImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView tags;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private ArticlesItemBinding(@NonNull LinearLayout rootView, @NonNull ImageButton bookmarkButton,
      @NonNull FadeInNetworkImageView image, @NonNull TextView subtitle, @NonNull TextView tags,
      @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.bookmarkButton = bookmarkButton;
    this.image = image;
    this.subtitle = subtitle;
    this.tags = tags;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticlesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticlesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means root is the item view itself. Passing the parent still
    // gives it the parent's layout params.
    View root = inflater.inflate(R.layout.articles__item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticlesItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each null lookup jump to the error path, where id still names the
    // view that failed.
    missingId: {
      // The lookup order sets which view is reported when several are missing. With both tags and
      // title absent, the message names tags.
      id = R.id.bookmarkButton;
      ImageButton bookmarkButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.image;
      FadeInNetworkImageView image = (FadeInNetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tags;
      TextView tags = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The root is cast to LinearLayout here.
      return new ArticlesItemBinding((LinearLayout) rootView, bookmarkButton, image, subtitle, tags,
          text, title);
    }
    // getResourceName gives the readable name of the id that failed for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
