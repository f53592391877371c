/*
 * Declares the typed fields for the bookmarks list fragment layout as a data-binding class,
 * leaving the bound-value logic to a concrete subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. Both bind overloads end in
 * ViewDataBinding.bind, so the data binding library, not this class, chooses and constructs the
 * implementation. The two-argument inflate and the one-argument bind just fill in a null
 * component.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.MultiSwipeRefreshLayout;

public abstract class BookmarksListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton actionbarBackButton;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MultiSwipeRefreshLayout swipeRefreshLayout;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes
   * zero.
   */
  public BookmarksListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton actionbarBackButton, TextView actionbarTitle, RecyclerView list,
      MultiSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarBackButton = actionbarBackButton;
    this.actionbarTitle = actionbarTitle;
    this.list = list;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static BookmarksListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static BookmarksListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static BookmarksListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument supplies binding adapters; null falls back to the default component
    // set through DataBindingUtil.
    return ViewDataBinding.<BookmarksListFragmentBinding>inflateInternal(inflater, R.layout.bookmarks__list_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BookmarksListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent and no attachment, so the root gets no parent
    // layout params.
    return ViewDataBinding.<BookmarksListFragmentBinding>inflateInternal(inflater, R.layout.bookmarks__list_fragment, null, false, component);
  }

  public static BookmarksListFragmentBinding bind(@NonNull View view) {
    // Delegates with a null component, so the default component applies.
    return bind(view, null);
  }

  @Deprecated
  public static BookmarksListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BookmarksListFragmentBinding)bind(component, view, R.layout.bookmarks__list_fragment);
  }
}
