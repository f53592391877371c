/*
 * Defines the typed binding for the floating contact bar layout, with three non-null view fields
 * and no data variables. The inflate and bind entry points only pass the layout id and an optional
 * component to ViewDataBinding. The data binding library then builds the concrete subclass for
 * that layout. The non-deprecated overloads reach the deprecated ones with a null component.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CompanyFloatingContactBarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contactMethod;

  @NonNull
  public final LinearLayout directContactButton;

  @NonNull
  public final TextView leadCountLabel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the views are
   * stored as given, so callers must pass them in parameter order.
   */
  public CompanyFloatingContactBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contactMethod, LinearLayout directContactButton,
      TextView leadCountLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactMethod = contactMethod;
    this.directContactButton = directContactButton;
    this.leadCountLabel = leadCountLabel;
  }

  @NonNull
  public static CompanyFloatingContactBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument form with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static CompanyFloatingContactBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument (inflater, Object) overload with null, giving an unattached
    // root with no parent.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static CompanyFloatingContactBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.company__floating_contact_bar and returns the binding the
    // library creates for that layout, cast by the type argument.
    return ViewDataBinding.<CompanyFloatingContactBarBinding>inflateInternal(inflater, com.jalvivex.jalvivex.R.layout.company__floating_contact_bar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CompanyFloatingContactBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CompanyFloatingContactBarBinding>inflateInternal(inflater, com.jalvivex.jalvivex.R.layout.company__floating_contact_bar, null, false, component);
  }

  public static CompanyFloatingContactBarBinding bind(@NonNull View view) {
    // view is expected to be the root of this layout; the null component selects the default.
    return bind(view, null);
  }

  @Deprecated
  public static CompanyFloatingContactBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns a general ViewDataBinding chosen by the layout id; the cast gives
    // callers the typed fields.
    return (CompanyFloatingContactBarBinding)ViewDataBinding.bind(component, view, com.jalvivex.jalvivex.R.layout.company__floating_contact_bar);
  }
}
