/*
 * Declares the typed fields for more__fragment on top of the data binding library's
 * ViewDataBinding and leaves the binding logic to a subclass. Every inflate and bind overload ends
 * in a ViewDataBinding call keyed by the layout id. The component passed along is either given by
 * the caller or taken from DataBindingUtil's default. The fields are set once in the constructor
 * and, unlike the view-binding classes, carry no non-null annotations.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.RoundedFadeInNetworkImageView;

public abstract class MoreFragmentBinding extends ViewDataBinding {
  public final TextView appVersion;

  public final RecyclerView list;

  public final TextView userProfileName;

  public final RoundedFadeInNetworkImageView userProfilePhoto;

  /**
   * Public so a subclass can pass in the views it found; _localFieldCount tells the base class how
   * many observable fields the subclass tracks.
   */
  public MoreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appVersion, RecyclerView list, TextView userProfileName,
      RoundedFadeInNetworkImageView userProfilePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersion = appVersion;
    this.list = list;
    this.userProfileName = userProfileName;
    this.userProfilePhoto = userProfilePhoto;
  }

  public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes here, attaching is decided inside the library call rather
    // than by a separate addView.
    return ViewDataBinding.<MoreFragmentBinding>inflateInternal(inflater, R.layout.more__fragment, parent, attachToParent, component);
  }

  public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MoreFragmentBinding>inflateInternal(inflater, R.layout.more__fragment, null, false, component);
  }

  public static MoreFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up a binding for the view using the layout id; the result comes back as a
    // ViewDataBinding and is cast to this type.
    return (MoreFragmentBinding)bind(component, view, R.layout.more__fragment);
  }
}
