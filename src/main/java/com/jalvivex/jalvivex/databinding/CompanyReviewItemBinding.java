/*
 * Declares the typed data binding for one review item: twenty non-null view fields covering
 * ratings, review text, response blocks and profile photos. The fields are fixed in the
 * constructor. Construction is left to the data binding library, which the inflate and bind
 * overloads reach through ViewDataBinding using the company__review_item layout id. The
 * non-deprecated overloads reach the deprecated ones with a null component.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.ui.widget.ProfilePictureView;
import com.jalvivex.jalvivex.ui.widget.RoundedCornerNetworkImageView;
import com.jalvivex.jalvivex.ui.widget.RoundedFadeInNetworkImageView;

public abstract class CompanyReviewItemBinding extends ViewDataBinding {
  /**
   * Held as a TextView, not an image view.
   */
  @NonNull
  public final TextView iconVerified;

  @NonNull
  public final LinearLayout projectImages;

  /**
   * Distinct from responseLogo below, which is a RoundedCornerNetworkImageView.
   */
  @NonNull
  public final ImageView jalvivexLogo;

  /**
   * One of two response containers; responseContainer is a separate FrameLayout with its own text
   * and title views.
   */
  @NonNull
  public final FrameLayout jalvivexResponseContainer;

  @NonNull
  public final TextView jalvivexResponseText;

  @NonNull
  public final TextView jalvivexResponseTitle;

  /**
   * Five RatingBar fields share one type, so they are told apart only by position in the
   * constructor.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RatingBar ratingDesign;

  @NonNull
  public final RatingBar ratingProfessionalism;

  @NonNull
  public final RatingBar ratingProjectManagement;

  @NonNull
  public final RatingBar ratingWorkmanship;

  @NonNull
  public final FrameLayout responseContainer;

  @NonNull
  public final RoundedCornerNetworkImageView responseLogo;

  @NonNull
  public final TextView responseText;

  @NonNull
  public final TextView responseTitle;

  @NonNull
  public final TextView reviewContent;

  @NonNull
  public final TextView reviewStatus;

  @NonNull
  public final TextView reviewTitle;

  /**
   * Both this field and userProfilePhotoUnknown are always present; the layout holds both views.
   */
  @NonNull
  public final RoundedFadeInNetworkImageView userProfilePhoto;

  /**
   * ProfilePictureView is a project widget distinct from the network image view above.
   */
  @NonNull
  public final ProfilePictureView userProfilePhotoUnknown;

  /**
   * Several parameters share a type: eight TextViews, five RatingBars and two FrameLayouts. A
   * caller that swaps two of the same type still compiles but fills the wrong fields.
   */
  public CompanyReviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView iconVerified, LinearLayout projectImages, ImageView jalvivexLogo,
      FrameLayout jalvivexResponseContainer, TextView jalvivexResponseText,
      TextView jalvivexResponseTitle, RatingBar ratingBar, RatingBar ratingDesign,
      RatingBar ratingProfessionalism, RatingBar ratingProjectManagement,
      RatingBar ratingWorkmanship, FrameLayout responseContainer,
      RoundedCornerNetworkImageView responseLogo, TextView responseText, TextView responseTitle,
      TextView reviewContent, TextView reviewStatus, TextView reviewTitle,
      RoundedFadeInNetworkImageView userProfilePhoto, ProfilePictureView userProfilePhotoUnknown) {
    // _localFieldCount is handed to ViewDataBinding unchanged for its observable-field tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconVerified = iconVerified;
    this.projectImages = projectImages;
    this.jalvivexLogo = jalvivexLogo;
    this.jalvivexResponseContainer = jalvivexResponseContainer;
    this.jalvivexResponseText = jalvivexResponseText;
    this.jalvivexResponseTitle = jalvivexResponseTitle;
    this.ratingBar = ratingBar;
    this.ratingDesign = ratingDesign;
    this.ratingProfessionalism = ratingProfessionalism;
    this.ratingProjectManagement = ratingProjectManagement;
    this.ratingWorkmanship = ratingWorkmanship;
    this.responseContainer = responseContainer;
    this.responseLogo = responseLogo;
    this.responseText = responseText;
    this.responseTitle = responseTitle;
    this.reviewContent = reviewContent;
    this.reviewStatus = reviewStatus;
    this.reviewTitle = reviewTitle;
    this.userProfilePhoto = userProfilePhoto;
    this.userProfilePhotoUnknown = userProfilePhotoUnknown;
  }

  @NonNull
  public static CompanyReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static CompanyReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the (inflater, Object) overload with null, inflating with no parent and no attachment.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static CompanyReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding the library creates for it,
    // typed by the explicit type argument.
    return ViewDataBinding.<CompanyReviewItemBinding>inflateInternal(inflater, com.jalvivex.jalvivex.R.layout.company__review_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CompanyReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null parent and false attach, so the root carries no parent layout params.
    return ViewDataBinding.<CompanyReviewItemBinding>inflateInternal(inflater, com.jalvivex.jalvivex.R.layout.company__review_item, null, false, component);
  }

  public static CompanyReviewItemBinding bind(@NonNull View view) {
    // view should be the root inflated from company__review_item.
    return bind(view, null);
  }

  @Deprecated
  public static CompanyReviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding from the layout id; the cast exposes this class's
    // fields.
    return (CompanyReviewItemBinding)ViewDataBinding.bind(component, view, com.jalvivex.jalvivex.R.layout.company__review_item);
  }
}
