/*
 * Shows a list of articles that loads more as the user scrolls, with a search field that moves the
 * screen between three states (result list, empty search page, live suggestions) through
 * switchMode. The request filters, sort and search text live in a RefineCommon object.
 * refreshArticles reads them and picks one of three loaders depending on whether a hub category is
 * chosen. The first successful load installs the load-more scroll listener and only then enables
 * item clicks. Categories come from intent extras or the server and become tappable views that
 * reset the search and reload. Bookmark toggles are debounced per article, and results from the
 * detail and refine screens come back through onActivityResult.
 */
package com.jalvivex.jalvivex.app.articles;

import com.android.volley.VolleyError;
import com.android.volley.Response;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvivex.jalvivex.app.utils.IntentUtil;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.marketing.IntercomEvents;
import com.jalvivex.jalvivex.app.reactnative.RNArticleDetailActivity;
import com.jalvivex.jalvivex.app.shared.RefineActivity;
import com.jalvivex.jalvivex.app.shared.RefineCommon;
import com.jalvivex.jalvivex.app.shared.Router;
import com.jalvivex.jalvivex.app.utils.DialogUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.WidgetUtil;
import com.jalvivex.jalvivex.app.utils.guestmode.GuestMode;
import com.jalvivex.jalvivex.app.utils.listeners.GlobalGenericErrorListener;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerDelete;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerGet;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerList;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost;
import com.jalvivex.jalvivex.databinding.ArticlesActivityBinding;
import com.jalvivex.jalvivex.models.APIStringResponse;
import com.jalvivex.jalvivex.models.Article;
import com.jalvivex.jalvivex.models.Category;
import com.jalvivex.jalvivex.models.list.AutocompleteList;
import com.jalvivex.jalvivex.models.list.CategoryList;
import com.jalvivex.jalvivex.ui.widget.MultiSwipeRefreshLayout;
import com.jalvivex.jalvivex.ui.widget.SearchSuggestionsView;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;
import com.jalvivex.jalvivex.ui.widget.recyclerview.listeners.LoadMoreOnScrollListener;
import com.jalvivex.jalvivex.utils.Debouncer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

/**
 * Acts as the callback for several widgets at once: the swipe layout asks it whether the list can
 * scroll up, the adapter reports row clicks and bookmark button taps, and the suggestions view
 * reports tapped suggestions.
 */
public class ArticleListActivity extends DefaultAppCompatActivity
    implements MultiSwipeRefreshLayout.CanChildScrollUpCallback,
    DefaultAdapter.OnItemClickListener<Article>,
    ArticlesAdapter.ArticleActionButtonListener,
    SearchSuggestionsView.OnSuggestionClickListener {

    /***** CONSTANT *****/
    public static final String CLASS = "com.jalvivex.Jalvivex.app.more.articles.ArticlesActivity";
    /**
     * Returned by getScreenName as this screen's name.
     */
    private static final String TAG = "Articles";

    /**
     * Holds a category as a plain string. A caller passes the category's api value. When the extra
     * is absent, onCreate reads a slug from the intent's data URI instead.
     */
    public static final String ARG_ARTICLE_CATEGORY = "arg_article_category";
    public static final String ARG_SEARCH_MODE = "arg_search_mode";
    /**
     * Carries a parcelable category list so maybeRequestCategories can build the category views
     * without asking the server.
     */
    public static final String ARG_ALL_CATEGORIES = "arg_all_categories";

    /**
     * The three values accepted by switchMode. MODE_LIST shows child 0 of the main flipper
     * (results), MODE_SEARCH shows child 1 (empty search page) and MODE_SUGGEST shows child 2
     * (suggestions).
     */
    private static final int MODE_LIST = 0;
    private static final int MODE_SEARCH = 1;
    private static final int MODE_SUGGEST = 2;

    /***** UI VARIABLES *****/
    private ArticlesActivityBinding binding;
    /**
     * Found by id and null-checked before use. The load callbacks return early when it is null
     * before touching it.
     */
    private MultiSwipeRefreshLayout  mMultiSwipeRefreshLayout;
    /**
     * Assigned in setupList, which onCreate calls before anything that can reach refreshArticles.
     */
    private RecyclerView mRecyclerView;

    /***** OTHER VARIABLES *****/
    private ArticlesAdapter mAdapter;

    /**
     * Created in onCreate after the list and categories are set up. Its request parameter map is
     * what refreshArticles edits and sends, and what the load-more listener reads for later pages.
     */
    private RefineCommon     mRefineCommon;
    /**
     * Null until categories arrive from the intent or from refreshCategories. The refine button
     * does nothing while it is null.
     */
    private List<Category>   mArticleCategories;
    /**
     * The article whose detail screen was opened last. onActivityResult copies the returned
     * bookmark state onto it.
     */
    private Article          mArticleClicked;
    /**
     * The scroll listener installed by the latest first-page load. It is kept so the next reload
     * can remove it before adding a fresh one.
     */
    private LoadMoreArticlesOnScroll mLoadMoreArticlesOnScroll;

    /***** STATIC METHODS *****/

    public static Intent intentTo(Context src, String categoryApiValue) {
        // Opens the list filtered to a category given by its api value, without a category list,
        // so categories are fetched from the server.
        return IntentUtil.intentWithExtra(src, ARG_ARTICLE_CATEGORY, categoryApiValue, ArticleListActivity.class);
    }

    /**
     * Passes the categories along as well, so no category request is made on start.
     */
    public static Intent intentTo(Context src, ArrayList<Category> allCategories, String categoryApiValue) {
        Intent intent = new Intent(src, ArticleListActivity.class);
        intent.putExtra(ARG_ALL_CATEGORIES, allCategories);
        intent.putExtra(ARG_ARTICLE_CATEGORY, categoryApiValue);
        return intent;
    }

    /**
     * With isSearchMode true, the screen opens on the search page without loading articles, and
     * Cancel closes it.
     */
    public static Intent intentTo(Context src, ArrayList<Category> allCategories, boolean isSearchMode) {
        Intent intent = new Intent(src, ArticleListActivity.class);
        intent.putExtra(ARG_ALL_CATEGORIES, allCategories);
        intent.putExtra(ARG_SEARCH_MODE, isSearchMode);
        return intent;
    }
    /**
     * The page loading view is optional in the layout. It is hidden when the first load succeeds
     * or any load fails.
     */
    private void hidePageLoading(){
        View pl = findViewById(R.id.pageLoading);
        if(pl != null){
            pl.setVisibility(View.GONE);
        }
    }

    /***** OVERRIDE METHODS *****/

    @Override
    public String getClassName() {
        return CLASS;
    }
    @Override
    public Activity getCurrentActivity(){
        return this;
    }

    @Override
    public String getScreenName() {
        // The same value as TAG.
        return TAG;
    }

    @Override
    public void onBackPressed() {
        // When no other activity of the task sits below this one, back first starts the articles
        // deeplink built from the scheme and host string resources, and then finishes as usual.
        if (isTaskRoot()) {
            Router.startActivity(this, getString(R.string.deeplink_iosScheme) + "://" + getString(R.string.deeplink_articles_host));
        }

        super.onBackPressed();
    }

    @Override
    public void onHomeSelected() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opens with no enter or exit animation.
        overridePendingTransition(R.anim.none, R.anim.none);
        // If the activity is already finishing at this point, the rest of setup is skipped.
        if (isFinishing()) {
            return;
        }

        // Inflates the layout and keeps the binding, through which most views below are reached.
        binding = DataBindingUtil.setContentView(this, R.layout.articles__activity);

        Intent intent = getIntent();
        // With no intent there is no category or mode to read, so the screen stays unconfigured.
        if (intent == null) {
            return;
        }
        // get category api value from deeplink or intent
        String categoryApiValue = intent.getStringExtra(ARG_ARTICLE_CATEGORY);
        boolean isDeeplink = false;
        // An explicit extra wins. Only when it is missing and the intent carries a URI is the
        // value read from the deeplink. isDeeplink marks it as a slug, which is later passed to
        // changeCategoryWithSlug rather than changeCategoryWithApiValue.
        if (categoryApiValue == null && intent.getData() != null) {
            categoryApiValue = getIdFromDeepLink(intent);
            isDeeplink = true;
        }
        mMultiSwipeRefreshLayout = (MultiSwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        if (mMultiSwipeRefreshLayout != null) {
            // Sets three colours for the refresh spinner.
            mMultiSwipeRefreshLayout.setColorSchemeResources(
                        R.color.refresh_progress_1,
                        R.color.refresh_progress_2,
                        R.color.refresh_progress_3
                );

            mMultiSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Passing null keeps whatever search parameter is already in the request map.
                    // Pull to refresh therefore repeats the current search.
                    refreshArticles(null/*keep search text*/);
                }
            });
            // Lets the swipe layout ask canSwipeRefreshChildScrollUp whether a pull should start a
            // refresh.
            mMultiSwipeRefreshLayout.setCanChildScrollUpCallback(this);
        }

        // Must run before refreshArticles can be reached, because refreshArticles attaches the
        // adapter to mRecyclerView.
        setupList();

        binding.searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search. Null or empty text is
                // consumed without doing anything.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (v.getText() == null) {
                        return true;
                    }
                    String searchText = v.getText().toString();
                    // if searchView is empty, do not search
                    if (searchText.isEmpty()) {
                        return true;
                    }
                    // Narrows the categories first: a single regular category is kept, and hubs or
                    // multiple choices are dropped. The search then runs within that scope.
                    resetSearch();
                    // fire Intercom event
                    IntercomEvents.articleSearched(searchText);
                    // refresh article list
                    refreshArticles(searchText);
                    // revert to normal mode, keep the search parameter
                    switchMode(MODE_LIST);
                }

                // Every editor action is reported as handled, including non-search ones.
                return true;
            }
        });

        binding.searchField.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit. Pending autocomplete requests are cancelled first, so only a
                // request for the latest text can fill the suggestions. Empty text shows the plain
                // search page. Any other text shows the suggestions page and posts an autocomplete
                // request for the "article" type.
                String                     searchString = s.toString();
                cancelAutocompletionRequests();
                // if string is empty, no need to autocomplete
                if (searchString.isEmpty()) {
                    switchMode(MODE_SEARCH);
                    return;
                }
                // else start autocomplete
                switchMode(MODE_SUGGEST);
                CannonManagerPost.getInstance().autocompleteSearch(ArticleListActivity.this, searchString, "article", new Response.Listener<AutocompleteList>() {

                    @Override
                    public void onResponse(AutocompleteList response) {
                        // Replaces the shown suggestions with the response data.
                        binding.suggestionsView.setSuggestions(response.getData());
                    }
                }, new GlobalGenericErrorListener(ArticleListActivity.this));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        binding.searchField.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus picks the page from the field's content: empty text shows the
                // search page and non-empty text shows suggestions. Losing focus changes nothing.
                if (hasFocus) {
                    if (binding.searchField.getText().toString().isEmpty()) {
                        switchMode(MODE_SEARCH);
                    } else {
                        switchMode(MODE_SUGGEST);
                    }
                }
            }
        });

        binding.suggestionsView.setTitle(R.string.MSG_SEARCH_SUGGESTION_TITLE);
        // Suggestion taps are handled in onSuggestionClicked.
        binding.suggestionsView.setOnSuggestionClickListener(this);

        // dismiss focus from searchField
        binding.getRoot().setFocusable(true);
        // Moving focus to the root keeps the search field unfocused at start, so its focus
        // listener does not switch to the search page on opening.
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();

        binding.searchButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The search icon only opens the search page. The search itself runs from the
                // keyboard action or from a suggestion.
                switchMode(MODE_SEARCH);
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // if we come from Search mode (deeplink or app shortcut or back from search button),
                // we can go back to previous screen
                if (mRefineCommon == null) {
                    finish();
                }
                // The search-mode flag is read from the launching intent. A screen opened directly
                // in search mode closes on Cancel instead of returning to a list.
                boolean       isSearchMode = intent.getBooleanExtra(ARG_SEARCH_MODE, false);
                Map<String, String> params = mRefineCommon.getRequestParamsMap();

                if (isSearchMode) {
                    finish();
                    return;
                }

                // if user was searching, reset old search string
                String oldSearch = params.get("search");
                if (oldSearch != null) {
                    if (!binding.searchField.getText().toString().equals(oldSearch)) {
                        binding.searchField.setText(oldSearch);
                    }
                }
                // show search result
                switchMode(MODE_LIST);
            }
        });

        // Wires the fixed group views from the layout. Only TextView children with a non-null tag
        // get the category listener, which reads that tag as the category value.
        OnClickListenerWithCategoryTagString onSuggestionClickListener = new OnClickListenerWithCategoryTagString();
        int categoryCount = binding.groupContainer.getChildCount();
        for (int i = 0; i < categoryCount; i++) {
            View child = binding.groupContainer.getChildAt(i);
            if (child == null) {
                continue;
            }
            if (!(child instanceof TextView) || child.getTag() == null) {
                continue;
            }
            child.setOnClickListener(onSuggestionClickListener);
        }

        // Fills mArticleCategories synchronously from extras, or asynchronously from the server.
        maybeRequestCategories();

        mRefineCommon = new RefineCommon();
        // When the refine bar cannot be set up, onCreate stops here and the initial mode and load
        // below are skipped.
        if (!mRefineCommon.setupBackSearchRefineBar(this,
            null,
            this,
            null,
            getString(R.string.MSG_GENERAL_ARTICLES),
            getString(R.string.MSG_GENERAL_ARTICLES),
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            },
            null,
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Builds parallel arrays for the refine screen. Index 0 is "all articles" with
                    // an empty value, then one entry per category. Example: categories A (api "a")
                    // and B (api "b") give names [all, A, B] and values ["", "a", "b"].
                    if (mArticleCategories == null) {
                        return;
                    }
                    ArrayList<String> namesList = new ArrayList<>();
                    ArrayList<String>  valuesList    = new ArrayList<>();

                    namesList.add(getString(R.string.MSG_ARTICLE_ALL_ARTICLES));
                    valuesList.add("");
                    List<Category> articleCategories = mArticleCategories;
                    for (Category category : articleCategories) {
                        namesList.add(category.getName());
                        valuesList.add(category.getApiName());
                    }

                    Intent refineIntent = mRefineCommon.getRefineIntent(namesList.toArray(new String[namesList.size()]),
                            valuesList.toArray(new String[valuesList.size()]),
                        R.array.article_sort_options,
                        R.array.article_sort_api_values);
                    // Lets the refine screen offer only one country at a time.
                    refineIntent.putExtra("arg_country_multiselect", false);
                    // The intent from RefineCommon is pointed at RefineActivity explicitly.
                    refineIntent.setClass(ArticleListActivity.this, RefineActivity.class);
                    // The refine screen's result is handled through mRefineCommon in
                    // onActivityResult.
                    startActivityForResult(refineIntent, JalvivexPreferences.INTENT_REQUEST_CODE_REFINE);
                }
            })) {
            return;
        }

        // In search mode the category is stored but no articles are loaded; the search page is
        // shown instead. Otherwise a given category switches to the list, sets the title and
        // loads. With neither, nothing is loaded here.
        if (intent.getBooleanExtra(ARG_SEARCH_MODE, false)) {
            switchMode(MODE_SEARCH);
            if (isDeeplink) {
                // category value is the slug from deeplink link
                mRefineCommon.changeCategoryWithSlug(categoryApiValue);
            } else {
                // category value is the apiValue of category
                mRefineCommon.changeCategoryWithApiValue(categoryApiValue);
            }
        } else if (categoryApiValue != null) {
            switchMode(MODE_LIST);
            if (isDeeplink) {
                // For a deeplink, the title lookup uses an empty tag rather than the slug.
                changeCustomActionBarTitle(Category.findCategoryNameByTag(mArticleCategories, ""));
                // category value is the slug from deeplink link
                mRefineCommon.changeCategoryWithSlug(categoryApiValue);
            } else {
                changeCustomActionBarTitle(Category.findCategoryNameByTag(mArticleCategories, categoryApiValue));
                // category value is the apiValue of category
                mRefineCommon.changeCategoryWithApiValue(categoryApiValue);
            }

            // Passing null keeps any search parameter already present in the refine state.
            this.refreshArticles(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parent call runs first, for every result.
        super.onActivityResult(requestCode, resultCode, data);

        // Without an adapter, no list has been shown yet, so there is nothing to update.
        if (data == null || mAdapter == null) {
            return;
        }

        Bundle extras = data.getExtras();

        // Results without extras are ignored entirely, including refine results.
        if (extras == null || extras.isEmpty()) {
            return;
        }

        // This request pairs with the detail screen opened in onItemClick, which answers with
        // result code 21. The bookmark state returned from there is copied onto the clicked
        // article and its row is redrawn.
        if (requestCode == JalvivexPreferences.INTENT_REQUEST_CODE_ARTICLE_CHANGES &&
            resultCode == 21) {
            // The clicked article is looked up in the current adapter. After a reload it may be
            // gone (position -1), and then the result is dropped.
            if (mArticleClicked != null) {
                int position = mAdapter.getPosition(mArticleClicked);

                if (position > -1) {
                    boolean isBookmarked = extras.getBoolean("isBookmarked", false);
                    // The result is written into the article object itself, so the row shows it
                    // when redrawn.
                    mArticleClicked.setIsBookmarked(isBookmarked);
                    mAdapter.notifyItemChanged(position);
                }
            }
            return;
        }

        if (mRefineCommon != null) {
            // RefineCommon returns the request code it handled. A refine reloads with the current
            // parameters. A search reloads with the search string from the refine screen.
            int action = mRefineCommon.onActivityResult(requestCode, resultCode, data);

            // Codes other than refine and search are ignored.
            switch (action) {
            case JalvivexPreferences.INTENT_REQUEST_CODE_REFINE:
                this.refreshArticles(null);
                break;
            case JalvivexPreferences.INTENT_REQUEST_CODE_SEARCH:
                String newSearchString = mRefineCommon.getSearchString();
                // A search string from the refine screen replaces the current search. An empty
                // string removes it, as in refreshArticles.
                this.refreshArticles(newSearchString);
                break;
            }
        }
    }

    /***** OTHER METHODS *****/


    public void refreshCategories(){
        // Requests only root categories for the Article resource, in the user's default country
        // and language.
        HashMap<String,String> params = new HashMap<>();
        params.put("selectedCountry", JalvivexPreferences.getUserDefaultCountryCode());
        params.put("selectedLanguage", JalvivexPreferences.getUserDefaultLanguage());
        params.put("resourceName", "Article");
        params.put("onlyRootCategories", "true");
        CannonManagerGet.getInstance().loadCategories(this, params, new Response.Listener<CategoryList>(){
            @Override
            public void onResponse(CategoryList response) {
                // Ignores responses that arrive after the screen is destroyed or finishing, and
                // responses without data.
                if (mHasBeenDestroyed || ArticleListActivity.this.isFinishing() || (response == null) || (response.getData() == null)) {
                    return;
                }

                // Replaces any list passed in through the intent.
                mArticleCategories = response.getData();

                // Rebuilds the category views from the fresh list.
                setupCategories(mArticleCategories);

                // if a single regular category is selected, show its name in search hint and title
                List<String> categories = mRefineCommon.getCategoryChoices();
                // The name is shown only for exactly one regular category. Example: choices
                // ["food"] set the hint and title from food's name. Choices ["", ...], a hub
                // value, or two entries leave them unchanged.
                if ((categories != null)
                    && (categories.size() == 1)
                    && !categories.get(0).isEmpty() && !isHubCategory(categories.get(0))) {

                    String categoryName = Category.findCategoryNameByTag(mArticleCategories, categories.get(0));

                    binding.searchField.setHint(getString(R.string.MSG_SEARCH_ARTICLES, categoryName));

                    // set custom action bar title
                    changeCustomActionBarTitle(categoryName);
                }
            }
        }, new GlobalGenericErrorListener(this));

    }

    /**
     * Cancels queued autocomplete requests by their resource tag. A RequestException here means
     * there was nothing to cancel, so it is ignored.
     */
    private void cancelAutocompletionRequests() {
        try {
            GsonProvider.getInstance().cancelAll("com.jalvivex.jalvivex.resources.Post.AutocompleteSearchResourcePoint");
        } catch (RequestException requestException) {
            // nothing to cancel
        }
    }

    /**
     * Hub values are compared with localized string resources, so the same resources must be used
     * wherever a hub category is stored.
     */
    private boolean isHubCategory(String category) {
        return category.equals(getString(R.string.MSG_ARTICLE_GROUP_TYPE_PROMO_EVENTS))
               || category.equals(getString(R.string.MSG_ARTICLE_GROUP_TYPE_JALVIVEX_PICKS))
               || category.equals(getString(R.string.MSG_ARTICLE_GROUP_TYPE_TRENDING));
    }

    /*
     *  Take article categories from intent extras, or get them from server
     */
    private void maybeRequestCategories() {

        // Reads the optional category list from the extras. A null result means none was passed.
        List<Category> articleCategories = getIntent().getParcelableArrayListExtra(ARG_ALL_CATEGORIES);

        mArticleCategories = articleCategories;

        if (articleCategories != null) {
            setupCategories(articleCategories);
            return;
        }
        // Without passed categories, they are requested from the server, and the category views
        // are filled when the response arrives.
        refreshCategories();
    }

    /**
     * Refresh Articles result
     *
     * @param searchText String new search Text, or null (do not change search String in this case)
     */
    private void refreshArticles(String searchText) {
        // use the refined search controller
        Map<String, String> params       = null;
        // Set from the loader's return value and applied to the refresh spinner at the end.
        boolean             showProgress = false;

        try {
            // Queued add and delete bookmark requests are cancelled before the list is reset. A
            // cancel with nothing pending throws RequestException, which is ignored.
            GsonProvider.getInstance().cancelAll("com.jalvivex.jalvivex.resources.Delete.DeleteBookmarkResourcePoint");
            GsonProvider.getInstance().cancelAll("com.jalvivex.jalvivex.resources.Post.AddBookmarkResourcePoint");
        } catch (RequestException requestException) {
            // nothing to cancel
        }


        // The first call creates the adapter and attaches it. Later calls clear it, so results are
        // never appended to an old list.
        if (mAdapter != null) {
            mAdapter.reset();
        } else {
            mAdapter = new ArticlesAdapter(this);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnArticleActionListener(this);
            mAdapter.setEmptyViewTextResId(R.string.MSG_SEARCH_NO_ARTICLES_FOUND);
        }

        if (mRefineCommon != null) {
            params = mRefineCommon.getRequestParamsMap();
            // Null leaves the search parameter as it is. Otherwise the text is trimmed first: "
            // tea " becomes "tea", and "   " becomes empty, which removes the search.
            if (searchText != null) {
                searchText = searchText.trim();
                if (searchText.isEmpty()) {
                    params.remove("search");
                } else {
                    params.put("search", searchText);
                }
            }

            // Asks the server to include images, pins and bookmark state with each article. The
            // bookmark toggle reads that state.
            params.put("populate[images]", "true");
            params.put("populate[pins]", "true");
            params.put("populate[bookmarks]", "true");
        }

        // The hub value in this list is swapped for a fixed display label before the list is
        // reported to articleBrowsed. Only the first matching hub is handled, in the order picks,
        // promotions, trending.
        List<String> categoryChoices = mRefineCommon.getCategoryChoices();
        if (categoryChoices.contains(getString(R.string.MSG_ARTICLE_GROUP_TYPE_JALVIVEX_PICKS))) {
            categoryChoices.remove(getString(R.string.MSG_ARTICLE_GROUP_TYPE_JALVIVEX_PICKS));
            categoryChoices.add("Acme's Picks");

            // The picks and promotions branches call their own loaders with the params unchanged.
            // Only the trending and default branches change the sort.
            showProgress = CannonManagerList.getInstance().loadArticleJalvivexPick(this, mAdapter, params, new FirstArticlesLoadCallback(), new LoadMoreOnScrollListener.ErrorCallback() {
                @Override
                public void onError() {
                    // On failure the page loader is hidden and the spinner stopped, so the screen
                    // is not left loading.
                    if (mMultiSwipeRefreshLayout == null) return; //Screen already gone

                    hidePageLoading();
                    mMultiSwipeRefreshLayout.setRefreshing(false);
                }
            });
        } else if (categoryChoices.contains(getString(R.string.MSG_ARTICLE_GROUP_TYPE_PROMO_EVENTS))) {
            categoryChoices.remove(getString(R.string.MSG_ARTICLE_GROUP_TYPE_PROMO_EVENTS));
            categoryChoices.add("Promotions & Events");

            showProgress = CannonManagerList.getInstance().loadArticlePromotionsAndEvents(this, mAdapter, params, new FirstArticlesLoadCallback(), new LoadMoreOnScrollListener.ErrorCallback() {
                @Override
                public void onError() {
                    if (mMultiSwipeRefreshLayout == null) return; //Screen already gone

                    hidePageLoading();
                    mMultiSwipeRefreshLayout.setRefreshing(false);
                }
            });
        } else if (categoryChoices.contains(getString(R.string.MSG_ARTICLE_GROUP_TYPE_TRENDING))) {
            categoryChoices.remove(getString(R.string.MSG_ARTICLE_GROUP_TYPE_TRENDING));
            categoryChoices.add("Trending on Acme");

            // Trending drops every category filter and sorts by popularity, descending.
            mRefineCommon.removeParameterWithPrefix("filter[categories][");

            params.remove("sort[publishedAt]");
            params.put("sort[popularity]", "desc");
            showProgress = CannonManagerList.getInstance().loadArticles(this, mAdapter, params, new FirstArticlesLoadCallback(), new LoadMoreOnScrollListener.ErrorCallback(){
                @Override
                public void onError() {
                    if (mMultiSwipeRefreshLayout == null) return; //Screen already gone

                    hidePageLoading();
                    mMultiSwipeRefreshLayout.setRefreshing(false);
                }
            });
        } else {
            // The default sort is newest first. sort[popularity] is removed because trending may
            // have left it in the shared map.
            params.remove("sort[popularity]");
            params.put("sort[publishedAt]", "desc");
            showProgress = CannonManagerList.getInstance().loadArticles(this, mAdapter, params, new FirstArticlesLoadCallback(), new LoadMoreOnScrollListener.ErrorCallback(){
                @Override
                public void onError() {
                    if (mMultiSwipeRefreshLayout == null) return; //Screen already gone

                    hidePageLoading();
                    mMultiSwipeRefreshLayout.setRefreshing(false);
                }
            });
        }

        // Reports the category choices, with the display label in place of any hub value.
        IntercomEvents.articleBrowsed(categoryChoices);

        if (mMultiSwipeRefreshLayout != null) {
            // Shows the spinner only when the loader returned true.
            mMultiSwipeRefreshLayout.setRefreshing(showProgress);
        }
    }

    /**
     * Copies the choices before clearing them. Example: ["x"] ends as ["x"], while ["x","y"] or a
     * single hub value ends with no category and no category filters.
     */
    private void resetSearch() {
        // change category to all categories articles, keeping a single non-hub category
        List<String> previousCategories = mRefineCommon.getCategoryChoices() != null?new ArrayList<String>(mRefineCommon.getCategoryChoices()):new ArrayList<String>();
        mRefineCommon.changeCategoryWithApiValue(null);
        mRefineCommon.removeParameterWithPrefix("filter[categories][");
        if(previousCategories.size() == 1 && !isHubCategory(previousCategories.get(0))){
            mRefineCommon.changeCategoryWithApiValue(previousCategories.get(0));
        }
    }

    /**
     * Replaces the category views with one item per category. Each title carries the category's
     * api name as its tag, which OnClickListenerWithCategoryTagString reads on tap.
     */
    private void setupCategories(List<Category> articleCategories) {
        OnClickListenerWithCategoryTagString onCategoryClickListener = new OnClickListenerWithCategoryTagString();
        binding.categoryContainer.removeAllViews();
        for (Category category : articleCategories) {
            View categoryView = LayoutInflater.from(this).inflate(R.layout.articles__activity_category_item, binding.categoryContainer, false);
            TextView categoryTextView = (TextView) categoryView.findViewById(R.id.title);
            categoryTextView.setTag(category.getApiName());
            categoryTextView.setOnClickListener(onCategoryClickListener);
            categoryTextView.setText(category.getName());
            binding.categoryContainer.addView(categoryView);
        }
    }

    /**
     * The column count comes from an integer resource, so it can differ per device configuration.
     */
    private void setupList() {
        mRecyclerView = (RecyclerView)findViewById(R.id.list);
        // Keeps at most one off-screen row view cached.
        mRecyclerView.setItemViewCacheSize(1);

        int numCols = getResources().getInteger(R.integer.article_list_layout_columns);

        final GridLayoutManager mLayoutManager = new GridLayoutManager(this, numCols);
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    @Override
    public boolean canSwipeRefreshChildScrollUp() {
        // Before the list and adapter exist, this reports that the child can scroll up, so a pull
        // does not refresh. An empty list always allows refresh. Otherwise a refresh is allowed
        // only while item 0 is fully visible. The cast holds because GridLayoutManager extends
        // LinearLayoutManager.
        if (mRecyclerView == null || mAdapter == null) {
            return true;
        } else if (mRecyclerView.getChildCount() == 0 || mAdapter.getItemListCount() == 0) {
            return false;
        } else {
            //Can scroll up if the first completely visible item is NOT index 0
            int firstCompletelyVisibleItemPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            return firstCompletelyVisibleItemPosition != 0;
        }
    }

    /***** MAIN METHODS *****/
    public void createOrDeleteBookmark(final Article article) {
        // if the article is already bookmarked, delete the existing bookmark
        if (article.isBookmarked()) {
            // The current bookmark state picks delete or add. Taps on the same article and action
            // within 500 ms are merged by the per-article debounce tag.
            String debounceTag = "DEL_BOOKMARK_" + article.getUID();
            Debouncer.getInstance().debounce(debounceTag, 500, new Runnable(){
                @Override
                public void run() {
                    final int resourceId = article.getUID();
                    CannonManagerDelete.getInstance().deleteBookmark(ArticleListActivity.this, resourceId, new Response.Listener<APIStringResponse>(){
                        @Override
                        public void onResponse(APIStringResponse response) {
                            // Responses that arrive after the screen is gone or before an adapter
                            // exists are dropped.
                            if (mHasBeenDestroyed || ArticleListActivity.this.isFinishing() || mAdapter == null) {
                                return;
                            }

                            // Looks the article up again, since the list may have been reset while
                            // the request ran. At -1 no row changes, but the message and broadcast
                            // still go out.
                            int pos = mAdapter.getPosition(article);
                            if (pos >- 1) {
                                // change the data to sync, notifyItemChanged() afterwards
                                Article   activePotentialItem = mAdapter.getItem(pos);
                                activePotentialItem.setIsBookmarked(false);

                                mAdapter.notifyItemChanged(pos);
                            }

                            android.widget.Toast.makeText(ArticleListActivity.this, response.getMessage(), android.widget.Toast.LENGTH_SHORT).show();
                            // A local broadcast tells other screens listening for this action that
                            // bookmarks changed.
                            LocalBroadcastManager.getInstance(ArticleListActivity.this).sendBroadcast(new Intent("RNUserArticleBookmarkEvent"));
                        }
                    }, new GlobalGenericErrorListener(ArticleListActivity.this) {
                        @Override
                        public boolean handleAllErrors(VolleyError error, Context context) {
                            return super.handleAllErrors(error, context);
                        }
                    });
                }
            });
        } else {
            // create a new bookmark
            String debounceTag = "ADD_BOOKMARK_" + article.getUID();
            // The add path mirrors the delete path, with its own debounce tag, so an add and a
            // delete for one article are debounced separately.
            Debouncer.getInstance().debounce(debounceTag, 500, new Runnable(){
                @Override
                public void run() {
                    final int resourceId = article.getUID();
                    CannonManagerPost.getInstance().addBookmark(ArticleListActivity.this, resourceId, new Response.Listener<APIStringResponse>() {
                        @Override
                        public void onResponse(APIStringResponse response) {
                            if (mHasBeenDestroyed || ArticleListActivity.this.isFinishing() || mAdapter == null) {
                                return;
                            }

                            int pos = mAdapter.getPosition(article);
                            if (pos > -1) {
                                // change the data to sync, notifyItemChanged() afterwards
                                Article activePotentialItem = mAdapter.getItem(pos);
                                activePotentialItem.setIsBookmarked(true);

                                // Unlike the delete path, this passes the position as a change
                                // payload.
                                mAdapter.notifyItemChanged(pos, Integer.valueOf(pos));
                            }

                            android.widget.Toast.makeText(ArticleListActivity.this, response.getMessage(), android.widget.Toast.LENGTH_SHORT).show();
                            LocalBroadcastManager.getInstance(ArticleListActivity.this).sendBroadcast(new Intent("RNUserArticleBookmarkEvent"));
                        }
                    }, new GlobalGenericErrorListener(ArticleListActivity.this) {
                        @Override
                        public boolean handleAllErrors(VolleyError error, Context context) {
                            return super.handleAllErrors(error, context);
                        }
                    });
                }
            });
        }
    }

    /**
     * Each mode sets which flipper children, buttons and hint are shown. Any other value leaves
     * the screen unchanged.
     */
    public void switchMode(int mode) {
        InputMethodManager imm;
        switch (mode) {
        case MODE_LIST:
            // hide keyboard
            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Hides the keyboard and drops focus from the search field before showing results.
            imm.hideSoftInputFromWindow(binding.searchField.getWindowToken(), 0);
            // dismiss focus from searchField
            binding.searchField.clearFocus();

            // show search result
            binding.viewflipperMain.setInAnimation(this, R.anim.fade_in);
            binding.viewflipperMain.setOutAnimation(this, R.anim.fade_out);
            WidgetUtil.setDisplayedChildUnlessEqual(binding.viewflipperMain, 0);
            binding.btnCancel.setVisibility(View.GONE);
            // if user was searching, show refine button
            if (mRefineCommon.getRequestParamsMap().get("search") != null) {
                binding.searchButton.setVisibility(View.GONE);
                binding.refineButton.setVisibility(View.VISIBLE);
            } else {
                // go to normal application mode
                binding.viewflipperNav.setInAnimation(null);
                binding.viewflipperNav.setOutAnimation(this, R.anim.slide_out_from_right);
                WidgetUtil.setDisplayedChildUnlessEqual(binding.viewflipperNav, 0);
                binding.searchButton.setVisibility(View.VISIBLE);
                binding.refineButton.setVisibility(View.GONE);
            }

            break;

        case MODE_SEARCH:
            // show cancel button to search article mode
            binding.viewflipperNav.setInAnimation(this, R.anim.slide_in_from_right);
            binding.viewflipperNav.setOutAnimation(null);
            WidgetUtil.setDisplayedChildUnlessEqual(binding.viewflipperNav, 1);

            // show empty search suggestion
            binding.viewflipperMain.setInAnimation(this, R.anim.fade_in);
            binding.viewflipperMain.setOutAnimation(null);
            WidgetUtil.setDisplayedChildUnlessEqual(binding.viewflipperMain, 1);

            binding.btnCancel.setVisibility(View.VISIBLE);
            binding.searchButton.setVisibility(View.GONE);
            binding.refineButton.setVisibility(View.GONE);

            // The hint names the category only for a single regular category. Otherwise the
            // generic hint is used.
            List<String> categories = mRefineCommon.getCategoryChoices();
            if ((categories != null)
                && (categories.size() == 1)
                && !categories.get(0).isEmpty() && !isHubCategory(categories.get(0))) {
                binding.searchField.setHint(getString(R.string.MSG_SEARCH_ARTICLES,
                    Category.findCategoryNameByTag(mArticleCategories,
                        categories.get(0))));
            } else {
                binding.searchField.setHint(getString(R.string.MSG_SEARCH_ARTICLES_WITHOUT_CATEGORY));
            }
            break;

        case MODE_SUGGEST:
            binding.viewflipperMain.setInAnimation(this, R.anim.fade_in);
            binding.viewflipperMain.setOutAnimation(this, R.anim.fade_out);
            WidgetUtil.setDisplayedChildUnlessEqual(binding.viewflipperMain, 2);
            binding.btnCancel.setVisibility(View.VISIBLE);
            binding.searchButton.setVisibility(View.GONE);
            binding.refineButton.setVisibility(View.GONE);
            break;
        }

    }

    @Override
    public void onItemClick(int position, Article articleClicked) {
        // An id of -1 is not opened. The article is remembered so onActivityResult can apply the
        // bookmark result to it.
        if (articleClicked != null && articleClicked.getUID() != -1) {
            Intent intent = RNArticleDetailActivity.intentToArticleDetailForArticle(this, articleClicked.getUID(), null);
            startActivityForResult(intent, JalvivexPreferences.INTENT_REQUEST_CODE_ARTICLE_CHANGES);

            mArticleClicked = articleClicked;
        }
    }

    @Override
    public void onArticleActionButtonClicked(final int position, final Article article) {
        // Guests get a dialog asking for an account. Signed-in users toggle the bookmark.
        getGuestMode().apply(new GuestMode.GuestOrUserAction() {
            @Override
            public void asGuest() {
                DialogUtil.showGuestModeNeedAccountDialog(ArticleListActivity.this);
            }

            @Override
            public void asUser() {
                createOrDeleteBookmark(article);
            }
        });
    }

    /**
     * Refresh Article List when user click on a category
     */
    public class OnClickListenerWithCategoryTagString implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Taps on views without a String tag are ignored.
            Object categoryTag = v.getTag();
            if ((categoryTag == null) || !(categoryTag instanceof String)) {
                return;
            }
            // resetSearch runs first and the tapped category is set afterwards, so the tapped
            // category replaces the earlier choice.
            resetSearch();
            switchMode(MODE_LIST);
            // set custom action bar title
            changeCustomActionBarTitle(Category.findCategoryNameByTag(mArticleCategories, (String) categoryTag));
            mRefineCommon.changeCategoryWithApiValue((String) categoryTag);

            // Null keeps the current search text in the request.
            refreshArticles(null);
        }

    }

    @Override
    public void onSuggestionClicked(int position, android.widget.TextView suggestionTextView) {
        // Reads the suggestion's shown text and runs the same steps as a keyboard search.
        String searchText = suggestionTextView.getText().toString();
        // if searchView is empty, do not search
        if (searchText.isEmpty()) {
            return;
        }
        // setText fires the TextWatcher, which posts an autocomplete request and switches to
        // suggestion mode. switchMode(MODE_LIST) must therefore come last to show the results.
        cancelAutocompletionRequests();
        //fill search view with selected suggestion
        binding.searchField.setText(searchText);
        resetSearch();
        // fire Intercom event
        IntercomEvents.articleSearched(searchText);
        // refresh list
        refreshArticles(searchText);
        // back to list mode, keep the search parameter and category
        switchMode(MODE_LIST);
    }


    /**
     * Runs only for the first page of a load, started by refreshArticles.
     */
    public class FirstArticlesLoadCallback implements LoadMoreOnScrollListener.SuccessCallback {
        @Override
        public void onSuccess(Object response) {
            // A finishing screen or a missing swipe layout ends the callback before any view is
            // touched.
            if (mMultiSwipeRefreshLayout == null || ArticleListActivity.this.isFinishing()) return; //Screen already gone

            // Each successful page load counts as a guest action, here and in the load-more
            // callback.
            getGuestMode().countGuestActions(ArticleListActivity.this);

            hidePageLoading();
            mMultiSwipeRefreshLayout.setRefreshing(false);

            // create scroll listener
            LoadMoreArticlesOnScroll loadMoreArticlesOnScroll = new LoadMoreArticlesOnScroll();
            // The listener gets the swipe layout, which it shares with the first-page callback.
            loadMoreArticlesOnScroll.setMultiSwipeRefreshLayout(mMultiSwipeRefreshLayout);
            // The listener from the previous successful load is removed before the new one is
            // added, so only one load-more listener stays on the list.
            if (mLoadMoreArticlesOnScroll != null) {
                mRecyclerView.removeOnScrollListener(mLoadMoreArticlesOnScroll);
            }
            mLoadMoreArticlesOnScroll = loadMoreArticlesOnScroll;
            mRecyclerView.addOnScrollListener(loadMoreArticlesOnScroll);

            // activate item click listener only when initial screen load is finished
            mAdapter.setOnItemClickListener(ArticleListActivity.this);
        }
    }

    /**
     * Supplies the same request map RefineCommon holds for each further page, so later pages
     * follow the current filters, search and sort. It has no path parameters and acts as its own
     * success callback.
     */
    public class LoadMoreArticlesOnScroll extends LoadMoreOnScrollListener implements LoadMoreOnScrollListener.SuccessCallback {

        public LoadMoreArticlesOnScroll() {
            super(1);
            setSuccessCallback(this);
        }

        @Override
        public Map<String,String> getPathParamsMap() {
            return null;
        }

        @Override
        public Map<String,String> getRequestParamsMap() {
            if (mRefineCommon != null) {
                return mRefineCommon.getRequestParamsMap();
            } else {
                return null;
            }
        }

        @Override
        public void onSuccess(Object response) {
            // Only the finishing check guards this callback, before the guest action is counted.
            if (ArticleListActivity.this.isFinishing()) return; //Screen already gone

            getGuestMode().countGuestActions(ArticleListActivity.this);
        }
    }
}
