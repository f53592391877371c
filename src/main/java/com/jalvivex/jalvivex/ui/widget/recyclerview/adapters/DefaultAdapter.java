/*
 * Base RecyclerView adapter that keeps a list of items and shows them as rows, optionally with a
 * header row at position 0 and a footer row at the end, or with one empty-state row in place of
 * everything. Flags for those extra rows drive getItemCount, getItemViewType and the mapping
 * between list indexes and adapter positions, so mutators adjust the flags first and then notify
 * using mapped positions. Subclasses build holders through getCreatedViewHolder, which receives
 * one of four view-type codes. It also holds paging state, a page counter and a caller-set item
 * count, read by loadMoreIfLowOnItems.
 */
package com.jalvivex.jalvivex.ui.widget.recyclerview.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.ui.widget.listview.ScrollArrayAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The default adapter for most of the scenarios that can be used to fill in the RecyclerView.
 */
public abstract class DefaultAdapter<VH extends DefaultAdapter.ViewHolder, T> extends RecyclerView.Adapter<VH> {
    /**
     * View-type codes, also passed to getCreatedViewHolder and stored as ViewHolder.TYPE.
     */
    public static final int        ITEM                      = 0;
    public static final int        EMPTY                     = 1;
    public static final int        HEADER                    = 2;
    public static final int        FOOTER                    = 3;
    /**
     * Total count set by callers through setAPIItemCount; 0 disables the paging check in
     * loadMoreIfLowOnItems.
     */
    protected           int        mItemCountFromAPI;
    /**
     * -1 means unset; a colour, if set, wins over the background resource.
     */
    protected           int        mFooterBackgroundColor    = -1;
    protected           int        mFooterBackgroundResId    = -1;
    protected           int        mRowLayout;
    protected           int        mEmptyLayoutID;
    protected           int        mFooterLayoutID;
    protected           int        mHeaderLayoutID;
    /**
     * When false, the item mutators change the list without telling the RecyclerView.
     */
    protected           boolean    mNotifying;
    protected           boolean    mClickable;
    protected           boolean    mHeaderViewAdded;
    protected           boolean    mFooterViewAdded;
    /**
     * While true, getItemCount is 1 and the header and footer flags are ignored.
     */
    protected           boolean    mEmptyViewAdded;
    protected           int        mEmptyViewTextResId;
    protected           int        mEmptyViewIconResId;
    /**
     * Page counter, starting at 1.
     */
    protected           AtomicInteger   mCurrentPage;
    protected           List<T>    mItems;
    protected           View                        mHeaderView;
    protected           WeakReference<Context>      mContext;
    protected           OnItemClickListener<T>      mOnItemClickListener;

    /**
     * The list passed to the other constructors must be non-null, because initialise reads its
     * size.
     */
    public DefaultAdapter(int rowLayout, Context context) {
        this.mItems = new ArrayList<>();
        initialise(rowLayout, context);
    }

    public DefaultAdapter(List<T> items, int rowLayout, Context context) {
        this.mItems = items;
        initialise(rowLayout, context);
    }

    /**
     * The layout ids are assigned after initialise, so they replace the defaults it sets.
     */
    public DefaultAdapter(
            List<T> items,
            int rowLayout,
            int emptyLayoutID,
            int footerLayoutID,
            Context context
    ) {
        this.mItems = items;
        initialise(rowLayout, context);
        this.mEmptyLayoutID = emptyLayoutID;
        this.mFooterLayoutID = footerLayoutID;
    }

    public abstract VH getCreatedViewHolder(View v, int i);

    /**
     * The empty layout, footer and message defaults set here apply until setters or the third
     * constructor change them; a header layout of -1 means no header can be shown until
     * setHeaderView is called.
     */
    private void initialise(int rowLayout, Context context) {
        mContext = new WeakReference<>(context);
        mRowLayout = rowLayout;
        mClickable = true;
        mNotifying = true;
        mHeaderViewAdded = false;
        mFooterViewAdded = false;
        // A list that starts empty shows the empty-state row at once.
        mEmptyViewAdded = mItems.size() == 0;
        mEmptyLayoutID = 0;
        mFooterLayoutID = 0;
        mItemCountFromAPI = 0;
        mCurrentPage = new AtomicInteger(1);

        mEmptyLayoutID = R.layout.list_empty;
        mEmptyViewTextResId = R.string.MSG_GENERAL_NO_MATCHES_FOUND;
        mEmptyViewIconResId = R.drawable.ic_search;
        mHeaderLayoutID = -1;
        mFooterLayoutID = R.layout.list_footer;
    }

    /**
     * Showing forces a full refresh; hiding only notifies removal of row 0, after which the caller
     * notifies its own insertion.
     */
    private void toggleEmptyView(boolean show) {
        this.mEmptyViewAdded = show;

        if (show) {
            notifyDataSetChanged();
        } else {
            // The empty row's removal is notified here; the caller then notifies its own insert.
            notifyItemRemoved(0);
        }
    }

    /**
     * The insert position is taken before the flag changes, so it is the footer's new index: with
     * 5 rows the footer is inserted at 5, and on removal with 6 rows it is removed from 5.
     */
    private void toggleFooterView(boolean add) {
        int insertPosition = this.getItemCount();
        int currentLastPosition = insertPosition - 1;
        this.mFooterViewAdded = add;
        // Skipped when the adapter has no rows; exceptions from the notify calls are logged and
        // not rethrown.
        if (currentLastPosition >= 0) {
            if (add) {
                try {
                    notifyItemInserted(insertPosition);
                } catch (Exception e) {
                    Log.w("Default Adapter", "toggleFooterView: " + e.toString());
                }
            } else {
                try {
                    notifyItemRemoved(currentLastPosition);
                } catch (Exception e) {
                    Log.w("Default Adapter", "toggleFooterView: " + e.toString());
                }
            }
        }
    }

    /**
     * The header always occupies position 0.
     */
    private void toggleHeaderView(boolean add) {
        this.mHeaderViewAdded = add;
        if (add) {
            notifyItemInserted(0);
        } else {
            notifyItemRemoved(0);
        }
    }

    public synchronized boolean addItem(T item) {
        if (mItems == null || item == null) {
            return false;
        }

        // The empty row is hidden before adding, because getRecyclerViewPos returns -1 while the
        // empty flag is set; hiding first makes the insert notify a real position.
        if (mItems.size() == 0) {
            hideEmptyView();
        }
        mItems.add(item);
        if (mNotifying) {
            // Maps the new last index through the header offset, e.g. a fourth item with a header
            // is inserted at position 4.
            notifyItemInserted(getRecyclerViewPos(mItems.size() - 1));
        }
        return true;
    }

    public synchronized boolean changeItem(T oldItem, T newItem) {
        if (mItems == null || oldItem == null || newItem == null) {
            return false;
        }

        // indexOf matches by equals, so the first equal element is replaced.
        int position = mItems.indexOf(oldItem);
        if (position < 0 || position >= mItems.size()) {
            return false;
        }
        mItems.set(position, newItem);
        if (mNotifying) {
            notifyItemChanged(getRecyclerViewPos(position));
        }
        return true;
    }

    public synchronized boolean addItemToFront(T item) {
        if (mItems == null || item == null) {
            return false;
        }

        if (mItems.size() == 0) {
            hideEmptyView();
        }
        mItems.add(0, item);

        if (mNotifying) {
            notifyItemInserted(getRecyclerViewPos(0));
        }
        return true;
    }

    public synchronized boolean addItemsToFront(List<T> items) {
        if (mItems == null || items == null) {
            return false;
        }

        if (mItems.size() == 0) {
            hideEmptyView();
        }
        // The given list is modified: current items are appended after the new ones, and the
        // result is copied into a new ArrayList that becomes the backing list.
        items.addAll(mItems);
        mItems = new ArrayList<>(items);
        if (mNotifying) {
            notifyDataSetChanged();
        }
        return true;
    }

    /**
     * Position must be below the current size, so this cannot append to the end or insert into an
     * empty list.
     */
    public synchronized boolean addItem(T item, int position) {
        if (mItems == null || item == null || position < 0 || position >= mItems.size()) {
            return false;
        }

        if (mItems.size() == 0) {
            hideEmptyView();
        }
        mItems.add(position, item);
        if (mNotifying) {
            notifyItemInserted(getRecyclerViewPos(position));
        }
        return true;
    }

    public synchronized boolean changeItem(int position, T item) {
        if (mItems == null || position < 0 || position >= mItems.size() || item == null) {
            return false;
        }

        mItems.set(position, item);
        if (mNotifying) {
            notifyItemChanged(getRecyclerViewPos(position));
        }
        return true;
    }

    /**
     * The list is used as given and must be non-null; the empty-state flag is recomputed from its
     * size.
     */
    public synchronized void changeData(List<T> items) {
        this.mItems = items;
        mEmptyViewAdded = mItems.size() == 0;
        if (mNotifying) {
            notifyDataSetChanged();
        }
    }

    public synchronized boolean addItems(List<T> items) {
        if (mItems == null || items == null) {
            return false;
        }

        if (mItems.size() == 0) {
            hideEmptyView();
        }
        mItems.addAll(items);
        if (mNotifying) {
            // The first new item's index is the new size minus the batch size, e.g. 5 items plus 3
            // gives index 5, then mapped through the header offset.
            notifyItemRangeInserted(getRecyclerViewPos(mItems.size() - items.size()), items.size());
        }
        return true;
    }

    /**
     * Only add items to the list that are not present in the current list, as
     * ScrollArrayAdapter.noDuplicateAddList does for the list views.
     */
    public synchronized void noDuplicateAddList(List<T> items) {
        if (mItems == null || items == null) {
            return;
        }

        // With zero or one existing item the whole batch is added without any duplicate check.
        if (getItemListCount() <= 1) {
            mItems.addAll(items);
        } else {
            ScrollArrayAdapter.addAbsent(mItems, items);
        }
        // The empty row is hidden whenever the list ends up non-empty, and a full refresh follows.
        if (!mItems.isEmpty()) {
            hideEmptyView();
        }
        if (mNotifying) {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the removed index, or -1 when the position is out of range.
     */
    public synchronized int removeItem(int position) {
        if (mItems == null || position >= mItems.size() || position < 0) {
            return -1;
        }

        if (mItems.remove(position) != null) {
            // The empty row appears only when no header or footer is shown, because showEmptyView
            // returns early otherwise.
            if (mItems.size() == 0) {
                showEmptyView();
            }
            if (mNotifying) {
                notifyDataSetChanged();
            }
            return position;
        }
        return -1;
    }

    public synchronized int removeItem(T item) {
        if (mItems == null || item == null) {
            return -1;
        }

        // A missing item gives indexOf -1, which removeItem(int) rejects with -1.
        return removeItem(mItems.indexOf(item));
    }

    public synchronized boolean moveItemToFront(T item) {
        if (mItems == null || item == null) {
            return false;
        }

        int position = mItems.indexOf(item);
        if (position < 0) {
            return false;
        }

        // An item already at the front is only rebound.
        if (position == 0) {
            if (mNotifying) {
                notifyItemChanged(getRecyclerViewPos(position));
            }
            return true;
        }

        if (!mItems.remove(item)) {
            return false;
        }

        mItems.add(0, item);
        if (mNotifying) {
            // Both positions are mapped through the header offset, e.g. an item at index 2 with a
            // header moves from 3 to 1; the change notification then rebinds it at its new place.
            notifyItemMoved(getRecyclerViewPos(position), getRecyclerViewPos(0));
            notifyItemChanged(getRecyclerViewPos(0));
        }
        return true;
    }

    public synchronized boolean updateItem(int position) {
        if (mItems == null || position < 0 || position >= mItems.size()) {
            return false;
        }

        if (mNotifying) {
            notifyItemChanged(getRecyclerViewPos(position));
        }
        return true;
    }

    public synchronized boolean updateItem(T item) {
        if (mItems == null || item == null) {
            return false;
        }

        int position = mItems.indexOf(item);
        if (position < 0) {
            return false;
        }

        // The item's index is found by equals and the row is rebound; its contents are not
        // replaced.
        return updateItem(position);
    }

    public synchronized void updateItems(List<T> items) {
        if (mItems == null || items == null || items.isEmpty()) {
            return;
        }

        int size = items.size();
        for (int i = 0; i < size; i++) {
            // Items not found in the list are skipped without any error.
            updateItem(items.get(i));
        }
    }

    public synchronized void clearData() {
        // The footer is hidden first because showEmptyView does nothing while a footer is shown.
        hideFooterView();
        showEmptyView();
        if (mItems == null || mItems.isEmpty()) {
            return;
        }
        mItems.clear();
        if (mNotifying) {
            notifyDataSetChanged();
        }
    }

    /**
     * Clears off all current data from the adapter and resets the paging state
     */
    public void reset() {
        // Unlike clearData, this leaves the empty-state flag untouched and also resets the page
        // counter to 1 and the API count to 0.
        if (mFooterViewAdded) {
            toggleFooterView(false);
        }

        if (mItems != null && !mItems.isEmpty()) {
            mItems.clear();
        }

        if (mNotifying) {
            notifyDataSetChanged();
        }

        mCurrentPage.getAndSet(1);
        mItemCountFromAPI = 0;
    }

    /**
     * After this the adapter reports isDestroyed, and the paging methods cannot be used because
     * the counter is null.
     */
    public void destroy() {
        mHeaderView = null;
        mCurrentPage = null;
        if (mContext != null) {
            mContext.clear();
            mContext = null;
        }

        mOnItemClickListener = null;
        if (mItems != null) {
            mItems.clear();
            mItems = null;
        }
    }

    public boolean isDestroyed() {
        return mCurrentPage == null
                || mContext == null
                || mItems == null;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // A null parent yields no holder.
        if (viewGroup == null) {
            return null;
        }

        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        if (viewType == ITEM) {
            return getCreatedViewHolder(layoutInflater.inflate(mRowLayout, viewGroup, false), ITEM);
        } else if (viewType == EMPTY) {
            // Only the default empty layout gets its text and top icon filled from the configured
            // resources.
            View view = layoutInflater.inflate(mEmptyLayoutID, viewGroup, false);
            if (mEmptyLayoutID == R.layout.list_empty) {
                TextView errorMsgText = (TextView) view.findViewById(
                        R.id.text);
                if (errorMsgText != null) {
                    errorMsgText.setText(mEmptyViewTextResId);
                    if (mContext.get() != null) {
                        errorMsgText.setCompoundDrawablesWithIntrinsicBounds(null,
                                mContext.get().getDrawable(mEmptyViewIconResId),
                                null,
                                null
                        );
                    }
                }
            }
            // Inflating with the parent as root ensures layout params exist; setting the height to
            // the parent's height makes the empty row fill the list.
            view.getLayoutParams().height = viewGroup.getHeight();
            view.requestLayout();
            return getCreatedViewHolder(view, EMPTY);
        } else if (viewType == HEADER) {
            // The inflated header is kept so getHeaderView can return it.
            mHeaderView = layoutInflater.inflate(mHeaderLayoutID, viewGroup, false);
            return getCreatedViewHolder(mHeaderView, HEADER);
        } else if (viewType == FOOTER) {
            View view = layoutInflater.inflate(mFooterLayoutID, viewGroup, false);
            // The background colour wins; the resource is used only when no colour is set and the
            // resource id is above -1.
            if (mFooterBackgroundColor != -1) {
                view.setBackgroundColor(mFooterBackgroundColor);
            } else {
                if (mFooterBackgroundResId > -1) {
                    view.setBackgroundResource(mFooterBackgroundResId);
                }
            }
            return getCreatedViewHolder(view, FOOTER);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Checked in order: empty row, header at 0, footer at the last position, else an item.
        // With a header, a footer and 3 items, position 0 is HEADER, 4 is FOOTER, and 1 to 3 are
        // ITEM.
        if (mEmptyLayoutID > -1 && mEmptyViewAdded && position == 0 && getItemListCount() == 0) {
            return EMPTY;
        } else if (mHeaderLayoutID > -1 && mHeaderViewAdded && position == 0) {
            return HEADER;
        } else if (mFooterLayoutID > -1 && mFooterViewAdded && position == getItemCount() - 1) {
            return FOOTER;
        } else {
            return ITEM;
        }
    }

    public void setHeaderView(int id) {
        mHeaderLayoutID = id;
    }

    public void setEmptyView(int id) {
        mEmptyLayoutID = id;
    }

    public void setEmptyViewTextResId(int id) {
        mEmptyViewTextResId = id;
    }

    public void setEmptyViewIconResId(int id) {
        mEmptyViewIconResId = id;
    }

    public void setFooterView(int id) {
        mFooterLayoutID = id;
    }

    public void setFooterViewBackground(int colour, int resId) {
        mFooterBackgroundColor = colour;
        mFooterBackgroundResId = resId;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setClickable(boolean clickable) {
        mClickable = clickable;
    }

    public boolean isClickable() {
        return mClickable;
    }

    public void setNotifying(boolean notifying) {
        this.mNotifying = notifying;
    }

    public boolean isNotifying() {
        return mNotifying;
    }

    public boolean isHeaderViewAdded() {
        return mHeaderViewAdded;
    }

    public boolean isFooterViewAdded() {
        return mFooterViewAdded;
    }

    public boolean isDefaultFooterView() {
        return mFooterLayoutID == R.layout.list_footer;
    }

    public boolean isEmptyViewAdded() {
        return mEmptyViewAdded;
    }

    @Override
    public int getItemCount() {
        // The empty row counts alone; otherwise items plus one for each shown header and footer.
        return mEmptyViewAdded ? 1 : ((mItems == null ? 0 : mItems.size()) + (mHeaderViewAdded ? 1 : 0)
                + (mFooterViewAdded ? 1 : 0));
    }

    public int getItemListCount() {
        return mItems == null ? 0 : mItems.size();
    }

    public List<T> getItems() {
        return this.mItems;
    }

    public T getItem(int position) {
        if (mItems == null || position < 0 || position >= mItems.size()) {
            return null;
        }

        return this.mItems.get(position);
    }

    public int getPosition(T item) {
        if (mItems == null || item == null) {
            return -1;
        }

        return this.mItems.indexOf(item);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * Returns -1 while the empty row is shown; with a header, list index 4 becomes adapter
     * position 5. getListPos applies the inverse offset.
     */
    public int getRecyclerViewPos(int listPos) {
        if (mEmptyViewAdded) {
            return -1;
        } else {
            return mHeaderViewAdded ? listPos + 1 : listPos;
        }
    }

    public int getListPos(int recyclerViewPos) {
        if (mEmptyViewAdded) {
            return -1;
        } else {
            return mHeaderViewAdded ? recyclerViewPos - 1 : recyclerViewPos;
        }
    }

    public int getAPIItemCount() {
        return mItemCountFromAPI;
    }

    public int incrementAndGetPageNo() {
        return mCurrentPage.incrementAndGet();
    }

    public int decrementAndGetPageNo() {
        return mCurrentPage.decrementAndGet();
    }

    public void getAndSetCurrentPage(int page) {
        mCurrentPage.getAndSet(page);
    }

    public int getCurrentPage() {
        return mCurrentPage.get();
    }

    public void setAPIItemCount(int count) {
        mItemCountFromAPI = count;
    }

    public void resetPageNoAndAPICounts() {
        mCurrentPage.getAndSet(1);
        mItemCountFromAPI = 0;
    }

    public void showEmptyView() {
        // No empty row is added while a header or footer is shown, or while the list still has
        // items.
        if (mEmptyViewAdded || mFooterViewAdded || mHeaderViewAdded) {
            return;
        }

        if ((mItems == null ? 0 : mItems.size()) == 0) {
            toggleEmptyView(true);
        }
    }

    public void hideEmptyView() {
        if (mEmptyViewAdded) {
            toggleEmptyView(false);
        }
    }

    public void showFooterView() {
        if (mFooterLayoutID != -1 && !mFooterViewAdded) {
            toggleFooterView(true);
        }
    }

    public void hideFooterView() {
        if (mFooterViewAdded) {
            toggleFooterView(false);
        }
    }

    public void showHeaderView() {
        if (mHeaderLayoutID != -1 && !mHeaderViewAdded) {
            toggleHeaderView(true);
        }
    }

    public void hideHeaderView() {
        if (mHeaderViewAdded) {
            toggleHeaderView(false);
        }
    }

    /**
     * The pool is cleared so holders inflated from the previous row layout are not reused.
     */
    public void setRowLayout(int rowLayout, RecyclerView recyclerView) {
        mRowLayout = rowLayout;
        RecyclerView.RecycledViewPool pool = recyclerView.getRecycledViewPool();
        pool.clear();
    }

    /**
     * To be used when creating the adapter for simulation of having default offset for the list
     * with paging of 10 items per page
     *
     * @param recyclerView where the adapter is placed with the scrolling.
     * @param apiNumItems  the list size up to which more items are requested.
     */
    public void loadMoreIfLowOnItems(RecyclerView recyclerView, int apiNumItems) {
        if (recyclerView == null) {
            return;
        }

        int listSize = mItems == null
                ? 0 : mItems.size();
        // A size one short of a multiple of 10 (9, 19, 29...) only steps the page counter back and
        // stops.
        int listSizePlus1 = listSize + 1;
        if (listSizePlus1 % 10 == 0) {
            mCurrentPage.decrementAndGet();
            return;
        }

        // Runs only after an API count has been set and while the list has at most apiNumItems
        // items.
        if (mItemCountFromAPI != 0 && listSize <= apiNumItems) {
            // Pages hold 10 items, e.g. 23 items give real page 23 / 10 + 1 = 3.
            int realPage = listSize / 10 + 1;
            int currentPage = mCurrentPage.get();
            // With 23 items, page 3 and an API count of 40, the sizes differ, so the counter drops
            // to 2 and the list scrolls by one pixel, which makes the RecyclerView deliver scroll
            // callbacks to its listeners.
            boolean isThereMore = currentPage != realPage || listSize != mItemCountFromAPI;
            if (isThereMore) {
                if (currentPage > 1) {
                    mCurrentPage.decrementAndGet();
                }
                recyclerView.smoothScrollBy(0, 1);
            }
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }

    public static abstract class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * True for header, footer and empty rows.
         */
        public final boolean mNotItem;
        public final int     TYPE;

        /**
         * Default Constructor
         *
         * @param itemView     the view for the item provided.
         * @param viewTypeCode the code used to identify it in the ViewHolder
         */
        public ViewHolder(
                View itemView,
                int viewTypeCode
        ) {
            super(itemView);
            TYPE = viewTypeCode;
            // initialiseItemView runs inside this base constructor, before the subclass's field
            // initialisers and constructor body, and only for ITEM rows.
            if (TYPE == ITEM) {
                mNotItem = false;
                initialiseItemView(itemView);
            } else {
                mNotItem = true;
            }
        }

        public abstract void initialiseItemView(View itemView);
    }
}
