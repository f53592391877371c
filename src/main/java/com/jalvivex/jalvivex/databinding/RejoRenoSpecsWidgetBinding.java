/*
 * Gives typed access to the twelve id-bearing views of the rejo__reno_specs_widget layout. It has
 * six LinearLayout containers, one each for property type, property status, area size, budget,
 * country and completion date. It also has text views for five of those values and a label for
 * area size; country has a container but no value view here. Instances come from inflate or bind,
 * both routed through ViewDataBinding, which supplies the concrete subclass and passes every view
 * to this constructor.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;

public abstract class RejoRenoSpecsWidgetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerAreaSize;

  @NonNull
  public final LinearLayout containerBudget;

  @NonNull
  public final LinearLayout containerCompletionDate;

  /**
   * Only the country group lacks a matching txtField view, so country content can be reached only
   * through this container.
   */
  @NonNull
  public final LinearLayout containerCountry;

  @NonNull
  public final LinearLayout containerPropertyStatus;

  @NonNull
  public final LinearLayout containerPropertyType;

  @NonNull
  public final TextView txtFieldAreaSize;

  @NonNull
  public final TextView txtFieldBudget;

  @NonNull
  public final TextView txtFieldCompletionDate;

  @NonNull
  public final TextView txtFieldPropertyStatus;

  @NonNull
  public final TextView txtFieldPropertyType;

  /**
   * The only label exposed; every other group exposes its value view alone.
   */
  @NonNull
  public final TextView txtLabelAreaSize;

  /**
   * Takes the twelve views in alphabetical field order: the six containers first, then the value
   * texts, then the label. Since the containers all share LinearLayout and the texts all share
   * TextView, swapped slots in the subclass would go unnoticed until views showed the wrong data.
   */
  public RejoRenoSpecsWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerAreaSize, LinearLayout containerBudget,
      LinearLayout containerCompletionDate, LinearLayout containerCountry,
      LinearLayout containerPropertyStatus, LinearLayout containerPropertyType,
      TextView txtFieldAreaSize, TextView txtFieldBudget, TextView txtFieldCompletionDate,
      TextView txtFieldPropertyStatus, TextView txtFieldPropertyType, TextView txtLabelAreaSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerAreaSize = containerAreaSize;
    this.containerBudget = containerBudget;
    this.containerCompletionDate = containerCompletionDate;
    this.containerCountry = containerCountry;
    this.containerPropertyStatus = containerPropertyStatus;
    this.containerPropertyType = containerPropertyType;
    this.txtFieldAreaSize = txtFieldAreaSize;
    this.txtFieldBudget = txtFieldBudget;
    this.txtFieldCompletionDate = txtFieldCompletionDate;
    this.txtFieldPropertyStatus = txtFieldPropertyStatus;
    this.txtFieldPropertyType = txtFieldPropertyType;
    this.txtLabelAreaSize = txtLabelAreaSize;
  }

  @NonNull
  public static RejoRenoSpecsWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so plain callers match the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RejoRenoSpecsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RejoRenoSpecsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view takes root's layout params but is not added to root.
    return ViewDataBinding.<RejoRenoSpecsWidgetBinding>inflateInternal(inflater, R.layout.rejo__reno_specs_widget, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RejoRenoSpecsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root has no layout params until a container adds it.
    return ViewDataBinding.<RejoRenoSpecsWidgetBinding>inflateInternal(inflater, R.layout.rejo__reno_specs_widget, null, false, component);
  }

  public static RejoRenoSpecsWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RejoRenoSpecsWidgetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of rejo__reno_specs_widget, because the library
    // selects the binding class by this layout id.
    return (RejoRenoSpecsWidgetBinding)bind(component, view, R.layout.rejo__reno_specs_widget);
  }
}
