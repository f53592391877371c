/*
 * Shows a searchable list of country dialing codes and hands the chosen entry back to the calling
 * activity. onCreate loads the full list from ContactNumberUtil plus three extra entries, and
 * gives it to an adapter backed by a SortedList that keeps the comparator's order. Each edit of
 * the search field filters the full list by case-insensitive substring of the country name and
 * swaps the adapter contents in one batched update. Clicking an item returns its name, code and
 * ISO code with RESULT_OK and finishes; back returns RESULT_CANCELED.
 */
package com.jalvivex.jalvivex.app.i18n.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.databinding.SearchCountryCodeActivityBinding;
import com.jalvivex.jalvivex.databinding.SearchCountryCodeItemBinding;
import com.jalvivex.jalvivex.ui.widget.recyclerview.decorations.DividerDecoration;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A UI that lets the user search for and pick a country code
 */

public class SearchCountryCodeActivity extends DefaultAppCompatActivity {

    public static final String CLASS = "com.jalvivex.Jalvivex.app.i18n.phone.SearchCountryCodeActivity";

    /**
     * Extra keys the caller reads from the result intent set in the item click listener.
     */
    public static final String RESULT_COUNTRY_CODE = "country_code";
    public static final String RESULT_COUNTRY_NAME = "country_name";
    public static final String RESULT_COUNTRY_ISO_CODE = "country_iso_code";

    private static final String TAG = "SearchCountryCode";

    private SearchCountryCodeActivityBinding binding;
    private Adapter mAdapter;
    /**
     * The full, unfiltered list. filter always starts from it rather than from what the adapter
     * shows, so deleting search characters widens the results again.
     */
    private List<CountryCodeModel> mData;

    public static Intent intentTo(final Context context) {
        return new Intent(context, SearchCountryCodeActivity.class);
    }

    /**
     * A null or empty prefix returns the same list instance, not a copy. Otherwise the match is a
     * substring anywhere in the lowercased name, not only at its start: "ia" keeps "India" and
     * "Malaysia" alike. Lowercasing uses the default locale.
     */
    public static List<CountryCodeModel> filter(final List<CountryCodeModel> data, final String prefix) {

        if (TextUtils.isEmpty(prefix)) {
            return data;
        }

        final List<CountryCodeModel> filteredList = new ArrayList<>();
        final String lowercaseString = prefix.toLowerCase();

        for (CountryCodeModel model : data) {

            if (model.getCountry().toLowerCase().contains(lowercaseString)) {
                filteredList.add(model);
            }
        }

        return filteredList;
    }

    @Override
    public String getClassName() {
        return CLASS;
    }

    @Override
    public Activity getCurrentActivity() {
        return SearchCountryCodeActivity.this;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void onBackPressed() {

        // Set before super.onBackPressed finishes the activity, so the caller receives
        // RESULT_CANCELED with no data.
        setResult(Activity.RESULT_CANCELED, null);

        super.onBackPressed();
    }

    /**
     * Left empty; the layout's own back button calls onBackPressed instead.
     */
    @Override
    public void onHomeSelected() {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.search_country_code_activity);

        binding.actionbarBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onBackPressed();
            }
        });

        binding.searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {

                // Every keystroke refilters from mData, so each result reflects the whole current
                // query, not the previous result.
                final List<CountryCodeModel> newList = filter(mData, s.toString());

                // replaceAll keeps entries present in both lists, so only the differences are
                // removed or inserted.
                mAdapter.replaceAll(newList);

                // scroll back to top
                binding.list.scrollToPosition(0);
            }
        });

        // The watcher above only reaches mAdapter when the text changes, which happens after this
        // assignment.
        mAdapter = new Adapter(SearchCountryCodeActivity.this, new OnCountryCodeClicked() {
            @Override
            public void onCountryCodeClicked(final CountryCodeModel data) {

                // A null model produces no result and leaves the screen open.
                if (data == null) {
                    return;
                }

                final Intent intent = new Intent();

                intent.putExtra(RESULT_COUNTRY_NAME, data.getCountry());
                intent.putExtra(RESULT_COUNTRY_CODE, data.getCode());
                intent.putExtra(RESULT_COUNTRY_ISO_CODE, data.getCountryIsoCode());

                // notify predecessor
                setResult(Activity.RESULT_OK, intent);

                finish();
            }
        }, new Comparator<CountryCodeModel>() {
            @Override
            public int compare(final CountryCodeModel o1, final CountryCodeModel o2) {

                // repeated entries are ordered by id, the rest by country name
                if (o1.isRepeat() || o2.isRepeat()) {
                    // If either entry is a repeat, ordering falls to the id difference: ids -3 and
                    // -1 give -2, so the -3 entry comes first. Only when neither is a repeat are
                    // names compared.
                    return (int) (o1.getId() - o2.getId());
                } else {
                    // String.compareTo orders by character code, so case matters: uppercase
                    // initials sort before lowercase ones.
                    return o1.getCountry().compareTo(o2.getCountry());
                }
            }
        });
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(mAdapter);
        binding.list.addItemDecoration(new DividerDecoration(
                this,
                R.drawable.rectangle_solid_rounded_white_border_dividergrey,
                R.dimen.zero_dp,
                R.dimen.zero_dp));

        // Runs last, because loadCountryCodeData adds to mAdapter, which must already exist.
        loadCountryCodeData();
    }

    private void loadCountryCodeData() {

        // The returned list is appended to below, so it must accept add.
        mData = ContactNumberUtil.allCountryCodes();
        // These three entries get ids -3, -2 and -1, the values the comparator uses whenever a
        // repeat entry is involved.
        mData.add(CountryCodeModel.createFromCountryLocale(-3L, "SG", "+65"));
        mData.add(CountryCodeModel.createFromCountryLocale(-2L, "MY", "+60"));
        mData.add(CountryCodeModel.createFromCountryLocale(-1L, "HK", "+852"));

        mAdapter.add(mData);
    }

    public interface OnCountryCodeClicked {
        void onCountryCodeClicked(final CountryCodeModel data);
    }

    public static class Adapter extends RecyclerView.Adapter<ViewHolder> {

        /**
         * Keeps items sorted by mComparator and, through the callback, turns each insert, remove,
         * move and change into the matching RecyclerView notification.
         */
        private final SortedList<CountryCodeModel> mSortedList;
        private final Comparator<CountryCodeModel> mComparator;
        private final LayoutInflater mInflater;
        private final OnCountryCodeClicked mOnItemClickListener;

        public Adapter(final Context context, final OnCountryCodeClicked onItemClickListener, final Comparator<CountryCodeModel> comparator) {

            mSortedList = new SortedList<>(CountryCodeModel.class, new SortedList.Callback<CountryCodeModel>() {
                @Override
                public int compare(final CountryCodeModel o1, final CountryCodeModel o2) {
                    // mComparator is assigned after this SortedList is built, which works because
                    // construction makes no comparisons; the first compare comes with the first
                    // add.
                    return mComparator.compare(o1, o2);
                }

                @Override
                public void onInserted(final int position, final int count) {
                    notifyItemRangeInserted(position, count);
                }

                @Override
                public void onRemoved(final int position, final int count) {
                    notifyItemRangeRemoved(position, count);
                }

                @Override
                public void onMoved(final int fromPosition, final int toPosition) {
                    notifyItemMoved(fromPosition, toPosition);
                }

                @Override
                public void onChanged(final int position, final int count) {
                    notifyItemRangeChanged(position, count);
                }

                @Override
                public boolean areContentsTheSame(final CountryCodeModel oldItem, final CountryCodeModel newItem) {
                    // Contents are equal by equals; when false for an item with the same id, the
                    // row is reported as changed and rebound.
                    return oldItem.equals(newItem);
                }

                @Override
                public boolean areItemsTheSame(final CountryCodeModel item1, final CountryCodeModel item2) {
                    // Identity is the id alone, so two models with the same id are treated as one
                    // row by the SortedList.
                    return item1.getId() == item2.getId();
                }
            });

            mInflater = LayoutInflater.from(context);
            mComparator = comparator;
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            // attachToParent is false because the RecyclerView attaches the item view itself.
            final SearchCountryCodeItemBinding binding = SearchCountryCodeItemBinding.inflate(mInflater, parent, false);

            return new ViewHolder(binding, mOnItemClickListener);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.bind(mSortedList.get(position));
        }

        @Override
        public int getItemCount() {
            return mSortedList.size();
        }

        public void add(final CountryCodeModel model) {
            mSortedList.add(model);
        }

        public void add(final List<CountryCodeModel> list) {
            mSortedList.addAll(list);
        }

        /**
         * Removal walks from the end so removing an entry does not shift the indices still to be
         * visited. contains relies on CountryCodeModel.equals. addAll then inserts the new entries
         * and updates those already present; the batch merges all notifications into one pass.
         */
        public void replaceAll(final List<CountryCodeModel> items) {
            mSortedList.beginBatchedUpdates();

            // drop the items that are not in the new list
            for (int i = mSortedList.size() - 1; i >= 0; i--) {
                final CountryCodeModel model = mSortedList.get(i);
                if (!items.contains(model)) {
                    mSortedList.remove(model);
                }
            }

            mSortedList.addAll(items);
            mSortedList.endBatchedUpdates();
        }

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final SearchCountryCodeItemBinding mBinding;

        public ViewHolder(final SearchCountryCodeItemBinding binding, final OnCountryCodeClicked listener) {
            super(binding.getRoot());

            mBinding = binding;
            // The listener is set once per holder; only the model is rebound when the holder is
            // reused.
            mBinding.setListener(listener);
        }

        public void bind(final CountryCodeModel model) {
            mBinding.setModel(model);
        }
    }
}
