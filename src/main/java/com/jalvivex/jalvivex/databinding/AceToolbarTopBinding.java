/*
 * Gives typed access to the ace_toolbar_top layout through five @NonNull view fields, which a
 * concrete subclass fills from the data binding library's view array. Callers get instances
 * through the static inflate and bind factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind, each with
 * R.layout.ace_toolbar_top. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers need not supply one.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;

public abstract class AceToolbarTopBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout actionToolbar;

  @NonNull
  public final FrameLayout actionbarBackButton;

  @NonNull
  public final FrameLayout actionbarButton;

  @NonNull
  public final ImageView actionbarButtonImage;

  @NonNull
  public final TextView actionbarTitle;

  /**
   * Stores the views exactly as the subclass passes them; because the fields are final, the
   * subclass must resolve every view before calling this constructor.
   */
  public AceToolbarTopBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, FrameLayout actionToolbar, FrameLayout actionbarBackButton,
      FrameLayout actionbarButton, ImageView actionbarButtonImage, TextView actionbarTitle) {
    // _localFieldCount tells the superclass how many observed fields to track; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionToolbar = actionToolbar;
    this.actionbarBackButton = actionbarBackButton;
    this.actionbarButton = actionbarButton;
    this.actionbarButtonImage = actionbarButtonImage;
    this.actionbarTitle = actionbarTitle;
  }

  @NonNull
  public static AceToolbarTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater inflater)}.
   */
  @NonNull
  @Deprecated
  public static AceToolbarTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing null as parent and false for attach means the root's layout parameters are not
    // resolved against any container, and the caller must add the root view itself.
    return ViewDataBinding.<AceToolbarTopBinding>inflateInternal(inflater, R.layout.ace_toolbar_top, null, false, bindingComponent);
  }

  @NonNull
  public static AceToolbarTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)}.
   */
  @NonNull
  @Deprecated
  public static AceToolbarTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated view is added to root, so pass the real container
    // here if it is known.
    return ViewDataBinding.<AceToolbarTopBinding>inflateInternal(inflater, R.layout.ace_toolbar_top, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AceToolbarTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View view)}.
   */
  @Deprecated
  public static AceToolbarTopBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view is the root of R.layout.ace_toolbar_top; the library picks the
    // binding object from that layout id.
    return (AceToolbarTopBinding)bind(bindingComponent, view, R.layout.ace_toolbar_top);
  }
}
