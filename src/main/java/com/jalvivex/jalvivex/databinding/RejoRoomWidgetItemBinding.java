/*
 * Wraps an inflated room widget item layout, whose root is a LinearLayout, and keeps a direct
 * reference to its JournalBoardWidget child. Both inflate overloads end in bind, which looks the
 * widget up by ID once and fails at once if it is absent, so callers can use boardWidget without
 * null checks.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.renojournal.widgets.JournalBoardWidget;

import androidx.viewbinding.ViewBindings;

public final class RejoRoomWidgetItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JournalBoardWidget boardWidget;

  private RejoRoomWidgetItemBinding(@NonNull LinearLayout rootView,
      @NonNull JournalBoardWidget boardWidget) {
    this.rootView = rootView;
    this.boardWidget = boardWidget;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RejoRoomWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RejoRoomWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params. Attachment happens by
    // hand below, which is why attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.rejo__room_widget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RejoRoomWidgetItemBinding bind(@NonNull View rootView) {
    // Leaving the block early means a required view is missing; id then holds its ID.
    int id;
    missingId: {
      id = R.id.boardWidget;
      JournalBoardWidget boardWidget = (JournalBoardWidget) ViewBindings.findChildViewById(rootView, id);
      if (boardWidget == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new RejoRoomWidgetItemBinding((LinearLayout) rootView, boardWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
