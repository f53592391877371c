/*
 * Exposes the views of the notification__activity layout: a list, a mark-read button, a swipe
 * refresh container, and two included layouts held as their own bindings, one for a toolbar and
 * one for a loading page. The constructor stores whatever the concrete subclass finds. The static
 * bind and inflate overloads all resolve to ViewDataBinding.bind or inflateInternal with this
 * layout id, passing a null component when none is given, and cast the result back to this type.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.MultiSwipeRefreshLayout;

public abstract class NotificationActivityBinding extends ViewDataBinding {
  /**
   * Binding of the included page_loading layout.
   */
  public final PageLoadingBinding included;

  public final AceToolbarTopBinding includedToolbar;

  public final RecyclerView list;

  public final Button markReadButton;

  public final MultiSwipeRefreshLayout swipeRefreshLayout;

  /**
   * The view arguments arrive already found by the subclass; _localFieldCount sizes the base
   * class's table of observed fields.
   */
  public NotificationActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageLoadingBinding included, AceToolbarTopBinding includedToolbar, RecyclerView list,
      Button markReadButton, MultiSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.included = included;
    this.includedToolbar = includedToolbar;
    this.list = list;
    this.markReadButton = markReadButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public static NotificationActivityBinding bind(View view) {
    return bind(view, null);
  }

  public static NotificationActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the hierarchy stays detached.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static NotificationActivityBinding bind(View view, Object component) {
    return (NotificationActivityBinding)ViewDataBinding.bind(component, view, R.layout.notification__activity);
  }

  @Deprecated
  public static NotificationActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (NotificationActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.notification__activity, root, attachToRoot, component);
  }

  public static NotificationActivityBinding inflate(LayoutInflater inflater) {
    // No parent, so the hierarchy is neither attached nor given parent layout params.
    return inflate(inflater, null);
  }

  @Deprecated
  public static NotificationActivityBinding inflate(LayoutInflater inflater, Object component) {
    return (NotificationActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.notification__activity, null, false, component);
  }
}
