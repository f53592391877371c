/*
 * Shows the user's notifications in a pull-to-refresh list that loads more pages on scroll, with a
 * button that marks every notification as read. onCreate reads the boards passed through intentTo
 * and builds the request parameters shared by every page load. It then sets up the toolbar and
 * list, and starts the first load through CannonManagerList. A successful first load runs
 * FirstLoadCallback, which stops the spinners, updates the mark-all button, attaches a new
 * load-more listener and turns on row clicks. Tapping a row marks it read on the server if needed,
 * opens its deeplink through Router and closes this screen. When the list is empty, the adapter
 * calls onBindEmptyView to show previews of the first two boards.
 */
package com.jalvivex.jalvivex.app.notifications;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.shared.Router;
import com.jalvivex.jalvivex.app.sharedboards.BoardAdapter;
import com.jalvivex.jalvivex.app.sharedboards.CollaboratorsActivity;
import com.jalvivex.jalvivex.app.utils.listeners.GlobalGenericErrorListener;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerList;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost;
import com.jalvivex.jalvivex.databinding.NotificationActivityBinding;
import com.jalvivex.jalvivex.models.APIStringResponse;
import com.jalvivex.jalvivex.models.Board;
import com.jalvivex.jalvivex.models.Notification;
import com.jalvivex.jalvivex.ui.widget.MultiSwipeRefreshLayout;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;
import com.jalvivex.jalvivex.ui.widget.recyclerview.decorations.DividerDecoration;
import com.jalvivex.jalvivex.ui.widget.recyclerview.listeners.LoadMoreOnScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationActivity extends DefaultAppCompatActivity
        implements MultiSwipeRefreshLayout.CanChildScrollUpCallback,
        NotificationAdapter.EmptyViewBinder, DefaultAdapter.OnItemClickListener<Notification> {

    /**
     * Extra key under which intentTo stores the boards list and onCreate reads it back.
     */
    private static final String ARG_BOARDS = "notification.arg_boards";

    private static final String TAG = "Notifications";
    private static final String CLASS = "com.jalvivex.Jalvivex.app.notifications.NotificationActivity";

    private NotificationActivityBinding binding;
    private NotificationAdapter mAdapter;
    /**
     * Query parameters for the first load, and also for later pages, because
     * LoadMoreBoardsOnScroll returns this same map instance.
     */
    private Map<String,String> mRequestParamsMap;

    /**
     * Null if the intent had no boards extra; selectPreviewBoards turns null into an empty result.
     */
    private ArrayList<Board> mBoards;

    /**
     * Load-more listener attached by the latest successful first load, kept so the next refresh
     * can detach it.
     */
    private LoadMoreOnScrollListener mLoadMore;

    public static Intent intentTo(Context context, ArrayList<Board> boards){
        Intent intent = new Intent(context, NotificationActivity.class);
        intent.putParcelableArrayListExtra(ARG_BOARDS, boards);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.notification__activity);

        // May be null when the activity was started without going through intentTo.
        mBoards = getIntent().getParcelableArrayListExtra(ARG_BOARDS);

        mRequestParamsMap = new HashMap<>();
        mRequestParamsMap.put("populate[images]", "true");

        // setupList must run before refreshNotifications, because the load is handed mAdapter and
        // would otherwise receive null.
        setupToolbar();
        setupList();
        binding.markReadButton.setOnClickListener(onMarkAllReadButtonClicked());
        refreshNotifications();
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getClassName() {
        return CLASS;
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    /**
     * Does nothing; the screen is closed through the toolbar action button, which calls
     * onBackPressed.
     */
    @Override
    public void onHomeSelected() {

    }

    @Override
    public boolean canSwipeRefreshChildScrollUp() {
        // Returning true before the views or adapter exist tells the refresh layout the child can
        // still scroll, so a pull does not start a refresh.
        if (binding.list == null || mAdapter == null) {
            return true;
        }
        // The list can scroll up unless it is empty or already shows its first item
        return !(binding.list.getChildCount() == 0
                || mAdapter.getItemListCount() == 0
                || ((LinearLayoutManager) binding.list.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0)
                ;
    }

    // Shows up to two of the user's boards as previews, each with an invite button
    @Override
    public void onBindEmptyView(NotificationAdapter.EmptyViewHolder holder) {
        // Throwaway adapter used only to bind the two preview views through its view holder.
        // board1 goes in at index 0 and board2 at index 1, matching the positions bound below.
        final BoardAdapter badapter = new BoardAdapter(this);

        SparseArray<Board> boards = selectPreviewBoards(mBoards);

        // SparseArray.get returns null for a missing key. With a single board, key 1 is absent, so
        // board2 is null and the second preview is left untouched.
        final Board board1 = boards.get(0);
        final Board board2 = boards.get(1);
        if (board1 != null) {
            badapter.addItem(board1);
            // Wraps the preview view already present in the empty layout instead of inflating a
            // new one.
            final BoardAdapter.ViewHolder bholder = badapter.new ViewHolder(holder.previewBoard1, 0);

            badapter.onBindViewHolder(bholder, 0);
            bholder.itemView.setVisibility(View.VISIBLE);

            holder.btnInvite1.setVisibility(View.VISIBLE);
            // The box for an empty board is hidden because a real board is shown here.
            bholder.boxEmptyBoard.setVisibility(View.GONE);

            holder.btnInvite1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = CollaboratorsActivity.intentTo(NotificationActivity.this, board1.getUID());
                    startActivity(intent);
                }
            });
        }
        if (board2 != null) {
            // selectPreviewBoards fills keys from 0 upward, so a non-null board2 means board1 was
            // added first and this item sits at index 1.
            badapter.addItem(board2);
            final BoardAdapter.ViewHolder bholder = badapter.new ViewHolder(holder.previewBoard2, 0);
            badapter.onBindViewHolder(bholder, 1);
            bholder.itemView.setVisibility(View.VISIBLE);
            holder.btnInvite2.setVisibility(View.VISIBLE);
            bholder.boxEmptyBoard.setVisibility(View.GONE);

            holder.btnInvite2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = CollaboratorsActivity.intentTo(NotificationActivity.this, board2.getUID());
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onItemClick(int index, final Notification notification) {
        // Only unread notifications trigger a server call. The guard drops the response once the
        // activity is destroyed or finishing.
        if (!notification.isRead()) {
            CannonManagerPost.getInstance().markNotificationAsRead(this, notification.getUID(), new Response.Listener<Notification>() {
                @Override
                public void onResponse(Notification response) {
                    if (!mHasBeenDestroyed && !isFinishing() && mAdapter != null) {
                        mAdapter.changeItem(notification, response);
                    }
                }
            }, new GlobalGenericErrorListener(this));
        }
        Router.startActivity(this, notification.getDeeplink(), null, true);

        // The list closes right after the deeplink screen is started.
        finish();
    }

    private void setupToolbar(){
        setupCustomActionBar(R.string.MSG_BOARDS_NOTIFICATION_BOARD_ACTIVITIES);
        binding.includedToolbar.actionToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        // The back arrow is hidden; the action button, given a close icon below, dismisses the
        // screen instead.
        binding.includedToolbar.actionbarBackButton.setVisibility(View.INVISIBLE);
        binding.includedToolbar.actionbarButton.setVisibility(View.VISIBLE);
        binding.includedToolbar.actionbarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.includedToolbar.actionbarButtonImage.setImageResource(R.drawable.ic_rebate_close_grey);
    }

    private void setupList(){
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.addItemDecoration(new DividerDecoration(this,
                R.drawable.rectangle_solid_rounded_white_border_dividergrey,
                R.dimen.zero_dp, R.dimen.padding_1)
        );

        // The activity serves both as the context and as the EmptyViewBinder that fills the empty
        // view.
        mAdapter = new NotificationAdapter(this, this);
        mAdapter.setEmptyView(R.layout.notification__item_empty);
        // The empty layout is registered but hidden at first.
        mAdapter.hideEmptyView();
        binding.list.setAdapter(mAdapter);

        // The adapter has no items yet, so this hides the mark-all button.
        updateMarkAllReadButton();

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.refresh_progress_1, R.color.refresh_progress_2, R.color.refresh_progress_3);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshNotifications();
            }
        });
        // Pull-to-refresh is gated by canSwipeRefreshChildScrollUp.
        binding.swipeRefreshLayout.setCanChildScrollUpCallback(this);
    }

    private View.OnClickListener onMarkAllReadButtonClicked(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns whether a request was actually started; the indicators are shown only in
                // that case. On success the server message is toasted and the list reloads. On
                // error the indicators are stopped before the default error handling runs.
                boolean isStarted = CannonManagerPost.getInstance().markAllNotificationsAsRead(NotificationActivity.this, new Response.Listener<APIStringResponse>() {
                    @Override
                    public void onResponse(APIStringResponse response) {
                        if (!mHasBeenDestroyed && !isFinishing() && response != null) {
                            Toast.makeText(NotificationActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                            refreshNotifications();
                        }
                    }
                }, new GlobalGenericErrorListener(NotificationActivity.this) {
                    @Override
                    public boolean handleAllErrors(VolleyError error, Context context) {
                        stopLoading();
                        // The base handler's result is passed through unchanged.
                        return super.handleAllErrors(error, context);
                    }
                });
                if(isStarted){
                    binding.swipeRefreshLayout.setRefreshing(true);
                    binding.included.pageLoading.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    private void refreshNotifications(){
        if(mAdapter!=null){
            // Clearing the list first means the mark-all button stays hidden until the new first
            // page arrives.
            mAdapter.reset();
            updateMarkAllReadButton();
        }
        boolean loadingBoards = CannonManagerList.getInstance().loadNotifications(this,
                mAdapter, mRequestParamsMap, new FirstLoadCallback(),
                new LoadMoreOnScrollListener.ErrorCallback() {
                    @Override
                    public void onError() {
                        stopLoading();
                    }
                });
        // The swipe spinner shows only if a load really started. If none started, any running
        // spinner is turned off.
        binding.swipeRefreshLayout.setRefreshing(loadingBoards);
    }

    private void stopLoading(){
        // Hides both the full-page overlay and the swipe spinner, so it is used for success, load
        // errors and mark-all errors alike.
        binding.included.pageLoading.setVisibility(View.GONE);
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Returns at most two boards, keyed 0 and 1 in list order. For example, five boards give keys
     * 0 and 1 holding the first two, one board gives key 0 only, and null or empty gives an empty
     * array.
     */
    public  SparseArray<Board> selectPreviewBoards(List<Board> boards) {
        if (boards == null || boards.isEmpty()) {
            return new SparseArray<>();
        }

        SparseArray<Board> previewBoardsMap = new SparseArray<>(2);
        int i;
        final int SIZE = Math.min(boards.size(), 2);
        Board board;
        for (i = 0; i < SIZE; i++) {
            board = boards.get(i);
            previewBoardsMap.put(i, board);
        }
        return previewBoardsMap;
    }

    public class FirstLoadCallback implements LoadMoreOnScrollListener.SuccessCallback {

        @Override
        public void onSuccess(Object response) {
            // The response is ignored once the screen is gone, so its views are not touched.
            if (mHasBeenDestroyed || isFinishing()) {
                return;
            }

            stopLoading();
            updateMarkAllReadButton();

            LoadMoreOnScrollListener loadmore = new LoadMoreBoardsOnScroll();
            // Links the listener to the refresh layout used by this screen.
            loadmore.setMultiSwipeRefreshLayout(binding.swipeRefreshLayout);
            // Each callback builds a new listener, so the listener added by an earlier refresh is
            // removed first and only one scroll listener stays attached.
            if (mLoadMore != null) {
                binding.list.removeOnScrollListener(mLoadMore);
            }
            mLoadMore = loadmore;
            binding.list.addOnScrollListener(loadmore);

            // Row clicks are enabled only after a first page has loaded.
            mAdapter.setOnItemClickListener(NotificationActivity.this);

        }
    }

    /**
     * The button is visible only while the adapter holds at least one notification.
     */
    public void updateMarkAllReadButton(){
        if(mAdapter==null || mAdapter.getItemListCount()==0) {
            binding.markReadButton.setVisibility(View.GONE);
        } else {
            binding.markReadButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Paging listener for later pages. It has no path parameters and reuses mRequestParamsMap, so
     * every page also asks for populate[images].
     */
    public class LoadMoreBoardsOnScroll extends LoadMoreOnScrollListener {

        public LoadMoreBoardsOnScroll() {
            super(6);
        }

        @Override
        public Map<String, String> getPathParamsMap() {
            return null;
        }

        @Override
        public Map<String, String> getRequestParamsMap() {
            return mRequestParamsMap;
        }
    }
}
