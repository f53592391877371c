/*
 * Inflates the centercrop_photo_nofade layout and wraps its root, which is cast to
 * CannonNetworkImageView, since the root is the layout's only view. Every path in, through either
 * inflate overload or a direct call, goes through bind. bind throws NullPointerException on a null
 * view and ClassCastException if the root has another class.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.albetia.cannon.toolbox.CannonNetworkImageView;
import com.jalvivex.jalvivex.R;

public final class CentercropPhotoNofadeBinding {
  private final CannonNetworkImageView rootView;

  public static CentercropPhotoNofadeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public CannonNetworkImageView getRoot() {
    return rootView;
  }

  public static CentercropPhotoNofadeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is created unattached and added afterwards only on request. With the one-argument
    // overload, parent is null and the root gets no layout params from a parent.
    View root = inflater.inflate(R.layout.centercrop_photo_nofade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private CentercropPhotoNofadeBinding(CannonNetworkImageView rootView) {
    this.rootView = rootView;
  }

  public static CentercropPhotoNofadeBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CentercropPhotoNofadeBinding((CannonNetworkImageView) rootView);
  }
}
