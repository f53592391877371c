/*
 * Shows a scrolling list of professionals (companies) loaded with a request parameter map built
 * from a deep link, search-screen results and a country code. onCreate picks a category from the
 * last deep-link segment and a country, then the four-argument refreshProfessionals rebuilds
 * mRequestParams from scratch and calls the no-argument overload, which creates or resets the
 * adapter and asks CannonManagerList to load the first page. After that page arrives,
 * FirstLoadCallback installs a fresh load-more listener that reads the same live mRequestParams
 * for later pages. The toolbar search button turns mRequestParams back into category, region and
 * sort values to prefill the search screen, whose result returns through onActivityResult and
 * triggers another rebuild.
 */
package com.jalvivex.jalvivex.app.professionals.list;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.MainActivity;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.professionals.search.ProfessionalSearchActivity;
import com.jalvivex.jalvivex.app.reactnative.RNCompanyDetailsActivity;
import com.jalvivex.jalvivex.app.shared.Router;
import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerList;
import com.jalvivex.jalvivex.databinding.ProfessionalsListActivityBinding;
import com.jalvivex.jalvivex.models.Company;
import com.jalvivex.jalvivex.ui.widget.MultiSwipeRefreshLayout;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;
import com.jalvivex.jalvivex.ui.widget.recyclerview.listeners.LoadMoreOnScrollListener;
import com.jalvivex.jalvivex.utils.ListUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfessionalListActivity extends DefaultAppCompatActivity implements
        MultiSwipeRefreshLayout.CanChildScrollUpCallback, DefaultAdapter.OnItemClickListener<Company> {

    /**
     * Returned by getClassName.
     */
    public static final String CLASS = "com.jalvivex.Jalvivex.app.professionals.list.ProfessionalListActivity";

    private static final String PARAM_SORT_PREFIX = "sort[";
    /**
     * Sort choices travel as one "key_value" string that processSortChoice splits on "_"; this
     * default becomes key "sort[highestAggregateRating]" with value "desc".
     */
    private static final String PARAM_DEFAULT_SORT = PARAM_SORT_PREFIX + "highestAggregateRating]_desc";
    /**
     * Index 0 of the categories filter; the combined-category case derives keys for indexes 1 to 3
     * by replacing the single "0" in this key.
     */
    private static final String PARAM_FILTER_CATEGORIES = "filter[categories][0]";
    private static final String PARAM_FILTER_KEY_REGION = "filter[areas][0]";

    private static final String PARAM_FILTER_SUPERTRUST = "filter[supertrust]";
    /**
     * A category value equal to this is sent as filter[supertrust]=true instead of as a category
     * filter.
     */
    private static final String PARAM_FILTER_KEY_SUPERTRUST = "SuperTrust";

    private static final String PARAM_FILTER_HDB_APPROVED = "filter[isHdbRegistered]";
    /**
     * A category value equal to this is sent as filter[isHdbRegistered]=true instead of as a
     * category filter.
     */
    private static final String PARAM_FILTER_KEY_HDB_APPROVED = "HDB-Approved";

    private static final String PARAM_FILTER_COUNTRY = "filter[countries][0]";

    /**
     * Matches results from the search screen started in onSearchClicked.
     */
    private static final int REQUEST_SEARCH = 3;
    private String TAG = "Professionals Listing";

    private ProfessionalsListActivityBinding binding;
    /**
     * Replaced by a new map on every filtered refresh. The load-more listener reads it through
     * getRequestParamsMap and the search button reads it back, so both always see the latest
     * filters.
     */
    private Map<String, String> mRequestParams;
    private ProfessionalsAdapter mAdapter;
    /**
     * Country code from the deep link, or the user's default country when the link has none; sent
     * as filter[countries][0] on every rebuild.
     */
    private String mCountry;
    /**
     * The load-more listener added by the last successful first load, kept so the next one can
     * replace it.
     */
    private LoadMoreProfessionalsScrollListener mScrollListener;

    @Override
    public void onHomeSelected() {
        onBackPressed();
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public String getClassName() {
        return CLASS;
    }

    @Override
    public String getScreenName() {
        return "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SEARCH) {
            // An applied filter carries refine choices (category, region, sort) and replaces any
            // search term. A started search carries only a search term and drops the other filters.
            if (resultCode == ProfessionalSearchActivity.RESULT_FILTER_APPLIED) {
                // With a null result intent the current list is kept unchanged.
                if (data != null) {
                    refreshProfessionals(
                        null,
                        data.getStringExtra("arg_category_apivalue"),
                        data.getStringExtra("arg_region_apivalue"),
                        data.getStringExtra("arg_sortby_apivalue"));
                }
            } else if (resultCode == ProfessionalSearchActivity.RESULT_SEARCH_STARTED) {
                // Unlike the filter branch, data is not checked for null here.
                String searchTerms = data.getStringExtra("arg_search_term");
                // An empty or missing term leaves the current list as it is.
                if (!TextUtils.isEmpty(searchTerms)) {
                    refreshProfessionals(searchTerms, null, null, null);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        //If this is the task root, start MainActivity before exiting.
        if (isTaskRoot()) {
            Intent mainIntent = new Intent(this, MainActivity.class);
            startActivity(mainIntent);
        }
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding has to exist before setupToolbar and refreshProfessionals, which both use
        // its views.
        binding = DataBindingUtil.setContentView(this, R.layout.professionals__list_activity);

        // Setup SwipeRefreshLayout
        binding.swipeRefreshLayout.setColorSchemeResources(
                R.color.refresh_progress_1,
                R.color.refresh_progress_2,
                R.color.refresh_progress_3);

        // Pull-to-refresh reloads with the existing mRequestParams; it does not rebuild the
        // filters.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshProfessionals();
            }
        });
        binding.swipeRefreshLayout.setCanChildScrollUpCallback(this);

        setupToolbar();

        Intent i = getIntent();
        String category = "";

        if (i != null) {
            // The last path segment of the deep link, or "" when there is none.
            List<String> segments = getDeepLinkSegments(i);
            String segment5 = ListUtil.getLast(segments, "");

            // Checks run in this order: interior designer, architect, contractor, home services.
            // "interior-designers-architects" fails the first check and matches none of the
            // others, so it falls to the combined value, while "architects" matches the architect
            // check.
            boolean isInteriorDesigner = segment5.startsWith("interior-designer") &&
                    !segment5.startsWith("interior-designers-architects");
            boolean isHomeServices = segment5.startsWith("home-services");
            boolean isContractorId = segment5.startsWith("contractor-ids");
            boolean isArchitect = segment5.startsWith("architect");

            // A link with no segments gives "", which matches no prefix and yields the combined
            // category. A null intent leaves category as "", so no category filter is sent.
            category = isInteriorDesigner ? getString(R.string.companies_id_api_value) :
                    (isArchitect ? getString(R.string.companies_architect_api_value) :
                            (isContractorId ? getString(R.string.companies_contractor_id_api_value) :
                                    (isHomeServices ? getString(R.string.companies_homeservices_api_value) :
                                            getString(R.string.companies_id_and_architect_and_homeservices_api_value))));

        }

        // A country in the deep link also shows a hint on the main layout; otherwise the user's
        // saved default is used.
        mCountry = getCountryFromDeepLink(getIntent());

        if (!TextUtils.isEmpty(mCountry)) {
            maybeShowCountryDeepLinkHint(findViewById(R.id.mainLayout), mCountry);
        } else {
            mCountry = JalvivexPreferences.getUserDefaultCountryCode();
        }

        mRequestParams = new HashMap<>();
        refreshProfessionals(null, category, null, null);
    }

    /**
     * The first call creates the adapter with its empty view hidden and attaches a
     * LinearLayoutManager; later calls only reset it. Success goes to FirstLoadCallback and errors
     * only stop the spinner.
     */
    private void refreshProfessionals() {
        if (mAdapter == null) {
            mAdapter = new ProfessionalsAdapter(ProfessionalListActivity.this);
            mAdapter.setEmptyView(R.layout.professionals__empty_list);
            mAdapter.hideEmptyView();
            binding.list.setAdapter(mAdapter);
            binding.list.setLayoutManager(new LinearLayoutManager(ProfessionalListActivity.this));
        } else {
            mAdapter.reset();
        }

        boolean shouldPreventTouch = CannonManagerList.getInstance().loadCompanies(this,
                mAdapter, mRequestParams, new FirstLoadCallback(), new LoadMoreOnScrollListener.ErrorCallback() {
                    @Override
                    public void onError() {
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }
                });
        // The returned flag becomes the spinner state; when true it stays on until
        // FirstLoadCallback or the error callback turns it off.
        binding.swipeRefreshLayout.setRefreshing(shouldPreventTouch);
    }

    /**
     * Every call starts a new map, so any filter not passed in is dropped. Example: search
     * "kitchen" with country SG gives search=kitchen, sort[highestAggregateRating]=desc, the three
     * populate flags and filter[countries][0]=SG.
     */
    private void refreshProfessionals(String searchTerms, String category, String region, String sortby) {

        // Refresh Toolbar
        updateToolbar(searchTerms, category);

        mRequestParams = new HashMap<>();

        if (searchTerms != null) {
            // Trimmed here only, so a whitespace-only term adds no search parameter, while
            // updateToolbar already received the untrimmed text.
            searchTerms = searchTerms.trim();

            if (!searchTerms.isEmpty()) {
                mRequestParams.put("search", searchTerms);
            }
        }

        if (!TextUtils.isEmpty(category)) {
            // The special values are checked before the generic category branch, so they never
            // reach filter[categories][0].
            if (category.equals(PARAM_FILTER_KEY_SUPERTRUST)) {
                // filter supertrust
                mRequestParams.put(PARAM_FILTER_SUPERTRUST, "true");
            } else if (category.equals(PARAM_FILTER_KEY_HDB_APPROVED)) {
                // filter HDB approved
                mRequestParams.put(PARAM_FILTER_HDB_APPROVED, "true");
            } else if (category.equals(getString(R.string.companies_id_and_architect_and_homeservices_api_value))) {
                // company with multiple categories
                mRequestParams.put(PARAM_FILTER_CATEGORIES, getString(R.string.companies_id_api_value));
                // The combined value expands into four indexed keys: [0] interior designer, [1]
                // architect, [2] home services, [3] contractor.
                mRequestParams.put(PARAM_FILTER_CATEGORIES.replace("0", "1"), getString(R.string.companies_architect_api_value));
                mRequestParams.put(PARAM_FILTER_CATEGORIES.replace("0", "2"), getString(R.string.companies_homeservices_api_value));
                mRequestParams.put(PARAM_FILTER_CATEGORIES.replace("0", "3"), getString(R.string.companies_contractor_id_api_value));
            } else {
                // company categories
                mRequestParams.put(PARAM_FILTER_CATEGORIES, category);
            }
        }

        if (!TextUtils.isEmpty(region)) {
            mRequestParams.put(PARAM_FILTER_KEY_REGION, region);
        }

        // Only null falls back to the default sort; an empty string reaches processSortChoice,
        // which adds nothing, so no sort key is sent.
        if (sortby != null) {
            processSortChoice(sortby, mRequestParams);
        } else {
            processSortChoice(PARAM_DEFAULT_SORT, mRequestParams);
        }

        mRequestParams.put("populate" + "[images]", "true");
        mRequestParams.put("populate" + "[companyMeta]", "true");
        mRequestParams.put("populate" + "[leadCount]", "true");

        mRequestParams.put(PARAM_FILTER_COUNTRY, mCountry);

        refreshProfessionals();
    }

    /**
     * Runs when the first page loads. It returns early if the activity is finishing or the refresh
     * layout is gone.
     */
    public class FirstLoadCallback implements LoadMoreOnScrollListener.SuccessCallback {

        @Override
        public void onSuccess(Object responseData) {
            if (binding.swipeRefreshLayout == null ||
                    isFinishing()){
                return;
            }
            binding.swipeRefreshLayout.setRefreshing(false);
            // Row clicks are enabled only after a first page has loaded.
            mAdapter.setOnItemClickListener(ProfessionalListActivity.this);
            // A new listener instance is created every time, so the one added by an earlier load
            // is removed first.
            LoadMoreProfessionalsScrollListener listener = new LoadMoreProfessionalsScrollListener();
            listener.setMultiSwipeRefreshLayout(binding.swipeRefreshLayout);
            if (mScrollListener != null) {
                binding.list.removeOnScrollListener(mScrollListener);
            }
            mScrollListener = listener;
            binding.list.addOnScrollListener(listener);
        }
    }

    /**
     * Loads later pages as the list scrolls, using the activity's current mRequestParams and no
     * path parameters.
     */
    public class LoadMoreProfessionalsScrollListener extends LoadMoreOnScrollListener implements LoadMoreOnScrollListener.SuccessCallback {

        public LoadMoreProfessionalsScrollListener() {
            super(0);

            setSuccessCallback(this);
        }

        @Override
        public void onSuccess(Object responseData) {
            if (isFinishing()) {
                return;
            }
            // Each successful page load after the first is counted as a guest action.
            getGuestMode().countGuestActions(ProfessionalListActivity.this);
        }

        @Override
        public Map<String, String> getPathParamsMap() {
            return null;
        }

        @Override
        public Map<String, String> getRequestParamsMap() {
            // Returns the field itself, so a map replaced by a later refresh is used on the next
            // page.
            return mRequestParams;
        }
    }

    private View.OnClickListener onSearchClicked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // populate sort category
                String sortPopulated = "";
                // Rebuilds the "key_value" form that processSortChoice splits. Example:
                // sort[highestAggregateRating]=desc becomes "sort[highestAggregateRating]_desc".
                // With no sort key the result stays "".
                for (Map.Entry e : mRequestParams.entrySet()) {
                    if (e.getKey().toString().startsWith(PARAM_SORT_PREFIX)) {
                        sortPopulated = e.getKey().toString() + "_" + e.getValue();
                    }
                }

                // populate professionals category
                String categoryPopulated = null;

                // An index-1 category key exists only for the combined selection, so its presence
                // restores the combined value. The HDB filter has no branch here, so it leaves
                // categoryPopulated null.
                if (mRequestParams.get(PARAM_FILTER_CATEGORIES.replace("0", "1")) != null) {
                    categoryPopulated = getString(R.string.companies_id_and_architect_and_homeservices_api_value);
                } else if (mRequestParams.get(PARAM_FILTER_CATEGORIES) != null) {
                    categoryPopulated = mRequestParams.get(PARAM_FILTER_CATEGORIES);
                } else if (mRequestParams.get(PARAM_FILTER_SUPERTRUST) != null) {
                    categoryPopulated = PARAM_FILTER_KEY_SUPERTRUST;
                }

                // populate region
                String regionPopulated = mRequestParams.get(PARAM_FILTER_KEY_REGION);
                final Intent intent = ProfessionalSearchActivity.intentTo(
                        ProfessionalListActivity.this,
                        categoryPopulated,
                        regionPopulated,
                        sortPopulated
                );
                startActivityForResult(intent, REQUEST_SEARCH);
            }
        };
    }

    /**
     * Only a choice that splits into exactly two parts is used. "sort[name]_asc" becomes
     * sort[name]=asc, while a choice containing a second "_" is ignored.
     */
    private void processSortChoice(String sortChoice, Map<String, String> requestParams) {
        if (!TextUtils.isEmpty(sortChoice)) {
            String[] arr = sortChoice.split("_");
            if (arr.length == 2) {
                requestParams.put(arr[0], arr[1]);
            }
        }
    }

    private void setupToolbar() {
        binding.title.setText(R.string.MSG_GENERAL_PROFESSIONALS);
        binding.actionbarBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfessionalListActivity.this.onBackPressed();
            }
        });
        binding.actionbarButton.setOnClickListener(ProfessionalListActivity.this.onSearchClicked());
    }

    /**
     * The search term takes precedence over the category, and the category over the default title.
     * The combined category shows the default title, and other categories are translated through
     * the paired refine arrays.
     */
    private void updateToolbar(String searchTerms, String category) {

        if (!TextUtils.isEmpty(category) && !category.equals(getString(R.string.companies_id_and_architect_and_homeservices_api_value))) {
            binding.title.setText(Config.translateApiValue(getResources().getStringArray(R.array.professionals__refine_category_api_values),
                    getResources().getStringArray(R.array.professionals__refine_category_values),
                    category));
        } else {
            binding.title.setText(R.string.MSG_GENERAL_PROFESSIONALS);
        }

        if (!TextUtils.isEmpty(searchTerms)) {
            binding.title.setText(searchTerms);
        }
    }

    @Override
    public void onItemClick(int position, Company item) {
        Intent intent = RNCompanyDetailsActivity.intentToCompanyDetailsForCompany(this, item.getUID());
        startActivity(intent);
    }

    /**
     * Returning true means the list can still scroll up, so the swipe refresh does not start. With
     * no list or adapter the gesture is blocked, with no rows or no items refresh is allowed, and
     * otherwise it is allowed only when item 0 is fully visible.
     */
    @Override
    public boolean canSwipeRefreshChildScrollUp() {
        if (binding.list == null || mAdapter == null) {
            return true;
        }

        if (binding.list.getChildCount() == 0) {
            return false;
        } else if (mAdapter.getItemListCount() == 0){
            return false;
        }

        // The cast relies on the LinearLayoutManager set in refreshProfessionals.
        return ((LinearLayoutManager) binding.list.getLayoutManager())
                    .findFirstCompletelyVisibleItemPosition() != 0;

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        final Intent intent = this.getIntent();
        if (intent != null) {
            final Uri data = intent.getData();
            final String action = intent.getAction();
            if (data != null
                    && action != null) {
                // Applies only to an intent that carries both data and an action. The list in this
                // activity has already started loading by then.
                int listSize = DefaultAppCompatActivity.getDeepLinkSegments(intent).size();
                // deep links with more than four segments are handed to the router
                if (listSize > 4) {
                    Router.startActivity(this, data.toString(), null, true);
                }
            }
        }
    }
}
