/*
 * Wraps the network error overlay layout: a LinearLayout root with an ImageButton and a message
 * TextView. The inflate overloads create the layout unattached, and bind looks up both children by
 * id. bind throws a NullPointerException naming the first missing id.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

public final class ComponentNetworkErrorOverlayBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final TextView message;

  private ComponentNetworkErrorOverlayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton button, @NonNull TextView message) {
    this.rootView = rootView;
    this.button = button;
    this.message = message;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNetworkErrorOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the returned root is detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNetworkErrorOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when asked, the root is added afterwards, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.component__network_error_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNetworkErrorOverlayBinding bind(@NonNull View rootView) {
    int id;
    // The button is checked before the message, so if both are absent the error names the button.
    missingId: {
      id = R.id.button;
      ImageButton button = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ComponentNetworkErrorOverlayBinding((LinearLayout) rootView, button, message);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
