package com.jalvivex.Jalvivex.app.articles;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalvivex.Jalvivex.R;
import com.jalvivex.Jalvivex.app.reactnative.RNArticleDetailActivity;
import com.jalvivex.Jalvivex.ui.widget.MultiSwipeRefreshLayout;

import lib.shared.common.app.articles.BookmarkAdapter;
import lib.shared.common.app.articles.DeleteConfirmListener;
import lib.shared.common.app.articles.LoadErrorCallback;
import lib.shared.common.app.articles.NavigationClickListener;
import lib.shared.common.app.articles.RefreshListener;
import lib.shared.common.app.articles.ScreenTracker;
import lib.shared.common.app.base.BaseActivity;
import lib.shared.common.app.util.Dialogs;
import lib.shared.common.app.util.loader.ProfessionalsLoader;
import lib.shared.common.databinding.BookmarksListFragmentBinding;
import lib.shared.common.model.Article;
import lib.shared.common.model.response.PagedResponse;
import lib.shared.common.ui.widget.list.adapter.PagedAdapter;
import lib.shared.common.ui.widget.list.scroll.EndlessScrollListener;

import java.util.Map;

public class ArticleBookmarksActivity
        extends BaseActivity
        implements
        MultiSwipeRefreshLayout.CanChildScrollUpCallback,
        PagedAdapter.ItemClickListener<Article>,
        BookmarkAdapter.OnDeleteListener
{
    public BookmarksListFragmentBinding binding;
    public BookmarkAdapter              adapter;

    @Override
    public boolean canChildScrollUp()
    {
        // Before the binding or adapter exists, reporting that the child can scroll up keeps the
        // pull-to-refresh gesture from starting.
        if(binding.recyclerView == null || adapter == null)
        {
            return true;
        }

        // An empty list has nothing to scroll, so the pull is always allowed. This also keeps the
        // layout manager lookup from running without children.
        if(binding.recyclerView.getChildCount() == 0 || adapter.getDataCount() == 0)
        {
            return false;
        }
        else
        {
            LinearLayoutManager layoutManager =
                    (LinearLayoutManager) binding.recyclerView.getLayoutManager();
            int pos = layoutManager.findFirstCompletelyVisibleItemPosition();

            // The refresh layout may start a pull-to-refresh only when this returns false, so this
            // is true unless the first item is fully visible. If no item is completely visible,
            // the position is -1, which also blocks the pull.
            return pos != 0;
        }
    }

    @Override
    public void onActivityResult(final int requestCode,
                                 final int resultCode,
                                 final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // The list reloads only when the article screen started by openArticle, with request code
        // 21, returns result code 21 with at least one extra. Any other result leaves the current
        // list untouched.
        if(data != null
                && adapter != null
                && data.getExtras() != null
                && !data.getExtras().isEmpty()
                && requestCode == 21
                && resultCode == 21)
        {
            loadBookmarks();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstance)
    {
        super.onCreate(savedInstance);

        binding = DataBindingUtil.setContentView(this, R.layout.bookmarks__list_fragment);

        binding.navigationButton.setOnClickListener(
                new NavigationClickListener(this));
        binding.titleView.setText(R.string.MSG_ARTICLE_BOOKMARKS);

        binding.navigationButton.setVisibility(View.VISIBLE);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.refresh_progress_1,
                R.color.refresh_progress_2,
                R.color.refresh_progress_3);
        binding.swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        binding.swipeRefreshLayout.setCanChildScrollUpCallback(this);

        binding.recyclerView.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        getTracker().add(new ScreenTracker(this));
    }

    public final void loadBookmarks()
    {
        // The adapter is created on the first load and attached once. Later loads clear and reuse
        // it, so the RecyclerView keeps the same adapter instance.
        if(adapter == null)
        {
            adapter = new BookmarkAdapter(this);
            adapter.emptyId = R.layout.bookmarks__list_empty;
            adapter.onDeleteListener = this;
            adapter.deleteSrcId = R.drawable.bookmark_delete;

            binding.recyclerView.setAdapter(adapter);
        }
        else
        {
            adapter.clear();
        }

        ProfessionalsLoader loader = ProfessionalsLoader.getInstance();
        BookmarkLoadCallback loadCallback = new BookmarkLoadCallback();
        LoadErrorCallback errorCallback = new LoadErrorCallback(this);
        // reset the loader's flag for this list type before requesting
        loader.loadingFlags[14].compareAndSet(true, false);
        // The value 14 must match the one passed to BookmarkRequest, so that the first page and
        // the pages fetched while scrolling use the same list type. The return value tells whether
        // a request is in flight, and it drives the refresh spinner.
        boolean isLoading = loader.load(
                14,
                this,
                adapter,
                null,
                null,
                loadCallback,
                errorCallback);
        binding.swipeRefreshLayout.setRefreshing(isLoading);
    }

    @Override
    public void onRefresh()
    {
    }

    @Override
    public void onItemClick(final int position, final Article item)
    {
        openArticle(position, item);
    }

    public static Intent createIntent(final Context context)
    {
        return new Intent(context, ArticleBookmarksActivity.class);
    }

    @Override
    public void showDeleteConfirm(final int position, final Article item)
    {
        Dialogs.showConfirm(this,
                getString(R.string.MSG_GENERAL_DELETE),
                this.getString(R.string.MSG_ARTICLE_BOOKMARK_CONFIRM_DELETE, item.getTitle()),
                this.getString(R.string.MSG_GENERAL_DELETE),
                getString(R.string.MSG_GENERAL_CANCEL),
                new DeleteConfirmListener(this, item),
                Dialogs.CANCEL_LISTENER,
                true);
    }

    public void openArticle(final int position, final Article item)
    {
        // An id of -1 marks an article that cannot be opened, so no detail screen is started for
        // it.
        if(item != null && item.getId() != -1)
        {
            Intent intent = RNArticleDetailActivity
                    .createIntent(this, item.getId(), null);
            // Request code 21 is the one that onActivityResult checks before it reloads the
            // bookmarks.
            startActivityForResult(intent, 21);
        }
    }

    @Override
    public String getScreenName()
    {
        // The screen name keeps the myqanvast package path, although the class lives in articles.
        return "com.jalvivex.Jalvivex.app.myqanvast.ArticleBookmarksActivity";
    }

    @Override
    public Activity getActivity()
    {
        return this;
    }

    @Override
    public String getPageName()
    {
        return "Bookmarks";
    }

    protected class BookmarkLoadCallback
            implements EndlessScrollListener.RequestCallback
    {
        public BookmarkLoadCallback()
        {
        }

        @Override
        public void onSuccess(final Object response)
        {
            // Responses that are null or not paged are ignored, so the spinner and page loader are
            // left as they were.
            if(response != null && response instanceof PagedResponse)
            {
                hidePageLoading();
                binding.swipeRefreshLayout.setRefreshing(false);

                // Item clicks are wired only after a successful load, so taps before the first
                // page arrives do nothing.
                adapter.onItemClickListener = ArticleBookmarksActivity.this;

                // Endless scrolling is attached only after the first page succeeds, so further
                // pages are requested only once initial data exists.
                EndlessScrollListener scrollListener = new BookmarkRequest();
                scrollListener.refreshLayout = binding.swipeRefreshLayout;
                binding.recyclerView.removeOnScrollListener(scrollListener);
                binding.recyclerView.addOnScrollListener(scrollListener);
            }
        }
    }

    protected class BookmarkRequest extends EndlessScrollListener
    {
        public BookmarkRequest()
        {
            super(14);
        }

        @Override
        public Map<String, String> getParams()
        {
            return null;
        }

        @Override
        public Map<String, String> getHeaders()
        {
            return null;
        }
    }

    public void hidePageLoading()
    {
        // The page loading view is looked up at runtime because it may not be in every layout.
        // When it is absent, this does nothing.
        View view = binding.getRoot().findViewById(R.id.pageLoading);
        if(view != null)
        {
            view.setVisibility(View.GONE);
        }
    }
}
