/*
 * Binds the logo image and the title, description and read-more text views of the
 * wares__about_professional_layout layout. inflate adds the layout's views straight into the given
 * parent and then binds that parent, so getRoot returns the caller's ViewGroup. bind can also be
 * called on any view that already holds these children, and it throws naming the first one
 * missing.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.RoundedFadeInNetworkImageView;

import androidx.viewbinding.ViewBindings;

public final class WaresAboutProfessionalLayoutBinding implements ViewBinding {
  /**
   * Either the parent passed to inflate or the view passed to bind; it is typed only as View, so
   * no cast is made and any containing view is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundedFadeInNetworkImageView professionalInformationLogo;

  @NonNull
  public final TextView professionalsDescription;

  @NonNull
  public final TextView professionalsReadMore;

  @NonNull
  public final TextView professionalsTitle;

  private WaresAboutProfessionalLayoutBinding(@NonNull View rootView,
      @NonNull RoundedFadeInNetworkImageView professionalInformationLogo,
      @NonNull TextView professionalsDescription, @NonNull TextView professionalsReadMore,
      @NonNull TextView professionalsTitle) {
    this.rootView = rootView;
    this.professionalInformationLogo = professionalInformationLogo;
    this.professionalsDescription = professionalsDescription;
    this.professionalsReadMore = professionalsReadMore;
    this.professionalsTitle = professionalsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WaresAboutProfessionalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null parent at run time; this check fails before inflation,
    // with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the lookups in bind
    // search parent itself.
    inflater.inflate(R.layout.wares__about_professional_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static WaresAboutProfessionalLayoutBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.professionalInformationLogo;
      RoundedFadeInNetworkImageView professionalInformationLogo =
          (RoundedFadeInNetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (professionalInformationLogo == null) {
        break missingId;
      }

      id = R.id.professionalsDescription;
      TextView professionalsDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (professionalsDescription == null) {
        break missingId;
      }

      id = R.id.professionalsReadMore;
      TextView professionalsReadMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (professionalsReadMore == null) {
        break missingId;
      }

      id = R.id.professionalsTitle;
      TextView professionalsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (professionalsTitle == null) {
        break missingId;
      }

      // Unlike the bindings with a typed root, rootView is passed on without a cast.
      return new WaresAboutProfessionalLayoutBinding(rootView, professionalInformationLogo,
          professionalsDescription, professionalsReadMore, professionalsTitle);
    }
    // id still holds the ID that was not found; with the logo, description and read-more present
    // but the title missing, the message names professionalsTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
