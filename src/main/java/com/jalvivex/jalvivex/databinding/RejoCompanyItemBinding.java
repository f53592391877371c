/*
 * Abstract data-binding type for the rejo__company_item layout, holding nine view references for
 * one company entry. The factories that take no component fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.rejo__company_item and
 * cast the library's result to this type. The views are supplied once through the constructor by a
 * concrete subclass, RejoCompanyItemBindingImpl, after it has found them in the inflated tree.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.RoundedCornerNetworkImageView;
import com.jalvivex.jalvivex.ui.widget.StarRatingView;

/**
 * Abstract, so instances only come from a subclass that passes in the located views.
 */
public abstract class RejoCompanyItemBinding extends ViewDataBinding {

  public final View divider;

  public final ImageView iconSupertrust;

  public final RoundedCornerNetworkImageView image;

  public final FrameLayout otherWareContainer;

  public final TextView professionalLeadCount;

  public final StarRatingView professionalRating;

  public final TextView professionalRatingMessage;

  public final TextView professionalType;

  public final TextView title;

  /**
   * Inflates rejo__company_item under root, attaching only when attachToRoot is true, and returns
   * the library's binding cast to this type.
   */
  @Deprecated
  public static RejoCompanyItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (RejoCompanyItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rejo__company_item, root, attachToRoot, component);
  }

  /**
   * Forwards with the default component, so this overload and the deprecated one build the same
   * kind of binding.
   */
  public static RejoCompanyItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, component);
  }

  /**
   * No parent is given and nothing is attached; the caller must place getRoot() into a hierarchy.
   */
  @Deprecated
  public static RejoCompanyItemBinding inflate(LayoutInflater inflater, Object component) {
    return (RejoCompanyItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rejo__company_item, null, false, component);
  }

  public static RejoCompanyItemBinding inflate(LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, component);
  }

  /**
   * view must be the root of an inflated rejo__company_item, since the layout ID passed here
   * selects the binding class.
   */
  @Deprecated
  public static RejoCompanyItemBinding bind(View view, Object component) {
    return (RejoCompanyItemBinding)ViewDataBinding.bind(component, view, R.layout.rejo__company_item);
  }

  public static RejoCompanyItemBinding bind(View view) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return bind(view, component);
  }

  /**
   * Stores each view exactly once; RejoCompanyItemBindingImpl passes 0 for _localFieldCount
   * because the layout has no observed fields.
   */
  public RejoCompanyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView iconSupertrust, RoundedCornerNetworkImageView image,
      FrameLayout otherWareContainer, TextView professionalLeadCount,
      StarRatingView professionalRating, TextView professionalRatingMessage,
      TextView professionalType, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.iconSupertrust = iconSupertrust;
    this.image = image;
    this.otherWareContainer = otherWareContainer;
    this.professionalLeadCount = professionalLeadCount;
    this.professionalRating = professionalRating;
    this.professionalRatingMessage = professionalRatingMessage;
    this.professionalType = professionalType;
    this.title = title;
  }
}
