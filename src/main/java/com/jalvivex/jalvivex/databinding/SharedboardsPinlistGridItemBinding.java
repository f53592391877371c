/*
 * Wraps the pin grid item layout, a LinearLayout root holding one FadeInNetworkImageView, without
 * data binding. inflate always inflates the layout detached and adds it to the parent itself when
 * asked. bind then looks up the image child and fails fast with the missing view's resource name.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.FadeInNetworkImageView;

import androidx.viewbinding.ViewBindings;

public final class SharedboardsPinlistGridItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FadeInNetworkImageView image;

  public static SharedboardsPinlistGridItemBinding inflate(LayoutInflater inflater) {
    // With no parent and no attach, the returned root is detached.
    return inflate(inflater, null, false);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SharedboardsPinlistGridItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that bind receives the item's own root rather than the parent.
    View root = inflater.inflate(R.layout.sharedboards__pinlist_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SharedboardsPinlistGridItemBinding bind(View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the shared error path below.
    missingId: {
      id = R.id.image;
      FadeInNetworkImageView image = (FadeInNetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new SharedboardsPinlistGridItemBinding((LinearLayout) rootView, image);
    }
    // id still holds the id that was not found, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private SharedboardsPinlistGridItemBinding(LinearLayout rootView,
      FadeInNetworkImageView image) {
    this.rootView = rootView;
    this.image = image;
  }
}
