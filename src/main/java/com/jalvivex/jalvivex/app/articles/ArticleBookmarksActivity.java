/*
 * Shows the signed-in user's bookmarked articles in a pull-to-refresh list that grows page by page
 * as it scrolls. onCreate wires the views and calls loadBookmarks. The loader's success callback
 * then enables row clicks and attaches a fresh scroll listener that fetches later pages. Tapping a
 * row opens the article for a result, and a matching result reloads the list. The row's action
 * button asks for confirmation, deletes the bookmark on the server and only then drops the row.
 */
package com.jalvivex.jalvivex.app.articles;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.reactnative.RNArticleDetailActivity;
import com.jalvivex.jalvivex.app.utils.DialogUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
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
 * The bookmarks list as a screen of its own (RNNavModule opens it): the same list, adapter and
 * loader as BookmarksListFragment.
 */
public class ArticleBookmarksActivity
        extends DefaultAppCompatActivity
        implements
        MultiSwipeRefreshLayout.CanChildScrollUpCallback,
        DefaultAdapter.OnItemClickListener<Article>,
        ArticlesAdapter.ArticleActionButtonListener
{
    /**
     * Shared with the static helper classes below, which reach the refresh layout through this
     * field.
     */
    public BookmarksListFragmentBinding binding;
    /**
     * Null until the first loadBookmarks call; after that the same adapter is reset and reused.
     */
    public ArticlesAdapter              adapter;
    /**
     * The scroll listener currently attached to the list; kept so a later successful load can
     * detach it before attaching its replacement.
     */
    private LoadMoreOnScrollListener    mScrollListener;

    /**
     * Returning true tells the refresh layout that the list can still scroll up, so a pull scrolls
     * the list instead of starting a refresh.
     */
    @Override
    public boolean canSwipeRefreshChildScrollUp()
    {
        if(binding.list == null || adapter == null)
        {
            // Before the views or adapter exist, reporting "can scroll" keeps a pull from starting
            // a refresh.
            return true;
        }

        if(binding.list.getChildCount() == 0 || adapter.getItemListCount() == 0)
        {
            // An empty list cannot scroll, so a pull always refreshes it.
            return false;
        }
        else
        {
            // The cast relies on the LinearLayoutManager set in onCreate.
            LinearLayoutManager layoutManager =
                    (LinearLayoutManager) binding.list.getLayoutManager();
            // For example, pos 0 means the top row is fully shown, so the pull refreshes; pos 3,
            // or -1 when no row is fully visible, means the list scrolls up first.
            int pos = layoutManager.findFirstCompletelyVisibleItemPosition();

            return pos != 0;
        }
    }

    @Override
    public void onActivityResult(final int requestCode,
                                 final int resultCode,
                                 final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // The list reloads only when the article screen started by openArticle returns result
        // code 21 with at least one extra. Any other result leaves the current list untouched.
        if(data != null
                && adapter != null
                && data.getExtras() != null
                && !data.getExtras().isEmpty()
                && requestCode == JalvivexPreferences.INTENT_REQUEST_CODE_ARTICLE_CHANGES
                && resultCode == 21)
        {
            loadBookmarks();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstance)
    {
        super.onCreate(savedInstance);

        // The binding must exist before anything below, since every later step and callback
        // reaches views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.bookmarks__list_fragment);

        binding.actionbarBackButton.setOnClickListener(
                new NavigationClickListener(this));
        binding.actionbarTitle.setText(R.string.MSG_ARTICLE_BOOKMARKS);

        binding.actionbarBackButton.setVisibility(View.VISIBLE);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.refresh_progress_1,
                R.color.refresh_progress_2,
                R.color.refresh_progress_3);
        binding.swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        binding.swipeRefreshLayout.setCanChildScrollUpCallback(this);

        // The layout manager is set before loadBookmarks attaches the adapter, and
        // canSwipeRefreshChildScrollUp casts it back to LinearLayoutManager.
        binding.list.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Screen views are tracked by the base class (getScreenName); the first page loads on
        // open, as in BookmarksListFragment.
        loadBookmarks();
    }

    /**
     * Called on open, on pull-to-refresh and after an article screen reports changes; each call
     * starts again from the first page.
     */
    public final void loadBookmarks()
    {
        if(adapter == null)
        {
            // The first call builds the adapter with the bookmarks empty view, this activity as
            // the action-button listener and a delete image on that button.
            adapter = new ArticlesAdapter(this);
            adapter.setEmptyView(R.layout.bookmarks__list_empty);
            adapter.setOnArticleActionListener(this);
            adapter.setActionButtonImage(R.drawable.bookmark_delete);

            binding.list.setAdapter(adapter);
        }
        else
        {
            // Later calls clear the existing rows instead of building a new adapter, so the list
            // keeps its adapter across reloads.
            adapter.reset();
        }

        BookmarkLoadCallback loadCallback = new BookmarkLoadCallback();
        LoadErrorCallback errorCallback = new LoadErrorCallback(this);
        // loadBookmarks resets the loader's flag for this list type (14, CannonManagerList.BOOKMARKS)
        // before requesting. The value 14 must match the one passed to BookmarkRequest, so that the
        // first page and the pages fetched while scrolling use the same list type. The return value
        // tells whether a request is in flight, and it drives the refresh spinner.
        boolean isLoading = CannonManagerList.getInstance().loadBookmarks(
                this,
                adapter,
                loadCallback,
                errorCallback);
        binding.swipeRefreshLayout.setRefreshing(isLoading);
    }

    @Override
    public void onItemClick(final int position, final Article item)
    {
        openArticle(position, item);
    }

    public static Intent intentTo(final Context context)
    {
        return new Intent(context, ArticleBookmarksActivity.class);
    }

    /**
     * Asks before deleting; only the positive button runs DeleteConfirmListener, which holds the
     * tapped article.
     */
    @Override
    public void onArticleActionButtonClicked(final int position, final Article item)
    {
        DialogUtil.showColoredTextViewYesNoDialog(this,
                getString(R.string.MSG_GENERAL_DELETE),
                this.getString(R.string.MSG_ARTICLE_BOOKMARK_CONFIRM_DELETE, item.getTitle()),
                this.getString(R.string.MSG_GENERAL_DELETE),
                getString(R.string.MSG_GENERAL_CANCEL),
                new DeleteConfirmListener(this, item),
                DialogUtil.sNegativeOnClickListener,
                true);
    }

    /**
     * The article screen is started for a result with the request code that onActivityResult
     * checks. Items without a UID (-1) or null items are not opened.
     */
    public void openArticle(final int position, final Article item)
    {
        if(item != null && item.getUID() != -1)
        {
            Intent intent = RNArticleDetailActivity
                    .intentToArticleDetailForArticle(this, item.getUID(), null);
            startActivityForResult(intent, JalvivexPreferences.INTENT_REQUEST_CODE_ARTICLE_CHANGES);
        }
    }

    @Override
    public String getClassName()
    {
        // The class name keeps the myqanvast package path, although the class lives in articles.
        return "com.jalvivex.Jalvivex.app.myqanvast.ArticleBookmarksActivity";
    }

    @Override
    public Activity getCurrentActivity()
    {
        return this;
    }

    @Override
    public String getScreenName()
    {
        return "Bookmarks";
    }

    @Override
    public void onHomeSelected()
    {
    }

    /**
     * Runs when the loader reports a successful load, on the first load and on every later reload.
     */
    protected class BookmarkLoadCallback
            implements LoadMoreOnScrollListener.SuccessCallback
    {
        public BookmarkLoadCallback()
        {
        }

        @Override
        public void onSuccess(final Object response)
        {
            // Any response that is not an ArticleList is ignored, so the spinner stays until
            // another callback stops it.
            if(response != null && response instanceof ArticleList)
            {
                hidePageLoading();
                binding.swipeRefreshLayout.setRefreshing(false);

                // Row clicks are only wired once a load succeeds, so rows cannot be opened before
                // then.
                adapter.setOnItemClickListener(ArticleBookmarksActivity.this);

                LoadMoreOnScrollListener scrollListener = new BookmarkRequest();
                scrollListener.setMultiSwipeRefreshLayout(binding.swipeRefreshLayout);
                // Each success replaces the previous scroll listener; without this removal every
                // refresh would add another listener and page requests would multiply.
                if (mScrollListener != null)
                {
                    binding.list.removeOnScrollListener(mScrollListener);
                }
                mScrollListener = scrollListener;
                binding.list.addOnScrollListener(scrollListener);
            }
        }
    }

    /**
     * The scroll listener that fetches further pages of the list type it passes to its parent.
     */
    protected class BookmarkRequest extends LoadMoreOnScrollListener
    {
        public BookmarkRequest()
        {
            super(14);
        }

        @Override
        public Map<String, String> getRequestParamsMap()
        {
            // Supplies no query parameters of its own.
            return null;
        }

        @Override
        public Map<String, String> getPathParamsMap()
        {
            // Supplies no path parameters of its own.
            return null;
        }
    }

    /**
     * The page-loading view may be absent from the layout, so the lookup is null-checked.
     */
    public void hidePageLoading()
    {
        View view = binding.getRoot().findViewById(R.id.pageLoading);
        if(view != null)
        {
            view.setVisibility(View.GONE);
        }
    }

    /** Back from the title bar. */
    protected static class NavigationClickListener implements View.OnClickListener
    {
        /**
         * The activity whose back handling the title-bar button triggers.
         */
        private final Activity activity;

        public NavigationClickListener(final Activity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(final View v)
        {
            activity.onBackPressed();
        }
    }

    /** Pull to refresh reloads the first page. */
    protected static class RefreshListener implements SwipeRefreshLayout.OnRefreshListener
    {
        /**
         * The activity whose loadBookmarks runs on each pull.
         */
        private final ArticleBookmarksActivity activity;

        public RefreshListener(final ArticleBookmarksActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onRefresh()
        {
            activity.loadBookmarks();
        }
    }

    /** A failed load stops the spinners. */
    protected static class LoadErrorCallback implements LoadMoreOnScrollListener.ErrorCallback
    {
        private final ArticleBookmarksActivity activity;

        public LoadErrorCallback(final ArticleBookmarksActivity activity)
        {
            this.activity = activity;
        }

        /**
         * Both spinners stop on error, but rows already shown stay in place.
         */
        @Override
        public void onError()
        {
            // A closing activity's views are left alone.
            if(activity.isFinishing())
            {
                return;
            }
            activity.hidePageLoading();
            activity.binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /** The confirmed delete: the bookmark goes on the server, then its row goes. */
    protected static class DeleteConfirmListener implements DialogInterface.OnClickListener
    {
        /**
         * The activity whose adapter loses the row after the server confirms.
         */
        private final ArticleBookmarksActivity activity;
        /**
         * The article whose UID is sent to the server and whose row is removed from the adapter.
         */
        private final Article                  item;

        public DeleteConfirmListener(final ArticleBookmarksActivity activity, final Article item)
        {
            this.activity = activity;
            this.item = item;
        }

        @Override
        public void onClick(final DialogInterface dialog, final int which)
        {
            // The row is not removed when the request is sent; a failed request goes to
            // GlobalGenericErrorListener and the row stays.
            CannonManagerDelete.getInstance().deleteBookmark(activity, item.getUID(),
                    new Response.Listener<APIStringResponse>()
                    {
                        @Override
                        public void onResponse(final APIStringResponse response)
                        {
                            // A null response or a closing activity leaves the list as it is.
                            if(activity.isFinishing() || response == null)
                            {
                                return;
                            }
                            activity.adapter.removeItem(item);
                            // The toast shows the message text returned by the server.
                            Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    },
                    new GlobalGenericErrorListener(activity));
        }
    }
}
