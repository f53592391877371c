/*
 * Builds one row of the country code search list outside any activity. The adapter gets a click
 * listener that records the model and a comparator by country. A view holder is created under a
 * plain FrameLayout and bound to a Singapore model. The test then checks that the row's text joins
 * the country name and dialling code, and that a click hands back the very same model instance.
 */
package com.jalvivex.jalvivex.app.i18n.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.jalvivex.jalvivex.databinding.SearchCountryCodeItemBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CountryCodeRowTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void rowShowsTheCountryAndCodeAndReportsTheClickedModel() {
        // A one-element array lets the listener lambda record the model it receives.
        final CountryCodeModel[] clicked = {null};
        SearchCountryCodeActivity.Adapter adapter = new SearchCountryCodeActivity.Adapter(context,
                model -> clicked[0] = model, (a, b) -> a.getCountry().compareTo(b.getCountry()));

        // The adapter inflates search_country_code_item through DataBindingUtil.
        SearchCountryCodeActivity.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        CountryCodeModel singapore = CountryCodeModel.createFromCountryLocale(1, "SG", "+65");
        holder.bind(singapore);
        SearchCountryCodeItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // Data binding runs lazily, so executePendingBindings pushes the bound model into the
        // views before the text is read.
        binding.executePendingBindings();

        // The row's text is read from the first child of the row's root view.
        TextView text = (TextView) ((ViewGroup) holder.itemView).getChildAt(0);
        assertEquals("Singapore (+65)", text.getText().toString());
        holder.itemView.performClick();
        assertSame(singapore, clicked[0]);
    }
}
