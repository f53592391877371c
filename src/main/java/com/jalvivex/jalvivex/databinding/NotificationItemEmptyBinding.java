/*
 * View binding for the notification__item_empty layout, a ScrollView holding two invite buttons
 * and two board previews built from the sharedboards list item layout. bind checks the four ids in
 * order. Each preview view is wrapped with SharedboardsBoardlistItemBinding.bind as soon as it is
 * found, before the next id is looked up. If any id is missing, a NullPointerException names it;
 * otherwise the four parts and the root are stored in a new instance.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

public final class NotificationItemEmptyBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout btnInvite1;

  @NonNull
  public final FrameLayout btnInvite2;

  /**
   * Bindings of included list item layouts; their child views are reached through these objects
   * rather than through this root.
   */
  @NonNull
  public final SharedboardsBoardlistItemBinding previewBoard1;

  @NonNull
  public final SharedboardsBoardlistItemBinding previewBoard2;

  private NotificationItemEmptyBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout btnInvite1, @NonNull FrameLayout btnInvite2,
      @NonNull SharedboardsBoardlistItemBinding previewBoard1,
      @NonNull SharedboardsBoardlistItemBinding previewBoard2) {
    this.rootView = rootView;
    this.btnInvite1 = btnInvite1;
    this.btnInvite2 = btnInvite2;
    this.previewBoard1 = previewBoard1;
    this.previewBoard2 = previewBoard2;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added by hand when asked, so the returned root is the
    // ScrollView itself; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.notification__item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnInvite1;
      FrameLayout btnInvite1 = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite1 == null) {
        break missingId;
      }

      id = R.id.btnInvite2;
      FrameLayout btnInvite2 = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite2 == null) {
        break missingId;
      }

      id = R.id.previewBoard1;
      // Found as a plain View, since it is the root of an included layout, and then wrapped in its
      // own binding.
      View previewBoard1 = ViewBindings.findChildViewById(rootView, id);
      if (previewBoard1 == null) {
        break missingId;
      }
      // The preview is wrapped before the next id is checked, so it is bound even if a later id
      // turns out missing.
      SharedboardsBoardlistItemBinding binding_previewBoard1 =
          SharedboardsBoardlistItemBinding.bind(previewBoard1);

      id = R.id.previewBoard2;
      View previewBoard2 = ViewBindings.findChildViewById(rootView, id);
      if (previewBoard2 == null) {
        break missingId;
      }
      SharedboardsBoardlistItemBinding binding_previewBoard2 =
          SharedboardsBoardlistItemBinding.bind(previewBoard2);

      // rootView must be a ScrollView, or the cast throws ClassCastException.
      return new NotificationItemEmptyBinding((ScrollView) rootView, btnInvite1, btnInvite2,
          binding_previewBoard1, binding_previewBoard2);
    }
    // Reached only through a break, when id holds the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
