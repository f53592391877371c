/*
 * Wraps a FrameLayout card whose only required descendant is a description text view. inflate
 * builds the layout and calls bind, which throws a NullPointerException naming the description id
 * if it is absent.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

public final class CardWithSingleMaterialBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cardDescription;

  private CardWithSingleMaterialBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cardDescription) {
    this.rootView = rootView;
    this.cardDescription = cardDescription;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWithSingleMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached card built without parent layout params, leaving placement to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWithSingleMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets its layout params apply to the card root, even though attachment is
    // handled separately below.
    View root = inflater.inflate(R.layout.card_with_single_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWithSingleMaterialBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the missing view's id.
    int id;
    missingId: {
      id = R.id.cardDescription;
      TextView cardDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardDescription == null) {
        break missingId;
      }

      // The root itself must be the FrameLayout; the description can sit at any depth under it.
      return new CardWithSingleMaterialBinding((FrameLayout) rootView, cardDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
