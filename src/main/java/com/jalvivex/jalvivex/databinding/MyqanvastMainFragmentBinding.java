/*
 * Holds typed references to the views of the myqanvast__main_fragment layout: two image buttons, a
 * title, a tab strip, a pager and the binding of an included popup layout. The constructor only
 * stores the references a concrete subclass hands it. Every static bind and inflate overload ends
 * in ViewDataBinding.bind or inflateInternal with this class's layout id. Where no component is
 * given, the overload passes null, and it casts the result back to this type.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalvivex.jalvivex.R;

public abstract class MyqanvastMainFragmentBinding extends ViewDataBinding {
  public final ImageButton actionbarBackButton;
  public final ImageButton actionbarButton;

  public final TextView actionbarTitle;

  /**
   * Binding of the included popup layout, so its views and rebinds are reached through this object
   * rather than through lookups on this root.
   */
  public final GuestmodeLockedSectionPopupBinding includedOverlay;

  public final TabLayout tabLayout;

  public final ViewPager viewpager;

  /**
   * Subclasses pass views already found in the inflated hierarchy; _localFieldCount sizes the base
   * class's table of observed fields.
   */
  public MyqanvastMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton actionbarBackButton, ImageButton actionbarButton, TextView actionbarTitle,
      GuestmodeLockedSectionPopupBinding includedOverlay, TabLayout tabLayout, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarBackButton = actionbarBackButton;
    this.actionbarButton = actionbarButton;
    this.actionbarTitle = actionbarTitle;
    this.includedOverlay = includedOverlay;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  public static MyqanvastMainFragmentBinding bind(View view) {
    return bind(view, null);
  }

  public static MyqanvastMainFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The same as the four-argument form with a null component; when attachToRoot is true the new
    // hierarchy is added to root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static MyqanvastMainFragmentBinding bind(View view, Object component) {
    // The base lookup is keyed on this layout id, and its result is cast to this type.
    return (MyqanvastMainFragmentBinding)ViewDataBinding.bind(component, view, R.layout.myqanvast__main_fragment);
  }

  @Deprecated
  public static MyqanvastMainFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (MyqanvastMainFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.myqanvast__main_fragment, root, attachToRoot, component);
  }

  public static MyqanvastMainFragmentBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null);
  }

  @Deprecated
  public static MyqanvastMainFragmentBinding inflate(LayoutInflater inflater, Object component) {
    return (MyqanvastMainFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.myqanvast__main_fragment, null, false, component);
  }
}
