package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.CustomExpandablePanel;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for faq__item. Question, answer, logo and the expandable panel are all required.
 */
public final class FaqItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final CustomExpandablePanel faqHolder;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView question;

  private FaqItemBinding(@NonNull FrameLayout rootView, @NonNull TextView answer,
      @NonNull CustomExpandablePanel faqHolder, @NonNull ImageView logo,
      @NonNull TextView question) {
    this.rootView = rootView;
    this.answer = answer;
    this.faqHolder = faqHolder;
    this.logo = logo;
    this.question = question;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, and the view is attached by hand. The parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.faq__item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookups follow field order, so the exception names the first view absent, starting with
    // answer.
    missingId: {
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.faqHolder;
      CustomExpandablePanel faqHolder = ViewBindings.findChildViewById(rootView, id);
      if (faqHolder == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new FaqItemBinding((FrameLayout) rootView, answer, faqHolder, logo, question);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
