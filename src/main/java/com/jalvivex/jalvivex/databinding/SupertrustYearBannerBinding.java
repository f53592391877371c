/*
 * Wraps the year banner layout, whose root is itself a TextView. Both fields point at that same
 * view, so changes made through supertrustTextView show on the view getRoot returns.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jalvivex.jalvivex.R;

public final class SupertrustYearBannerBinding implements ViewBinding {
  /**
   * Same object as rootView.
   */
  public final TextView supertrustTextView;

  private final TextView rootView;

  private SupertrustYearBannerBinding(TextView rootView, TextView supertrustTextView) {
    this.rootView = rootView;
    this.supertrustTextView = supertrustTextView;
  }

  public static SupertrustYearBannerBinding bind(View view) {
    // No child lookup is needed, so a null view is the only case checked.
    if (view == null) {
      NullPointerException exception = new NullPointerException("rootView");
      throw exception;
    } else {
      // the root view itself is the banner text view
      return new SupertrustYearBannerBinding((TextView)view, (TextView)view);
    }
  }

  public static SupertrustYearBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, (ViewGroup)null, false);
  }

  public static SupertrustYearBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachToParent true adds the view itself and needs a non-null
    // parent.
    View view = inflater.inflate(R.layout.supertrust_year_banner, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }

  /**
   * Returns the same TextView as supertrustTextView.
   */
  public TextView getRoot() {
    return this.rootView;
  }
}
