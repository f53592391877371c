package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for guestmode__event_limit_dialog. Both buttons are required, and the root must be a
 * ScrollView.
 */
public final class GuestmodeEventLimitDialogBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnExploreMore;

  @NonNull
  public final Button btnGetStarted;

  private GuestmodeEventLimitDialogBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnExploreMore, @NonNull Button btnGetStarted) {
    this.rootView = rootView;
    this.btnExploreMore = btnExploreMore;
    this.btnGetStarted = btnGetStarted;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuestmodeEventLimitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuestmodeEventLimitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, and the view is attached by hand. The parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.guestmode__event_limit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuestmodeEventLimitDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // btnExploreMore is typed as a TextView, not a Button. Only the second action is a Button.
    missingId: {
      id = R.id.btnExploreMore;
      TextView btnExploreMore = ViewBindings.findChildViewById(rootView, id);
      if (btnExploreMore == null) {
        break missingId;
      }

      id = R.id.btnGetStarted;
      Button btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ScrollView.
      return new GuestmodeEventLimitDialogBinding((ScrollView) rootView, btnExploreMore,
          btnGetStarted);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
