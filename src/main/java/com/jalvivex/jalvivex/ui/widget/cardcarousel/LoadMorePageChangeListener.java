package com.jalvivex.jalvivex.ui.widget.cardcarousel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerList;
import com.jalvivex.jalvivex.models.list.List;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;
import com.jalvivex.jalvivex.ui.widget.recyclerview.listeners.LoadMoreOnScrollListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The listener would be listening for page changes on the respective ViewPager. 
 * Depending on the page position, the listener would load more items for you. 
 * 
 * <p>By default, the listener would load more contents before you reach the end of the page.
 * It would wait until the remaining pages is less or equal to 3 before loading more
 * contents from the server.</p>
 * 
 * <p>The class should be treated as read-only or never changing once its created.
 * Otherwise, you would need to detach then re-attach the class back again. Changing the values should be
 * only done if you know what you are doing.</p>
 *
 * @see #onMoreLoaded(Object)
 * @see #executeLoadMore()
 * @see #setup(ViewGroup)
 */
public abstract class LoadMorePageChangeListener implements OnPageChangeListener,
        LoadMoreOnScrollListener.ErrorCallback,
        LoadMoreOnScrollListener.SuccessCallback {
    private static final String TAG = "LoadMorePageListener";

    private static final int REMAINING_PAGES_MINIMUM = 3;

    protected PagerAdapter mAdapter;
    protected Context mContext;
    protected Map<String, String> mRequestParamsMap;
    protected Map<String, String> mPathParamsMap;
    protected boolean mIsReachedEnd;
    protected int mItemsReceived;
    protected DefaultAdapterBridge mAdapterBridge;
    protected int mMethod;

    public LoadMorePageChangeListener(Context context, int method) {
        mContext = context;
        mMethod = method;
        mRequestParamsMap = new HashMap<>();
        // Always requests populated images; "page" is added on each request by
        // getRequestParamsMap().
        mRequestParamsMap.put("populate[images]", "true");

        mPathParamsMap = new HashMap<>();
        mIsReachedEnd = false;
        mItemsReceived = 0;
    }

    public void executeLoadMore() {
        CannonManagerList.getInstance().loadItems(mMethod, mContext, mAdapterBridge, getPathParamsMap(), getRequestParamsMap(), this, this);
    }


    /**
     * Retrieve the parameters that would be sent as path parameters
     *
     * @return {@link Map<String, String>} containing all the parameters pairs
     */
    public Map<String, String> getPathParamsMap() {
        return mPathParamsMap;
    }

    /**
     * Retrieve the parameters that would be sent as query parameters
     *
     * @return {@link Map<String, String>} containing all the parameters pairs
     * <p>
     * Defaulted query parameters:
     * populate, page
     */
    public Map<String, String> getRequestParamsMap() {
        // Asks for the page after the bridge's current page, overwriting the previous value in the
        // shared map on every call.
        mRequestParamsMap.put("page", String.valueOf(mAdapterBridge.getCurrentPage() + 1));
        return mRequestParamsMap;
    }

    @Override
    public void onError()
    {
        // no-op
    }

    public abstract void onMoreLoaded(Object response);

    @Override
    public void onPageScrollStateChanged(int state)
    {
        // no-op
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        // no-op
    }

    @Override
    public void onPageSelected(int position)
    {
        // Loads more when the selected page is within three pages of the last; with 10 pages,
        // selecting position 6 triggers it. Nothing here blocks a second request while one is
        // already running.
        if(((position + REMAINING_PAGES_MINIMUM) >= (mAdapter.getCount() - 1)) &&
                !mIsReachedEnd) {
            executeLoadMore();
        }
    }

    @Override
    public void onSuccess(Object response) {
        // Non-List responses are ignored entirely, so neither the counter nor onMoreLoaded() sees
        // them.
        if (response == null || !(response instanceof List)) {
            return;
        }
        List list = (List) response;
        mItemsReceived += list.getData().size();
        // The end is reached once the running total equals the server's item count, or when a page
        // comes back empty.
        if (mItemsReceived == list.getItemCount() || list.getData().isEmpty()) {
            mIsReachedEnd = true;
        }
        onMoreLoaded(response);
    }

    public void setup(ViewGroup rootView) {
        // Requires the pager's adapter to be set beforehand; mAdapter is read once here and used
        // in onPageSelected().
        ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.cardCarouselViewPager);
        viewPager.addOnPageChangeListener(this);
        mAdapter = viewPager.getAdapter();
        // A bridge with layout -1 that never creates or binds views; it is used only to track
        // paging state for the list manager.
        mAdapterBridge = new DefaultAdapterBridge(-1, mContext);
        // Fetches the first batch immediately, before any page is selected.
        executeLoadMore();
    }

    public static class DefaultAdapterBridge extends DefaultAdapter {
        public DefaultAdapterBridge(int layoutResourceId, Context context) {
            super(layoutResourceId, context);
        }

        @Override
        public DefaultAdapter.ViewHolder getCreatedViewHolder(View view, int viewType) {
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        }
    }
}
