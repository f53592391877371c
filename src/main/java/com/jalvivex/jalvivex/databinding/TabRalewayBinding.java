/*
 * Wraps the tab layout, a FrameLayout root holding a text view with the platform id
 * android.R.id.text1 rather than an app id. inflate delegates to bind, which throws a
 * NullPointerException naming that id if the child is missing.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvivex.jalvivex.R;

public final class TabRalewayBinding implements ViewBinding {
  public final TextView text1;

  private final FrameLayout rootView;

  private TabRalewayBinding(FrameLayout rootView, TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  public static TabRalewayBinding bind(View view) {
    // Uses the platform id, so the layout's text view must carry android's text1 id to be found.
    TextView text1 = (TextView)ViewBindings.findChildViewById(view, android.R.id.text1);
    if (text1 == null) {
      // The resource name is resolved from the platform package.
      String resourceName = view.getResources().getResourceName(android.R.id.text1);
      NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
      throw exception;
    } else {
      // The root must be a FrameLayout.
      return new TabRalewayBinding((FrameLayout)view, text1);
    }
  }

  public static TabRalewayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, (ViewGroup)null, false);
  }

  public static TabRalewayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for addView.
    View view = inflater.inflate(R.layout.tab_raleway, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }

  public FrameLayout getRoot() {
    return this.rootView;
  }
}
