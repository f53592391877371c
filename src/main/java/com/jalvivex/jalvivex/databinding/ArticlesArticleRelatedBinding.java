/*
 * Binds a related-article row: a LinearLayout root that holds a CannonNetworkImageView and two
 * TextViews, looked up by id. inflate creates the row and hands it to bind. bind looks up each
 * child in a fixed order and builds the binding only when all three are found. Otherwise it
 * reports the first id it could not find.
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

import com.albetia.cannon.toolbox.CannonNetworkImageView;
import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

public final class ArticlesArticleRelatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CannonNetworkImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ArticlesArticleRelatedBinding(@NonNull LinearLayout rootView,
      @NonNull CannonNetworkImageView image, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticlesArticleRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticlesArticleRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated row as the value used below. When attachToParent is true,
    // it is added to the parent afterwards.
    View root = inflater.inflate(R.layout.articles__article_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticlesArticleRelatedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, and id still holds the id that failed. The code
    // after the block can therefore name exactly which view is missing.
    missingId: {
      id = R.id.image;
      // Searches the root's descendants for the id and returns null if there is no match, which
      // leads to the break.
      CannonNetworkImageView image = (CannonNetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ArticlesArticleRelatedBinding((LinearLayout) rootView, image, subtitle, title);
    }
    // Turns the numeric id into its resource name for the message. If subtitle is absent but image
    // exists, for example, the message names the subtitle id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
