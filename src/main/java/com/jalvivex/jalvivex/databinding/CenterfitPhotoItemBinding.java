/*
 * Inflates the centerfit_photo_item layout, whose single view is the root, and exposes it as a
 * FadeInNetworkImageView. Both inflate overloads delegate to bind. bind checks only that the view
 * is non-null before the cast, so a root of the wrong class surfaces as ClassCastException.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.FadeInNetworkImageView;

public final class CenterfitPhotoItemBinding {
  private final FadeInNetworkImageView rootView;

  public static CenterfitPhotoItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public FadeInNetworkImageView getRoot() {
    return rootView;
  }

  public static CenterfitPhotoItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that bind sees the root itself; addView follows only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.centerfit_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private CenterfitPhotoItemBinding(FadeInNetworkImageView rootView) {
    this.rootView = rootView;
  }

  public static CenterfitPhotoItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CenterfitPhotoItemBinding((FadeInNetworkImageView) rootView);
  }
}
