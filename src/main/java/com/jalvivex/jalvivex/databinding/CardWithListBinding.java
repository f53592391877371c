/*
 * Holds the views of a card that shows a header, a recycler list and two buttons separated by a
 * divider, all under a FrameLayout root. The header is not flattened into this class: bind finds
 * the header's root view by id and delegates to CardHeaderBinding.bind, so header children are
 * reached through cardHeaderView. Checks run in field order, and the first missing view, here or
 * inside the header, ends binding with a NullPointerException naming its id.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

public final class CardWithListBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested holder rather than a view; use cardHeaderView.getRoot() for the header's own root.
   */
  @NonNull
  public final CardHeaderBinding cardHeaderView;

  /**
   * Kept as a plain View, so any view type under this id is accepted.
   */
  @NonNull
  public final View dividerAboveButtons;

  @NonNull
  public final Button moreButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button viewAllButton;

  private CardWithListBinding(@NonNull FrameLayout rootView, @NonNull CardHeaderBinding cardHeaderView,
      @NonNull View dividerAboveButtons, @NonNull Button moreButton,
      @NonNull RecyclerView recyclerView, @NonNull Button viewAllButton) {
    this.rootView = rootView;
    this.cardHeaderView = cardHeaderView;
    this.dividerAboveButtons = dividerAboveButtons;
    this.moreButton = moreButton;
    this.recyclerView = recyclerView;
    this.viewAllButton = viewAllButton;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWithListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWithListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_with_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWithListBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the missing view's id.
    int id;
    missingId: {
      id = R.id.cardHeaderView;
      // Found as an untyped View because only its id is checked here; its type is enforced by the
      // nested bind below.
      View cardHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a missing header child throws from the nested bind,
      // naming that child, even if later views here are also missing.
      CardHeaderBinding binding_cardHeaderView = CardHeaderBinding.bind(cardHeaderView);

      id = R.id.dividerAboveButtons;
      View dividerAboveButtons = ViewBindings.findChildViewById(rootView, id);
      if (dividerAboveButtons == null) {
        break missingId;
      }

      id = R.id.moreButton;
      Button moreButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewAllButton;
      Button viewAllButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (viewAllButton == null) {
        break missingId;
      }

      return new CardWithListBinding((FrameLayout) rootView, binding_cardHeaderView,
          dividerAboveButtons, moreButton, recyclerView, viewAllButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
