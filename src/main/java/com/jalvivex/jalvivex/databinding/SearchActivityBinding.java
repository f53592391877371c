/*
 * Declares the binding type for the search activity layout and exposes its six views as final
 * fields set once in the constructor. Every inflate overload leads to
 * ViewDataBinding.inflateInternal with R.layout.search_activity, and both bind overloads lead to
 * ViewDataBinding.bind. Each uses DataBindingUtil's default component when none is given. The
 * fields hold exactly the views a subclass passes to the constructor.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.SearchSuggestionsView;

public abstract class SearchActivityBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LinearLayout recentSearchesHolder;

  @NonNull
  public final FrameLayout searchHolder;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final SearchSuggestionsView suggestionsView;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which sizes its tracking of observable
   * fields by it. The other arguments are stored unchanged as the public view fields.
   */
  public SearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionBar, TextView cancelButton, LinearLayout recentSearchesHolder,
      FrameLayout searchHolder, EditText searchInput, SearchSuggestionsView suggestionsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.cancelButton = cancelButton;
    this.recentSearchesHolder = recentSearchesHolder;
    this.searchHolder = searchHolder;
    this.searchInput = searchInput;
    this.suggestionsView = suggestionsView;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding and returns the binding built for
    // it. root is attached to only when attachToRoot is true.
    return ViewDataBinding.<SearchActivityBinding>inflateInternal(inflater, R.layout.search_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchActivityBinding>inflateInternal(inflater, R.layout.search_activity, null, false, component);
  }

  public static SearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells data binding which binding to build for view, and the result is cast to
    // this type.
    return (SearchActivityBinding)bind(component, view, R.layout.search_activity);
  }
}
