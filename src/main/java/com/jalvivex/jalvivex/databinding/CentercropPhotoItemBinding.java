/*
 * Inflates the centercrop_photo_item layout, whose root is its only view, and holds that root
 * typed as FadeInNetworkImageView. Both inflate overloads end in bind, which rejects a null view
 * and then casts it. A layout whose root is another class therefore fails with ClassCastException
 * instead of returning a binding.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.FadeInNetworkImageView;

public final class CentercropPhotoItemBinding {
  private final FadeInNetworkImageView rootView;

  public static CentercropPhotoItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public FadeInNetworkImageView getRoot() {
    return rootView;
  }

  public static CentercropPhotoItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing attach false and then calling addView means bind runs on the same root in either
    // case. When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.centercrop_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private CentercropPhotoItemBinding(FadeInNetworkImageView rootView) {
    this.rootView = rootView;
  }

  public static CentercropPhotoItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CentercropPhotoItemBinding((FadeInNetworkImageView) rootView);
  }
}
