/*
 * Binds the discover__fragment layout, whose FrameLayout root contains action bar views (a button
 * FrameLayout, a button ImageView and a title TextView), a RecyclerView and a
 * MultiSwipeRefreshLayout. inflate builds the tree and hands it to bind, which checks the five ids
 * in the order the fields are declared and returns a binding only when all five are found.
 * DiscoverProjectsActivityBinding requires the same five ids plus actionbarBackButton. Wiring up
 * the list, the refresh callbacks and the button is left to the code holding the binding.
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

public final class DiscoverFragmentBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout actionbarButton;

  @NonNull
  public final ImageView actionbarButtonImage;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final RecyclerView list;

  /**
   * A subclass from com.jalvivex.jalvivex.ui.widget; the lookup assigns the found view to this
   * type, so the view with this id must be a MultiSwipeRefreshLayout or a subclass of it.
   */
  @NonNull
  public final MultiSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Six references stored without checks; their validity comes entirely from bind.
   */
  private DiscoverFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout actionbarButton, @NonNull ImageView actionbarButtonImage,
      @NonNull TextView actionbarTitle, @NonNull RecyclerView list,
      @NonNull MultiSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.actionbarButton = actionbarButton;
    this.actionbarButtonImage = actionbarButtonImage;
    this.actionbarTitle = actionbarTitle;
    this.list = list;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static DiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discover__fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // R.id.list is a short id; if more than one descendant used it, findViewById's search order
      // would decide which view is bound.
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

      return new DiscoverFragmentBinding((FrameLayout) rootView, actionbarButton,
          actionbarButtonImage, actionbarTitle, list, swipeRefreshLayout);
    }
    // The message names the first id missing in the order above. For example, for a layout that
    // has everything except swipeRefreshLayout, the four earlier lookups succeed and id ends as
    // R.id.swipeRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
