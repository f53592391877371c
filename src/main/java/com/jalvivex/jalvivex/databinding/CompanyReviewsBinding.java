/*
 * Holds typed references to the five views of the company reviews layout, each found by id under a
 * LinearLayout root. The inflate overloads create the layout and delegate to bind. bind looks each
 * view up in a fixed order and throws a NullPointerException naming the first id it cannot find,
 * so a caller gets either a complete binding or an exception.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.RoundedFadeInNetworkImageView;

import androidx.viewbinding.ViewBindings;

public final class CompanyReviewsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reviewAuthor;

  @NonNull
  public final RoundedFadeInNetworkImageView reviewAvatar;

  @NonNull
  public final TextView reviewReadMore;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final TextView reviewTitle;

  private CompanyReviewsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reviewAuthor, @NonNull RoundedFadeInNetworkImageView reviewAvatar,
      @NonNull TextView reviewReadMore, @NonNull TextView reviewText,
      @NonNull TextView reviewTitle) {
    this.rootView = rootView;
    this.reviewAuthor = reviewAuthor;
    this.reviewAvatar = reviewAvatar;
    this.reviewReadMore = reviewReadMore;
    this.reviewText = reviewText;
    this.reviewTitle = reviewTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always happens unattached, and the root is added by hand afterwards. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.company__reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyReviewsBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id before its lookup, so a break out of this block leaves id holding
    // the view that was missing. Ids after the missing one are not checked.
    missingId: {
      id = R.id.reviewAuthor;
      TextView reviewAuthor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewAuthor == null) {
        break missingId;
      }

      id = R.id.reviewAvatar;
      RoundedFadeInNetworkImageView reviewAvatar = (RoundedFadeInNetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (reviewAvatar == null) {
        break missingId;
      }

      id = R.id.reviewReadMore;
      TextView reviewReadMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewReadMore == null) {
        break missingId;
      }

      id = R.id.reviewText;
      TextView reviewText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.reviewTitle;
      TextView reviewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new CompanyReviewsBinding((LinearLayout) rootView, reviewAuthor, reviewAvatar,
          reviewReadMore, reviewText, reviewTitle);
    }
    // getResourceName turns the int id back into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
