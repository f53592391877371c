/*
 * Lets the user pick a month and a year with two number pickers and reports the choice through a
 * DatePickerDialog.OnDateSetListener. newInstance stores the starting month and year in the
 * fragment arguments. onCreateDialog reads them, falls back to today's month and year, and builds
 * an AlertDialog. Save passes year, month and 0 as the day, and Clear passes CANCELED_SELECTION
 * for all three. setListener must be called before either button is pressed, because both buttons
 * call the listener directly.
 */
package com.jalvivex.jalvivex.ui.widget;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import com.jalvivex.jalvivex.R;

import androidx.appcompat.app.AlertDialog;

import java.util.Calendar;

/**
 * A custom date picker dialog
 */
public class MonthYearPickerDialog extends DialogFragment {

    /**
     * Sent in all three date fields when the user presses Clear, so callers can tell a cleared
     * choice from a saved one.
     */
    public static final int CANCELED_SELECTION = -1;

    private static final String ARG_CURRENT_MONTH = "arg_month";
    private static final String ARG_CURRENT_YEAR = "arg_year";

    private static final int MIN_YEAR = 2012;
    private static final int MAX_YEAR = 2050;

    private DatePickerDialog.OnDateSetListener listener;

    public static MonthYearPickerDialog newInstance(int currentMonth, int currentYear) {
        MonthYearPickerDialog fragment = new MonthYearPickerDialog();

        Bundle bundle = new Bundle();
        bundle.putInt(ARG_CURRENT_MONTH, currentMonth);
        bundle.putInt(ARG_CURRENT_YEAR, currentYear);

        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Leaves the arguments empty, so the dialog opens on the current month and year.
     */
    public static MonthYearPickerDialog newInstance() {
        MonthYearPickerDialog fragment = new MonthYearPickerDialog();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());

        LayoutInflater inflater = this.getActivity().getLayoutInflater();

        Calendar calendar = Calendar.getInstance();
        // The fallback is 1-based to match the month picker's range of 1 to 12; for example,
        // Calendar.MONTH gives 2 for March, which becomes 3.
        final int month = this.getArguments().getInt(ARG_CURRENT_MONTH,
                calendar.get(Calendar.MONTH) + 1);
        final int year = this.getArguments().getInt(ARG_CURRENT_YEAR, calendar.get(Calendar.YEAR));

        View dialogView = inflater.inflate(R.layout.dialog_month_year_picker, null);

        final NumberPicker monthPicker = (NumberPicker) dialogView.findViewById(R.id.picker_month);
        final NumberPicker yearPicker = (NumberPicker) dialogView.findViewById(R.id.picker_year);

        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(month);

        yearPicker.setMinValue(MIN_YEAR);
        yearPicker.setMaxValue(MAX_YEAR);
        yearPicker.setValue(year);

        builder.setView(dialogView)
                .setPositiveButton(R.string.MSG_GENERAL_SAVE,
                    new DialogInterface.OnClickListener() {
                        // The month passed on is the picker's value from 1 to 12, so March arrives
                        // as 3.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // date picker result callback contains year, month, day input
                            // we will use only year and month in this dialog
                            listener.onDateSet(null, yearPicker.getValue(),
                                    monthPicker.getValue(),
                                    0);
                        }
                    })
                .setNegativeButton(R.string.MSG_GENERAL_CLEAR,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            listener.onDateSet(null, CANCELED_SELECTION, CANCELED_SELECTION,
                                    CANCELED_SELECTION);
                            // The listener is notified first, and then the dialog is cancelled
                            // rather than dismissed.
                            MonthYearPickerDialog.this.getDialog().cancel();
                        }
                    });

        return builder.create();
    }

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }
}
