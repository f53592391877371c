/*
 * Presents a full-screen search over professionals and hands the user's choice back to the calling
 * screen as an activity result. A ViewFlipper shows one of three modes: refine lists for category,
 * region and sort order; recent-search suggestions; and a live result list that is reloaded on
 * every text change. Applying filters returns the three selected API values with
 * RESULT_FILTER_APPLIED. Submitting a term or tapping a suggestion returns the term with
 * RESULT_SEARCH_STARTED. The live list shares mRequestParams with the load-more scroll listener,
 * so each new query's parameters also drive later page loads.
 */
package com.jalvivex.jalvivex.app.professionals.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvivex.jalvivex.app.utils.IntentUtil;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.i18n.LocalizationUtil;
import com.jalvivex.jalvivex.app.professionals.list.ProfessionalsAdapter;
import com.jalvivex.jalvivex.app.reactnative.RNCompanyDetailsActivity;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.WidgetUtil;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerList;
import com.jalvivex.jalvivex.databinding.ProfessionalsRefineItemBinding;
import com.jalvivex.jalvivex.databinding.ProfessionalsSearchActivityBinding;
import com.jalvivex.jalvivex.models.Company;
import com.jalvivex.jalvivex.ui.widget.SearchSuggestionsView;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;
import com.jalvivex.jalvivex.ui.widget.recyclerview.listeners.LoadMoreOnScrollListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Serves as its own suggestion-click and list-item-click listener. The listener instances are
 * passed in during onCreate and after the first successful page load.
 */
public class ProfessionalSearchActivity extends DefaultAppCompatActivity
        implements SearchSuggestionsView.OnSuggestionClickListener, DefaultAdapter.OnItemClickListener<Company> {
    public static final String CLASS = "com.jalvivex.Jalvivex.app.professionals.search.ProfessionalSearchActivity";
    private static final String TAG = "Professional Search";

    public static final int RESULT_FILTER_APPLIED = 5;
    public static final int RESULT_SEARCH_STARTED = 6;

    public static final String ARG_SEARCH_TERM = "arg_search_term";
    public static final String ARG_CATEGORY_API_VALUE = "arg_category_apivalue";
    public static final String ARG_SORT_BY_API_VALUE = "arg_sortby_apivalue";
    public static final String ARG_REGION_API_VALUE = "arg_region_apivalue";

    /**
     * App state modes.
     */
    private static final int MODE_REFINE = 0;
    /**
     * Mode values are not ViewFlipper indexes: switchMode maps REFINE to child 1, SUGGEST to child
     * 2 and LIST to child 0.
     */
    private static final int MODE_SUGGEST = 1;
    private static final int MODE_LIST = 2;

    /**
     * View Flipper Child indexes.
     */
    private static final int CHILD_LIST = 0;
    private static final int CHILD_REFINE = 1;
    private static final int CHILD_SUGGESTIONS = 2;

    /**
     * The actual view presented to user.
     */
    private ProfessionalsSearchActivityBinding binding;
    private ProfessionalsAdapter mAdapter;
    /**
     * Query for the live list. Each search replaces it with a new map, and the scroll listener
     * reads it at call time, so later pages always use the latest query. It starts as an empty map
     * so it is never null once onCreate has finished.
     */
    private Map<String, String> mRequestParams;
    /**
     * Each holds the API value of the highlighted row in its refine container. It stays null if no
     * row could be highlighted, for example when the container has no rows.
     */
    private String mSelectedCategoryApiValue;
    private String mSelectedSortByApiValue;
    private String mSelectedRegionApiValue;
    /**
     * Kept so that the previous listener can be detached before a new one is attached after each
     * successful first load.
     */
    private LoadMoreOnScrollListener mScrollListener;

    @NonNull
    @Override
    public String getScreenName() {
        return TAG;
    }

    @NonNull
    @Override
    public String getClassName() {
        return CLASS;
    }

    @NonNull
    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @SuppressWarnings("WrongConstant")
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Disable transition animation
        overridePendingTransition(R.anim.none, R.anim.none);

        // If the activity is already finishing at this point, no views are set up and nothing else
        // in onCreate runs.
        if (this.isFinishing()) {
            return;
        }

        // Setup views
        this.binding = DataBindingUtil.setContentView(this, R.layout.professionals__search_activity);

        // Making the root focusable and giving it focus keeps initial focus off the search field.
        // The field's focus listener would otherwise switch straight to suggestion mode.
        this.binding.getRoot().setFocusable(true);
        this.binding.getRoot().setFocusableInTouchMode(true);
        this.binding.getRoot().requestFocus();

        this.binding.swipeRefreshLayout.setColorSchemeResources(R.color.refresh_progress_1,
                R.color.refresh_progress_2,
                R.color.refresh_progress_3);
        this.binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh re-runs the query with whatever text is currently in the
                // search field.
                ProfessionalSearchActivity.this.refreshProfessionals(ProfessionalSearchActivity.this.binding.searchField.getText().toString());
            }
        });

        this.binding.actionbarBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                ProfessionalSearchActivity.this.onBackPressed();
            }
        });

        this.binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ProfessionalSearchActivity.this.binding.searchField.clearFocus();
                // Clearing the text fires the text watcher, which switches to suggestion mode. The
                // switch to refine mode below must come after it so that refine is the mode left
                // on screen.
                ProfessionalSearchActivity.this.binding.searchField.setText("");

                final InputMethodManager imm = (InputMethodManager) ProfessionalSearchActivity.this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ProfessionalSearchActivity.this.binding.searchField.getWindowToken(), 0);

                ProfessionalSearchActivity.this.switchMode(MODE_REFINE);
            }
        });

        // List of categories selection, region, and sort by
        int refineOptionsString = LocalizationUtil.professionalRefineCategoryResource(JalvivexPreferences.getUserDefaultCountryCode());
        // Labels and API values come from country-specific array resources. The two arrays are
        // paired by position in setupRefineItems.
        int refineOptionsValues = LocalizationUtil.professionalRefineCategoryApiValuesResource(JalvivexPreferences.getUserDefaultCountryCode());
        this.setupRefineItems(this.binding.categoryContainer, refineOptionsString, refineOptionsValues);

        String selectedCategoryApiValue = this.getIntent().getStringExtra(ARG_CATEGORY_API_VALUE);
        if (selectedCategoryApiValue != null) {
            String[] categoryApiValues = this.getResources().getStringArray(refineOptionsValues);
            // indexOf returns -1 for a value that is not in the array. selectRefineItem clamps
            // this to 0, so an unknown category, say "foo", highlights the first row.
            int index = Arrays.asList(categoryApiValues).indexOf(selectedCategoryApiValue);
            this.selectRefineItem(this.binding.categoryContainer, index);
        } else {
            this.selectRefineItem(this.binding.categoryContainer, 0);
        }

        refineOptionsString = LocalizationUtil.professionalRefineRegionResource(JalvivexPreferences.getUserDefaultCountryCode());
        refineOptionsValues = LocalizationUtil.professionalRefineRegionApiValuesResource(JalvivexPreferences.getUserDefaultCountryCode());
        this.setupRefineItems(this.binding.regionContainer, refineOptionsString, refineOptionsValues);

        String selectedRegionApiValue = this.getIntent().getStringExtra(ARG_REGION_API_VALUE);
        if (selectedRegionApiValue != null) {
            String[] regionApiValues = this.getResources().getStringArray(refineOptionsValues);
            int index = Arrays.asList(regionApiValues).indexOf(selectedRegionApiValue);
            this.selectRefineItem(this.binding.regionContainer, index);
        } else {
            this.selectRefineItem(this.binding.regionContainer, 0);
        }

        // Sort options are the same for every country, so fixed array resources are used instead
        // of the localized lookup.
        this.setupRefineItems(this.binding.sortbyContainer, R.array.professionals__refine_sortby_values, R.array.professionals__refine_sortby_api_values);

        String selectedSortByApiValue = this.getIntent().getStringExtra(ARG_SORT_BY_API_VALUE);
        if (selectedSortByApiValue != null) {
            String[] sortByApiValues = this.getResources().getStringArray(R.array.professionals__refine_sortby_api_values);
            int index = Arrays.asList(sortByApiValues).indexOf(selectedSortByApiValue);
            this.selectRefineItem(this.binding.sortbyContainer, index);
        } else {
            this.selectRefineItem(this.binding.sortbyContainer, 0);
        }

        this.binding.btnApply.setOnClickListener(this.onApplyFiltersClicked());

        // Setup Search text field
        this.setupSearchField();

        // Setup Recent Searches suggestions
        this.binding.suggestionsView.setOnSuggestionClickListener(this);
        // The suggestions view is filled once, when the activity is created.
        this.binding.suggestionsView.setSuggestions(JalvivexPreferences.getRecentProfessionalSearches());

        // Created before any search can run, because the scroll listener and refreshProfessionals
        // read this field.
        this.mRequestParams = new HashMap<>();

        // Switch to initial mode
        this.switchMode(MODE_REFINE);
    }

    /**
     * Left empty, so a home selection does nothing in this activity.
     */
    @Override
    public void onHomeSelected() {
    }

    // =================================================================================================================
    // REFINE FILTERS SECTION
    // =================================================================================================================

    private View.OnClickListener onApplyFiltersClicked() {
        // Returns the three current selections and closes. Any selection that was never resolved
        // is put into the intent as null.
        return new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                Intent result = new Intent();
                result.putExtra(ARG_CATEGORY_API_VALUE, ProfessionalSearchActivity.this.mSelectedCategoryApiValue);
                result.putExtra(ARG_REGION_API_VALUE, ProfessionalSearchActivity.this.mSelectedRegionApiValue);
                result.putExtra(ARG_SORT_BY_API_VALUE, ProfessionalSearchActivity.this.mSelectedSortByApiValue);

                ProfessionalSearchActivity.this.setResult(RESULT_FILTER_APPLIED, result);
                ProfessionalSearchActivity.this.finish();
            }
        };
    }

    /**
     * Adds one row per label/value pair, stopping at the shorter array. With 5 labels and 4
     * values, only 4 rows are added. Each row stores its API value as the tag of its text view,
     * and its click listener remembers the row's position.
     */
    private void setupRefineItems(final ViewGroup parent, final int stringRes, final int apiValueRes) {
        final String[] strings = this.getResources().getStringArray(stringRes);
        final String[] apiValues = this.getResources().getStringArray(apiValueRes);

        Iterator<String> s = Arrays.asList(strings).iterator();
        Iterator<String> v = Arrays.asList(apiValues).iterator();

        int index = 0;
        while (s.hasNext() && v.hasNext()) {
            String string = s.next();
            String value = v.next();

            ProfessionalsRefineItemBinding refineItemBinding = ProfessionalsRefineItemBinding.inflate(this.getLayoutInflater(), parent, false);
            refineItemBinding.text.setText(string);
            refineItemBinding.text.setTag(value);

            // The index passed here counts only the rows added by this loop. It matches
            // selectRefineItem's counter as long as the container holds nothing else that binds.
            refineItemBinding.getRoot().setOnClickListener(new OnClickListenerWithTagString(parent, index));
            parent.addView(refineItemBinding.getRoot());

            index++;
        }
    }

    /**
     * Click handler for a refine row. It highlights the row by position, then reads the row's
     * tagged API value and stores it as the selection for its container.
     */
    public class OnClickListenerWithTagString implements View.OnClickListener {
        private int mIndex;
        private ViewGroup mParent;

        public OnClickListenerWithTagString(final ViewGroup parent, final int index) {
            this.mParent = parent;
            this.mIndex = index;
        }

        @Override
        public void onClick(final View view) {
            ProfessionalSearchActivity.this.selectRefineItem(this.mParent, this.mIndex);

            try {
                // getBinding yields null for a view with no data binding. The field access then
                // throws, and the exception is logged instead of crashing the click.
                ProfessionalsRefineItemBinding binding = DataBindingUtil.getBinding(view);
                Object tag = binding.text.getTag();
                // A row without a String tag is still highlighted, but the stored selection is not
                // changed.
                if (tag == null || !(tag instanceof String)) {
                    return;
                }

                String apiValue = (String) tag;
                ProfessionalSearchActivity.this.onRefineItemSelected(this.mParent, apiValue);
            } catch (RuntimeException exception) {
                CrashlyticsUtil.logException(exception);
            }
        }

    }

    /**
     * The container is matched by view id, so only the three refine containers update a selection.
     * Any other parent is ignored.
     */
    private void onRefineItemSelected(final ViewGroup parent, final String apiValue) {
        if (parent.getId() == this.binding.categoryContainer.getId()) {
            this.mSelectedCategoryApiValue = apiValue;
        } else if (parent.getId() == this.binding.regionContainer.getId()) {
            this.mSelectedRegionApiValue = apiValue;
        } else if (parent.getId() == this.binding.sortbyContainer.getId()) {
            this.mSelectedSortByApiValue = apiValue;
        }
    }

    private void selectRefineItem(final ViewGroup parent, final int index) {
        // An index past the last child leaves both the highlight and the stored value unchanged. A
        // negative index, such as -1 from a failed indexOf, is clamped to 0 below.
        if (index >= parent.getChildCount()) {
            // Don't do anything
            return;
        }

        // Example: with 4 rows, index 2 highlights the third bound row and sets the other three
        // back to the regular font with the arrow hidden.
        final int targetIndex = Math.max(index, 0);
        final int childCount = parent.getChildCount();
        int viewCounter = 0;

        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            // Only ViewGroup children are considered, since each refine row's root is expected to
            // be a layout.
            if (view == null || !(view instanceof ViewGroup)) {
                continue;
            }

            try {
                ProfessionalsRefineItemBinding refineItemBinding = DataBindingUtil.getBinding(view);
                if (viewCounter == targetIndex) {
                    // The chosen row gets the semi-bold font and a visible arrow. Its tag is then
                    // stored as the container's selection through onRefineItemSelected.
                    refineItemBinding.text.setTypeface(Typeface.createFromAsset(this.getAssets(), this.getString(R.string.roboto_medium_semi_bold)));
                    refineItemBinding.arrow.setVisibility(View.VISIBLE);

                    Object tag = refineItemBinding.text.getTag();
                    if (tag == null || !(tag instanceof String)) {
                        // The counter still advances here, so the rows after an untagged one keep
                        // their positions.
                        viewCounter++;
                        continue;
                    }

                    this.onRefineItemSelected(parent, (String) tag);
                } else {
                    refineItemBinding.text.setTypeface(Typeface.createFromAsset(this.getAssets(), this.getString(R.string.roboto_regular)));
                    refineItemBinding.arrow.setVisibility(View.GONE);
                }

                // Only items that were bound successfully are counted
                viewCounter++;
            } catch (RuntimeException exception) {
                // A row that fails to bind is logged and not counted, so the rows after it shift
                // down one position in the count.
                CrashlyticsUtil.logException(exception);
            }
        }
    }

    // =================================================================================================================
    // SEARCH FUNCTION SECTION
    // =================================================================================================================

    private void setupSearchField() {
        // Setup actions for entering the term to search
        this.binding.searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView view, final int actionId, final KeyEvent event) {
                // Only the keyboard's search action submits. The method returns true for every
                // action, so the editor never applies its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && view.getText() != null) {
                    final String searchTerm = view.getText().toString();
                    // An empty term is consumed without doing anything. Whitespace-only text is
                    // not empty and would be submitted as it is.
                    if (searchTerm.isEmpty()) {
                        return true;
                    }

                    // The term is added to recent searches before the result is returned, so it
                    // can appear as a suggestion next time.
                    JalvivexPreferences.addRecentProfessionalSearch(searchTerm);

                    Intent result = new Intent();
                    result.putExtra(ARG_SEARCH_TERM, searchTerm);

                    ProfessionalSearchActivity.this.setResult(RESULT_SEARCH_STARTED, result);
                    ProfessionalSearchActivity.this.finish();
                }
                return true;
            }
        });

        this.binding.searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Each non-empty edit shows the list and starts a new request with the full
                // current text. Clearing the field returns to suggestions.
                if (TextUtils.isEmpty(s.toString())) {
                    ProfessionalSearchActivity.this.switchMode(MODE_SUGGEST);
                } else {
                    // Update the list here
                    ProfessionalSearchActivity.this.switchMode(MODE_LIST);
                    ProfessionalSearchActivity.this.refreshProfessionals(s.toString());
                }
            }
        });

        // Setup actions for handling the text field focus.
        this.binding.searchField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View view, final boolean hasFocus) {
                // Gaining focus always shows suggestions, even when the field already contains
                // text. Losing focus does not change the mode.
                if (hasFocus) {
                    ProfessionalSearchActivity.this.switchMode(MODE_SUGGEST);
                }
            }
        });
    }

    /**
     * Only refine mode hides the cancel button. Unknown mode values are ignored, and the flipper
     * is only changed when it is not already showing the target child.
     */
    public void switchMode(int mode) {
        switch (mode) {
            case MODE_REFINE:
                // Hide switch from suggestion to refine
                this.binding.btnCancel.setVisibility(View.GONE);
                WidgetUtil.setDisplayedChildUnlessEqual(this.binding.viewflipperMain, CHILD_REFINE);
                break;
            case MODE_SUGGEST:
                // Show switch from suggestion to refine
                this.binding.btnCancel.setVisibility(View.VISIBLE);
                WidgetUtil.setDisplayedChildUnlessEqual(this.binding.viewflipperMain, CHILD_SUGGESTIONS);
                break;
            case MODE_LIST:
                // Show switch from suggestion to refine
                this.binding.btnCancel.setVisibility(View.VISIBLE);
                WidgetUtil.setDisplayedChildUnlessEqual(this.binding.viewflipperMain, CHILD_LIST);
                break;
            default:
                break;
        }
    }

    // =================================================================================================================
    // LIST SECTION
    // =================================================================================================================

    private void refreshProfessionals(final String searchTerm) {
        // Builds a new map for each search instead of editing the shared one.
        Map<String, String> params = new HashMap<>();

        // A null term, or one that is empty after trimming, adds no searchName, so the request
        // lists all matches for the other filters. For example, "  plumber " is sent as "plumber".
        if (searchTerm != null) {
            // Force clear any space before/after the search term
            String trimmed = searchTerm.trim();
            // Skip an empty searchName filter
            if (!trimmed.isEmpty()) {
                params.put("searchName", trimmed);
            }
        }

        // Specific category filter
        params.put("filter[categories][0]", this.getString(R.string.companies_id_api_value));
        // The live list is always limited to these three fixed categories, whatever is selected in
        // the refine category list.
        params.put("filter[categories][1]", this.getString(R.string.companies_architect_api_value));
        params.put("filter[categories][2]", this.getString(R.string.companies_homeservices_api_value));

        // Loaded table
        params.put("populate[images]", "true");
        params.put("populate[companyMeta]", "true");
        params.put("populate[leadCount]", "true");

        // Get from Country and language
        params.put("filter[countries][0]", JalvivexPreferences.getUserDefaultCountryCode());
        params.put("filter[language]", JalvivexPreferences.getUserDefaultLanguage());

        // Published to the field before loading so that the scroll listener picks up this query
        // for later pages.
        this.mRequestParams = params;

        this.refreshProfessionals();
    }

    /**
     * Loads the first page for mRequestParams. It needs the binding and mRequestParams to be set,
     * so it only runs after onCreate has finished.
     */
    private void refreshProfessionals() {
        // The adapter and layout manager are created on the first call. Later calls reset the
        // existing adapter, so old results are cleared before the new query loads.
        if (this.mAdapter == null) {
            this.mAdapter = new ProfessionalsAdapter(this);
            this.mAdapter.setEmptyView(R.layout.professionals__empty_list);
            // The empty view is configured but starts hidden, so an empty state is not shown
            // before any load has happened.
            this.mAdapter.hideEmptyView();

            this.binding.list.setAdapter(this.mAdapter);
            this.binding.list.setLayoutManager(new LinearLayoutManager(this));
        } else {
            this.mAdapter.reset();
        }

        // The spinner is turned on only when loadCompanies returns true. The error callback turns
        // it off, and FirstLoadCallback turns it off on success.
        boolean shouldRefresh = CannonManagerList.getInstance()
                .loadCompanies(this, this.mAdapter, this.mRequestParams, new FirstLoadCallback(), new LoadMoreOnScrollListener.ErrorCallback() {
                    @Override
                    public void onError() {
                        ProfessionalSearchActivity.this.binding.swipeRefreshLayout.setRefreshing(false);
                    }
                });

        this.binding.swipeRefreshLayout.setRefreshing(shouldRefresh);
    }

    @Override
    public void onItemClick(final int position, final Company company) {
        // Open the company details
        this.startActivity(
                RNCompanyDetailsActivity.intentToCompanyDetailsForCompany(this, company.getUID())
        );
    }

    /**
     * Runs after the first page of a query loads. It stops the spinner, enables item clicks, and
     * swaps in a fresh load-more listener for the list.
     */
    public class FirstLoadCallback implements LoadMoreOnScrollListener.SuccessCallback {

        @Override
        public void onSuccess(@Nullable final Object response) {
            // Skips UI work if the activity is finishing or the refresh layout is gone.
            if (ProfessionalSearchActivity.this.binding.swipeRefreshLayout == null ||
                    ProfessionalSearchActivity.this.isFinishing()) {
                return;
            }

            ProfessionalSearchActivity.this.binding.swipeRefreshLayout.setRefreshing(false);

            ProfessionalSearchActivity.this.mAdapter.setOnItemClickListener(ProfessionalSearchActivity.this);

            LoadMoreOnScrollListener listener = new LoadMoreProfessionalsScrollListener();
            listener.setMultiSwipeRefreshLayout(ProfessionalSearchActivity.this.binding.swipeRefreshLayout);
            // Removing the previous listener first keeps one load-more listener on the list, no
            // matter how many queries have been run.
            if (ProfessionalSearchActivity.this.mScrollListener != null) {
                ProfessionalSearchActivity.this.binding.list.removeOnScrollListener(ProfessionalSearchActivity.this.mScrollListener);
            }
            ProfessionalSearchActivity.this.mScrollListener = listener;
            ProfessionalSearchActivity.this.binding.list.addOnScrollListener(listener);
        }
    }

    /**
     * Loads further pages as the list scrolls, using the current mRequestParams. It also registers
     * itself as its own success callback.
     */
    public class LoadMoreProfessionalsScrollListener extends LoadMoreOnScrollListener implements LoadMoreOnScrollListener.SuccessCallback {
        public LoadMoreProfessionalsScrollListener() {
            super(0);
            this.setSuccessCallback(this);
        }

        @Override
        public Map<String, String> getPathParamsMap() {
            // No path parameters are supplied for this request.
            return null;
        }

        @Override
        public Map<String, String> getRequestParamsMap() {
            return ProfessionalSearchActivity.this.mRequestParams;
        }

        @Override
        public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, final int newState) {
            // Dragging the list hides the soft keyboard so that more of the results are visible.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                final InputMethodManager imm = (InputMethodManager) ProfessionalSearchActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ProfessionalSearchActivity.this.binding.searchField.getWindowToken(), 0);
            }
        }

        @Override
        public void onSuccess(@Nullable final Object response) {

            // A success arriving while the activity is finishing is ignored.
            if (ProfessionalSearchActivity.this.isFinishing()) {
                return;
            }

            // Runs as the success callback registered in the constructor, and counts a guest
            // action with the guest-mode helper.
            ProfessionalSearchActivity.this.getGuestMode().countGuestActions(ProfessionalSearchActivity.this);
        }
    }

    // =================================================================================================================
    // RECENT SEARCHES SECTION
    // =================================================================================================================

    @Override
    public void onSuggestionClicked(final int position, final TextView textView) {
        // The tapped suggestion's text is used as the search term. An empty suggestion is ignored.
        String text = textView.getText().toString();
        if (text.isEmpty()) {
            // Empty field, don't do anything
            return;
        }

        // Set the selected text to the searchInput
        this.binding.searchField.setText(text);

        // Return back to the main activity, and initiate search
        Intent result = new Intent();
        result.putExtra(ARG_SEARCH_TERM, text);

        this.setResult(RESULT_SEARCH_STARTED, result);
        this.finish();
    }

    // =================================================================================================================
    // OTHER
    // =================================================================================================================

    public static Intent intentTo(
            final @NonNull Context context,
            final @Nullable String categoryApiValue,
            final @Nullable String regionApiValue,
            final @Nullable String sortByApiValue) {
        // Any of the three values may be null. onCreate then highlights the first row of that
        // list.
        Intent intent = IntentUtil.intentWithExtra(context, ARG_CATEGORY_API_VALUE, categoryApiValue,
                ProfessionalSearchActivity.class);

        intent.putExtra(ARG_REGION_API_VALUE, regionApiValue);
        intent.putExtra(ARG_SORT_BY_API_VALUE, sortByApiValue);

        return intent;
    }
}
