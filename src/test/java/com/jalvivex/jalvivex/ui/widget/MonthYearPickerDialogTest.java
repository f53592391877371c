/*
 * Tests the month and year picker dialog under Robolectric: it is shown in a bare activity, its
 * NumberPickers and buttons are driven, and the test checks what the listener received. The show
 * helper sets up a listener that records the values in picked. Each test then clicks a button,
 * drains the main looper and compares picked with the expected array.
 */
package com.jalvivex.jalvivex.ui.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.jalvivex.jalvivex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The renovation specs' completion date picker: Save hands on the month (1 to 12) and year shown,
 * Clear hands on -1 for all three.
 */
@RunWith(RobolectricTestRunner.class)
public class MonthYearPickerDialogTest {

    /**
     * The last values the listener got, as year, month, day; it stays null if the listener never
     * fires, so the array assertion then fails.
     */
    private int[] picked;

    @Test
    public void saveHandsOnThePickedMonthAndYear() {
        // The month comes first and the year second in this factory; the two pickers must start on
        // exactly these values.
        AlertDialog dialog = show(MonthYearPickerDialog.newInstance(3, 2024));
        NumberPicker month = dialog.findViewById(R.id.picker_month);
        assertEquals(3, month.getValue());
        assertEquals(2024, ((NumberPicker) dialog.findViewById(R.id.picker_year)).getValue());

        // The month goes out as 11, unchanged, so the listener gets the month as the picker shows
        // it rather than a zero-based one.
        month.setValue(11);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Drains queued main-looper work so anything the click posted has run before picked is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        // Save hands on a day of 0 alongside the year and month.
        assertArrayEquals(new int[]{2024, 11, 0}, picked);
    }

    @Test
    public void clearHandsOnNoDate() {
        AlertDialog dialog = show(MonthYearPickerDialog.newInstance());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertArrayEquals(new int[]{-1, -1, -1}, picked);
    }

    private AlertDialog show(MonthYearPickerDialog picker) {
        // setup() takes the activity to its resumed state, so the dialog fragment's transaction
        // can commit.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        picker.setListener((view, year, month, day) -> picked = new int[]{year, month, day});
        picker.show(activity.getSupportFragmentManager(), "MonthYearPickerDialog");
        // Running the queued transaction here is what makes getDialog non-null and the picker
        // views findable.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) picker.getDialog();
    }
}
