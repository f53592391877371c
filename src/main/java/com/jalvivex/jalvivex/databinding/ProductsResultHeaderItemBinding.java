/*
 * Data binding for the products__result_header_item layout, exposing an info TextView and a
 * TwoToggleButton. The constructor only stores the two views a concrete subclass hands it. Each
 * static bind and inflate overload routes to ViewDataBinding.bind or inflateInternal with this
 * layout id, passes null as the component when none is given, and casts the result to this type.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.TwoToggleButton;

public abstract class ProductsResultHeaderItemBinding extends ViewDataBinding {
  public final TextView info;

  public final TwoToggleButton toggleButton;

  public ProductsResultHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView info, TwoToggleButton toggleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.info = info;
    this.toggleButton = toggleButton;
  }

  /**
   * Binds a view already inflated from this layout, using a null component.
   */
  public static ProductsResultHeaderItemBinding bind(View view) {
    return bind(view, null);
  }

  public static ProductsResultHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes a null component; when attachToRoot is true the new view is added to root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ProductsResultHeaderItemBinding bind(View view, Object component) {
    return (ProductsResultHeaderItemBinding)ViewDataBinding.bind(component, view, R.layout.products__result_header_item);
  }

  @Deprecated
  public static ProductsResultHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ProductsResultHeaderItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.products__result_header_item, root, attachToRoot, component);
  }

  public static ProductsResultHeaderItemBinding inflate(LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ProductsResultHeaderItemBinding inflate(LayoutInflater inflater, Object component) {
    return (ProductsResultHeaderItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.products__result_header_item, null, false, component);
  }
}
