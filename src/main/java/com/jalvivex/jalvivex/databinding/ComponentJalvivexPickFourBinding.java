/*
 * Gives typed access to an image, a PercentFrameLayout container, a title and a subtitle, all
 * under a LinearLayout root. The inflate overloads create the layout unattached and hand it to
 * bind. bind finds each view by id in order and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentFrameLayout;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.FadeInNetworkImageView;

import androidx.viewbinding.ViewBindings;

public final class ComponentJalvivexPickFourBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FadeInNetworkImageView image1;

  @NonNull
  public final PercentFrameLayout pick1;

  @NonNull
  public final TextView subtitle1;

  @NonNull
  public final TextView title1;

  private ComponentJalvivexPickFourBinding(@NonNull LinearLayout rootView,
      @NonNull FadeInNetworkImageView image1, @NonNull PercentFrameLayout pick1,
      @NonNull TextView subtitle1, @NonNull TextView title1) {
    this.rootView = rootView;
    this.image1 = image1;
    this.pick1 = pick1;
    this.subtitle1 = subtitle1;
    this.title1 = title1;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentJalvivexPickFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root and supply its layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentJalvivexPickFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by adding the root after inflation, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.component__jalvivex_pick_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentJalvivexPickFourBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error path below can report which view was not
    // found.
    missingId: {
      id = R.id.image1;
      FadeInNetworkImageView image1 = (FadeInNetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.pick1;
      PercentFrameLayout pick1 = (PercentFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (pick1 == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      TextView subtitle1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ComponentJalvivexPickFourBinding((LinearLayout) rootView, image1, pick1, subtitle1,
          title1);
    }
    // This is reached only through a break. For example, when only the title is absent, the
    // message carries the full resource name of R.id.title1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
