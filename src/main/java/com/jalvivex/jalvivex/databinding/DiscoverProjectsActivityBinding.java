/*
 * Binds the discover__projects_activity layout, whose FrameLayout root contains a back-button
 * FrameLayout, an action bar button FrameLayout with an ImageView, a title TextView, a
 * RecyclerView and a MultiSwipeRefreshLayout. inflate builds the tree and bind resolves the six
 * ids in declaration order, throwing a NullPointerException that names the first one missing.
 * Apart from actionbarBackButton, the required ids match those of DiscoverFragmentBinding.
 * Listeners, adapters and refresh handling are left to the code that holds the binding.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.MultiSwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class DiscoverProjectsActivityBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only view here that DiscoverFragmentBinding does not also require; typed as a FrameLayout,
   * like actionbarButton.
   */
  @NonNull
  public final FrameLayout actionbarBackButton;

  @NonNull
  public final FrameLayout actionbarButton;

  @NonNull
  public final ImageView actionbarButtonImage;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MultiSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Called only from bind, after all six lookups returned non-null views.
   */
  private DiscoverProjectsActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout actionbarBackButton, @NonNull FrameLayout actionbarButton,
      @NonNull ImageView actionbarButtonImage, @NonNull TextView actionbarTitle,
      @NonNull RecyclerView list, @NonNull MultiSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.actionbarBackButton = actionbarBackButton;
    this.actionbarButton = actionbarButton;
    this.actionbarButtonImage = actionbarButtonImage;
    this.actionbarTitle = actionbarTitle;
    this.list = list;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static DiscoverProjectsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverProjectsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root instead of parent; the parent
    // still shapes the root's LayoutParams when it is non-null.
    View root = inflater.inflate(R.layout.discover__projects_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverProjectsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // actionbarBackButton is checked first, so a DiscoverFragmentBinding-style layout without it
      // fails immediately and is reported by this id.
      id = R.id.actionbarBackButton;
      FrameLayout actionbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBackButton == null) {
        break missingId;
      }

      id = R.id.actionbarButton;
      FrameLayout actionbarButton = ViewBindings.findChildViewById(rootView, id);
      if (actionbarButton == null) {
        break missingId;
      }

      id = R.id.actionbarButtonImage;
      ImageView actionbarButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (actionbarButtonImage == null) {
        break missingId;
      }

      id = R.id.actionbarTitle;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      MultiSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new DiscoverProjectsActivityBinding((FrameLayout) rootView, actionbarBackButton,
          actionbarButton, actionbarButtonImage, actionbarTitle, list, swipeRefreshLayout);
    }
    // For example, if only the RecyclerView is absent, the five lookups before it succeed, id is
    // R.id.list, and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
