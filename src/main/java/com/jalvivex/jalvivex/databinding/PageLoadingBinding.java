/*
 * Data binding for the page_loading layout, whose single bound view is the FrameLayout
 * pageLoading. The constructor stores that view. Each static bind and inflate overload delegates
 * to ViewDataBinding.bind or inflateInternal with the page_loading layout id, using a null
 * component where none is passed, and casts the result back to this type.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;

public abstract class PageLoadingBinding extends ViewDataBinding {
  /**
   * Set from slot 0 of the mapped array, which in the concrete subclass is the layout's root view.
   */
  public final FrameLayout pageLoading;

  public PageLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout pageLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageLoading = pageLoading;
  }

  public static PageLoadingBinding bind(View view) {
    return bind(view, null);
  }

  public static PageLoadingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with a null component; when attachToRoot is true the view is added to root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static PageLoadingBinding bind(View view, Object component) {
    return (PageLoadingBinding)ViewDataBinding.bind(component, view, R.layout.page_loading);
  }

  @Deprecated
  public static PageLoadingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (PageLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.page_loading, root, attachToRoot, component);
  }

  public static PageLoadingBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null);
  }

  @Deprecated
  public static PageLoadingBinding inflate(LayoutInflater inflater, Object component) {
    return (PageLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.page_loading, null, false, component);
  }
}
