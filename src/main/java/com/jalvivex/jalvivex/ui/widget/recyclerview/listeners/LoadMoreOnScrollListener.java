/*
 * Watches scrolling of a RecyclerView that uses a DefaultAdapter and asks the CannonManagerList
 * singleton to load more items once the last fully visible position nears the end of the list. The
 * request is keyed by mMethod, and each time a load starts the subclass supplies its path and
 * request parameters. While a load runs, a deadline 15 seconds ahead is kept; once it passes, or
 * once the adapter holds all API items, the next scroll ends the loading state. Callback wrappers
 * end that state and then forward to the user's callbacks, and UI changes to the footer and
 * refresh layout are posted to the main thread.
 */
package com.jalvivex.jalvivex.ui.widget.recyclerview.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivex.jalvivex.app.utils.managers.CannonManagerList;
import com.jalvivex.jalvivex.ui.widget.MultiSwipeRefreshLayout;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;

import java.util.Calendar;
import java.util.Map;

/**
 * Subclasses must supply the parameter maps, and they may override the item thresholds.
 */
public abstract class LoadMoreOnScrollListener extends RecyclerView.OnScrollListener {

    public interface SuccessCallback {
        void onSuccess(Object object);
    }

    public interface ErrorCallback {
        void onError();
    }

    // Default limit count that triggers the loading mode
    private static final int DEFAULT_GRID_ITEM_LIMIT_COUNT = 6;

    /**
     * For a list, loading starts when the last fully visible position is within 4 of the last
     * index.
     */
    private static final int DEFAULT_LIST_ITEM_LIMIT_COUNT = 4;

    // To call within the class
    private static final int RETRY_LIMIT_SECONDS = 15;

    private MultiSwipeRefreshLayout mMultiSwipeRefreshLayout;

    /**
     * Key passed to CannonManagerList for isLoading, loadItems and stopLoading.
     */
    private final int mMethod;

    private SuccessCallback mSuccessCallback;

    private ErrorCallback mErrorCallback;

    /**
     * Null while no load is running; otherwise it holds the current time plus RETRY_LIMIT_SECONDS,
     * set when loading starts.
     */
    private Calendar mLoadingMoreRetryTime;

    public LoadMoreOnScrollListener(int method, SuccessCallback successCallback, ErrorCallback errorCallback) {
        this(method);
        this.mSuccessCallback = successCallback;
        this.mErrorCallback = errorCallback;
    }

    public LoadMoreOnScrollListener(int method) {
        this.mMethod = method;
        this.mLoadingMoreRetryTime = null;
    }

    /**
     * Drops the refresh layout and callbacks; wrapper callbacks still running later null-check the
     * callbacks before forwarding.
     */
    public void destroy() {
        mMultiSwipeRefreshLayout = null;
        mSuccessCallback = null;
        mErrorCallback = null;
        if (mLoadingMoreRetryTime != null) {
            mLoadingMoreRetryTime.clear();
            mLoadingMoreRetryTime = null;
        }
    }

    /**
     * Read each time a load starts and passed straight to loadItems.
     */
    public abstract Map<String, String> getPathParamsMap();

    public abstract Map<String, String> getRequestParamsMap();

    public int getGridItemLimitCount() {
        return DEFAULT_GRID_ITEM_LIMIT_COUNT;
    }

    public int getListItemLimitCount() {
        return DEFAULT_LIST_ITEM_LIMIT_COUNT;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {} // Intentionally empty

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        // Get total item count and last visible item position from recycler view
        if (recyclerView != null) {
            final CannonManagerList cmList = CannonManagerList.getInstance();

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

            // GridLayoutManager extends LinearLayoutManager, so grid and list layouts both pass
            // this check.
            if (layoutManager instanceof LinearLayoutManager) { // grid or list layout manager are both linear layout managers

                // Check if the recyclerView is using DefaultAdapter
                if (recyclerView.getAdapter() != null && recyclerView.getAdapter() instanceof DefaultAdapter) {
                    final Context context = recyclerView.getContext();

                    if (context != null && context instanceof Activity) { // If context invalid, stop
                        // NOTE: Be caution here on what kind of linear layout manager is used
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

                        final DefaultAdapter adapter = (DefaultAdapter) recyclerView.getAdapter();

                        if (adapter.isDestroyed()) {
                            // If adapter has been destroyed, stop
                            return;
                        }

                        final int itemListCount = adapter.getItemListCount();

                        // If the retry time has passed or all items of the API response are loaded, stop
                        if ( (mLoadingMoreRetryTime != null && Calendar.getInstance().after(mLoadingMoreRetryTime)) || adapter.getAPIItemCount() <= itemListCount ) {
                            // Besides clearing the deadline, this calls stopLoading for mMethod
                            // and hides the default footer.
                            toggleLoading(context, adapter, false);
                            return;
                        }

                        // Example: with 20 items footerIndex is 19, so a list loads when the last
                        // fully visible position is at least 15, and a grid when it is at least
                        // 13.
                        final int footerIndex =  itemListCount - 1;

                        // Check if need to load more
                        boolean isLoadMore;

                        // Adapter could be used with header or footer (or both header and footer) and have no grid or list item view
                        if (layoutManager instanceof GridLayoutManager) {
                            isLoadMore = (linearLayoutManager.findLastCompletelyVisibleItemPosition() >= footerIndex - getGridItemLimitCount());
                        } else {
                            isLoadMore = (linearLayoutManager.findLastCompletelyVisibleItemPosition() >= footerIndex - getListItemLimitCount());
                        }

                        // Only load more depending on the adapter's settings
                        if ((!adapter.isDefaultFooterView() || !adapter.isFooterViewAdded()) && !cmList.isLoading(mMethod) && isLoadMore) {

                            // The wrappers read the callbacks through the getters when they fire,
                            // so a callback set later or cleared by destroy is the one used.
                            final SuccessCallback successCallback = new SuccessCallback() {
                                @Override
                                public void onSuccess(Object object) {
                                    hideLoading(LoadMoreOnScrollListener.this, context, adapter);
                                    if (getSuccessCallback(LoadMoreOnScrollListener.this) != null) {
                                        getSuccessCallback(LoadMoreOnScrollListener.this).onSuccess(object);
                                    }
                                }
                            };

                            final ErrorCallback errorCallback = new ErrorCallback() {
                                @Override
                                public void onError() {
                                    hideLoading(LoadMoreOnScrollListener.this, context, adapter);
                                    if (getErrorCallback(LoadMoreOnScrollListener.this) != null) {
                                        getErrorCallback(LoadMoreOnScrollListener.this).onError();
                                    }
                                }
                            };

                            // A true result sets the 15-second deadline and shows the footer; a
                            // false result calls stopLoading and hides it.
                            final boolean isLoading = CannonManagerList.getInstance().loadItems(mMethod, context, adapter, getPathParamsMap(), getRequestParamsMap(), successCallback, errorCallback);
                            toggleLoading(context, adapter, isLoading);
                        }
                    }
                }
            }
        }
    }

    public static void hideLoading(LoadMoreOnScrollListener listener, final Context context, final DefaultAdapter adapter) {
        listener.toggleLoading(context, adapter, false);
    }

    /**
     * The deadline and stopLoading change at once on the calling thread, while view changes are
     * posted to the main looper because the callbacks may fire off the main thread.
     */
    private void toggleLoading(final Context context, final DefaultAdapter adapter, final boolean loading) {
        if (loading) { // If loading is starting
            mLoadingMoreRetryTime = Calendar.getInstance();
            mLoadingMoreRetryTime.add(Calendar.SECOND, RETRY_LIMIT_SECONDS);

        } else {
            mLoadingMoreRetryTime = null;
            CannonManagerList.getInstance().stopLoading(mMethod);
        }

        // Without a context the state still changes, but no view is updated.
        if (context == null) {
            return;
        }

        // Run on main thread
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The refresh indicator is only ever turned off here, never on.
                if (getMultiSwipeRefreshLayout(LoadMoreOnScrollListener.this) != null && !loading) {
                    getMultiSwipeRefreshLayout(LoadMoreOnScrollListener.this).setRefreshing(false);
                }

                // The footer is toggled only when the adapter uses its default footer view.
                if (adapter != null && adapter.isDefaultFooterView()) {
                    if (loading) {
                        adapter.showFooterView();
                    } else {
                        adapter.hideFooterView();
                    }
                }
            }
        });
    }

    /***** Getters and Setters *****/
    public static SuccessCallback getSuccessCallback(LoadMoreOnScrollListener mThis) {
        return mThis.mSuccessCallback;
    }

    public static ErrorCallback getErrorCallback(LoadMoreOnScrollListener mThis) {
        return mThis.mErrorCallback;
    }

    /**
     * A static accessor so the anonymous classes above can read the field through the outer
     * instance.
     */
    public static MultiSwipeRefreshLayout getMultiSwipeRefreshLayout(LoadMoreOnScrollListener mThis) {
        return mThis.mMultiSwipeRefreshLayout;
    }

    public void setMultiSwipeRefreshLayout(MultiSwipeRefreshLayout multiSwipeRefreshLayout) {
        mMultiSwipeRefreshLayout = multiSwipeRefreshLayout;
    }

    public void setSuccessCallback(SuccessCallback callback) {
        mSuccessCallback = callback;
    }

    public void setErrorCallback(ErrorCallback callback) {
        mErrorCallback = callback;
    }
}
