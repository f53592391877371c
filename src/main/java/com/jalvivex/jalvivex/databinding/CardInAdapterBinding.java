/*
 * Wraps a LinearLayout root and its one section heading text view. inflate builds the layout and
 * calls bind. bind throws a NullPointerException with the heading's resource name if that view is
 * missing, or a ClassCastException if the root is not a LinearLayout.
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

public final class CardInAdapterBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sectionHeading;

  private CardInAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView sectionHeading) {
    this.rootView = rootView;
    this.sectionHeading = sectionHeading;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardInAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. Attaching with a null parent would throw,
    // so callers must pass a parent whenever they ask for attachment.
    View root = inflater.inflate(R.layout.card_in_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInAdapterBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the missing view's id.
    int id;
    missingId: {
      id = R.id.sectionHeading;
      TextView sectionHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionHeading == null) {
        break missingId;
      }

      // The heading is found anywhere below the root, not only as a direct child.
      return new CardInAdapterBinding((LinearLayout) rootView, sectionHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
