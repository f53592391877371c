/*
 * Binds the company logo and name and the designer holder, logo and name of the
 * wares__companydesigner_textlogo layout. inflate adds the layout's views to the given parent and
 * then binds that parent, so the binding's root is the caller's ViewGroup. bind accepts any view
 * that already contains these five children and throws naming the first one that is absent.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.RoundedFadeInNetworkImageView;

import androidx.viewbinding.ViewBindings;

public final class WaresCompanydesignerTextlogoBinding implements ViewBinding {
  /**
   * Set to the parent when the binding is built through inflate; it is typed as View, so bind
   * never casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundedFadeInNetworkImageView topCompanyLogo;

  @NonNull
  public final TextView topCompanyName;

  @NonNull
  public final LinearLayout topDesignerHolder;

  @NonNull
  public final RoundedFadeInNetworkImageView topDesignerLogo;

  @NonNull
  public final TextView topDesignerName;

  private WaresCompanydesignerTextlogoBinding(@NonNull View rootView,
      @NonNull RoundedFadeInNetworkImageView topCompanyLogo, @NonNull TextView topCompanyName,
      @NonNull LinearLayout topDesignerHolder,
      @NonNull RoundedFadeInNetworkImageView topDesignerLogo, @NonNull TextView topDesignerName) {
    this.rootView = rootView;
    this.topCompanyLogo = topCompanyLogo;
    this.topCompanyName = topCompanyName;
    this.topDesignerHolder = topDesignerHolder;
    this.topDesignerLogo = topDesignerLogo;
    this.topDesignerName = topDesignerName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WaresCompanydesignerTextlogoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent", because both the inflation and the
    // binding below need it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate adds the views to parent; its return value is unused because bind
    // works on parent directly.
    inflater.inflate(R.layout.wares__companydesigner_textlogo, parent);
    return bind(parent);
  }

  @NonNull
  public static WaresCompanydesignerTextlogoBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The five lookups run in this order; with topCompanyName and topDesignerLogo both absent,
      // for example, the message names topCompanyName.
      id = R.id.topCompanyLogo;
      RoundedFadeInNetworkImageView topCompanyLogo =
          (RoundedFadeInNetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (topCompanyLogo == null) {
        break missingId;
      }

      id = R.id.topCompanyName;
      TextView topCompanyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (topCompanyName == null) {
        break missingId;
      }

      id = R.id.topDesignerHolder;
      LinearLayout topDesignerHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topDesignerHolder == null) {
        break missingId;
      }

      id = R.id.topDesignerLogo;
      RoundedFadeInNetworkImageView topDesignerLogo =
          (RoundedFadeInNetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (topDesignerLogo == null) {
        break missingId;
      }

      id = R.id.topDesignerName;
      TextView topDesignerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (topDesignerName == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast.
      return new WaresCompanydesignerTextlogoBinding(rootView, topCompanyLogo, topCompanyName,
          topDesignerHolder, topDesignerLogo, topDesignerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
