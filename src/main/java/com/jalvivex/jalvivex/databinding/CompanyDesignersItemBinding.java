/*
 * Inflates one designer list item and resolves five required children under a FrameLayout root.
 * Each inflate overload hands the root to bind, which checks the children in a fixed order. On the
 * first missing id bind throws NullPointerException with that id's resource name; otherwise it
 * builds a binding whose fields are all non-null.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.RoundedFadeInNetworkImageView;

import androidx.viewbinding.ViewBindings;

public final class CompanyDesignersItemBinding {
  private final FrameLayout rootView;

  public final RoundedFadeInNetworkImageView avatar;

  public final TextView description;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  public final View divider;

  public final TextView name;

  public final TextView school;

  public static CompanyDesignersItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static CompanyDesignersItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; the root is added to a non-null parent afterwards when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.company__designers_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private CompanyDesignersItemBinding(FrameLayout rootView, RoundedFadeInNetworkImageView avatar,
      TextView description, View divider, TextView name, TextView school) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.description = description;
    this.divider = divider;
    this.name = name;
    this.school = school;
  }

  public static CompanyDesignersItemBinding bind(View rootView) {
    // Required children are looked up in order; the first missing one is reported by its id.
    int id;
    // id is updated before every lookup, so after a break it names the missing view; a full
    // success returns from inside the block.
    missingId: {
      id = R.id.avatar;
      RoundedFadeInNetworkImageView avatar =
          (RoundedFadeInNetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast is needed, so for divider only absence can fail, never a class mismatch.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.school;
      TextView school = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (school == null) {
        break missingId;
      }

      // Reached only with all five children found; the root must be a FrameLayout, or the cast
      // throws.
      return new CompanyDesignersItemBinding((FrameLayout) rootView, avatar, description, divider,
          name, school);
    }
    // For example, a layout without the school view ends with a message naming that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
