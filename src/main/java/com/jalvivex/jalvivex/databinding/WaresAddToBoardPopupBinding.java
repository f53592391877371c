/*
 * Wraps the wares__add_to_board_popup layout, whose LinearLayout root holds a RecyclerView and a
 * FrameLayout. inflate creates the views and hands the root to bind. bind fetches both children
 * and fails with the resource name of the first one it cannot find.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binds the board popup: a RecyclerView list and a FrameLayout named newJalvivexName.
 */
public final class WaresAddToBoardPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout newJalvivexName;

  private WaresAddToBoardPopupBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull FrameLayout newJalvivexName) {
    this.rootView = rootView;
    this.list = list;
    this.newJalvivexName = newJalvivexName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaresAddToBoardPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the popup root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaresAddToBoardPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent for the root's layout params without
    // adding it; addView below adds the root only on request.
    View root = inflater.inflate(R.layout.wares__add_to_board_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaresAddToBoardPopupBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its ID.
    int id;
    // The list is checked before newJalvivexName, so with both absent the error names list.
    missingId: {
      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.newJalvivexName;
      FrameLayout newJalvivexName = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (newJalvivexName == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, so a missing child is reported before a wrong root
      // type would be.
      return new WaresAddToBoardPopupBinding((LinearLayout) rootView, list, newJalvivexName);
    }
    // Here id is R.id.list or R.id.newJalvivexName, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
