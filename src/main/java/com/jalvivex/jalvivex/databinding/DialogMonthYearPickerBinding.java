/*
 * Binds the dialog_month_year_picker layout, whose LinearLayout root holds two NumberPickers with
 * the ids picker_month and picker_year. inflate produces the tree, and bind finds both pickers and
 * builds the binding, throwing if either is absent. The pickers' ranges, values and listeners are
 * not set here.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

public final class DialogMonthYearPickerBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through R.id.picker_month; the field name is the camel-case form of that snake-case id.
   */
  @NonNull
  public final NumberPicker pickerMonth;

  @NonNull
  public final NumberPicker pickerYear;

  private DialogMonthYearPickerBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker pickerMonth, @NonNull NumberPicker pickerYear) {
    this.rootView = rootView;
    this.pickerMonth = pickerMonth;
    this.pickerYear = pickerYear;
  }

  @NonNull
  public static DialogMonthYearPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonthYearPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout's root; attaching, when requested,
    // is done by hand on the next lines.
    View root = inflater.inflate(R.layout.dialog_month_year_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonthYearPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both pickers are missing, id is R.id.picker_month when the block is left, so only
      // picker_month appears in the message.
      id = R.id.picker_month;
      NumberPicker pickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (pickerMonth == null) {
        break missingId;
      }

      id = R.id.picker_year;
      NumberPicker pickerYear = ViewBindings.findChildViewById(rootView, id);
      if (pickerYear == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise this cast throws a ClassCastException.
      return new DialogMonthYearPickerBinding((LinearLayout) rootView, pickerMonth, pickerYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
