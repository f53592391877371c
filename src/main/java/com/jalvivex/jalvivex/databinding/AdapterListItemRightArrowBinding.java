/*
 * Binds the adapter_list_item_right_arrow layout, whose root is itself a TextView, so no child
 * lookups are needed. Both inflate overloads end in bind, which wraps the root after a null check.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivex.jalvivex.R;

public final class AdapterListItemRightArrowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AdapterListItemRightArrowBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListItemRightArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListItemRightArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the root take layout parameters
    // from the parent; attaching happens separately below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_list_item_right_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListItemRightArrowBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException whose message is rootView; a root that
    // is not a TextView fails the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterListItemRightArrowBinding((TextView) rootView);
  }
}
