package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;

/**
 * Data-binding base for guestmode__locked_section_popup. guestModeOverlay is the layout's root,
 * and btnGetStarted is the only other view with an id.
 */
public abstract class GuestmodeLockedSectionPopupBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetStarted;

  @NonNull
  public final ScrollView guestModeOverlay;

  /**
   * Overloads that take an explicit component are deprecated. The ones below pass the default
   * component instead.
   */
  @Deprecated
  public static GuestmodeLockedSectionPopupBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GuestmodeLockedSectionPopupBinding>inflateInternal(inflater, com.jalvivex.jalvivex.R.layout.guestmode__locked_section_popup, root, attachToRoot, component);
  }
  @Deprecated
  public static GuestmodeLockedSectionPopupBinding inflate(LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GuestmodeLockedSectionPopupBinding>inflateInternal(inflater, com.jalvivex.jalvivex.R.layout.guestmode__locked_section_popup, null, false, component);
  }
  /**
   * DataBindingUtil's default component is used here, and it may be null.
   */
  public static GuestmodeLockedSectionPopupBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static GuestmodeLockedSectionPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static GuestmodeLockedSectionPopupBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static GuestmodeLockedSectionPopupBinding bind(View view, @Nullable Object component) {
    // The view is bound against this layout id, and the result is cast to this type.
    return (GuestmodeLockedSectionPopupBinding)bind(component, view, com.jalvivex.jalvivex.R.layout.guestmode__locked_section_popup);
  }
  /**
   * _localFieldCount is the number of observed fields passed to the base class.
   */
  public GuestmodeLockedSectionPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnGetStarted, ScrollView guestModeOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetStarted = btnGetStarted;
    this.guestModeOverlay = guestModeOverlay;
  }
}
