/*
 * Shows the user's bookmarked articles in a pull-to-refresh list, opens an article's detail screen
 * on tap, and deletes a bookmark after a confirm dialog. refreshBookmarks is the single entry
 * point for loading: it builds or resets the shared ArticlesAdapter and asks CannonManagerList for
 * page one. FirstLoadCallback then hides the loading view, stops the spinner, enables item clicks
 * and installs a fresh load-more scroll listener. The binding and adapter are shared by the
 * fragment, its anonymous callbacks and its inner classes, so asynchronous callbacks check isAdded
 * and isRemoving before touching them.
 */
package com.jalvivex.jalvivex.app.myqanvast;

import com.android.volley.Response;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.articles.ArticlesAdapter;
import com.jalvivex.jalvivex.app.bases.DefaultFragment;
import com.jalvivex.jalvivex.app.reactnative.RNArticleDetailActivity;
import com.jalvivex.jalvivex.app.utils.DialogUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.guestmode.GuestMode;
import com.jalvivex.jalvivex.app.utils.listeners.GlobalGenericErrorListener;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerDelete;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerList;
import com.jalvivex.jalvivex.databinding.BookmarksListFragmentBinding;
import com.jalvivex.jalvivex.models.APIStringResponse;
import com.jalvivex.jalvivex.models.Article;
import com.jalvivex.jalvivex.models.list.ArticleList;
import com.jalvivex.jalvivex.ui.widget.MultiSwipeRefreshLayout;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;
import com.jalvivex.jalvivex.ui.widget.recyclerview.listeners.LoadMoreOnScrollListener;

import java.util.Map;

/**
 * Acts as the swipe layout's scroll-up callback, the adapter's item-click listener and its
 * action-button listener, so the adapter and layout call back into this one instance.
 */
public class BookmarksListFragment extends DefaultFragment implements MultiSwipeRefreshLayout.CanChildScrollUpCallback, DefaultAdapter.OnItemClickListener<Article>, ArticlesAdapter.ArticleActionButtonListener
{
    /**
     * Returned by getClassName; its letter case differs from the actual package name.
     */
    private static final String CLASS = "com.jalvivex.Jalvivex.app.myqanvast.BookmarksListFragment";
    private static final String TAG   = "Bookmarks";

    private BookmarksListFragmentBinding binding;

    private Article         mArticleClicked;
    private ArticlesAdapter mAdapter;

    // scroll listener currently attached to the list, replaced on every successful first load
    private LoadMoreOnScrollListener mLoadMoreListener;

    public static BookmarksListFragment newInstance()
    {
        return new BookmarksListFragment();
    }

    //---- DefaultAdapter.OnItemClickListener methods ----------------------------------------------

    @Override
    public void onItemClick(int i, Article article)
    {
        if (article != null)
        {
            // A UID of -1 opens nothing, so such items ignore taps.
            if (article.getUID() != -1)
            {
                Intent intent = RNArticleDetailActivity.intentToArticleDetailForArticle(
                    getActivity(),
                    article.getUID(),
                    null
                );
                // The request code lets onActivityResult recognise this screen's result and decide
                // whether to reload.
                startActivityForResult(intent, JalvivexPreferences.INTENT_REQUEST_CODE_ARTICLE_CHANGES);

                mArticleClicked = article;
            }
        }
    }

    //---- Fragment methods ------------------------------------------------------------------------

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null && mAdapter != null)
        {
            Bundle extras = data.getExtras();
            boolean hasExtras = extras != null;
            // A result with no extras, or empty extras, is ignored even when both codes match.
            if (hasExtras && !extras.isEmpty())
            {
                if (requestCode == JalvivexPreferences.INTENT_REQUEST_CODE_ARTICLE_CHANGES)
                {
                    // Only result code 21 with non-empty extras and the matching request code
                    // triggers a full reload; any other result keeps the current list.
                    if (resultCode == 21)
                    {
                        refreshBookmarks();
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = DataBindingUtil.inflate(inflater, R.layout.bookmarks__list_fragment, container, false);

        binding.swipeRefreshLayout.setColorSchemeResources(
            R.color.refresh_progress_1,
            R.color.refresh_progress_2,
            R.color.refresh_progress_3
        );
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                refreshBookmarks();
            }
        });
        // The layout asks canSwipeRefreshChildScrollUp before starting a pull, so the gesture only
        // begins when the list is at its top.
        binding.swipeRefreshLayout.setCanChildScrollUpCallback(this);

        binding.list.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The first load is handed to the guest-mode helper as an action, while a pull gesture
        // calls refreshBookmarks directly.
        getGuestMode().ifUser(new GuestMode.Action()
        {
            @Override
            public void run()
            {
                refreshBookmarks();
            }
        });

        return binding.getRoot();
    }

    //---- ArticlesAdapter.ArticleActionButtonListener methods -------------------------------------

    @Override
    public void onArticleActionButtonClicked(int i, final Article article)
    {
        DialogUtil.showColoredTextViewYesNoDialog(
            getActivity(),
            getString(R.string.MSG_GENERAL_DELETE),
            getString(R.string.MSG_ARTICLE_BOOKMARK_CONFIRM_DELETE, article.getTitle()),
            getString(R.string.MSG_GENERAL_DELETE),
            getString(R.string.MSG_GENERAL_CANCEL),
            new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    // The confirm listener sends the delete request; the row is only removed once
                    // the server responds.
                    CannonManagerDelete.getInstance()
                        .deleteBookmark(
                            getActivity(),
                            article.getUID(),
                            new Response.Listener<APIStringResponse>()
                            {
                                @Override
                                public void onResponse(APIStringResponse response)
                                {
                                    // The response can arrive after the fragment has left its
                                    // activity, so the adapter and toast are only touched while it
                                    // is still added and not being removed.
                                    if (!isRemoving() && isAdded() && response != null)
                                    {
                                        // Removes the same Article object that was shown in the
                                        // dialog, captured as a final parameter.
                                        getAdapter(BookmarksListFragment.this).removeItem(article);

                                        String message = response.getMessage();
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            },
                            new GlobalGenericErrorListener(getActivity())
                        );
                }
            },
            DialogUtil.sNegativeOnClickListener,
            true
        );
    }

    //---- MultiSwipeRefreshLayout.CanChildScrollUpCallback methods --------------------------------

    @Override
    public boolean canSwipeRefreshChildScrollUp()
    {
        boolean canChildRecyclerViewScrollUp = false;
        // Before the view or adapter exists the method answers true, the same answer as when the
        // list is scrolled down.
        if (binding.list == null || mAdapter == null)
        {
            return true;
        }

        boolean hasRecyclerViewItem = binding.list.getChildCount() != 0;
        // An empty list, either with no child views or no items, reports false, so a pull is
        // allowed to reload it.
        if (hasRecyclerViewItem && mAdapter.getItemListCount() != 0)
        {
            RecyclerView.LayoutManager layoutManager = binding.list.getLayoutManager();
            int firstVisibleItemPosition = ((LinearLayoutManager)layoutManager).findFirstCompletelyVisibleItemPosition();
            // For example, a first fully visible position of 0 gives false (at top, pull allowed),
            // while 3, or -1 when no row is fully visible, gives true.
            canChildRecyclerViewScrollUp = firstVisibleItemPosition != 0;
        }

        return canChildRecyclerViewScrollUp;
    }

    //---- Methods ---------------------------------------------------------------------------------

    private void hidePageLoading()
    {
        // The loading view is looked up by id inside the inflated layout and may be absent, hence
        // the null check.
        View view = binding.getRoot().findViewById(R.id.pageLoading);
        if (view != null)
        {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * The first call builds the adapter and attaches it to the list; later calls clear its items
     * and attach it again if the list was recreated.
     * Both paths then request page one.
     */
    private void refreshBookmarks()
    {
        // The adapter is created once and kept for the fragment's life, so its settings (empty
        // view, action listener, delete icon) are applied only here.
        if (mAdapter == null)
        {
            mAdapter = new ArticlesAdapter(getActivity());
            mAdapter.setEmptyView(R.layout.bookmarks__list_empty);
            mAdapter.setOnArticleActionListener(this);
            mAdapter.setActionButtonImage(R.drawable.bookmark_delete);
            binding.list.setAdapter(mAdapter);
        }
        else
        {
            mAdapter.reset();
            // After the view is recreated, the new RecyclerView has no adapter, so the kept
            // adapter is attached again.
            if (binding.list.getAdapter() != mAdapter)
            {
                binding.list.setAdapter(mAdapter);
            }
        }

        // The manager fills mAdapter itself; the success callback only adjusts views and
        // listeners, and the error callback clears the loading state.
        boolean isTriggeredRefresh = CannonManagerList.getInstance().loadBookmarks(
            getActivity(),
            mAdapter,
            new FirstLoadCallback(),
            new LoadMoreOnScrollListener.ErrorCallback()
            {
                @Override
                public void onError()
                {
                    // Like the success path, errors that arrive after the fragment is gone are
                    // dropped.
                    if (!isRemoving() && isAdded())
                    {
                        hidePageLoading();
                        getBinding(BookmarksListFragment.this).swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }
        );

        // The spinner is shown only if loadBookmarks reports that it actually started a request.
        binding.swipeRefreshLayout.setRefreshing(isTriggeredRefresh);
    }

    /**
     * Runs only for the first page of each refresh; later pages are driven by the scroll listener
     * it installs.
     */
    public class FirstLoadCallback implements LoadMoreOnScrollListener.SuccessCallback
    {
        @Override
        public void onSuccess(Object response)
        {
            if (!isRemoving() && isAdded())
            {
                if (response != null)
                {
                    // Only an ArticleList response updates the views; any other non-null response
                    // leaves them as they are.
                    if (response instanceof ArticleList)
                    {
                        hidePageLoading();
                        getBinding(BookmarksListFragment.this).swipeRefreshLayout.setRefreshing(false);

                        // Item clicks are wired up only after a successful first load, so taps
                        // before then do nothing.
                        getAdapter(BookmarksListFragment.this).setOnItemClickListener(BookmarksListFragment.this);

                        LoadMoreOnScrollListener loadMoreListener = new LoadMoreBookmarksScrollListener();
                        loadMoreListener.setMultiSwipeRefreshLayout(getBinding(BookmarksListFragment.this).swipeRefreshLayout);

                        // Removing the old listener first keeps exactly one load-more listener on
                        // the list across repeated refreshes.
                        if (mLoadMoreListener != null)
                        {
                            getBinding(BookmarksListFragment.this).list.removeOnScrollListener(mLoadMoreListener);
                        }
                        mLoadMoreListener = loadMoreListener;
                        getBinding(BookmarksListFragment.this).list.addOnScrollListener(loadMoreListener);
                    }
                }
            }
        }
    }

    /**
     * Supplies the load-more listener for this list; it passes 14 to the base constructor and
     * returns null for both parameter maps.
     */
    public class LoadMoreBookmarksScrollListener extends LoadMoreOnScrollListener
    {
        public LoadMoreBookmarksScrollListener()
        {
            super(14);
        }

        @Override
        public Map<String, String> getRequestParamsMap()
        {
            return null;
        }

        @Override
        public Map<String, String> getPathParamsMap()
        {
            return null;
        }
    }

    @Override
    public String getClassName()
    {
        return CLASS;
    }

    @Override
    public String getScreenName()
    {
        return TAG;
    }

    /**
     * These static accessors let callbacks and inner classes reach a given instance's binding,
     * adapter and private methods.
     */
    public static BookmarksListFragmentBinding getBinding(BookmarksListFragment instance)
    {
        return instance.binding;
    }

    public static ArticlesAdapter getAdapter(BookmarksListFragment instance)
    {
        return instance.mAdapter;
    }

    public static void hidePageLoadingFor(BookmarksListFragment instance)
    {
        instance.hidePageLoading();
    }

    public static void refreshBookmarksFor(BookmarksListFragment instance)
    {
        instance.refreshBookmarks();
    }

}
