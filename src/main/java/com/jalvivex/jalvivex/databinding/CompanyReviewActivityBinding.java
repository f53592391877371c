/*
 * Inflates the review screen layout, a LinearLayout root holding a RecyclerView and a title bar,
 * and resolves its three required children. Both inflate overloads go through bind. bind builds
 * the binding only when all children are found; otherwise it throws NullPointerException naming
 * the first missing id.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

public final class CompanyReviewActivityBinding {
  private final LinearLayout rootView;

  public final RecyclerView list;

  public final ImageButton reviewCloseButton;

  public final TextView reviewTitle;

  public static CompanyReviewActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static CompanyReviewActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, then added when attachToParent is true; that path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.company__review_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private CompanyReviewActivityBinding(LinearLayout rootView, RecyclerView list,
      ImageButton reviewCloseButton, TextView reviewTitle) {
    this.rootView = rootView;
    this.list = list;
    this.reviewCloseButton = reviewCloseButton;
    this.reviewTitle = reviewTitle;
  }

  public static CompanyReviewActivityBinding bind(View rootView) {
    // Required children are looked up in order; the first missing one is reported by its id.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the missing child; a success
    // returns inside the block.
    missingId: {
      id = R.id.list;
      // A child with this id that is not a RecyclerView throws ClassCastException instead of being
      // reported as missing.
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.reviewCloseButton;
      ImageButton reviewCloseButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (reviewCloseButton == null) {
        break missingId;
      }

      id = R.id.reviewTitle;
      TextView reviewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; that cast is checked only after all three children are
      // found.
      return new CompanyReviewActivityBinding((LinearLayout) rootView, list, reviewCloseButton,
          reviewTitle);
    }
    // For example, if reviewTitle is absent, the message ends with that id's full
    // package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
