/*
 * Binds the header text and RecyclerView list of the wares__other_wares_activity layout, whose
 * root is a FrameLayout. The inflate overloads build the tree and hand its root to bind, which
 * requires both children and then wraps the root.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

public final class WaresOtherWaresActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView otherWareHeader;

  @NonNull
  public final RecyclerView otherWaresList;

  private WaresOtherWaresActivityBinding(@NonNull FrameLayout rootView,
      @NonNull TextView otherWareHeader, @NonNull RecyclerView otherWaresList) {
    this.rootView = rootView;
    this.otherWareHeader = otherWareHeader;
    this.otherWaresList = otherWaresList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaresOtherWaresActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaresOtherWaresActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; addView below does it when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.wares__other_wares_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaresOtherWaresActivityBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The header is checked first, so if it and otherWaresList are both missing, the message
      // names otherWareHeader.
      id = R.id.otherWareHeader;
      TextView otherWareHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otherWareHeader == null) {
        break missingId;
      }

      id = R.id.otherWaresList;
      RecyclerView otherWaresList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (otherWaresList == null) {
        break missingId;
      }

      // The root is cast to FrameLayout last, so a missing child is reported ahead of a wrong root
      // type.
      return new WaresOtherWaresActivityBinding((FrameLayout) rootView, otherWareHeader,
          otherWaresList);
    }
    // id holds the last ID tried, which is the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
