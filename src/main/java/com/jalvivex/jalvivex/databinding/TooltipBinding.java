/*
 * Wraps the tooltip layout: a LinearLayout root with four required text views, button, progress,
 * text and title. bind checks them in that order and builds the binding only when all four are
 * present. Both inflate overloads end in bind, so every path fails the same way, with a
 * NullPointerException naming the first missing id.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvivex.jalvivex.R;

public final class TooltipBinding implements ViewBinding {
  @NonNull
  public final TextView button;

  @NonNull
  public final TextView progress;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private final LinearLayout rootView;

  private TooltipBinding(LinearLayout rootView, TextView button, TextView progress, TextView text, TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.progress = progress;
    this.text = text;
    this.title = title;
  }

  @NonNull
  public static TooltipBinding bind(@NonNull View view) {
    // id tracks the last lookup so the error names the failing view.
    int id = R.id.button;
    TextView button = (TextView)ViewBindings.findChildViewById(view, id);
    if (button != null) {
      id = R.id.progress;
      TextView progress = (TextView)ViewBindings.findChildViewById(view, id);
      if (progress != null) {
        id = R.id.text;
        TextView text = (TextView)ViewBindings.findChildViewById(view, id);
        if (text != null) {
          id = R.id.title;
          TextView title = (TextView)ViewBindings.findChildViewById(view, id);
          if (title != null) {
            // Reached only with all four found; the cast needs a LinearLayout root.
            return new TooltipBinding((LinearLayout)view, button, progress, text, title);
          }
        }
      }
    }

    // Example: button and progress are found but text is null, so id is R.id.text and title is
    // never looked up.
    String resourceName = view.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
    throw exception;
  }

  @NonNull
  public static TooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, (ViewGroup)null, false);
  }

  @NonNull
  public static TooltipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value the layout root; attachToParent true needs a non-null
    // parent.
    View view = inflater.inflate(R.layout.tooltip, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }

  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }
}
