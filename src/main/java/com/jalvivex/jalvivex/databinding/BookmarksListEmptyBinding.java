/*
 * Holds the views of the empty-bookmarks layout, a ScrollView whose descendants include a
 * PercentFrameLayout under the button id and a text view. inflate builds the layout and calls
 * bind. bind finds the button before the text and throws a NullPointerException with the resource
 * name of the first id it cannot find.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentFrameLayout;

import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

public final class BookmarksListEmptyBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PercentFrameLayout gotoArticlesButton;

  @NonNull
  public final TextView text;

  private BookmarksListEmptyBinding(@NonNull ScrollView rootView,
      @NonNull PercentFrameLayout gotoArticlesButton, @NonNull TextView text) {
    this.rootView = rootView;
    this.gotoArticlesButton = gotoArticlesButton;
    this.text = text;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarksListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarksListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bookmarks__list_empty, parent, false);
    if (attachToParent) {
      // Fails with a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarksListEmptyBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the missing view's id.
    int id;
    missingId: {
      // Typed as PercentFrameLayout, not Button, so the layout must declare that class or a
      // subclass under this id or the cast fails.
      id = R.id.gotoArticlesButton;
      PercentFrameLayout gotoArticlesButton =
          (PercentFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (gotoArticlesButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must itself be the ScrollView; bind searches only below it for the two ids.
      return new BookmarksListEmptyBinding((ScrollView) rootView, gotoArticlesButton, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
