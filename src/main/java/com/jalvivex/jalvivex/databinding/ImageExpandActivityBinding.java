/*
 * Wraps the image_expand_activity layout so callers reach its ten child views through typed final
 * fields instead of repeated lookups. Callers either inflate the layout, which ends by calling
 * bind, or pass an already inflated root straight to bind. bind looks up each child by id in a
 * fixed order and builds the object only when all of them are present, so a built instance never
 * holds a null field. The fields never change after construction, and getRoot hands back the
 * RelativeLayout at the top of the tree.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

public final class ImageExpandActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final LinearLayout descriptionHolder;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView imageNumber;

  @NonNull
  public final ImageView overlayGradientContainerBottom;

  @NonNull
  public final ImageView overlayGradientContainerTop;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView photoCost;

  @NonNull
  public final TextView projectName;

  /**
   * Private, so bind is the only path that builds an instance, and bind calls it only after every
   * lookup succeeded.
   */
  private ImageExpandActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView backButton,
      @NonNull TextView companyName, @NonNull LinearLayout descriptionHolder,
      @NonNull View divider, @NonNull TextView imageNumber,
      @NonNull ImageView overlayGradientContainerBottom,
      @NonNull ImageView overlayGradientContainerTop, @NonNull ViewPager pager,
      @NonNull TextView photoCost, @NonNull TextView projectName) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.companyName = companyName;
    this.descriptionHolder = descriptionHolder;
    this.divider = divider;
    this.imageNumber = imageNumber;
    this.overlayGradientContainerBottom = overlayGradientContainerBottom;
    this.overlayGradientContainerTop = overlayGradientContainerTop;
    this.pager = pager;
    this.photoCost = photoCost;
    this.projectName = projectName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageExpandActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageExpandActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always left to the next step; when attachToParent is true the parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.image_expand_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageExpandActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in field order, so when several views are missing only the first in this
    // sequence is reported; with both pager and photoCost absent, for example, the message names
    // pager.
    missingId: {
      id = R.id.backButton;
      // The cast throws ClassCastException if a view with this id exists but is not a TextView, a
      // different failure from a missing view.
      TextView backButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.descriptionHolder;
      LinearLayout descriptionHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (descriptionHolder == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is kept as a plain View, so a view of any type with this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageNumber;
      TextView imageNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imageNumber == null) {
        break missingId;
      }

      id = R.id.overlayGradientContainerBottom;
      ImageView overlayGradientContainerBottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (overlayGradientContainerBottom == null) {
        break missingId;
      }

      id = R.id.overlayGradientContainerTop;
      ImageView overlayGradientContainerTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (overlayGradientContainerTop == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.photoCost;
      TextView photoCost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (photoCost == null) {
        break missingId;
      }

      id = R.id.projectName;
      TextView projectName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      // The root cast still fails if the view passed in is not a RelativeLayout, even after every
      // child was found.
      return new ImageExpandActivityBinding((RelativeLayout) rootView, backButton, companyName,
          descriptionHolder, divider, imageNumber, overlayGradientContainerBottom,
          overlayGradientContainerTop, pager, photoCost, projectName);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
