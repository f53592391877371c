/*
 * Wraps an inflated search suggestions layout with a LinearLayout root and holds its title and
 * five suggestion TextViews. Both inflate overloads end in bind, which resolves each child by ID
 * once, so callers use the fields without lookups or null checks. A missing child stops binding
 * with an exception.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

public final class SearchSuggestionsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView suggestion1;

  @NonNull
  public final TextView suggestion2;

  @NonNull
  public final TextView suggestion3;

  @NonNull
  public final TextView suggestion4;

  @NonNull
  public final TextView suggestion5;

  @NonNull
  public final TextView title;

  private SearchSuggestionsBinding(@NonNull LinearLayout rootView, @NonNull TextView suggestion1,
      @NonNull TextView suggestion2, @NonNull TextView suggestion3, @NonNull TextView suggestion4,
      @NonNull TextView suggestion5, @NonNull TextView title) {
    this.rootView = rootView;
    this.suggestion1 = suggestion1;
    this.suggestion2 = suggestion2;
    this.suggestion3 = suggestion3;
    this.suggestion4 = suggestion4;
    this.suggestion5 = suggestion5;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params only. The view is added
    // by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.search_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSuggestionsBinding bind(@NonNull View rootView) {
    // Leaving the block early means a required view is missing; id then holds its ID.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first missing view, so the exception names only
      // that one even if later views are missing too.
      id = R.id.suggestion1;
      TextView suggestion1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (suggestion1 == null) {
        break missingId;
      }

      id = R.id.suggestion2;
      TextView suggestion2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (suggestion2 == null) {
        break missingId;
      }

      id = R.id.suggestion3;
      TextView suggestion3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (suggestion3 == null) {
        break missingId;
      }

      id = R.id.suggestion4;
      TextView suggestion4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (suggestion4 == null) {
        break missingId;
      }

      id = R.id.suggestion5;
      TextView suggestion5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (suggestion5 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type fails here with
      // ClassCastException.
      return new SearchSuggestionsBinding((LinearLayout) rootView, suggestion1, suggestion2,
          suggestion3, suggestion4, suggestion5, title);
    }
    // getResourceName turns the failing ID into its full resource name, of the form
    // package:id/name, for the message. It throws if the resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
