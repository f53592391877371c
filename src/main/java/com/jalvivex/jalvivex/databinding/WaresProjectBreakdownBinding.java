/*
 * Binds the twelve TextViews of the wares__project_breakdown layout. That layout is inflated
 * directly into a required parent instead of getting its own root. inflate adds the layout's views
 * to the parent and then binds the parent itself, so getRoot returns the caller's ViewGroup, not a
 * newly created view. bind looks up each ID in a fixed order. The first ID it cannot find stops
 * the search and causes a NullPointerException naming that resource, so a binding is only built
 * when all twelve views are present.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

public final class WaresProjectBreakdownBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView designFeeLabel;

  @NonNull
  public final TextView designFeeText;

  @NonNull
  public final TextView floorPlanButton;

  @NonNull
  public final TextView newResaleLabel;

  @NonNull
  public final TextView newResaleText;

  @NonNull
  public final TextView renovationPeriodLabel;

  @NonNull
  public final TextView renovationPeriodText;

  @NonNull
  public final TextView styleLabel;

  @NonNull
  public final TextView styleText;

  @NonNull
  public final TextView worksIncludedButton;

  @NonNull
  public final TextView yearOfCompletionLabel;

  @NonNull
  public final TextView yearOfCompletionText;

  /**
   * Only bind calls this constructor, and only after every view has been found, so no field is
   * null.
   */
  private WaresProjectBreakdownBinding(@NonNull View rootView, @NonNull TextView designFeeLabel,
      @NonNull TextView designFeeText, @NonNull TextView floorPlanButton,
      @NonNull TextView newResaleLabel, @NonNull TextView newResaleText,
      @NonNull TextView renovationPeriodLabel, @NonNull TextView renovationPeriodText,
      @NonNull TextView styleLabel, @NonNull TextView styleText,
      @NonNull TextView worksIncludedButton, @NonNull TextView yearOfCompletionLabel,
      @NonNull TextView yearOfCompletionText) {
    this.rootView = rootView;
    this.designFeeLabel = designFeeLabel;
    this.designFeeText = designFeeText;
    this.floorPlanButton = floorPlanButton;
    this.newResaleLabel = newResaleLabel;
    this.newResaleText = newResaleText;
    this.renovationPeriodLabel = renovationPeriodLabel;
    this.renovationPeriodText = renovationPeriodText;
    this.styleLabel = styleLabel;
    this.styleText = styleText;
    this.worksIncludedButton = worksIncludedButton;
    this.yearOfCompletionLabel = yearOfCompletionLabel;
    this.yearOfCompletionText = yearOfCompletionText;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WaresProjectBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout cannot be inflated without a parent, and the @NonNull annotation is not checked
    // at runtime. An explicit check fails here with the message "parent" instead of failing later.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument LayoutInflater.inflate attaches the inflated views to parent, which makes
    // them children that bind can find.
    inflater.inflate(R.layout.wares__project_breakdown, parent);
    // Binds parent rather than the value inflate returned, because the layout's views now live
    // under parent.
    return bind(parent);
  }

  @NonNull
  public static WaresProjectBreakdownBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so after a break it still names the view that was
    // not found.
    int id;
    // Any break from this labelled block skips the return and reaches the throw below.
    missingId: {
      id = R.id.designFeeLabel;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // that ID.
      TextView designFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (designFeeLabel == null) {
        break missingId;
      }

      id = R.id.designFeeText;
      TextView designFeeText = ViewBindings.findChildViewById(rootView, id);
      if (designFeeText == null) {
        break missingId;
      }

      id = R.id.floorPlanButton;
      TextView floorPlanButton = ViewBindings.findChildViewById(rootView, id);
      if (floorPlanButton == null) {
        break missingId;
      }

      id = R.id.newResaleLabel;
      TextView newResaleLabel = ViewBindings.findChildViewById(rootView, id);
      if (newResaleLabel == null) {
        break missingId;
      }

      id = R.id.newResaleText;
      TextView newResaleText = ViewBindings.findChildViewById(rootView, id);
      if (newResaleText == null) {
        break missingId;
      }

      id = R.id.renovationPeriodLabel;
      TextView renovationPeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (renovationPeriodLabel == null) {
        break missingId;
      }

      id = R.id.renovationPeriodText;
      TextView renovationPeriodText = ViewBindings.findChildViewById(rootView, id);
      if (renovationPeriodText == null) {
        break missingId;
      }

      id = R.id.styleLabel;
      TextView styleLabel = ViewBindings.findChildViewById(rootView, id);
      if (styleLabel == null) {
        break missingId;
      }

      id = R.id.styleText;
      TextView styleText = ViewBindings.findChildViewById(rootView, id);
      if (styleText == null) {
        break missingId;
      }

      id = R.id.worksIncludedButton;
      TextView worksIncludedButton = ViewBindings.findChildViewById(rootView, id);
      if (worksIncludedButton == null) {
        break missingId;
      }

      id = R.id.yearOfCompletionLabel;
      TextView yearOfCompletionLabel = ViewBindings.findChildViewById(rootView, id);
      if (yearOfCompletionLabel == null) {
        break missingId;
      }

      id = R.id.yearOfCompletionText;
      TextView yearOfCompletionText = ViewBindings.findChildViewById(rootView, id);
      if (yearOfCompletionText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, in the order the constructor expects.
      return new WaresProjectBreakdownBinding(rootView, designFeeLabel, designFeeText,
          floorPlanButton, newResaleLabel, newResaleText, renovationPeriodLabel,
          renovationPeriodText, styleLabel, styleText, worksIncludedButton, yearOfCompletionLabel,
          yearOfCompletionText);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message shows a
    // readable name. For example, if styleText is missing, it names R.id.styleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
