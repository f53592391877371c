/*
 * Holds the seven views of the wares__other_wares_item layout as final fields, which a subclass
 * fills in through the constructor. The inflate and bind overloads that take no component fetch
 * DataBindingUtil's default component and pass it to the deprecated overloads that take one. Those
 * overloads hand R.layout.wares__other_wares_item to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, and the result is returned as this abstract type. The caller gets the
 * views through the public fields.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.RoundedCornerNetworkImageView;

public abstract class WaresOtherWaresItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView discountedPrice;

  @NonNull
  public final View divider;

  @NonNull
  public final RoundedCornerNetworkImageView image;

  @NonNull
  public final FrameLayout otherWareContainer;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView usualPrice;

  /**
   * Each view argument is stored exactly as passed, with no null check, so the caller must pass
   * views already found in this layout.
   */
  public WaresOtherWaresItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView discountedPrice, View divider, RoundedCornerNetworkImageView image,
      FrameLayout otherWareContainer, TextView text, TextView title, TextView usualPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountedPrice = discountedPrice;
    this.divider = divider;
    this.image = image;
    this.otherWareContainer = otherWareContainer;
    this.text = text;
    this.title = title;
    this.usualPrice = usualPrice;
  }

  @NonNull
  public static WaresOtherWaresItemBinding inflate(@NonNull LayoutInflater inflater) {
    // loads DataBindingUtil before inflating
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // The two-argument inflate gives no parent, so the root comes back detached and gets no layout
    // params from any container.
    return inflate(inflater, component);
  }

  @NonNull
  public static WaresOtherWaresItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // loads DataBindingUtil before inflating
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static WaresOtherWaresItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    // inflateInternal inflates this layout into parent, attaches the root only when attachToParent
    // is true, and returns the binding for that root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.wares__other_wares_item, parent, attachToParent, _bindingComponent);
  }

  @NonNull
  @Deprecated
  public static WaresOtherWaresItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent and false means the returned binding's root is not added to any view group.
    return ViewDataBinding.inflateInternal(inflater, R.layout.wares__other_wares_item, null, false, _bindingComponent);
  }

  public static WaresOtherWaresItemBinding bind(@NonNull View view) {
    // loads DataBindingUtil before binding
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return bind(view, component);
  }

  @Deprecated
  public static WaresOtherWaresItemBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast assumes that view is the root of wares__other_wares_item. If it is not, the library
    // binding will not be this type.
    return (WaresOtherWaresItemBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.wares__other_wares_item);
  }
}
