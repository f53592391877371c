/*
 * Exposes the views of the articles__activity screen as final typed fields. These cover the
 * toolbar back button and title, a search field with refine, search and cancel buttons, a
 * RecyclerView list inside a swipe refresh layout, category and group containers, a suggestions
 * view and two ViewFlippers. A concrete subclass supplies every view through the constructor.
 * Callers obtain instances through the static factories, whose overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and whose last step is ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.articles__activity.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.EditTextWithClearView;
import com.jalvivex.jalvivex.ui.widget.MultiSwipeRefreshLayout;
import com.jalvivex.jalvivex.ui.widget.SearchSuggestionsView;

public abstract class ArticlesActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout actionbarBackButton;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final LinearLayout categoryContainer;

  @NonNull
  public final LinearLayout groupContainer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageButton refineButton;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final EditTextWithClearView searchField;

  @NonNull
  public final SearchSuggestionsView suggestionsView;

  @NonNull
  public final MultiSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ViewFlipper viewflipperMain;

  @NonNull
  public final ViewFlipper viewflipperNav;

  public ArticlesActivityBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, FrameLayout actionbarBackButton, TextView actionbarTitle, Button btnCancel,
      LinearLayout categoryContainer, LinearLayout groupContainer, RecyclerView list,
      ImageButton refineButton, ImageButton searchButton, EditTextWithClearView searchField,
      SearchSuggestionsView suggestionsView, MultiSwipeRefreshLayout swipeRefreshLayout,
      ViewFlipper viewflipperMain, ViewFlipper viewflipperNav) {
    // The subclass passes 0 here, because the screen observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarBackButton = actionbarBackButton;
    this.actionbarTitle = actionbarTitle;
    this.btnCancel = btnCancel;
    this.categoryContainer = categoryContainer;
    this.groupContainer = groupContainer;
    this.list = list;
    this.refineButton = refineButton;
    this.searchButton = searchButton;
    this.searchField = searchField;
    this.suggestionsView = suggestionsView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewflipperMain = viewflipperMain;
    this.viewflipperNav = viewflipperNav;
  }

  @NonNull
  public static ArticlesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults the component, so callers that never configured one get the default set on
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater inflater)}.
   */
  @NonNull
  @Deprecated
  public static ArticlesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attach set to false builds the root without container layout parameters
    // and leaves it for the caller to attach.
    return ViewDataBinding.<ArticlesActivityBinding>inflateInternal(inflater, R.layout.articles__activity, null, false, bindingComponent);
  }

  @NonNull
  public static ArticlesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the eventual parent here when one exists, so that the root's layout attributes are
    // resolved against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)}.
   */
  @NonNull
  @Deprecated
  public static ArticlesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with a null root nothing is
    // attached.
    return ViewDataBinding.<ArticlesActivityBinding>inflateInternal(inflater, R.layout.articles__activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ArticlesActivityBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View view)}.
   */
  @Deprecated
  public static ArticlesActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the view being the root of articles__activity, because the library
    // chooses the binding object by that layout id.
    return (ArticlesActivityBinding)bind(bindingComponent, view, R.layout.articles__activity);
  }
}
