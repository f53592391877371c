/*
 * Inflates the clean layout and keeps its root as a plain View. No cast or child lookup is made,
 * so bind can fail only on a null view.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvivex.jalvivex.R;

public final class CleanBinding {
  private final View rootView;

  public static CleanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CleanBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private CleanBinding(View rootView) {
    this.rootView = rootView;
  }

  public static CleanBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view is accepted here, including one not inflated from R.layout.clean.
    return new CleanBinding(rootView);
  }

  public View getRoot() {
    return rootView;
  }
}
