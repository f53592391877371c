/*
 * Wraps the image tooltip layout, a LinearLayout root with an ImageView image1 and four text
 * views. bind looks the five children up in the order button, image1, progress, text, title, stops
 * at the first null, and builds the binding only when all are found. The inflate overloads inflate
 * the layout and delegate to bind, so every path enforces the same five ids.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvivex.jalvivex.R;

public final class TooltipWithImageBinding implements ViewBinding {
  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final TextView progress;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private final LinearLayout rootView;

  private TooltipWithImageBinding(LinearLayout rootView, TextView button, ImageView image1, TextView progress, TextView text, TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.image1 = image1;
    this.progress = progress;
    this.text = text;
    this.title = title;
  }

  @NonNull
  public static TooltipWithImageBinding bind(@NonNull View view) {
    // id always holds the id just searched, so on failure it points to the missing child.
    int id = R.id.button;
    TextView button = (TextView)ViewBindings.findChildViewById(view, id);
    if (button != null) {
      id = R.id.image1;
      // image1 is checked second, between button and progress.
      ImageView image1 = (ImageView)ViewBindings.findChildViewById(view, id);
      if (image1 != null) {
        id = R.id.progress;
        TextView progress = (TextView)ViewBindings.findChildViewById(view, id);
        if (progress != null) {
          id = R.id.text;
          TextView text = (TextView)ViewBindings.findChildViewById(view, id);
          if (text != null) {
            id = R.id.title;
            TextView title = (TextView)ViewBindings.findChildViewById(view, id);
            if (title != null) {
              // The root must be a LinearLayout or the cast throws.
              return new TooltipWithImageBinding((LinearLayout)view, button, image1, progress, text, title);
            }
          }
        }
      }
    }

    // Example: if only title is missing, id is R.id.title and the message names it.
    String resourceName = view.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
    throw exception;
  }

  @NonNull
  public static TooltipWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached.
    return inflate(inflater, (ViewGroup)null, false);
  }

  @NonNull
  public static TooltipWithImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added below only when asked; a null parent with attachToParent
    // true throws in addView.
    View view = inflater.inflate(R.layout.tooltip_with_image, parent, false);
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
