package com.jalvivex.jalvivex.app.utils.managers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.content.Context;

import com.jalvivex.jalvivex.app.articles.ArticlesAdapter;
import com.jalvivex.jalvivex.app.company.adapters.DesignersAdapter;
import com.jalvivex.jalvivex.app.company.adapters.ReviewsAdapter;
import com.jalvivex.jalvivex.app.discover.adapters.DiscoverAdapter;
import com.jalvivex.jalvivex.app.discover.advanced.adapters.ProjectsAdapter;
import com.jalvivex.jalvivex.app.more.faq.FAQAdapter;
import com.jalvivex.jalvivex.app.notifications.NotificationAdapter;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.app.utils.listeners.GlobalGenericErrorListener;
import com.jalvivex.jalvivex.app.wares.adapters.ProjectsListAdapter;
import com.jalvivex.jalvivex.models.list.ArticleList;
import com.jalvivex.jalvivex.models.list.BoardList;
import com.jalvivex.jalvivex.models.list.BoardPinList;
import com.jalvivex.jalvivex.models.list.CompanyList;
import com.jalvivex.jalvivex.models.list.DesignerList;
import com.jalvivex.jalvivex.models.list.DiscoverFeedList;
import com.jalvivex.jalvivex.models.list.FAQList;
import com.jalvivex.jalvivex.models.list.List;
import com.jalvivex.jalvivex.models.list.NotificationList;
import com.jalvivex.jalvivex.models.list.ProjectList;
import com.jalvivex.jalvivex.models.list.ReviewList;
import com.jalvivex.jalvivex.resources.Get.ArticlePromotionsResourcePoint;
import com.jalvivex.jalvivex.resources.Get.ArticleJalvivexPickResourcePoint;
import com.jalvivex.jalvivex.resources.Get.ArticlesResourcePoint;
import com.jalvivex.jalvivex.resources.Get.BoardPinsResourcePoint;
import com.jalvivex.jalvivex.resources.Get.BoardsResourcePoint;
import com.jalvivex.jalvivex.resources.Get.BookmarksResourcePoint;
import com.jalvivex.jalvivex.resources.Get.CompaniesResourcePoint;
import com.jalvivex.jalvivex.resources.Get.CompanyProjectsResourcePoint;
import com.jalvivex.jalvivex.resources.Get.CompanyReviewsResourcePoint;
import com.jalvivex.jalvivex.resources.Get.DesignersResourcePoint;
import com.jalvivex.jalvivex.resources.Get.DiscoverFeedResourcePoint;
import com.jalvivex.jalvivex.resources.Get.FAQsResourcePoint;
import com.jalvivex.jalvivex.resources.Get.NotificationsResourcePoint;
import com.jalvivex.jalvivex.resources.Get.ProjectsResourcePoint;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;
import com.jalvivex.jalvivex.ui.widget.recyclerview.listeners.LoadMoreOnScrollListener;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import com.albetia.cannon.RequestException;

/**
 * CannonManagerList is used to call the API and update adapters for paginated lists
 * It uses CannonManager, by getting all the base calls and functionalities from there
 */
public class CannonManagerList extends CannonManager {

    public static final String REQUEST_PAGE = "page";

    /**
     * Single shared instance, created lazily by getInstance and kept for the life of the process.
     */
    private static CannonManagerList sCannonManager;

    /**
     * Length of the loading-flag array. Every resource constant below is used as an index into it,
     * so each must stay between 0 and SIZE - 1.
     */
    public static final int SIZE = 20;
    /**
     * Resource identifiers. Each value picks a branch in loadItems and a slot in sLoading, so two
     * resources must never share a value.
     */
    public static final int COMPANIES = 0;
    public static final int ARTICLES = 1;
    public static final int DISCOVERY = 2;
    public static final int COMPANY_REVIEWS = 3;
    public static final int BOARDS = 4;
    public static final int FAQ = 5;
    public static final int NOTIFICATIONS = 6;
    public static final int ASSIGNED_LEADS = 7;
    public static final int PROJECTS = 8;
    public static final int COMPANY_PROJECTS = 9;
    public static final int DESIGNERS = 10;
    public static final int BOARD_PINS = 11;
    public static final int ARTICLES_JALVIVEX_PICK = 12;
    public static final int ARTICLES_PROMOS = 13;
    public static final int BOOKMARKS = 14;

    /**
     * One flag per resource id. A set flag means a request for that resource is in flight, and
     * loadItems refuses to start another one for it.
     */
    private AtomicBoolean[] sLoading;

    /**
     * Private so that instances come only from getInstance. The field is always null here, so all
     * SIZE flags are created and start as false.
     */
    private CannonManagerList() {
        if (sLoading == null) {
            sLoading = new AtomicBoolean[SIZE];
            for (int i = 0, len = sLoading.length; i < len; i++) {
                sLoading[i] = new AtomicBoolean(false);
            }
        }
    }

    /**
     * Creates the instance on the first call and returns the same object afterwards.
     */
    public static CannonManagerList getInstance() {
        if (sCannonManager == null) {
            sCannonManager = new CannonManagerList();
        }

        return sCannonManager;
    }

    /**
     * Function for updating RecyclerView adapters with the correct items based on the given item list
     *
     * @param resourceName Resource name
     * @param resultsPerPage Results per page, usually 10.
     * @param itemList ItemList which holds a list of data and the overall item count
     * @param defaultAdapter DefaultAdapter to be updated
     * @param defaultSuccessCallback Success callback for general purpose, can be left null
     * @param defaultErrorCallback Error callback for general purpose, can be left null
     */
    private void onBaseResponse(int resourceName, int resultsPerPage, List itemList, DefaultAdapter defaultAdapter, 
                                LoadMoreOnScrollListener.SuccessCallback defaultSuccessCallback, 
                                LoadMoreOnScrollListener.ErrorCallback defaultErrorCallback) {
        // A null list or adapter (for example, an adapter the weak reference no longer holds)
        // counts as a failure. The flag is cleared so later loads can run, and only the error
        // callback fires.
        if(defaultAdapter == null || itemList == null) {
            sLoading[resourceName].compareAndSet(true, false);
            if(defaultErrorCallback != null) {
                defaultErrorCallback.onError();
            }
            return;
        }

        // For a destroyed adapter nothing further runs. The loading flag is not cleared on this
        // path and the success callback is not called.
        if (!defaultAdapter.isDestroyed()) {
            java.util.List objList = itemList.getData();
            int itemCount = itemList.getItemCount();
            int currentAdapterItemCount = defaultAdapter.getItemListCount();

            // Items are merged only when the response has data and the server total differs from
            // what the adapter already holds. A total equal to the current count means the list is
            // complete.
            if (objList != null && !objList.isEmpty() && itemCount != currentAdapterItemCount) {

                // The server-reported total is stored first, so the adapter can compare it with
                // its own count to tell whether more pages remain.
                defaultAdapter.setAPIItemCount(itemCount);

                //add all incoming items from resource point to list and submit for change
                synchronized (CannonManager.class) {
                    // Items already in the adapter are skipped. Counts taken before and after this
                    // call show whether anything new arrived.
                    defaultAdapter.noDuplicateAddList(objList);
                    int updatedCurrentAdapterItemCount = defaultAdapter.getItemListCount();
                    //increment page if there is no new item was added even though it comes result
                    if (currentAdapterItemCount > 0 && currentAdapterItemCount == updatedCurrentAdapterItemCount) {
                        defaultAdapter.incrementAndGetPageNo();
                    } else {
                        //get current page manually if new items were added
                        int currentPage = (updatedCurrentAdapterItemCount / resultsPerPage) + 1;
                        defaultAdapter.getAndSetCurrentPage(currentPage);
                    }
                }

            } else if(currentAdapterItemCount == 0) {
                defaultAdapter.showEmptyView();
            } else if (objList != null && objList.isEmpty()) {
                defaultAdapter.setAPIItemCount(currentAdapterItemCount);
            }

            // The flag is cleared before the success callback runs, so a callback that starts the
            // next load is not turned away as a duplicate.
            sLoading[resourceName].compareAndSet(true, false);

            if (defaultSuccessCallback != null) {
                defaultSuccessCallback.onSuccess(itemList);
            }
        }
    }

    /**
     * Helper method to convert the perPageCount request param to integer
     * Returns the value of 10 when none supplied or when it is not a number
     * @param requestMap Request Map
     * @return Page size received
     */
    private int perPageCountFromRequestMap(Map<String, String> requestMap) {
        // Default page size. It is used when the map has no "perPageCount" entry or the entry is
        // not an integer.
        int perPage = 10;
        String perPageCount = requestMap.get("perPageCount");
        if (perPageCount == null) {
            return perPage;
        } else {
            try {
                // Any parseable integer is accepted as it is, including zero or a negative number.
                perPage = Integer.valueOf(perPageCount);
            } catch (NumberFormatException e) {
                // A malformed value is logged and replaced with the default rather than failing
                // the load.
                CrashlyticsUtil.logException(e);
                perPage = 10;
            }
        }
        return perPage;
    }

    /**
     * Checks for a resourceName's loading status through an atomic boolean
     * @param resourceName     Name of resource to check for
     * @return                  Whether the resourceName is currently loading
     */
    public boolean isLoading(int resourceName) {
        // Reports false when the flag array or slot is null. An id outside 0 to SIZE - 1 still
        // throws ArrayIndexOutOfBoundsException.
        return sLoading != null && sLoading[resourceName] != null && sLoading[resourceName].get();
    }

    /**
     * Loads article promotion and event items
     * Populates the adapter's objList with the JSON request's result
     * @param context                   Context of the activity
     * @param articlePromotionsAdapter  ArticlesAdapter for the adapter to be loaded
     * @param pageAndPinParamMap        Page and Pin Parameters
     * @param defaultSuccessCallback    Success callback for general purpose, can be left null
     * @param defaultErrorCallback      Error callback for general purpose, can be left null
     * @return Whether the call to API is successful, does not necessarily mean the callback is executed
     */
    public boolean loadArticlePromotionsAndEvents(Context context,
                                                  ArticlesAdapter articlePromotionsAdapter,
                                                  Map<String, String> pageAndPinParamMap,
                                                  LoadMoreOnScrollListener.SuccessCallback defaultSuccessCallback,
                                                  LoadMoreOnScrollListener.ErrorCallback defaultErrorCallback) {
        // The flag is cleared before loadItems. An explicit call therefore always issues a new
        // request, even while an earlier one for the same resource is still pending, and that
        // earlier response may still be merged afterwards. This applies to every load method below
        // as well.
        sLoading[ARTICLES_PROMOS].compareAndSet(true, false);
        return loadItems(ARTICLES_PROMOS, context, articlePromotionsAdapter, null, pageAndPinParamMap, defaultSuccessCallback, defaultErrorCallback);
    }

    /**
     * Loads picked article items
     * Populates the adapter's objList with the JSON request's result
     * @param context               Context of the activity
     * @param articlesAdapter       ArticlesAdapter for the adapter to be loaded
     * @param pageAndPinParamMap    Page and Pin Parameters
     * @param defaultSuccessCallback    Success callback for general purpose, can be left null
     * @param defaultErrorCallback      Error callback for general purpose, can be left null
     * @return Whether the call to API is successful, does not necessarily mean the callback is executed
     */
    public boolean loadArticleJalvivexPick(Context context,
                                          ArticlesAdapter articlesAdapter,
                                          Map<String, String> pageAndPinParamMap,
                                          LoadMoreOnScrollListener.SuccessCallback defaultSuccessCallback,
                                          LoadMoreOnScrollListener.ErrorCallback defaultErrorCallback) {
        sLoading[ARTICLES_JALVIVEX_PICK].compareAndSet(true, false);
        return loadItems(ARTICLES_JALVIVEX_PICK, context, articlesAdapter, null, pageAndPinParamMap, defaultSuccessCallback, defaultErrorCallback);
    }

    /**
     * Loads ArticleAdapter items
     * Populates the adapter's objList with the JSON request's result
     * @param context               Context of the activity
     * @param articlesAdapter       ArticleAdapter for the adapter to be loaded
     * @param pageAndPinParamMap    Page and Pin Parameters
     * @param defaultSuccessCallback    Success callback for general purpose, can be left null
     * @param defaultErrorCallback      Error callback for general purpose, can be left null
     * @return Whether the call to API is successful, does not necessarily mean the callback is executed
     */
    public boolean loadArticles(Context context,
                                ArticlesAdapter articlesAdapter,
                                Map<String, String> pageAndPinParamMap,
                                LoadMoreOnScrollListener.SuccessCallback defaultSuccessCallback,
                                LoadMoreOnScrollListener.ErrorCallback defaultErrorCallback) {
        sLoading[ARTICLES].compareAndSet(true, false);
        return loadItems(ARTICLES, context, articlesAdapter, null, pageAndPinParamMap, defaultSuccessCallback, defaultErrorCallback);
    }

    /**
    * Loads DesignerAdapter items
    * Populates the adapter's objList with the JSON request's result
    * @param context               Context of the activity
    * @param designersAdapter      DesignerAdapter for the adapter to be loaded
    * @param dataFilter            Filter parameter
    * @param pageAndPinParamMap    Page and Pin Parameters
    * @param defaultSuccessCallback    Success callback for general purpose, can be left null
    * @param defaultErrorCallback      Error callback for general purpose, can be left null
    * @return Whether the call to API is successful, does not necessarily mean the callback is executed
    */
    public boolean loadDesigners(Context context,
                                 DesignersAdapter designersAdapter,
                                 Map<String, String> dataFilter,
                                 Map<String, String> pageAndPinParamMap,
                                 LoadMoreOnScrollListener.SuccessCallback defaultSuccessCallback,
                                 LoadMoreOnScrollListener.ErrorCallback defaultErrorCallback) {
        sLoading[DESIGNERS].compareAndSet(true, false);
        return loadItems(DESIGNERS, context, designersAdapter, dataFilter, pageAndPinParamMap, defaultSuccessCallback, defaultErrorCallback);
    }

    /**
     * Loads BoardPinAdapter items
     * Populates the adapter's objList with the JSON request's result
     * @param context               Context of the activity
     * @param boardPinsAdapter      BoardPinsAdapter for the adapter to be loaded
     * @param dataFilter            Filter parameter
     * @param pageAndPinParamMap    Page and Pin Parameters
     * @param defaultSuccessCallback    Success callback for general purpose, can be left null
     * @param defaultErrorCallback      Error callback for general purpose, can be left null
     * @return Whether the call to API is successful, does not necessarily mean the callback is executed
     */
    public boolean loadBoardPins(Context context,
                                 DefaultAdapter boardPinsAdapter,
                                 Map<String, String> dataFilter,
                                 Map<String, String> pageAndPinParamMap,
                                 LoadMoreOnScrollListener.SuccessCallback defaultSuccessCallback,
                                 LoadMoreOnScrollListener.ErrorCallback defaultErrorCallback) {
        sLoading[BOARD_PINS].compareAndSet(true, false);
        return loadItems(BOARD_PINS, context, boardPinsAdapter, dataFilter, pageAndPinParamMap, defaultSuccessCallback, defaultErrorCallback);
    }

    /**
     * Loads DefaultAdapter items
     * Populates the adapter's objList with the JSON request's result
     * @param context               Context of the activity
     * @param boardsAdapter             DefaultAdapter for the adapter to be loaded
     * @param pageAndPinParamMap        Page and Pin Parameters
     * @param defaultSuccessCallback    Success callback for general purpose, can be left null
     * @param defaultErrorCallback      Error callback for general purpose, can be left null
     * @return Whether the call to API is successful, does not necessarily mean the callback is executed
     */
    public boolean loadBoards(Context context,
                              DefaultAdapter boardsAdapter,
                              Map<String, String> pageAndPinParamMap,
                              LoadMoreOnScrollListener.SuccessCallback defaultSuccessCallback,
                              LoadMoreOnScrollListener.ErrorCallback defaultErrorCallback) {
        sLoading[BOARDS].compareAndSet(true, false);
        return loadItems(BOARDS, context, boardsAdapter, null, pageAndPinParamMap, defaultSuccessCallback, defaultErrorCallback);
    }

    /**
     * Loads ArticleAdapter items from the user's Bookmarks list
     * Populates the adapter's objList with the JSON request's result
     * @param context               Context of the activity
     * @param articlesAdapter       ArticleAdapter for the adapter to be loaded
     * @param defaultSuccessCallback    Success callback for general purpose, can be left null
     * @param defaultErrorCallback      Error callback for general purpose, can be left null
     * @return Whether the call to API is successful, does not necessarily mean the callback is executed
     */
    public boolean loadBookmarks(Context context,
                                 ArticlesAdapter articlesAdapter,
                                 LoadMoreOnScrollListener.SuccessCallback defaultSuccessCallback,
                                 LoadMoreOnScrollListener.ErrorCallback defaultErrorCallback) {
        // Bookmarks pass no parameter map, so loadItems builds a fresh map that holds only the
        // page number.
        sLoading[BOOKMARKS].compareAndSet(true, false);
        return loadItems(BOOKMARKS, context, articlesAdapter, null, null, defaultSuccessCallback, defaultErrorCallback);
    }

    /**
    * Loads CompanyAdapter items
    * Populates the adapter's objList with the JSON request's result
    * @param context               Context of the activity
    * @param companyAdapter        CompanyAdapter for the adapter to be loaded
    * @param pageAndPinParamMap        Page and Pin Parameters
    * @param defaultSuccessCallback    Success callback for general purpose, can be left null
    * @param defaultErrorCallback      Error callback for general purpose, can be left null
    * @return Whether the call to API is successful, does not necessarily mean the callback is executed
    */
    public boolean loadCompanies(Context context,
                                 DefaultAdapter companyAdapter,
                                 Map<String, String> pageAndPinParamMap,
                                 LoadMoreOnScrollListener.SuccessCallback defaultSuccessCallback,
                                 LoadMoreOnScrollListener.ErrorCallback defaultErrorCallback) {
        sLoading[COMPANIES].compareAndSet(true, false);
        return loadItems(COMPANIES, context, companyAdapter, null, pageAndPinParamMap, defaultSuccessCallback, defaultErrorCallback);
    }

    /**
     * Loads ProjectListAdapter items
     * Populates the adapter's objList with the JSON request's result
     * @param context               Context of the activity
     * @param projectsListAdapter   ProjectListAdapter for the adapter to be loaded
     * @param companyId             Company identifier for filtering
     * @param pageAndPinParamMap    Page and Pin Parameters
     * @param defaultSuccessCallback    Success callback for general purpose, can be left null
     * @param defaultErrorCallback      Error callback for general purpose, can be left null
     * @return Whether the call to API is successful, does not necessarily mean the callback is executed
     */
    public boolean loadCompanyProjects(Context context,
                                       ProjectsListAdapter projectsListAdapter,
                                       Map<String, String> companyId,
                                       Map<String, String> pageAndPinParamMap,
                                       LoadMoreOnScrollListener.SuccessCallback defaultSuccessCallback,
                                       LoadMoreOnScrollListener.ErrorCallback defaultErrorCallback) {
        sLoading[COMPANY_PROJECTS].compareAndSet(true, false);
        return loadItems(COMPANY_PROJECTS, context , projectsListAdapter, companyId, pageAndPinParamMap, defaultSuccessCallback, defaultErrorCallback);
    }

    /**
     * Loads ReviewsAdapter items
     * Populates the adapter's objList with the JSON request's result
     * @param context                Context of the activity
     * @param reviewsAdapter         ReviewsAdapter for the adapter to be loaded
     * @param companyId              company ID
     * @param pageAndPinParamMap     Page and Pin Parameters
     * @param defaultSuccessCallback Success callback, to be executed after adapter's callback, can be left null
     */
    public boolean loadCompanyReviews(Context context,
                                      ReviewsAdapter reviewsAdapter,
                                      Map<String, String> companyId,
                                      Map<String, String> pageAndPinParamMap,
                                      LoadMoreOnScrollListener.SuccessCallback defaultSuccessCallback) {
        // No error callback is passed. Failures still clear the flag and show the empty view
        // through the shared error listener.
        sLoading[COMPANY_REVIEWS].compareAndSet(true, false);
        return loadItems(COMPANY_REVIEWS, context , reviewsAdapter, companyId, pageAndPinParamMap, defaultSuccessCallback, null);
    }

    /**
     * Loads DiscoverAdapter items
     * Populates the adapter's objList with the JSON request's result
     * @param context               Context of the activity
     * @param discoverAdapter       DiscoverAdapter for the adapter to be loaded
     * @param pageAndPinParamMap    Page and Pin Parameters
     * @param defaultSuccessCallback    Success callback for general purpose, can be left null
     * @param defaultErrorCallback      Error callback for general purpose, can be left null
     * @return Whether the call to API is successful, does not necessarily mean the callback is executed
     */
    public boolean loadDiscovery(Context context,
                                 DiscoverAdapter discoverAdapter,
                                 Map<String, String> pageAndPinParamMap,
                                 LoadMoreOnScrollListener.SuccessCallback defaultSuccessCallback,
                                 LoadMoreOnScrollListener.ErrorCallback defaultErrorCallback) {
        sLoading[DISCOVERY].compareAndSet(true, false);
        return loadItems(DISCOVERY, context, discoverAdapter, null, pageAndPinParamMap, defaultSuccessCallback, defaultErrorCallback);
    }

    /**
     * Loads FAQAdapter items
     * Populates the adapter's objList with the JSON request's result
     * @param context               Context of the activity
     * @param faqAdapter            FAQAdapter for the adapter to be loaded
     * @param pageAndPinParamMap    Page and Pin Parameters
     * @param defaultSuccessCallback    Success callback for general purpose, can be left null
     * @param defaultErrorCallback      Error callback for general purpose, can be left null
     * @return Whether the call to API is successful, does not necessarily mean the callback is executed
     */
    public boolean loadFAQ(Context context,
                           FAQAdapter faqAdapter,
                           Map<String, String> pageAndPinParamMap,
                           LoadMoreOnScrollListener.SuccessCallback defaultSuccessCallback,
                           LoadMoreOnScrollListener.ErrorCallback defaultErrorCallback) {
        sLoading[FAQ].compareAndSet(true, false);
        return loadItems(FAQ, context, faqAdapter, null, pageAndPinParamMap, defaultSuccessCallback, defaultErrorCallback);
    }

    /**
     * Function for loading RecyclerView items
     * Populates the adapter's objList with the JSON request's result
     * @param resourceName             Name of resource to execute API call to
     * @param context                  Context of the activity
     * @param defaultAdapter           DefaultAdapter for the adapter to be loaded
     * @param dataFilter             Filter parameter
     * @param pageAndPinParamMap          Page and Pin Parameters
     * @param defaultSuccessCallback   Success callback to be executed after the adapter is updated, can be left null
     * @param defaultErrorCallback     Error callback passed to onErrorRevamp, can be left null
     * @return Whether the call to API is successful, does not necessarily mean the callback is executed
     */
    public boolean loadItems(int resourceName,
                             final Context context,
                             final DefaultAdapter defaultAdapter,
                             final Map<String, String> dataFilter,
                             final Map<String, String> pageAndPinParamMap,
                             final LoadMoreOnScrollListener.SuccessCallback defaultSuccessCallback,
                             final LoadMoreOnScrollListener.ErrorCallback defaultErrorCallback) {

        // Stays false unless the chosen resource point reports the request as sent. Unknown ids
        // and thrown exceptions both leave it false.
        boolean isSuccess = false;

        // Returns without changing the flag or calling any callback. The caller only sees the
        // false return value.
        if(context == null || defaultAdapter == null) {
            return isSuccess;
        }

        // A request for this resource is already pending, so nothing is sent and no callback runs.
        if (sLoading[resourceName].get()) {
            return isSuccess;
        }

        sLoading[resourceName].compareAndSet(false, true);

        // The caller's map is changed in place: the page entry below is written into it, and it
        // stays there after this call returns.
        Map<String, String> requestMap = pageAndPinParamMap != null ? pageAndPinParamMap : new HashMap<String, String>();

        // The page always comes from the adapter, replacing any "page" value the caller put in the
        // map.
        requestMap.put(REQUEST_PAGE, Integer.toString(defaultAdapter.getCurrentPage()));

        // Read after the page is written. This value drives the page arithmetic in onBaseResponse.
        final int perPage = perPageCountFromRequestMap(requestMap);
        // Callbacks hold the adapter only weakly, so a pending request does not keep a discarded
        // adapter alive. If it has been collected, onBaseResponse receives null and takes the
        // error path.
        final WeakReference<DefaultAdapter> adapterWeakReference = new WeakReference<>(defaultAdapter);

        // Shared failure path for both network errors and requests that were never sent.
        GlobalGenericErrorListener errorListener = new GlobalGenericErrorListener(context) {
            @Override
            public boolean handleAllErrors(VolleyError errorResponse, Context context) {
                // Null means the request was never sent, so the base handling for an error
                // response is skipped.
                if (errorResponse != null) {
                    super.handleAllErrors(errorResponse, context);
                }
                // The flag is cleared before the error callback, so the callback may retry right
                // away.
                sLoading[resourceName].compareAndSet(true, false);
                //show empty views
                if (adapterWeakReference.get() != null && adapterWeakReference.get().getItemListCount() == 0) {
                    adapterWeakReference.get().showEmptyView();
                }
                // Runs on every failure, whether or not an error response exists.
                onErrorRevamp(context, defaultErrorCallback);
                // The listener always reports false.
                return false;
            }
        };

        try {

            // Any resourceName without a case here sends nothing, and it is reported through the
            // failure path below.
            switch (resourceName) {

                case COMPANIES:
                    isSuccess = CompaniesResourcePoint.get(requestMap, new Response.Listener<CompanyList>() {
                        @Override
                        public void onResponse(CompanyList response) {
                            onBaseResponse(resourceName, perPage, response, adapterWeakReference.get(), defaultSuccessCallback, defaultErrorCallback);
                        }
                    }, errorListener);

                    break;

                case PROJECTS:
                    isSuccess = ProjectsResourcePoint.get(requestMap, new Response.Listener<ProjectList>() {
                        @Override
                        public void onResponse(ProjectList response) {
                            onBaseResponse(resourceName, perPage, response, adapterWeakReference.get(), defaultSuccessCallback, defaultErrorCallback);
                        }
                    }, errorListener);

                    break;

                case COMPANY_PROJECTS:
                    // Resources scoped to one company, designer filter or board pass dataFilter
                    // along with the page parameters. The others ignore dataFilter.
                    isSuccess = CompanyProjectsResourcePoint.get(dataFilter, requestMap, new Response.Listener<ProjectList>() {
                        @Override
                        public void onResponse(ProjectList response) {
                            onBaseResponse(resourceName, perPage, response, adapterWeakReference.get(), defaultSuccessCallback, defaultErrorCallback);
                        }
                    }, errorListener);

                    break;

                case ARTICLES:

                    isSuccess = ArticlesResourcePoint.get(requestMap, new Response.Listener<ArticleList>() {
                        @Override
                        public void onResponse(ArticleList response) {
                            onBaseResponse(resourceName, perPage, response, adapterWeakReference.get(), defaultSuccessCallback, defaultErrorCallback);
                        }

                    }, errorListener);

                    break;

                case DESIGNERS:

                    isSuccess = DesignersResourcePoint.get(dataFilter, requestMap, new Response.Listener<DesignerList>() {
                        @Override
                        public void onResponse(DesignerList response) {
                            onBaseResponse(resourceName, perPage, response, adapterWeakReference.get(), defaultSuccessCallback, defaultErrorCallback);
                        }
                    }, errorListener);

                    break;

                case DISCOVERY:

                    isSuccess = DiscoverFeedResourcePoint.get(requestMap, new Response.Listener<DiscoverFeedList>() {
                        @Override
                        public void onResponse(DiscoverFeedList response) {
                            onBaseResponse(resourceName, perPage, response, adapterWeakReference.get(), defaultSuccessCallback, defaultErrorCallback);
                        }
                    }, errorListener);

                    break;

                case COMPANY_REVIEWS:

                    isSuccess = CompanyReviewsResourcePoint.get(dataFilter, requestMap, new Response.Listener<ReviewList>() {
                        @Override
                        public void onResponse(ReviewList response) {
                            onBaseResponse(resourceName, perPage, response, adapterWeakReference.get(), defaultSuccessCallback, defaultErrorCallback);
                        }
                    }, errorListener);

                    break;

                case BOARDS:

                    isSuccess = BoardsResourcePoint.get(requestMap, new Response.Listener<BoardList>() {
                        @Override
                        public void onResponse(BoardList response) {
                            onBaseResponse(resourceName, perPage, response, adapterWeakReference.get(), defaultSuccessCallback, defaultErrorCallback);
                        }
                    }, errorListener);

                    break;

                case BOARD_PINS:

                    isSuccess = BoardPinsResourcePoint.get(dataFilter, requestMap, new Response.Listener<BoardPinList>() {
                        @Override
                        public void onResponse(BoardPinList response) {
                            onBaseResponse(resourceName, perPage, response, adapterWeakReference.get(), defaultSuccessCallback, defaultErrorCallback);
                        }
                    }, errorListener);

                    break;

                case FAQ:

                    isSuccess = FAQsResourcePoint.get(requestMap, new Response.Listener<FAQList>() {
                        @Override
                        public void onResponse(FAQList response) {
                            onBaseResponse(resourceName, perPage, response, adapterWeakReference.get(), defaultSuccessCallback, defaultErrorCallback);
                        }
                    }, errorListener);

                    break;

                case NOTIFICATIONS:

                    isSuccess = NotificationsResourcePoint.get(requestMap, new Response.Listener<NotificationList>() {
                        @Override
                        public void onResponse(NotificationList response) {
                            onBaseResponse(resourceName, perPage, response, adapterWeakReference.get(), defaultSuccessCallback, defaultErrorCallback);
                        }
                    }, errorListener);

                    break;

                case ARTICLES_JALVIVEX_PICK:

                    isSuccess = ArticleJalvivexPickResourcePoint.get(requestMap, new Response.Listener<ArticleList>() {
                        @Override
                        public void onResponse(ArticleList response) {
                            onBaseResponse(resourceName, perPage, response, adapterWeakReference.get(), defaultSuccessCallback, defaultErrorCallback);
                        }
                    }, errorListener);

                    break;

                case ARTICLES_PROMOS:

                    isSuccess = ArticlePromotionsResourcePoint.get(requestMap, new Response.Listener<ArticleList>() {
                        @Override
                        public void onResponse(ArticleList response) {
                            onBaseResponse(resourceName, perPage, response, adapterWeakReference.get(), defaultSuccessCallback, defaultErrorCallback);
                        }
                    }, errorListener);

                    break;

                case BOOKMARKS:

                    isSuccess = BookmarksResourcePoint.get(requestMap, new Response.Listener<ArticleList>() {
                        @Override
                        public void onResponse(ArticleList response) {
                            onBaseResponse(resourceName, perPage, response, adapterWeakReference.get(), defaultSuccessCallback, defaultErrorCallback);
                        }
                    }, errorListener);

                    break;
            }
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }

        // When nothing was sent, the error listener runs synchronously. That clears the flag so
        // the next load is not blocked, shows the empty view if needed and calls the error
        // callback.
        if (!isSuccess) {
            errorListener.handleAllErrors(null, context);
        }

        // True means only that a request was dispatched. The callbacks run later, or never if the
        // adapter is destroyed.
        return isSuccess;
    }

    /**
     * Loads NotificationAdapter items
     * Populates the adapter's objList with the JSON request's result
     * @param context                   Context of the activity
     * @param notificationsAdapter      NotificationAdapter for the adapter to be loaded
     * @param pageAndPinParamMap        Page and Pin Parameters
     * @param defaultSuccessCallback    Success callback for general purpose, can be left null
     * @param defaultErrorCallback      Error callback for general purpose, can be left null
     * @return Whether the call to API is successful, does not necessarily mean the callback is executed
     */
    public boolean loadNotifications(Context context,
                                     NotificationAdapter notificationsAdapter,
                                     Map<String, String> pageAndPinParamMap,
                                     LoadMoreOnScrollListener.SuccessCallback defaultSuccessCallback,
                                     LoadMoreOnScrollListener.ErrorCallback defaultErrorCallback) {
        sLoading[NOTIFICATIONS].compareAndSet(true, false);
        return loadItems(NOTIFICATIONS, context, notificationsAdapter, null, pageAndPinParamMap, defaultSuccessCallback, defaultErrorCallback);
    }

    /**
    * Loads ProjectsAdapter items
    * Populates the adapter's objList with the JSON request's result
    * @param context               Context of the activity
    * @param projectsAdapter       ProjectsAdapter for the adapter to be loaded
    * @param pageAndPinParamMap        Page and Pin Parameters
    * @param defaultSuccessCallback    Success callback for general purpose, can be left null
    * @param defaultErrorCallback      Error callback for general purpose, can be left null
    * @return Whether the call to API is successful, does not necessarily mean the callback is executed
    */
    public boolean loadProjects(Context context,
                                ProjectsAdapter projectsAdapter,
                                Map<String, String> pageAndPinParamMap,
                                LoadMoreOnScrollListener.SuccessCallback defaultSuccessCallback,
                                LoadMoreOnScrollListener.ErrorCallback defaultErrorCallback) {
        sLoading[PROJECTS].compareAndSet(true, false);
        return loadItems(PROJECTS, context, projectsAdapter, null, pageAndPinParamMap, defaultSuccessCallback, defaultErrorCallback);
    }

    /**
     * Reset the state of Loading boolean to false indicating that loading has completed
     * @param resourceName Name of resource to execute API call to
     */
    public void stopLoading(int resourceName) {
        // Clears the flag without cancelling any pending request, so that request's response is
        // still handled when it arrives.
        sLoading[resourceName].compareAndSet(true, false);
    }
}
