/*
 * Abstract binding for the articles__main_fragment_category_item layout that exposes its image and
 * text views as final fields and supplies static factories. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Each bind overload wraps a view that
 * already exists. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent(). A concrete subclass resolves the views and hands them to
 * the constructor.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalvivex.jalvivex.R;

public abstract class ArticlesMainFragmentCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView text;

  /**
   * Both views are assigned once here. _localFieldCount goes to the base class as the number of
   * observed local fields it tracks for this binding.
   */
  public ArticlesMainFragmentCategoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView image, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
  }

  @NonNull
  public static ArticlesMainFragmentCategoryItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Goes through the overload that passes a null parent and false, so the inflated root is
    // detached and its XML layout params are not resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArticlesMainFragmentCategoryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticlesMainFragmentCategoryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Only the layout id is fixed here. root and attachToRoot keep LayoutInflater rules, so a null
    // root is never attached even when attachToRoot is true.
    return ViewDataBinding.<ArticlesMainFragmentCategoryItemBinding>inflateInternal(inflater, R.layout.articles__main_fragment_category_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ArticlesMainFragmentCategoryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ArticlesMainFragmentCategoryItemBinding>inflateInternal(inflater, R.layout.articles__main_fragment_category_item, null, false, component);
  }

  public static ArticlesMainFragmentCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArticlesMainFragmentCategoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the base bind resolves the view against
    // articles__main_fragment_category_item, the layout id passed here.
    return (ArticlesMainFragmentCategoryItemBinding)bind(component, view, R.layout.articles__main_fragment_category_item);
  }
}
