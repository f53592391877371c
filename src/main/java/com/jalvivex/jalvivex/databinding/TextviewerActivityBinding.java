/*
 * Declares the views of the text viewer layout, a close button and two text views, and routes
 * every bind and inflate call into the data binding library with that layout id. Overloads without
 * a component fill in DataBindingUtil's default component and forward to the variants that take
 * one. The library returns the binding object, and each method casts it to this type.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;

/**
 * Abstract, so the subclass supplies invalidation and rebind logic.
 */
public abstract class TextviewerActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * localFieldCount is forwarded unchanged; the views arrive already located by the subclass.
   */
  public TextviewerActivityBinding(Object bindingComponent, View root, int localFieldCount, ImageButton closeButton, TextView text, TextView title) {
    super(bindingComponent, root, localFieldCount);
    this.closeButton = closeButton;
    this.text = text;
    this.title = title;
  }

  public static TextviewerActivityBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  public static TextviewerActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library can produce the binding for this layout.
    return (TextviewerActivityBinding)bind(component, view, R.layout.textviewer__activity);
  }

  public static TextviewerActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  public static TextviewerActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns its binding.
    return (TextviewerActivityBinding)inflateInternal(inflater, R.layout.textviewer__activity, root, attachToRoot, component);
  }

  public static TextviewerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextviewerActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
    // Null root and no attach: the caller must place the returned view.
    return (TextviewerActivityBinding)inflateInternal(inflater, R.layout.textviewer__activity, null, false, component);
  }
}
