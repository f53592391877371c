/*
 * Holds the views of a card with a header, a description text and a more button under a
 * FrameLayout root. bind finds the description, then the header's root, which it hands to
 * CardHeaderBinding.bind for the header's own views, and then the button. Any missing view stops
 * binding with a NullPointerException naming its id.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

public final class CardWithReadMoreBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cardDescription;

  /**
   * Header children are reached through this nested holder, not as fields of this class.
   */
  @NonNull
  public final CardHeaderBinding cardHeaderView;

  @NonNull
  public final Button moreButton;

  private CardWithReadMoreBinding(@NonNull FrameLayout rootView, @NonNull TextView cardDescription,
      @NonNull CardHeaderBinding cardHeaderView, @NonNull Button moreButton) {
    this.rootView = rootView;
    this.cardDescription = cardDescription;
    this.cardHeaderView = cardHeaderView;
    this.moreButton = moreButton;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWithReadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWithReadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_with_read_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWithReadMoreBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the missing view's id.
    int id;
    missingId: {
      id = R.id.cardDescription;
      TextView cardDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardDescription == null) {
        break missingId;
      }

      id = R.id.cardHeaderView;
      // Checked here so a missing header reports its own id rather than reaching the nested bind.
      View cardHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderView == null) {
        break missingId;
      }
      // Header children are validated at this point, before moreButton is looked up.
      CardHeaderBinding binding_cardHeaderView = CardHeaderBinding.bind(cardHeaderView);

      id = R.id.moreButton;
      Button moreButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      // The root passed to bind must be a FrameLayout for this cast to succeed.
      return new CardWithReadMoreBinding((FrameLayout) rootView, cardDescription,
          binding_cardHeaderView, moreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
