/*
 * Wraps the pin list footer layout, a LinearLayout root holding one required text view called
 * empty. Both inflate overloads end in bind, which looks the child up and fails fast with a
 * NullPointerException naming the missing id rather than returning a binding with a null field.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvivex.jalvivex.R;

public final class SharedboardsPinlistListFooterBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView empty;

  private SharedboardsPinlistListFooterBinding(LinearLayout rootView, TextView empty) {
    this.rootView = rootView;
    this.empty = empty;
  }

  public static SharedboardsPinlistListFooterBinding bind(View view) {
    // Searches the view's descendants for the id; a null result means the layout lacks it.
    TextView empty = (TextView)ViewBindings.findChildViewById(view, R.id.empty);
    if (empty == null) {
      // Resolves the numeric id to its resource name so the error message is readable.
      String resourceName = view.getResources().getResourceName(R.id.empty);
      NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
      throw exception;
    } else {
      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new SharedboardsPinlistListFooterBinding((LinearLayout)view, empty);
    }
  }

  public static SharedboardsPinlistListFooterBinding inflate(LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root itself.
    return inflate(inflater, (ViewGroup)null, false);
  }

  public static SharedboardsPinlistListFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root itself; attachToParent
    // true then needs a non-null parent, or addView throws.
    View view = inflater.inflate(R.layout.sharedboards__pinlist_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }

  public LinearLayout getRoot() {
    return this.rootView;
  }
}
