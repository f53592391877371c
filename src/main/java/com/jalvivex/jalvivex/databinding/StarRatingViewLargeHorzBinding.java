/*
 * Wraps the large horizontal star rating layout: a FrameLayout root with one required text view,
 * txtRating. inflate delegates to bind, which looks the text view up among the root's descendants
 * and throws a NullPointerException naming R.id.txtRating when it is absent.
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

public final class StarRatingViewLargeHorzBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView txtRating;

  private StarRatingViewLargeHorzBinding(FrameLayout rootView, TextView txtRating) {
    this.rootView = rootView;
    this.txtRating = txtRating;
  }

  public static StarRatingViewLargeHorzBinding bind(View view) {
    // Null means the view tree has no view with this id.
    TextView txtRating = (TextView)ViewBindings.findChildViewById(view, R.id.txtRating);
    if (txtRating == null) {
      // Turns the numeric id into its resource name for the error text.
      String resourceName = view.getResources().getResourceName(R.id.txtRating);
      NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
      throw exception;
    } else {
      // The cast needs the root to be a FrameLayout.
      return new StarRatingViewLargeHorzBinding((FrameLayout)view, txtRating);
    }
  }

  public static StarRatingViewLargeHorzBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, (ViewGroup)null, false);
  }

  public static StarRatingViewLargeHorzBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by inflate, so the returned view stays the layout root;
    // attachToParent true requires a non-null parent.
    View view = inflater.inflate(R.layout.star_rating_view_large_horz, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }

  public FrameLayout getRoot() {
    return this.rootView;
  }
}
