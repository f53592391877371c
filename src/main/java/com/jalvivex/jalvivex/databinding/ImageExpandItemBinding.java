/*
 * Wraps the image_expand_item layout, whose top-level view is itself a ZoomableDraweeView with no
 * children to look up. bind only checks that a root was given and casts it, so image and the root
 * are the same object.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.zoomable.ZoomableDraweeView;

public final class ImageExpandItemBinding implements ViewBinding {
  @NonNull
  private final ZoomableDraweeView rootView;

  @NonNull
  public final ZoomableDraweeView image;

  private ImageExpandItemBinding(@NonNull ZoomableDraweeView rootView,
      @NonNull ZoomableDraweeView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ZoomableDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageExpandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageExpandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_expand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageExpandItemBinding bind(@NonNull View rootView) {
    // Guards against a null root even though the parameter is marked non-null, failing with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is needed because the root is the image; a root of any other type makes this
    // cast throw ClassCastException.
    ZoomableDraweeView image = (ZoomableDraweeView) rootView;

    return new ImageExpandItemBinding((ZoomableDraweeView) rootView, image);
  }
}
