/*
 * Declares the binding type for the country code search screen and exposes its action bar, back
 * button, search field, list and root holder as final fields. Inflation goes through
 * ViewDataBinding.inflateInternal with R.layout.search_country_code_activity, and binding goes
 * through ViewDataBinding.bind. Each uses DataBindingUtil's default component when none is passed.
 * The subclass constructor decides which views fill the fields.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.EditTextWithClearView;

public abstract class SearchCountryCodeActivityBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final FrameLayout actionbarBackButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final EditTextWithClearView searchField;

  @NonNull
  public final FrameLayout searchHolder;

  /**
   * Each view argument is stored as passed; _localFieldCount goes to ViewDataBinding, which sizes
   * its tracking of observable fields by it.
   */
  public SearchCountryCodeActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout actionBar, FrameLayout actionbarBackButton,
      RecyclerView list, EditTextWithClearView searchField, FrameLayout searchHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.actionbarBackButton = actionbarBackButton;
    this.list = list;
    this.searchField = searchField;
    this.searchHolder = searchHolder;
  }

  @NonNull
  public static SearchCountryCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, by way of the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchCountryCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; when attachToRoot is false, root
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchCountryCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchCountryCodeActivityBinding>inflateInternal(inflater, R.layout.search_country_code_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchCountryCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchCountryCodeActivityBinding>inflateInternal(inflater, R.layout.search_country_code_activity, null, false, component);
  }

  public static SearchCountryCodeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchCountryCodeActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated. The layout ID tells data binding which binding to
    // build, and the result is cast to this type.
    return (SearchCountryCodeActivityBinding)bind(component, view, R.layout.search_country_code_activity);
  }
}
