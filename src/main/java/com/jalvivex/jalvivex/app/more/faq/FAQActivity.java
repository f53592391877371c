/*
 * Shows the FAQ list in a RecyclerView with pull-to-refresh. Each refresh builds a fresh
 * FAQAdapter and asks CannonManagerList to fill it, filtered by the user's default country and
 * language. The first successful load hides the spinner and the loading placeholder, attaches a
 * load-more scroll listener in place of any earlier one, and schedules a one-time hint. The
 * adapter reports panels that start collapsing, and the activity scrolls to that question.
 * canSwipeRefreshChildScrollUp lets the swipe gesture refresh only when the list's top item is
 * fully in view.
 */
package com.jalvivex.jalvivex.app.more.faq;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.ThreadingUtil;
import com.jalvivex.jalvivex.app.utils.UserUtil;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerList;
import com.jalvivex.jalvivex.ui.widget.MultiSwipeRefreshLayout;
import com.jalvivex.jalvivex.ui.widget.recyclerview.SmoothScrollLinearLayoutManager;
import com.jalvivex.jalvivex.ui.widget.recyclerview.listeners.LoadMoreOnScrollListener;

import java.util.HashMap;
import java.util.Map;

public class FAQActivity extends DefaultAppCompatActivity
        implements MultiSwipeRefreshLayout.CanChildScrollUpCallback, FAQAdapter.ScrollToQuestionCallback {

    public static final String CLASS = "com.jalvivex.Jalvivex.app.more.faq.FAQActivity";

    private static final String TAG = "FAQs";

    private MultiSwipeRefreshLayout mMultiSwipeRefreshLayout;

    private RecyclerView mRecyclerView;

    private LoadMoreOnScrollListener mLoadMoreOnScrollListener;

    @Override
    public String getClassName() {
        return CLASS;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public Activity getCurrentActivity() {
        return FAQActivity.this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the base class has already begun finishing the activity during its onCreate, setup
        // stops here, so no views are looked up on a layout that was never set.
        if (isFinishing()) {
            return;
        }

        setContentView(R.layout.faq__activity);

        setupCustomActionBar(R.string.MSG_GENERAL_FAQS);

        // Setup pull-down-to-refresh
        mMultiSwipeRefreshLayout = (MultiSwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        mMultiSwipeRefreshLayout.setColorSchemeResources(R.color.refresh_progress_1,
                R.color.refresh_progress_2, R.color.refresh_progress_3);
        mMultiSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshFAQs();
            }
        });
        // The swipe layout asks canSwipeRefreshChildScrollUp below whether a pull-down should
        // scroll the list or start a refresh.
        mMultiSwipeRefreshLayout.setCanChildScrollUpCallback(this);

        mRecyclerView = (RecyclerView) findViewById(R.id.list);
        mRecyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(this));

        // The initial load goes through the same path as a pull-to-refresh.
        refreshFAQs();
    }

    @Override
    public void onDestroy() {
        // The adapter is detached and the view fields are nulled before super, so load callbacks
        // that arrive later see a null mMultiSwipeRefreshLayout and return early.
        if (mRecyclerView != null) {
            mRecyclerView.setAdapter(null);
            mRecyclerView.removeAllViews();
            mRecyclerView = null;
        }

        if (mMultiSwipeRefreshLayout != null) {
            mMultiSwipeRefreshLayout.removeAllViews();
            mMultiSwipeRefreshLayout = null;
        }

        setContentView(R.layout.clean);

        super.onDestroy();
    }

    @Override
    public void onHomeSelected() {
        onBackPressed();
    }

    /**
     * Returning true blocks the refresh gesture. It returns true when the list is gone and false
     * when it is empty. Otherwise refresh is allowed only when item 0 is the first completely
     * visible item; for example, with first fully visible position 3 it returns true and the pull
     * scrolls the list instead. The cast relies on the manager set in onCreate.
     */
    @Override
    public boolean canSwipeRefreshChildScrollUp() {
        if (mRecyclerView == null) {
            return true;
        }
        if (mRecyclerView.getChildCount() == 0) {
            return false;
        }
        SmoothScrollLinearLayoutManager layoutManager
                = (SmoothScrollLinearLayoutManager) mRecyclerView.getLayoutManager();
        final int childTop = layoutManager.findFirstCompletelyVisibleItemPosition();
        return childTop != 0;
    }

    private void hidePageLoading() {
        View child = findViewById(R.id.pageLoading);
        if (child != null) {
            child.setVisibility(View.GONE);
        }
    }

    private void refreshFAQs() {
        // Every refresh replaces the whole adapter, so items from the previous load are dropped
        // rather than merged.
        FAQAdapter adapter = new FAQAdapter(FAQActivity.this);
        adapter.setScrollToQuestionCallback(this);
        adapter.setHeaderView(R.layout.faq__banner_item);
        adapter.showHeaderView();
        adapter.hideEmptyView();

        mRecyclerView.setAdapter(adapter);
        // Integer.MAX_VALUE makes every bound row's view stay in the cache instead of being
        // recycled.
        mRecyclerView.setItemViewCacheSize(Integer.MAX_VALUE);


        HashMap<String, String> params = new HashMap<>();
        params.put("filter[country]", JalvivexPreferences.getUserDefaultCountryCode());
        params.put("filter[language]", JalvivexPreferences.getUserDefaultLanguage());
        // loadFAQ gets the adapter to fill, the filters and the success and error callbacks. Its
        // boolean result is applied directly as the spinner's refreshing state.
        boolean cutOffLoadMore = CannonManagerList.getInstance()
                .loadFAQ(FAQActivity.this, adapter, params, new FirstLoadCallback(),
                        new LoadMoreOnScrollListener.ErrorCallback() {
                            @Override
                            public void onError() {
                                // A null layout means the activity was destroyed before the error
                                // arrived.
                                if (mMultiSwipeRefreshLayout == null) {
                                    return;
                                }
                                hidePageLoading();
                                mMultiSwipeRefreshLayout.setRefreshing(false);
                            }
                        });
        if (mMultiSwipeRefreshLayout != null) {
            mMultiSwipeRefreshLayout.setRefreshing(cutOffLoadMore);
        }
    }

    /**
     * {@link LoadMoreOnScrollListener.SuccessCallback} for first load
     */
    public class FirstLoadCallback implements LoadMoreOnScrollListener.SuccessCallback {
        @Override
        public void onSuccess(Object obj) {
            // Skips all work when the response arrives after onDestroy or while the activity is
            // finishing.
            if (mMultiSwipeRefreshLayout == null || isFinishing()) {
                return;
            }
            hidePageLoading();
            mMultiSwipeRefreshLayout.setRefreshing(false);

            // Attach the load-more scroll listener
            LoadMoreOnScrollListener listener
                    = new FAQOnScrollListener();
            listener.setMultiSwipeRefreshLayout(mMultiSwipeRefreshLayout);
            // The listener from an earlier first load is removed so only one stays attached.
            if (mLoadMoreOnScrollListener != null) {
                mRecyclerView.removeOnScrollListener(mLoadMoreOnScrollListener);
            }
            mLoadMoreOnScrollListener = listener;
            mRecyclerView.addOnScrollListener(listener);

            // The hint runs 300 ms later on a scheduler thread and is posted back to the UI thread
            // because the snackbar touches views. mHintShown is set at once, so later first loads
            // schedule no second hint.
            if (!mHintShown) {
                ThreadingUtil.scheduleWithDelay(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UserUtil.showHintOnceSnackbar(FAQActivity.this, R.string.MSG_MORE_FAQ_HINT);
                            }
                        });
                    }
                }, 300);
                mHintShown = true;
            }
        }
    }

    @Override
    public void scrollToQuestion(View feedItemViewParent, View view) {
        // The position comes from the answer view's tag, which onBindViewHolder sets to the
        // adapter position, header included; a missing or non-Integer tag leaves -1 and nothing
        // happens.
        if (mRecyclerView == null || view == null) {
            return;
        }
        Object tag = view.getTag();
        int position = -1;
        if (tag != null && (tag instanceof Integer)) {
            position = (Integer) tag;
        }
        if (position == -1) {
            return;
        }
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        int firstVisibleItemPosition = -1;
        if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
            firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }

        // Acts only when the question's row is the first visible one or one above it. For example,
        // with first visible 8, tags 7 and 8 scroll and tag 10 is ignored.
        if (!(position == firstVisibleItemPosition || position == firstVisibleItemPosition - 1)) {
            return;
        }

        // Question is at the first visible row or just above it
        final Rect scrollBounds = new Rect();
        mRecyclerView.getHitRect(scrollBounds);

        final View imageView = feedItemViewParent.findViewById(R.id.logo);
        // getLocalVisibleRect overwrites scrollBounds with the logo's visible area. If there is no
        // logo, or it is at least partly visible, the list jumps to the position; otherwise it
        // animates there.
        if (imageView == null || imageView.getLocalVisibleRect(scrollBounds)) {
            mRecyclerView.scrollToPosition(position);
        } else {
            mRecyclerView.smoothScrollToPosition(position);
        }
    }

    /**
     * Request and path parameter maps are null, so the base listener gets no extra parameters for
     * load-more.
     */
    public class FAQOnScrollListener extends LoadMoreOnScrollListener {

        /**
         * Running total of vertical scroll since the last reset. It can go negative when scrolling
         * up.
         */
        private int mScrollPositionY = 0;

        public FAQOnScrollListener() {
            super(5);
        }

        @Override
        public Map<String, String> getRequestParamsMap() {
            return null;
        }

        @Override
        public Map<String, String> getPathParamsMap() {
            return null;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            mScrollPositionY = mScrollPositionY + dy;
            if (recyclerView == null || recyclerView.getChildCount() == 0) {
                return;
            }

            // The extra behaviour only applies when the first attached child is a ScrollView.
            final View view = recyclerView.getChildAt(0);
            if (view instanceof ScrollView) {
                final ScrollView scrollView = ((ScrollView) view);
                View content;
                content = scrollView.getChildAt(0);
                // max is the ScrollView's largest scroll offset: content height minus viewport
                // height.
                int max = content.getHeight() - scrollView.getHeight();
                // While that ScrollView sits at the top of the list and is not at its bottom, the
                // total is reset and it animates to the bottom.
                if (view.getTop() == 0 && view.getScrollY() != max) {
                    mScrollPositionY = 0;
                    scrollView.smoothScrollTo(dx, max);
                } else {
                    // Otherwise the total is turned into a fraction of the list height, clamped to
                    // 0..1. The content's offset then falls from max toward 0 as the list scrolls
                    // down; for example, height 1000, total 250 and max 400 give ratio 0.25 and
                    // scrollTo y 300.
                    float ratio = mScrollPositionY;
                    ratio /= recyclerView.getHeight();
                    if (ratio < 0) {
                        ratio = 0;
                    } else if (ratio > 1) {
                        ratio = 1;
                    }
                    if (mScrollPositionY > 0) {
                        scrollView.scrollTo(dx, (int) ((1 - ratio) * max));
                    }
                }
            }
            // The base listener's load-more handling runs after the ScrollView adjustment.
            super.onScrolled(recyclerView, dx, dy);
        }
    }
}
