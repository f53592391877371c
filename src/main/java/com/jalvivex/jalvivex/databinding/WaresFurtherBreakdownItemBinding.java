/*
 * Binds the overlayIcon and overlayContent text views of the wares__further_breakdown_item layout,
 * which has a RelativeLayout root. inflate creates the tree, optionally adds it to a parent and
 * passes the root to bind, which finds both children or throws with the missing ID.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

public final class WaresFurtherBreakdownItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView overlayContent;

  @NonNull
  public final TextView overlayIcon;

  private WaresFurtherBreakdownItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView overlayContent, @NonNull TextView overlayIcon) {
    this.rootView = rootView;
    this.overlayContent = overlayContent;
    this.overlayIcon = overlayIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaresFurtherBreakdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, for callers that attach the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaresFurtherBreakdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attachment, when asked for, goes through addView and
    // so needs a non-null parent.
    View root = inflater.inflate(R.layout.wares__further_breakdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaresFurtherBreakdownItemBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // overlayContent is looked up before overlayIcon, so when both are absent the error names
      // overlayContent.
      id = R.id.overlayContent;
      TextView overlayContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (overlayContent == null) {
        break missingId;
      }

      id = R.id.overlayIcon;
      TextView overlayIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (overlayIcon == null) {
        break missingId;
      }

      // Needs a RelativeLayout root; any other type makes this cast throw ClassCastException.
      return new WaresFurtherBreakdownItemBinding((RelativeLayout) rootView, overlayContent,
          overlayIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
