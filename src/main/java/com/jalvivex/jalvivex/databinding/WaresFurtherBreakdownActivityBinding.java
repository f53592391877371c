/*
 * Holds the close button, title text and ListView of the wares__further_breakdown_activity layout
 * under its LinearLayout root. Both inflate overloads end in bind, which finds the three children
 * beneath the root and only then builds the binding, so none of the public fields is null.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

public final class WaresFurtherBreakdownActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton activityCloseButton;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final ListView list;

  private WaresFurtherBreakdownActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton activityCloseButton, @NonNull TextView activityTitle,
      @NonNull ListView list) {
    this.rootView = rootView;
    this.activityCloseButton = activityCloseButton;
    this.activityTitle = activityTitle;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaresFurtherBreakdownActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaresFurtherBreakdownActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that attachToParent can be applied by hand; with true, parent must
    // not be null or addView throws.
    View root = inflater.inflate(R.layout.wares__further_breakdown_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaresFurtherBreakdownActivityBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.activityCloseButton;
      ImageButton activityCloseButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (activityCloseButton == null) {
        break missingId;
      }

      id = R.id.activityTitle;
      TextView activityTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      // Uses the same R.id.list as the popup binding; here the cast expects a ListView, and a view
      // of another type throws ClassCastException.
      id = R.id.list;
      ListView list = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root is cast only after all three children are found.
      return new WaresFurtherBreakdownActivityBinding((LinearLayout) rootView, activityCloseButton,
          activityTitle, list);
    }
    // For example, with the close button and title present but list absent, id is R.id.list and
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
