/*
 * Wraps the splash layout, whose FrameLayout root has no child references; bind only rejects a
 * null view and casts the root.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.jalvivex.jalvivex.R;

public final class SplashActivityBinding implements ViewBinding {
  private final FrameLayout rootView;

  private SplashActivityBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  public static SplashActivityBinding bind(View view) {
    if (view == null) {
      // The message names the root rather than a child id, since there are no children to look up.
      NullPointerException exception = new NullPointerException("rootView");
      throw exception;
    } else {
      // A root of any other type throws ClassCastException here.
      return new SplashActivityBinding((FrameLayout)view);
    }
  }

  public static SplashActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, (ViewGroup)null, false);
  }

  public static SplashActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so addView below is the only attach path; that path needs a
    // non-null parent.
    View view = inflater.inflate(R.layout.splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }

  public FrameLayout getRoot() {
    return this.rootView;
  }
}
