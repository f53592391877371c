/*
 * Declares the binding type for one row of the country code list. It carries two variables: the
 * CountryCodeModel shown and the OnCountryCodeClicked listener for taps. Getters read the
 * protected fields directly, while the setters are abstract so the subclass can also flag the
 * change and request a rebind. Inflate overloads go through ViewDataBinding.inflateInternal with
 * R.layout.search_country_code_item, bind overloads go through ViewDataBinding.bind, and both
 * default to DataBindingUtil's default component.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.i18n.phone.CountryCodeModel;
import com.jalvivex.jalvivex.app.i18n.phone.SearchCountryCodeActivity;

public abstract class SearchCountryCodeItemBinding extends ViewDataBinding {

  /**
   * Written by the subclass setters; both fields stay null until set.
   */
  protected SearchCountryCodeActivity.OnCountryCodeClicked mListener;

  protected CountryCodeModel mModel;

  public SearchCountryCodeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No views are stored here; the subclass keeps its own references to the bound views.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListener(@Nullable
      SearchCountryCodeActivity.OnCountryCodeClicked listener);

  @Nullable
  public SearchCountryCodeActivity.OnCountryCodeClicked getListener() {
    // Returns the field as last set, with no rebind involved.
    return mListener;
  }

  public abstract void setModel(@Nullable CountryCodeModel model);

  @Nullable
  public CountryCodeModel getModel() {
    return mModel;
  }

  @NonNull
  public static SearchCountryCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchCountryCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchCountryCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchCountryCodeItemBinding>inflateInternal(inflater, R.layout.search_country_code_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchCountryCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchCountryCodeItemBinding>inflateInternal(inflater, R.layout.search_country_code_item, null, false, component);
  }

  public static SearchCountryCodeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchCountryCodeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells data binding which binding to build for view, and the result is cast to
    // this type.
    return (SearchCountryCodeItemBinding)bind(component, view, R.layout.search_country_code_item);
  }
}
