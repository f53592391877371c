/*
 * Holds the three views of a card header: a title icon, a title text and a subtitle text inside a
 * LinearLayout root. Besides standing alone, it is bound as a nested holder by CardWithListBinding
 * and CardWithReadMoreBinding, which find the header view by id and pass it here. bind checks the
 * subtitle, then the icon, then the title, and throws a NullPointerException naming the first
 * missing id.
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

import androidx.viewbinding.ViewBindings;

public final class CardHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardSubTitleTextView;

  @NonNull
  public final ImageView cardTitleIcon;

  @NonNull
  public final TextView cardTitleTextView;

  private CardHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardSubTitleTextView, @NonNull ImageView cardTitleIcon,
      @NonNull TextView cardTitleTextView) {
    this.rootView = rootView;
    this.cardSubTitleTextView = cardSubTitleTextView;
    this.cardTitleIcon = cardTitleIcon;
    this.cardTitleTextView = cardTitleTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attaching happens after inflation, so bind sees the
    // header root in both cases.
    View root = inflater.inflate(R.layout.card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardHeaderBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the missing view's id.
    int id;
    missingId: {
      id = R.id.cardSubTitleTextView;
      TextView cardSubTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.cardTitleIcon;
      ImageView cardTitleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardTitleIcon == null) {
        break missingId;
      }

      id = R.id.cardTitleTextView;
      TextView cardTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardTitleTextView == null) {
        break missingId;
      }

      // A nested caller hands over the view found under its own header id, so that view must be a
      // LinearLayout for this cast to pass.
      return new CardHeaderBinding((LinearLayout) rootView, cardSubTitleTextView, cardTitleIcon,
          cardTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
