package com.jalvivex.jalvivex.ui.widget.listview;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * An Array Adapter derived class which should be used to support Scrolling/Loading from the backend.
 * <p/>
 * This holds onto an {@link List} of type T items to display and provide support for pagination scenarios.
 *
 * @param <T> The type of items to be held by this Adapter.
 */
public class ScrollArrayAdapter<T> extends ArrayAdapter<T> {
    protected final int mLayoutResID;

    // The pagination information stored for when the Adapter has to handle pagination:
    protected int mAPIItemCount;

    protected int mAPIPageCount;

    /**
     * Held weakly so the adapter does not keep the Context alive on its own.
     */
    protected WeakReference<Context> mContext;

    protected AtomicInteger mPageNo;

    protected List<T> mItems;

    /**
     * Constructor where the adapter will get a list of items as reference only.
     * <p/>
     * Items parameter must NOT be null and modifying items will also cause the items in Adapter to change.
     * <p/>
     * List used SHOULD NOT break the list serialization specification (like removing items from the middle of
     * list etc).
     *
     * @param context          The current Context
     * @param layoutResourceId This is the custom layout resource id to be used to represent each cell. This MUST not be
     *                         null or 0.
     * @param items            This is the list of items that will be used to display on the screen (each cell). MUST
     *                         be re-initialized to non-null.
     */
    public ScrollArrayAdapter(Context context, int layoutResourceId, List<T> items) {
        super(context, layoutResourceId, items);

        mContext = new WeakReference<>(context);

        mLayoutResID = layoutResourceId;

        mItems = items;
        // Page numbering starts at 1; resetPageNo() restores that value.
        mPageNo = new AtomicInteger(1);

        // Set invalid state
        mAPIPageCount = -1;
        // -1 marks "unknown" until the backend supplies pagination data; 0 is not a valid value.
        mAPIItemCount = -1;
    }

    /**
     * Inserts the item into the list at the given position.
     */
    public void addItemAtPosition(T item, int position) {
        // Changes the shared list directly without notifying, so the caller must call
        // notifyDataSetChanged().
        mItems.add(position, item);
    }

    /**
     * Destroys the adapter. Clears the items and releases the context and page counter.
     */
    public void destroy() {
        if (mContext != null) {
            mContext.clear();
            mContext = null;
        }

        if (mItems != null) {
            mItems.clear();
            mItems = null;
        }

        // After destroy(), every page-number method throws because the counter is null, while
        // getItemCount() returns 0.
        mPageNo = null;
    }

    public int getAPIItemCount() {
        return mAPIItemCount;
    }

    public int getAPIPageCount() {
        return mAPIPageCount;
    }

    /**
     * Gets the 'current' page number, then increments it.
     *
     * @return The current page number.
     */
    public int getAndIncrementPageNo() {
        return mPageNo.getAndIncrement();
    }

    /**
     * Get an item from the Adapter.
     *
     * @param position The position of the item.
     * @return The Item at the specific position. Null if no data is present and null can be interpreted as invalid
     * object. This method will return null if position is out of bounds.
     */
    @Override
    public T getItem(int position) {
        // Bounds are checked against the backing list, so an out-of-range position yields null
        // instead of an exception.
        if ((position < 0) ||
                (position >= getItemCount())) {
            return null;
        }

        return super.getItem(position);
    }

    /**
     * Obtain the number of items in this adapter.
     *
     * @return The number of items in this Adapter to be used for cell creation.
     */
    public int getItemCount() {
        if (mItems == null) {
            return 0;
        }

        return mItems.size();
    }

    /**
     * Returns array list of items.
     */
    public List<T> getItems() {
        return mItems;
    }

    public int getPageNo() {
        return mPageNo.get();
    }

    public int incrementAndGetPageNo() {
        return mPageNo.incrementAndGet();
    }

    /**
     * Only add items to the list that are not present in the current list.
     * This is a thread-safe, safe way to add items.
     */
    public synchronized void noDuplicateAddList(List<T> items) {

        // With one item or fewer, the new items are appended without duplicate filtering.
        if (getItemCount() <= 1) {
            addAll(items);
        } else {
            addAbsent(mItems, items);

            notifyDataSetChanged();
        }
    }

    /**
     * Appends to target the items it does not hold yet (the list adapters' no-duplicate add).
     */
    public static <T> void addAbsent(List<T> target, List<T> items) {
        T item;

        for (int i = 0, listSize = items.size(); i < listSize; i++) {
            item = items.get(i);

            // Duplicates are detected with equals() through a linear contains(), so cost grows
            // with list size times batch size.
            if (!target.contains(item)) {
                target.add(item);
            }

        }
    }

    /**
     * Resets the 'current' page number to 1.
     */
    public void resetPageNo() {
        // Replaces the counter instead of setting it, so references obtained earlier stop tracking
        // this adapter.
        mPageNo = new AtomicInteger(1);
    }

    /**
     * Set the item count of the items in the current API Call
     *
     * @param mAPIItemCount The count of items in the API Call. Note that this should be -1 (Invalid state) if the backend
     *                      does not support/does not return Pagination information.
     */
    public void setAPIItemCount(int mAPIItemCount) {
        this.mAPIItemCount = mAPIItemCount;
    }

    /**
     * Set the page count of the current API Call.
     *
     * @param pageCount This Page/ItemCount related values should NOT be '0', it should be a valid non-zero number
     *                  if API NEW pagination is present. or '-1' if pagination is not supported.
     */
    public void setAPIPageCount(int pageCount) {
        mAPIPageCount = pageCount;
    }
}
