/*
 * Shows a feed of projects, articles and banners in a RecyclerView and reloads it on
 * swipe-to-refresh, on a country change, or on view creation once a default country exists.
 * refreshDiscover builds the shared request parameter map, creates or resets the DiscoverAdapter
 * and asks CannonManagerList to load. FirstDiscoverLoadCallback then stops the spinners, installs
 * a fresh load-more scroll listener that reads the same map, and stores the returned feedId in it
 * so later pages continue that feed. Item clicks open detail screens or banner links and remember
 * the clicked feed item and image position, which onActivityResult uses to swap in a returned
 * project's images.
 */
package com.jalvivex.jalvivex.app.discover;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.ProvidesCountryObservable;
import com.jalvivex.jalvivex.app.JalvivexApplication;
import com.jalvivex.jalvivex.app.bases.DefaultFragment;
import com.jalvivex.jalvivex.app.discover.adapters.DiscoverAdapter;
import com.jalvivex.jalvivex.app.marketing.FirebaseEvents;
import com.jalvivex.jalvivex.app.reactnative.RNArticleDetailActivity;
import com.jalvivex.jalvivex.app.reactnative.RNProjectDetailsActivity;
import com.jalvivex.jalvivex.app.reactnative.RNProjectFiltersActivity;
import com.jalvivex.jalvivex.app.shared.Router;
import com.jalvivex.jalvivex.app.utils.Callback;
import com.jalvivex.jalvivex.app.utils.ItemWithImageOnClickListener;
import com.jalvivex.jalvivex.app.utils.P13nUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.RemoteConfigUtil;
import com.jalvivex.jalvivex.app.utils.ThreadingUtil;
import com.jalvivex.jalvivex.app.utils.UserUtil;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerList;
import com.jalvivex.jalvivex.models.Article;
import com.jalvivex.jalvivex.models.Banner;
import com.jalvivex.jalvivex.models.DiscoverFeed;
import com.jalvivex.jalvivex.models.Image;
import com.jalvivex.jalvivex.models.Project;
import com.jalvivex.jalvivex.models.list.DiscoverFeedList;
import com.jalvivex.jalvivex.ui.widget.MultiSwipeRefreshLayout;
import com.jalvivex.jalvivex.ui.widget.recyclerview.listeners.LoadMoreOnScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

/**
 * The fragment is its own item click source, remote config listener, swipe-refresh scroll check
 * and country Observer, so the adapter, the application and the activity all call back into this
 * one instance.
 */
public class DiscoverFragment extends DefaultFragment
        implements ItemWithImageOnClickListener,
        JalvivexApplication.RemoteConfigListener,
        MultiSwipeRefreshLayout.CanChildScrollUpCallback,
        Observer/*Country listener*/ {
    /**
     * Returned by getClassName, while TAG is returned by getScreenName.
     */
    private static final String CLASS = "com.jalvivex.Jalvivex.app.discover.DiscoverFragment";
    public static final String TAG = "Discover";

    private RecyclerView mRecyclerView;
    private View mPageLoadingView;
    private MultiSwipeRefreshLayout mMultiSwipeRefreshLayout;
    /**
     * Read from remote config in onCreateView and onConfigUpdate; it is sent as isPersonalized
     * only when the adapter is first created, but every successful first load tracks its current
     * value.
     */
    private boolean mIsPersonalized = false;

    private DiscoverAdapter mAdapter;
    private LoadMoreOnScrollListener mScrollListener;

    /**
     * Set on each in-range item click and read by onActivityResult; onActivityResult may swap it
     * for the adapter's equal instance, and onDestroy clears it.
     */
    private DiscoverFeed mWareClicked;
    private int mWareClickedImagePos;

    /**
     * One map is shared by refreshDiscover, the load-more listener and FirstDiscoverLoadCallback.
     * The populate and filter keys are added once, when the adapter is created. Country and
     * language are rewritten on each refresh. feedId is added after each successful first load and
     * removed before the next refresh.
     */
    private Map<String, String> mRequestParamsMap = new HashMap<>();
    /**
     * Null until a first load returns a DiscoverFeedList; it is passed along when an article click
     * is tracked.
     */
    private Set<String> mRecommendedArticles;

    public static DiscoverFragment newInstance() {
        return new DiscoverFragment();
    }

    /**
     * To show a simple message.
     * @param inflater LayoutInflater
     * @param message The message
     */
    private void setUpNoticeMessage(LayoutInflater inflater, String message)
    {
        // Inflated with no parent, since the view becomes the dialog's content.
        final View dialogView = inflater.inflate(R.layout.dialog_hint, null);
        ((TextView) dialogView.findViewById(R.id.dialogMessageText)).setText(message);

        // The dialog has no title and closes on a touch outside it; show() is posted through
        // runOnUiThread.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.show();
            }
        });
    }

    @Override
    public String getClassName() {
        return CLASS;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    /**
     * implements ItemWithImageOnClickListener
     *
     * @param pos      position.
     * @param imagePos image position.
     * @return OnClickListener.
     */
    @Override
    public View.OnClickListener itemWithImageOnClickListener(final int pos, final int imagePos) {
        // pos and imagePos are captured when the listener is made, so the item is looked up only
        // at click time and may have changed since.
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The bounds check keeps a stale position from reading past the list after a reset
                // or refresh has shrunk it.
                if (mAdapter != null
                        && pos >= 0 && pos < mAdapter.getItemListCount()) {
                    if (mAdapter.getItem(pos) != null) {
                        final DiscoverFeed discoverFeed = mAdapter.getItem(pos);
                        String resourceType = discoverFeed.getResourceType();
                        Intent intent;

                        // Only the first two rows count as a banner click-through, with a 1-based
                        // position: pos 0 reports 1 and pos 1 reports 2. The check is on
                        // getBanner, not on resourceType.
                        if(pos==0 || pos==1) {
                            if(discoverFeed.getBanner() != null) {
                                int position = pos+1;
                                FirebaseEvents.clickThrough("Discover Banner", position, discoverFeed.getBanner().getUID());
                            }
                        }

                        // Unknown resource types open nothing, but the item and image position are
                        // still recorded below.
                        switch (resourceType) {
                            case "Project":
                                Project project = discoverFeed.getProject();
                                if (project != null) {

                                    // The request code ties the returned result to the project
                                    // branch of onActivityResult.
                                    intent = RNProjectDetailsActivity.intentToProjectDetailsForProject(getActivity(), project.getUID());
                                    // Matched in onActivityResult, which reads back the updated
                                    // project.
                                    startActivityForResult(intent, JalvivexPreferences.INTENT_REQUEST_CODE_ADDTOBOARD);
                                }
                                break;
                            case "Article":
                                Article article = discoverFeed.getArticle();

                                if (article != null) {
                                    P13nUtil.trackArticlePersonalization(getActivity(), pos, article.getUID(),
                                            mRecommendedArticles);

                                    intent = RNArticleDetailActivity.intentToArticleDetailForArticle(getActivity(), article.getUID(), null);
                                    startActivity(intent);

                                }
                                break;
                            case "Banner":
                                Banner banner = discoverFeed.getBanner();

                                if(banner != null) {
                                    String targetUri = banner.getLink();
                                    // A banner is routed only when its link is non-empty.
                                    if(!targetUri.isEmpty()) {
                                        Router.startActivity(getActivity(), targetUri);
                                    }
                                }
                                break;
                            default:
                                break;
                        }

                        // Recorded after any in-range, non-null item is clicked, whether or not a
                        // screen was opened.
                        mWareClicked = discoverFeed;
                        mWareClickedImagePos = imagePos;
                    }
                }
            }
        };
    }

    @Override
    public boolean canSwipeRefreshChildScrollUp() {
        // With no view or adapter yet, the child is reported as able to scroll up.
        if (mRecyclerView == null || mAdapter == null) {
            return true;
        }

        boolean canScrollUp = mRecyclerView.getChildCount() != 0;

        boolean isListEmpty = mAdapter.getItemListCount() == 0;

        // The cast depends on the LinearLayoutManager set in onCreateView.
        boolean atFirstPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager())
                .findFirstCompletelyVisibleItemPosition() == 0;

        // Example: with items shown and the first fully visible row at position 3, this returns
        // true; at position 0, or with an empty list or no child views, it returns false.
        return canScrollUp && !isListEmpty && !atFirstPosition;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with no extras, or arriving after the adapter is gone, are ignored.
        if (data != null && mAdapter != null && data.getExtras() != null && !data.getExtras().isEmpty()) {

            // Only the add-to-board result from the project details screen, carrying a
            // "resource" project, updates the feed.
            if (requestCode == JalvivexPreferences.INTENT_REQUEST_CODE_ADDTOBOARD && resultCode == JalvivexPreferences.INTENT_RESULT_CODE_ADDTOBOARD) {
                if (data.hasExtra("resource")) {
                    // The returned project is unparcelled from the "resource" extra.
                    Project project = data.getExtras().getParcelable("resource");
                    DiscoverFeed discoverFeed;

                    // Find the DiscoverFeed for this project
                    if (project != null) {
                        // A DiscoverFeed wrapping the project is only a lookup key: indexOf
                        // matches it by equals against the adapter's items.
                        discoverFeed = new DiscoverFeed(project);
                        // get a reference to the list of data in the adapter
                        List<DiscoverFeed> feedItems = mAdapter.getItems();
                        // get the discoverFeed from the items via indexOf(), which handles the contains
                        int pos = feedItems.indexOf(discoverFeed);
                        // if the list contains the resource, use the adapter's instance
                        if (pos > -1) {
                            // When a match is found, the adapter's own instance replaces the
                            // remembered click, so the edit below lands on the row being shown;
                            // otherwise the item saved at click time is used.
                            mWareClicked = feedItems.get(pos);
                        }

                        // replace the images with the project's featurette images and refresh the item
                        if (mWareClicked != null) {
                            List<Image> images = mWareClicked.getImages();
                            if (images != null) {
                                ArrayList<Image> addImages = project.getFeaturetteImages();
                                if (addImages != null) {
                                    // The list returned by getImages is cleared and refilled in
                                    // place. If the project has no featurette images, the old
                                    // images stay, but the refresh below still runs.
                                    images.clear();
                                    images.addAll(addImages);
                                }

                                String uid = mWareClicked.getUID();
                                // Marks the clicked image position of this uid for refresh, then
                                // redraws the row only if the adapter still holds the item.
                                mAdapter.addDiscoverFeedImageToRefresh(uid, mWareClickedImagePos, true);
                                int position = mAdapter.getPosition(mWareClicked);
                                if (position > -1) {
                                    mAdapter.notifyItemChanged(position);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // register to receive notifications (country changed/chosen).
        if (context instanceof ProvidesCountryObservable) {
            ((ProvidesCountryObservable) context)
                    .getCountryObservable()
                    .addObserver(this);
        }
    }

    @Override
    public void onConfigUpdate() {
        // The new flag reaches requests only if the adapter has not been created yet, because
        // isPersonalized is added to the map only at that moment.
        mIsPersonalized = RemoteConfigUtil.isDiscoveryFeedPersonalized(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Not attached to container here; the fragment framework adds the returned view.
        View view = inflater.inflate(R.layout.discover__fragment, container, false);

        mPageLoadingView = view.findViewById(R.id.pageLoading);

        // SwipeRefreshLayout
        mMultiSwipeRefreshLayout = (MultiSwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        if (mMultiSwipeRefreshLayout != null) {
            // Sets the colours of the refresh progress indicator.
            mMultiSwipeRefreshLayout.setColorSchemeResources(
                    R.color.refresh_progress_1,
                    R.color.refresh_progress_2,
                    R.color.refresh_progress_3);

            mMultiSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshDiscover();
                }
            });

            // Lets the layout ask this fragment whether the list can scroll up before it starts a
            // pull-to-refresh.
            mMultiSwipeRefreshLayout.setCanChildScrollUpCallback(DiscoverFragment.this);
        }

        // RecyclerView
        mRecyclerView = (RecyclerView) view.findViewById(R.id.list);
        // Keeps at most one offscreen row view in the RecyclerView's cache.
        mRecyclerView.setItemViewCacheSize(1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // set up filter action
        View filterButton = view.findViewById(R.id.actionbarButtonImage);
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show the project filter activity
                Intent intent = RNProjectFiltersActivity.intentToProjectFilters(getActivity(), null);
                // Flags the filter screen as opened from Discover.
                intent.putExtra("intent_discover_filter", true);
                startActivity(intent);
            }
        });

        // Check remote config.
        mIsPersonalized = RemoteConfigUtil.isDiscoveryFeedPersonalized(getActivity());
        ((JalvivexApplication) getActivity().getApplication()).setRemoteConfigListener(DiscoverFragment.this);

        // Load the feed once a default country is set
        if (JalvivexPreferences.getUserIsDefaultCountrySet()) {
            // With no default country set, the first load waits until the country Observable calls
            // update.
            refreshDiscover();
        }

        // Show the swipe tutorial hint once
        if (!JalvivexPreferences.getUserExecutedDiscoverTutorial()) {
            // The tutorial dialog appears once; the preference is set right away, so it is not
            // shown again on later view creation.
            setUpNoticeMessage(inflater, getResources().getString(R.string.MSG_DISCOVER_SWIPE_HINT));
            JalvivexPreferences.setUserExecutedDiscoverTutorial(true);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        // References are cleared so the views and adapter are not held after destruction; a later
        // refreshDiscover would build a new adapter.
        mPageLoadingView = null;

        mWareClicked = null;

        // do necessary teardowns of the adapter
        if (mAdapter != null) {
            // destroy() runs before the adapter is detached from the list below.
            mAdapter.destroy();
            mAdapter = null;
        }

        if (mRecyclerView != null) {
            mRecyclerView.setAdapter(null);
            mRecyclerView.removeAllViews();
            mRecyclerView = null;
        }

        if (mMultiSwipeRefreshLayout != null) {
            mMultiSwipeRefreshLayout.removeAllViews();
            mMultiSwipeRefreshLayout = null;
        }

        // Garbage collection is requested only after the framework teardown.
        super.onDestroy();

        // invoke garbage collection in the background
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // Runs the collection request on an AsyncTask background thread.
                Runtime.getRuntime().gc();
                return null;
            }
        }.execute();
    }

    @Override
    public void onDetach() {
        // unregister to stop receiving notifications (country changed/chosen).
        if (getActivity() instanceof ProvidesCountryObservable) {
            ((ProvidesCountryObservable) getActivity())
                    .getCountryObservable()
                    .deleteObserver(DiscoverFragment.this);
        }

        ((JalvivexApplication) getActivity().getApplication()).setRemoteConfigListener(null);
        // Country and remote config listeners are dropped before detaching, so neither calls into
        // a detached fragment.
        super.onDetach();
    }

    /**
     * Needs mRecyclerView from onCreateView. Country and language are written on every call, so a
     * country change reaches the next request.
     */
    public void refreshDiscover() {
        // Build search parameters
        mRequestParamsMap.put("country", JalvivexPreferences.getUserDefaultCountryCode());
        mRequestParamsMap.put("filter[language]", JalvivexPreferences.getUserDefaultLanguage());

        // If the adapter has not yet been initialized, create the initial discover feed
        if (mAdapter == null) {
            // The callback lets the adapter switch swipe-to-refresh on or off, and it is skipped
            // once the layout is gone.
            mAdapter = new DiscoverAdapter(DiscoverFragment.this, DiscoverFragment.this, new Callback<Boolean>() {
                @Override
                public void call(Boolean canSwipeRefresh) {
                    // Enable swipe refresh as the adapter requests
                    if (mMultiSwipeRefreshLayout != null) {
                        mMultiSwipeRefreshLayout.setEnabled(canSwipeRefresh);
                    }
                }
            });

            // Change the empty view message
            mAdapter.setEmptyViewTextResId(R.string.MSG_GENERAL_NO_MATCHES_FOUND);

            // Set the adapter
            mRecyclerView.setAdapter(mAdapter);

            // Add search parameters
            mRequestParamsMap.put("populate[company]", "true");
            mRequestParamsMap.put("populate[images]", "true");
            mRequestParamsMap.put("populate[pins]", "true");
            mRequestParamsMap.put("filter[isProjectFeed]", "true");

            // Check: does the user have the experiment for personalization?
            if (P13nUtil.canUserSeePersonalization()) {
                // Sent as the string "true" or "false", and only for users in the personalization
                // experiment.
                mRequestParamsMap.put("isPersonalized", String.valueOf(mIsPersonalized));
            }

        } else {
            // Not the first discover search query
            mAdapter.reset();

            // A recreated view needs the surviving adapter attached again
            if (mRecyclerView.getAdapter() != mAdapter) {
                // The adapter outlives the view, so a new RecyclerView from onCreateView has none
                // until it is set here.
                mRecyclerView.setAdapter(mAdapter);
            }

            // Remove feedId
            if (mRequestParamsMap != null) {
                // Removing feedId makes the request start a new feed; FirstDiscoverLoadCallback
                // stores the new one.
                mRequestParamsMap.remove("feedId");
            }
        }

        // Load the discover feed
        boolean isLoadDiscoveryTriggered = CannonManagerList.getInstance().loadDiscovery(getActivity(),
                mAdapter,
                mRequestParamsMap,
                new FirstDiscoverLoadCallback(),
                new LoadMoreOnScrollListener.ErrorCallback() {
                    @Override
                    public void onError() {
                        // The layout is null after onDestroy, so a late error does not touch
                        // torn-down views.
                        if (mMultiSwipeRefreshLayout == null) {
                            return;
                        }

                        // Hide loading indicator, and stop SwipeRefresh layout
                        mPageLoadingView.setVisibility(View.GONE);
                        mMultiSwipeRefreshLayout.setRefreshing(false);
                    }
                });

        // Refresh when loading is triggered
        if (mMultiSwipeRefreshLayout != null) {
            // The spinner runs only when a load was actually started, and it is stopped by the
            // success or error callback.
            mMultiSwipeRefreshLayout.setRefreshing(isLoadDiscoveryTriggered);
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // The mHintShown flag is shared with FirstDiscoverLoadCallback, so whichever path shows
        // the swipe snackbar first stops the other.
        if (!mHintShown && menuVisible && isAdded()) {
            // Show this hint
            UserUtil.showHintOnceSnackbar(getActivity(),
                    R.string.MSG_DISCOVER_SWIPE_HINT);
            mHintShown = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This is for marketing analytics only
        if (isVisibleToUser) {
            // Logs a landing event each time the page becomes visible to the user.
            FirebaseEvents.discoverLandingPage();
        }
    }

    ////////////////////////////////////////////////////////////////////////////////
    // Country observable (from the activity):
    // notify this fragment when the country is changed/chosen.
    ////////////////////////////////////////////////////////////////////////////////
    @Override
    public void update(Observable o, Object arg) {
        // refresh activity when country is changed/chosen
        refreshDiscover();
    }

    /**
     * Loads later pages while scrolling and registers itself as its own success callback; one new
     * instance is made per successful first load.
     */
    public class DiscoverLoadMoreOnScrollListener extends LoadMoreOnScrollListener implements LoadMoreOnScrollListener.SuccessCallback {

        public DiscoverLoadMoreOnScrollListener() {
            super(2);
            setSuccessCallback(this);
        }

        ////////////////////////////////////////////////////////////////////////////////
        // When the user is clicked load more, perform the following action,
        // so that the search results will be based on the first search result
        ////////////////////////////////////////////////////////////////////////////////

        @Override
        public Map<String, String> getRequestParamsMap() {
            // Returns the live shared map rather than a copy, so each page request carries the
            // feedId stored by the first load.
            return mRequestParamsMap;
        }

        @Override
        public Map<String, String> getPathParamsMap() {
            // Discover pages use no path parameters.
            return null;
        }

        @Override
        public void onSuccess(Object result) {
            // Count the action for guest mode
            if (!isRemoving() && isAdded()) {
                // Each successful page counts as one guest action, but only while the fragment is
                // attached and not being removed.
                getGuestMode().countGuestActions(getActivity());
            }
        }
    }

    /**
     * Runs after the first page of each refresh has loaded, and finishes the setup that depends on
     * the result.
     */
    public class FirstDiscoverLoadCallback implements LoadMoreOnScrollListener.SuccessCallback {
        @Override
        public void onSuccess(Object result) {

            // A null layout means the views were destroyed, so nothing is updated.
            if(mMultiSwipeRefreshLayout==null) {
                return;
            }

            // Load more on scroll
            if(!isRemoving() && isAdded()) {
                // Hide loading indicator, and stop SwipeRefresh layout
                mPageLoadingView.setVisibility(View.GONE);
                mMultiSwipeRefreshLayout.setRefreshing(false);

                final LoadMoreOnScrollListener scrollListener = new DiscoverLoadMoreOnScrollListener();
                scrollListener.setMultiSwipeRefreshLayout(mMultiSwipeRefreshLayout);
                // A newly created listener is registered on every successful first load, which is
                // each refresh, replacing the previous one.
                if (mScrollListener != null) {
                    // The previous listener is removed first, so only one load-more listener is
                    // active and it uses the current map.
                    mRecyclerView.removeOnScrollListener(mScrollListener);
                }
                mRecyclerView.addOnScrollListener(scrollListener);
                mScrollListener = scrollListener;
                // Show this hint since Discover was loaded successfully
                if (!mHintShown && isMenuVisible() && isAdded()) {
                    // The snackbar is shown 300 ms later, posted back to the UI thread because it
                    // touches views.
                    ThreadingUtil.scheduleWithDelay(new Runnable() {

                        @Override
                        public void run() {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    UserUtil.showHintOnceSnackbar(getActivity(),
                                            R.string.MSG_DISCOVER_SWIPE_HINT);
                                }
                            });
                        }
                    }, 300);
                    // The flag is set when the hint is scheduled, not when it appears, so a second
                    // load cannot schedule it again.
                    mHintShown = true;
                }

                if (result instanceof DiscoverFeedList) {
                    DiscoverFeedList discoverFeedList = (DiscoverFeedList) result;

                    if (mRequestParamsMap == null) {
                        mRequestParamsMap = new HashMap<>();
                    }

                    // Stored so that later pages from DiscoverLoadMoreOnScrollListener stay in
                    // this feed.
                    mRequestParamsMap.put("feedId", String.valueOf(discoverFeedList.getFeedId()));

                    // Track historically recommended articles
                    mRecommendedArticles = discoverFeedList.getRecommendedArticles();
                }
                // Tracked on every successful first load with the current flag, even when the
                // result is not a DiscoverFeedList.
                P13nUtil.trackFeedPersonalization(getActivity(), mIsPersonalized);
            }

        }
    }
}
