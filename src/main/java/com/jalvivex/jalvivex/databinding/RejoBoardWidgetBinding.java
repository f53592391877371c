/*
 * Abstract data-binding type for the rejo__board_widget layout. It holds seven view references and
 * static factories that build a binding from that layout. The factories without a component
 * argument fetch DataBindingUtil's default component and forward to the deprecated overloads.
 * Those overloads pass the layout ID to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * and cast the result to this type. The views arrive through the constructor, which a concrete
 * subclass such as RejoBoardWidgetBindingImpl calls after finding them in the inflated tree.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.jalvivex.jalvivex.R;

/**
 * The class is abstract, so every instance comes from a subclass that supplies the already-located
 * views to the constructor.
 */
public abstract class RejoBoardWidgetBinding extends ViewDataBinding {

  /**
   * Each view field is final and set once by the constructor. A field holds null only if the
   * subclass passes null, which happens when mapBindings finds no such view in the layout.
   */
  public final Button actionButton;

  public final LinearLayout actionButtonContainer;

  public final LinearLayout containerImages;

  public final GridLayout gridImages;

  public final ImageView icon;

  public final ImageView iconMore;

  public final TextView name;

  /**
   * Inflates rejo__board_widget under root, attaching it only when attachToRoot is true, and
   * returns the binding the library builds for that layout.
   */
  @Deprecated
  public static RejoBoardWidgetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (RejoBoardWidgetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rejo__board_widget, root, attachToRoot, component);
  }

  public static RejoBoardWidgetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The default component read here is never used; the call below passes null instead.
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Delegates to the deprecated overload with the default component, so both paths inflate the same
    // layout.
    return inflate(inflater, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @Deprecated
  public static RejoBoardWidgetBinding inflate(LayoutInflater inflater, Object component) {
    return (RejoBoardWidgetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rejo__board_widget, null, false, component);
  }

  public static RejoBoardWidgetBinding inflate(LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, component);
  }

  /**
   * view must be the root of an inflated rejo__board_widget; the layout ID tells the library which
   * binding class to construct around it.
   */
  @Deprecated
  public static RejoBoardWidgetBinding bind(View view, Object component) {
    return (RejoBoardWidgetBinding)ViewDataBinding.bind(component, view, R.layout.rejo__board_widget);
  }

  public static RejoBoardWidgetBinding bind(View view) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return bind(view, component);
  }

  /**
   * _localFieldCount is the number of observed fields; RejoBoardWidgetBindingImpl passes 0 because
   * this layout observes none.
   */
  public RejoBoardWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, LinearLayout actionButtonContainer, LinearLayout containerImages,
      GridLayout gridImages, ImageView icon, ImageView iconMore, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.actionButtonContainer = actionButtonContainer;
    this.containerImages = containerImages;
    this.gridImages = gridImages;
    this.icon = icon;
    this.iconMore = iconMore;
    this.name = name;
  }
}
