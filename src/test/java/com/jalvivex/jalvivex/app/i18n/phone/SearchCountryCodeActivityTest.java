/*
 * Opens the country code picker from a plain host activity and searches "pore". It checks the
 * narrowed list and its first row, taps that row and checks the three result extras. Finally it
 * clears the search and checks that the full list returns. The main looper is idled after each
 * text change and click, so filtering and result setting run before the assertions.
 */
package com.jalvivex.jalvivex.app.i18n.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvivex.jalvivex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Choosing a country code: the search narrows the list and the row tapped goes back to the form. */
@RunWith(RobolectricTestRunner.class)
public class SearchCountryCodeActivityTest {

    @Test
    public void searchThenPickReturnsTheDiallingCode() {
        // intentTo takes the launching activity, and a plain Activity set up by Robolectric serves
        // as one.
        ActivityController<SearchCountryCodeActivity> controller = Robolectric.buildActivity(SearchCountryCodeActivity.class,
                SearchCountryCodeActivity.intentTo(Robolectric.setupActivity(Activity.class))).setup();
        SearchCountryCodeActivity activity = controller.get();
        assertNull("the screen's own bar alone", activity.getSupportActionBar());
        RecyclerView list = activity.findViewById(R.id.list);
        // The unfiltered row count, kept for the check after the search is cleared.
        int all = list.getAdapter().getItemCount();

        ((EditText) activity.findViewById(R.id.searchField)).setText("pore");
        shadowOf(Looper.getMainLooper()).idle();
        // Only Singapore matches, listed twice: from the full table and as the pinned entry.
        assertEquals(2, list.getAdapter().getItemCount());
        // Without a measure and layout pass the RecyclerView has no child views to read or click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Singapore (+65)", ((TextView) ((android.view.ViewGroup) list.getChildAt(0)).getChildAt(0)).getText().toString());

        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries the dialling code, the ISO code and the country name as separate
        // extras.
        assertEquals("+65", result.getStringExtra(SearchCountryCodeActivity.RESULT_COUNTRY_CODE));
        assertEquals("SG", result.getStringExtra(SearchCountryCodeActivity.RESULT_COUNTRY_ISO_CODE));
        assertEquals("Singapore", result.getStringExtra(SearchCountryCodeActivity.RESULT_COUNTRY_NAME));

        // Clearing the search brings every country back.
        ((EditText) activity.findViewById(R.id.searchField)).setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(all, list.getAdapter().getItemCount());
    }
}
