/*
 * Exposes the three id-bearing views of the rejo__fragment_progress layout as final fields: an
 * empty-state overlay, a floating action button and a RecyclerView. Callers get an instance
 * through inflate, which builds the layout, or through bind, which wraps a view tree that already
 * exists. Both routes hand off to ViewDataBinding, which picks the concrete subclass for this
 * layout id and passes in views it has already located.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalvivex.jalvivex.R;

public abstract class RejoFragmentProgressBinding extends ViewDataBinding {
  @NonNull
  public final View emptyOverlay;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView list;

  /**
   * The views must arrive in this alphabetical field order, because the subclass fills each
   * parameter from a fixed slot of its mapped array.
   */
  public RejoFragmentProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyOverlay, FloatingActionButton fab, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyOverlay = emptyOverlay;
    this.fab = fab;
    this.list = list;
  }

  @NonNull
  public static RejoFragmentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component so that plain callers get the same result as the deprecated
    // overload that takes one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RejoFragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RejoFragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view takes root's layout params but is not added to
    // root.
    return ViewDataBinding.<RejoFragmentProgressBinding>inflateInternal(inflater, R.layout.rejo__fragment_progress, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RejoFragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view has no layout params until some container adds it.
    return ViewDataBinding.<RejoFragmentProgressBinding>inflateInternal(inflater, R.layout.rejo__fragment_progress, null, false, component);
  }

  public static RejoFragmentProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RejoFragmentProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of rejo__fragment_progress, since the library
    // chooses the binding class by the layout id given here.
    return (RejoFragmentProgressBinding)bind(component, view, R.layout.rejo__fragment_progress);
  }
}
