/*
 * Plain view binding for the notification__item layout, with no observable state and no rebinding.
 * inflate builds the hierarchy and passes its root to bind. bind looks up the image, read-status
 * icon, message and title by id in that order and stops at the first one absent. On success the
 * four views and the root LinearLayout go into a new instance; otherwise a NullPointerException
 * names the missing id.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.RoundedFadeInNetworkImageView;

import androidx.viewbinding.ViewBindings;

public final class NotificationItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedFadeInNetworkImageView image;

  @NonNull
  public final ImageView readStatus;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  private NotificationItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedFadeInNetworkImageView image, @NonNull ImageView readStatus,
      @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.image = image;
    this.readStatus = readStatus;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps parent's layout params but returns the item itself
    // rather than parent; parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.notification__item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names the view that was missing.
    int id;
    // A labeled block: any break skips the constructor and falls through to the error path.
    missingId: {
      id = R.id.image;
      RoundedFadeInNetworkImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.readStatus;
      ImageView readStatus = ViewBindings.findChildViewById(rootView, id);
      if (readStatus == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new NotificationItemBinding((LinearLayout) rootView, image, readStatus, txtMessage,
          txtTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
