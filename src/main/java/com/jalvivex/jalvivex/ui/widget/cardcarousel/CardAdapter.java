/*
 * Feeds a RecyclerView from a SparseArray of AdapterView items keyed by position in a parent
 * source. Each key can have a section heading, and optional header and footer rows sit around the
 * items. addItem stores the item and heading and registers the item's delegate for its card type.
 * onCreateViewHolder then maps a view type (the card type's ordinal) back to that delegate, and
 * onBindViewHolder hands the data to it. getRecyclerViewPos and the shifts in getItemViewType and
 * onBindViewHolder convert between data index and adapter position.
 */
package com.jalvivex.jalvivex.ui.widget.cardcarousel;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.models.cards2.AdapterDelegatesManager;
import com.jalvivex.jalvivex.models.cards2.AdapterView;
import com.jalvivex.jalvivex.models.cards2.Card;

/**
 * Adapter for displaying {@link AdapterView}
 *
 * Creates ViewHolder based on {@link Card.Type}
 */

public class CardAdapter extends RecyclerView.Adapter {

    /**
     * Header and footer use negative view type codes so they cannot clash with card type ordinals,
     * which are never negative.
     */
    public static final int HEADER = -2;

    public static final int ITEM = -1;

    public static final int FOOTER = -3;

    /**
     * getItem uses the data index as the key here, so rows resolve only when the keys form
     * 0..size-1.
     */
    protected SparseArray mItems = new SparseArray();

    /**
     * Headings share mItems' keys and are read by data index in onBindViewHolder.
     */
    protected SparseArray mSectionHeadings = new SparseArray();

    /**
     * getItemViewType treats any value above -1 as set, including the default 0, so a real layout
     * must be set before the header is shown.
     */
    @LayoutRes
    protected int mHeaderLayoutID;

    /**
     * Same rule as the header layout: set it before showFooterView.
     */
    @LayoutRes
    protected int mFooterLayoutID;

    /**
     * getItemCount and every position conversion read these flags. Change them only through the
     * toggle methods, which also notify the RecyclerView.
     */
    protected boolean mHeaderViewAdded = false;

    protected boolean mFooterViewAdded = false;

    protected AdapterDelegatesManager viewManager = new AdapterDelegatesManager();

    /**
     * The context is not stored.
     */
    public CardAdapter(final Context context) {
    }

    public synchronized boolean addItem(final int positionInParentSource, final AdapterView data) {
        return addItem(positionInParentSource, data, "");
    }

    /**
     * Putting an existing key replaces that item and keeps the size unchanged. A null heading
     * leaves any earlier heading for the key in place, while "" is stored and hides the heading
     * when bound. A replaced item is notified as changed, a new one as inserted at its key's slot,
     * shifted past the header.
     */
    public synchronized boolean addItem(int positionInParentSource, AdapterView data, String sectionHeading) {
        if (mItems == null || data == null) {
            return false;
        }

        final boolean replaced = mItems.indexOfKey(positionInParentSource) >= 0;
        mItems.put(positionInParentSource, data);
        if (sectionHeading != null) {
            mSectionHeadings.put(positionInParentSource, sectionHeading);
        }
        // Registers the delegate for this card type so onCreateViewHolder can later build holders
        // for rows of that type.
        viewManager.addDelegate(data.getCardType(), data.getAdapterDelegate());
        // indexOfKey gives the item's place among the sorted keys before the header shift. For
        // example, key 7 as the third key, with a header shown, notifies slot 3.
        final int slot = getRecyclerViewPos(mItems.indexOfKey(positionInParentSource));
        if (replaced) {
            notifyItemChanged(slot);
        } else {
            notifyItemInserted(slot);
        }
        return true;
    }

    private void toggleFooterView(boolean shouldAdd) {
        // Computed before the flag changes. When adding, the old count excludes the footer, so it
        // is inserted at footerIndex + 1; when removing, footerIndex is the footer's own row. For
        // 3 items and no header, show inserts at 3 and hide removes 3.
        int footerIndex = getItemCount() - 1;

        mFooterViewAdded = shouldAdd;

        // With no rows before an add, the flag is still set but nothing is notified.
        if (footerIndex >= 0) {
            if (shouldAdd) {
                try {
                    notifyItemInserted(footerIndex + 1);
                } catch (Exception e) {
                    Log.w("Default Adapter", "toggleFooterView: " + e.toString());
                }
            } else {
                try {
                    notifyItemRemoved(footerIndex);
                } catch (Exception e) {
                    Log.w("Default Adapter", "toggleFooterView: " + e.toString());
                }
            }
        }
    }

    private void toggleHeaderView(boolean shouldAdd) {
        // The flag is set before notifying, so getItemCount already counts the header when the
        // RecyclerView reacts.
        mHeaderViewAdded = shouldAdd;

        if (shouldAdd) {
            notifyItemInserted(0);
        } else {
            notifyItemRemoved(0);
        }
    }

    public AdapterView getItem(int position) {
        // Returns null outside 0..size-1; binding relies on this to skip header and footer rows.
        if (mItems == null || position < 0 || position >= mItems.size()) {
            return null;
        }

        return (AdapterView) mItems.get(position);
    }

    @Override
    public int getItemCount() {
        return (mItems == null ? 0 : mItems.size()) +
            (mHeaderViewAdded ? 1 : 0) + (mFooterViewAdded ? 1 : 0);
    }

    /**
     * Gets the number of items in the {@link CardAdapter#mItems} list
     *
     * @return The number of adapter items without counting header or footer
     */
    public int getItemListCount() {
        if (mItems == null) {
            return 0;
        }

        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderLayoutID > -1 && mHeaderViewAdded && position == 0) {
            return HEADER;
        }

        if (mFooterLayoutID > -1 && mFooterViewAdded && position == getItemCount() - 1) {
            return FOOTER;
        }

        // Data rows report their card type's ordinal, which onCreateViewHolder maps back through
        // Card.Type.values().
        return getItem(mHeaderViewAdded ? position - 1 : position).getCardType().ordinal();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // Every holder this adapter creates is a CardAdapter.ViewHolder, so the cast holds.
        onBindViewHolder((ViewHolder) viewHolder, position);
    }

    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The adapter position counts the header; the items and headings are keyed by data index.
        position = mHeaderViewAdded ? position - 1 : position;
        AdapterView data = getItem(position);

        // After the shift, header and footer rows map to -1 or to size, so getItem returns null
        // and they get no binding.
        if (data == null) {
            return;
        }
        String sectionHeading = (String) mSectionHeadings.get(position);
        // INVISIBLE rather than GONE keeps the heading's space in the layout.
        if (TextUtils.isEmpty(sectionHeading)) {
            viewHolder.sectionHeading.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.sectionHeading.setVisibility(View.VISIBLE);
            viewHolder.sectionHeading.setText(sectionHeading);
        }
        data.getAdapterDelegate().onBindViewHolder(data, viewHolder);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflator = LayoutInflater.from(parent.getContext());

        if (viewType == HEADER) {
            return new PlainViewHolder(inflator.inflate(mHeaderLayoutID, parent, false));
        }

        if (viewType == FOOTER) {
            return new PlainViewHolder(inflator.inflate(mFooterLayoutID, parent, false));
        }

        // Each card row is built inside a card_in_adapter container, which the type's delegate
        // (registered by addItem) fills and wraps in a holder.
        final ViewGroup container =
            (ViewGroup) inflator.inflate(R.layout.card_in_adapter, parent, false);

        return (ViewHolder) viewManager.get(Card.Type.values()[viewType]).onCreateView(container);
    }

    public boolean isFooterViewAdded() {
        return mFooterViewAdded;
    }

    public boolean isHeaderViewAdded() {
        return mHeaderViewAdded;
    }

    /**
     * Converts a data index to an adapter position; for example, index 2 becomes 3 while the
     * header is shown.
     */
    public int getRecyclerViewPos(int dataLoc) {
        return mHeaderViewAdded ? dataLoc + 1 : dataLoc;
    }

    /**
     * Acts only on a change of state, so repeat calls send no extra notifications.
     */
    public void hideFooterView() {
        if (mFooterViewAdded) {
            toggleFooterView(false);
        }
    }

    public void hideHeaderView() {
        if (mHeaderViewAdded) {
            toggleHeaderView(false);
        }
    }

    /**
     * Only records the layout; showFooterView adds the row.
     */
    public void setFooterView(@LayoutRes int footerLayoutID) {
        mFooterLayoutID = footerLayoutID;
    }

    public void setHeaderView(@LayoutRes int headerLayoutID) {
        mHeaderLayoutID = headerLayoutID;
    }

    public void showFooterView() {
        if (!mFooterViewAdded) {
            toggleFooterView(true);
        }
    }

    public void showHeaderView() {
        if (!mHeaderViewAdded) {
            toggleHeaderView(true);
        }
    }

    /**
     * Returns the live array itself; changing it skips the notifications that addItem sends.
     */
    public SparseArray getItems() {
        return mItems;
    }

    /**
     * Base holder for every row. Its constructor looks up sectionHeading, then calls
     * initialiseItemView, which runs before the subclass's own field initialisers.
     */
    abstract public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView sectionHeading;

        public ViewHolder(View view) {
            super(view);

            // Null when the layout has no sectionHeading view. onBindViewHolder uses it only for
            // data rows.
            sectionHeading = (TextView) view.findViewById(R.id.sectionHeading);
            initialiseItemView(view);
        }

        abstract public void initialiseItemView(View view);
    }

    /**
     * Holds the header or footer view, which binds no data.
     */
    private static class PlainViewHolder extends ViewHolder {
        PlainViewHolder(View view) {
            super(view);
        }

        @Override
        public void initialiseItemView(View view) {
        }
    }
}
