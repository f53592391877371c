package com.jalvivex.jalvivex.app.shared;

import app.stickyheaders.StickyHeaderAdapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.models.RefineItem;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;

import java.util.List;

import androidx.collection.ArrayMap;

public class RefineAdapter extends DefaultAdapter<RefineAdapter.ViewHolder, RefineItem> implements StickyHeaderAdapter<RefineAdapter.ViewHolder> {
    @Override
    public ViewHolder getCreatedViewHolder(View view, int position) {
        return new ViewHolder(view, position);
    }

    @Override
    public void onBindHeaderViewHolder(ViewHolder holder, int position) {
        // Header text is chosen by item type: 1 is category, 2 is country and 3 is sort, the same
        // codes the click handler switches on.
        if (position >= 0 && position < getItemListCount()) {
            RefineItem refineItem = getItem(position);
            if (refineItem != null) {
                switch (refineItem.getType()) {
                    case 1:
                        ((TextView) holder.itemView).setText(CATEGORY_HEADER_TEXT);
                        break;

                    case 2:
                        ((TextView) holder.itemView).setText(COUNTRY_HEADER_TEXT);
                        break;

                    case 3:
                        ((TextView) holder.itemView).setText(SORT_HEADER_TEXT);
                        break;
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int pos) {
        // Header holders are skipped here; they are bound in onBindHeaderViewHolder.
        if (!holder.mNotItem && pos >= 0 && pos < getItemListCount()) {
            final RefineItem refineItem = getItem(pos);
            if (refineItem != null) {
                boolean disabled = refineItem.getIsDisabled();
                holder.text.setText(refineItem.getText());
                if (refineItem.getIsSelected()) {
                    holder.text.setTextColor(SELECTED_COLOR);
                    // A typeface is loaded from assets on every bind and click. mContext is a
                    // reference that is dereferenced with get() on each use.
                    Typeface boldFont = Typeface.createFromAsset(mContext.get().getAssets(),mContext.get().getString(R.string.roboto_bold));
                    holder.text.setTypeface(boldFont);
                } else {
                    holder.text.setTextColor(UNSELECTED_COLOR);
                    Typeface boldFont = Typeface.createFromAsset(mContext.get().getAssets(),mContext.get().getString(R.string.roboto_regular));
                    holder.text.setTypeface(boldFont);
                }
                if (disabled) {
                    // Bitwise OR adds the strike-through and AND-NOT removes it, so other paint
                    // flags survive. Both paths are needed because recycled views keep the flags
                    // from their last bind.
                    holder.text.setPaintFlags(holder.text.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // Disabled rows get no listener, so a recycled view cannot carry over a click
                    // handler from an enabled row.
                    holder.text.setOnClickListener(null);
                } else {
                    holder.text.setPaintFlags(holder.text.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    holder.text.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean isSelected = refineItem.getIsSelected();
                            if (isSelected) {
                                holder.text.setTextColor(UNSELECTED_COLOR);
                                Typeface regularFont = Typeface.createFromAsset(mContext.get().getAssets(), mContext.get().getString(R.string.roboto_regular));
                                holder.text.setTypeface(regularFont);
                            } else {
                                holder.text.setTextColor(SELECTED_COLOR);
                                Typeface boldFont = Typeface.createFromAsset(mContext.get().getAssets(), mContext.get().getString(R.string.roboto_bold));
                                holder.text.setTypeface(boldFont);
                            }

                            String apiValue = refineItem.getApiValue();
                            switch (refineItem.getType()) {
                                case 1:
                                    // "All" rows and rows that replace an "All" selection are
                                    // fully handled by processAllSelections, which also sets the
                                    // item's selected flag; returning here skips the
                                    // toggleIsSelected at the end, which would otherwise undo that
                                    // flag.
                                    if (processAllSelections(refineItem, isSelected, apiValue, pos, holder.text)) {
                                        return;
                                    }
                                    if (mCategoryChoices == null) {
                                        mCategoryChoices = new ArrayMap<>(0);
                                    }
                                    if (isSelected) {
                                        // We have to remove it
                                        mCategoryChoices.remove(apiValue);
                                    } else {
                                        // insert it
                                        mCategoryChoices.put(apiValue, true);
                                    }
                                    break;

                                case 2:
                                    if (mCountryChoices == null) {
                                        mCountryChoices = new ArrayMap<>(0);
                                    }

                                    // In single-select mode, every previously chosen country row
                                    // is deselected and redrawn, and the clicked value becomes the
                                    // only choice. This path bypasses processAllSelections and so
                                    // also ignores the "All" rules.
                                    if (!mAllowCountryMultiselect) {
                                        for (Object key : mCountryChoices.keySet()) {
                                            // Keys are looked up by their API value. A key with no
                                            // matching row is skipped, but it is still dropped by
                                            // the clear below.
                                            RefineItem item = findRefineItem(2, (String) key);
                                            if (item == null) {
                                                continue;
                                            }
                                            item.setIsSelected(false);
                                            int itemPos = getPosition(item);
                                            notifyItemChanged(itemPos);
                                        }
                                        mCountryChoices.clear();
                                        mCountryChoices.put(apiValue, true);
                                        break;
                                    }
                                    // Has to be multiselect country
                                    if (processAllSelections(refineItem, isSelected, apiValue, pos, holder.text)) {
                                        return;
                                    }
                                    if (isSelected) {
                                        // We have to remove it
                                        mCountryChoices.remove(apiValue);
                                    } else {
                                        // insert it
                                        mCountryChoices.put(apiValue, true);
                                    }
                                    break;

                                case 3:
                                    if (processAllSelections(refineItem, isSelected, apiValue, pos, holder.text)) {
                                        return;
                                    }
                                    if (isSelected) {
                                        // We have to remove it
                                        mSortChoice = null;
                                        mSortChoiceListIndex = -1;
                                    } else {
                                        // here, there can only be one sort, find the first index and remove the other
                                        if (mSortChoiceListIndex == -1) {
                                            mSortChoice = apiValue;
                                            mSortChoiceListIndex = pos;
                                        } else if (mSortChoiceListIndex > -1) {
                                            RefineItem refineItem = getItem(mSortChoiceListIndex);
                                            refineItem.setIsSelected(false);
                                            notifyItemChanged(mSortChoiceListIndex);

                                            mSortChoice = apiValue;
                                            mSortChoiceListIndex = pos;
                                        }
                                    }
                                    break;
                            }
                            // Runs last because every branch above reads the pre-click state
                            // through isSelected; a branch that returns early has already set the
                            // item's state itself.
                            refineItem.toggleIsSelected();
                        }
                    });
                }
            }
        }
    }

    /**
     * Applies the "All" and default-sort rules for a click and returns true when it has fully
     * handled it, so the caller must not toggle the item again. The checks run in order: selecting
     * an "All" row, selecting a single row while "All" is chosen, and deselecting the last
     * remaining choice in sort, country or category. Range checks rely on setAllIndexes having
     * been called; with the default -1 indexes, the "All" branches never match a real position.
     */
    private boolean processAllSelections(RefineItem rItem,
                                         boolean isSelected,
                                         String apiVal,
                                         int itemPos,
                                         TextView rText) {

        // ALL Countries
        if (!isSelected && mCountryAllIndex == itemPos) {
            if (mCountryChoices == null) {
                mCountryChoices = new ArrayMap<>(0);
            }

            mCountryChoices.clear();
            mCountryChoices.put(apiVal, true);
            rItem.setIsSelected(true);

            boolean hitChange = false;
            int start = itemPos + 1;
            int itemCount = getItemListCount();

            // This scan assumes the country rows sit contiguously right after the "All" row. A
            // non-country row ends it, so country rows placed further down would keep their
            // selected state.
            for (int i = start; i < itemCount; i++) {
                RefineItem item = getItem(i);
                if (item.isCountryType()) {
                    item.setIsSelected(false);
                    hitChange = true;
                } else {
                    break;
                }
            }

            if (hitChange) {
                notifyDataSetChanged();
            }
            return true;
        }
        // Picking a single country while the "All" entry, whose key is the empty string, is chosen
        // makes that country the only choice and deselects the "All" row.
        if (!isSelected && itemPos > mCountryAllIndex && itemPos <= mCountryLastIndex
                && (mCountryChoices != null && mCountryChoices.containsKey(""))
                ) {
            if (mCountryChoices == null) {
                mCountryChoices = new ArrayMap<>(0);
            }

            mCountryChoices.clear();
            mCountryChoices.put(apiVal, true);
            rItem.setIsSelected(true);

            RefineItem allItem = getItem(mCountryAllIndex);
            allItem.setIsSelected(false);
            notifyItemChanged(mCountryAllIndex);

            return true;
        }
        // All Categories
        if (!isSelected && mCategoryAllIndex == itemPos) {
            if (mCategoryChoices == null) {
                mCategoryChoices = new ArrayMap<>(0);
            }

            mCategoryChoices.clear();
            mCategoryChoices.put(apiVal, true);
            rItem.setIsSelected(true);

            boolean hitChange = false;
            int start = itemPos + 1;
            int itemCount = getItemListCount();

            for (int i = start; i < itemCount; i++) {
                RefineItem item = getItem(i);
                if (item.isCategoryType()) {
                    item.setIsSelected(false);
                    hitChange = true;
                } else {
                    break;
                }
            }

            if (hitChange) {
                notifyDataSetChanged();
            }
            return true;
        }
        // For categories, the "All" entry is recognised by either an empty-string key or the key
        // "All".
        if (!isSelected && itemPos > mCategoryAllIndex && itemPos <= mCategoryLastIndex
                && (mCategoryChoices != null && (mCategoryChoices != null && mCategoryChoices.containsKey("") || mCategoryChoices.containsKey("All")))
                ) {
            if (mCategoryChoices == null) {
                mCategoryChoices = new ArrayMap<>(0);
            }
            mCategoryChoices.clear();
            mCategoryChoices.put(apiVal, true);
            rItem.setIsSelected(true);

            RefineItem allItem = getItem(mCategoryAllIndex);
            allItem.setIsSelected(false);
            notifyItemChanged(mCategoryAllIndex);

            return true;
        }
        // Deselecting a sort option never leaves sort empty: the first sort option stays or
        // becomes selected. This check runs before the country and category checks, so it takes
        // priority when ranges overlap.
        if (isSelected && itemPos >= mSortFirstIndex && itemPos <= mSortLastIndex) {
            if (itemPos == mSortFirstIndex) {
                // clicked on the first sorting option so do not allow untoggle
                rText.setTextColor(SELECTED_COLOR);
                Typeface boldFont = Typeface.createFromAsset(mContext.get().getAssets(),mContext.get().getString(R.string.roboto_bold));
                rText.setTypeface(boldFont);
                return true;
            }
            // clicked on something else besides first sorting option, so untoggle that and default to first
            rItem.setIsSelected(false);
            RefineItem refineItem = getItem(mSortFirstIndex);
            refineItem.setIsSelected(true);
            mSortChoice = refineItem.getApiValue();
            mSortChoiceListIndex = mSortFirstIndex;
            notifyItemChanged(mSortChoiceListIndex);
            return true;
        }
        // This fires only when exactly one country is chosen, so removing it would leave none. The
        // choices then fall back to the "All" row; with more than one choice, the caller removes
        // the value normally.
        if (isSelected && itemPos >= mCountryAllIndex && itemPos <= mCountryLastIndex && mCountryChoices != null && mCountryChoices.size() == 1) {
            if (itemPos == mCountryAllIndex) {
                // clicked on All Countries so do not allow untoggle
                rText.setTextColor(SELECTED_COLOR);
                Typeface boldFont = Typeface.createFromAsset(mContext.get().getAssets(),mContext.get().getString(R.string.roboto_bold));
                rText.setTypeface(boldFont);
                return true;
            }

            mCountryChoices.clear();
            // clicked on something else besides All Countries, so untoggle that and default to All countries
            rItem.setIsSelected(false);
            RefineItem refineItem = getItem(mCountryAllIndex);
            refineItem.setIsSelected(true);
            mCountryChoices.put(refineItem.getApiValue(), true);
            notifyItemChanged(mCountryAllIndex);
            return true;
        }
        // Same fallback as for countries: deselecting the last remaining category reselects "All
        // Categories".
        if (isSelected && itemPos >= mCategoryAllIndex && itemPos <= mCategoryLastIndex && mCategoryChoices != null && mCategoryChoices.size() == 1) {
            if (itemPos == mCategoryAllIndex) {
                // clicked on All Categories so do not allow untoggle
                rText.setTextColor(SELECTED_COLOR);
                Typeface boldFont = Typeface.createFromAsset(mContext.get().getAssets(),mContext.get().getString(R.string.roboto_bold));
                rText.setTypeface(boldFont);
                return true;
            }
            mCategoryChoices.clear();
            // clicked on something else besides All Categories, so untoggle that and default to All Categories
            rItem.setIsSelected(false);
            RefineItem refineItem = getItem(mCategoryAllIndex);
            refineItem.setIsSelected(true);
            mCategoryChoices.put(refineItem.getApiValue(), true);
            notifyItemChanged(mCategoryAllIndex);
            return true;
        }
        return false;
    }

    /**
     * Adds each given value as a chosen category. Duplicates collapse into one key, and an empty
     * call leaves the map untouched, possibly still null.
     */
    public void addCategoryChoices(String... choice) {
        int length = choice.length;
        if (length > 0) {
            if (mCategoryChoices == null) {
                mCategoryChoices = new ArrayMap<>(0);
            }

            for (int i = 0; i < length; i++) {
                mCategoryChoices.put(choice[i], true);
            }
        }
    }

    public void addCountryChoices(String... choice) {
        int length = choice.length;
        if (length > 0) {
            if (mCountryChoices == null) {
                mCountryChoices = new ArrayMap<>(0);
            }

            for (int i = 0; i < length; i++) {
                mCountryChoices.put(choice[i], true);
            }
        }
    }

    /**
     * Nulls the maps and header text. Getters return null afterwards, and the adapter is not meant
     * to bind again.
     */
    @Override
    public void destroy() {
        super.destroy();
        CATEGORY_HEADER_TEXT = null;
        COUNTRY_HEADER_TEXT = null;
        SORT_HEADER_TEXT = null;
        mSortChoice = null;
        if (mCountryChoices != null) {
            mCountryChoices.clear();
            mCountryChoices = null;
        }
        if (mCategoryChoices != null) {
            mCategoryChoices.clear();
            mCategoryChoices = null;
        }
    }

    /**
     * Returns the first item matching both type and API value, or null when none matches. An item
     * with a null API value would throw here.
     */
    public RefineItem findRefineItem(int type, String apiValue) {
        List<RefineItem> data = getItems();
        for (RefineItem i : data) {
            if (i.getType() == type) {
                if (i.getApiValue().equals(apiValue)) {
                    return i;
                }
            }
        }
        return null;
    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the item type, so consecutive rows of the same type share one header.
        // -1 is returned for out-of-range positions or null items.
        int pos = getListPos(position);
        if (pos >= 0 && pos < getItemListCount()) {
            RefineItem refineItem = getItem(pos);
            if (refineItem != null) {
                return refineItem.getType();
            }
        }
        return -1;
    }

    public class ViewHolder extends DefaultAdapter.ViewHolder {
        public TextView text;

        public ViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }

        @Override
        public void initialiseItemView(View view) {
            text = (TextView) view.findViewById(R.id.text);
        }
    }

    private static final int GROUP_HEADER = 153;

    @Override
    public ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.refine_header_item, parent, false), GROUP_HEADER);
    }

    private ArrayMap<String, Boolean> mCategoryChoices;
    private ArrayMap<String, Boolean> mCountryChoices;
    private String mSortChoice = null;
    private int mSortChoiceListIndex = -1;
    private int mSortResetIndex = -1;
    private int mCountryResetIndex = -1;
    private int mCategoryResetIndex = -1;
    private int mSortFirstIndex = -1;
    private int mSortLastIndex = -1;
    private int mCountryAllIndex = -1;
    private int mCountryLastIndex = -1;
    private int mCategoryAllIndex = -1;
    private int mCategoryLastIndex = -1;
    private boolean mAllowCountryMultiselect = true;

    public ArrayMap<String, Boolean> getCategoryChoices() {
        return mCategoryChoices;
    }

    public ArrayMap<String, Boolean> getCountryChoices() {
        return mCountryChoices;
    }

    public String getSortChoice() {
        return mSortChoice;
    }

    /**
     * This only records the index and value; no row's selected flag changes and no redraw is
     * requested.
     */
    public void setSortChoice(int resetIndex, String sortChoice) {
        mSortChoiceListIndex = resetIndex;
        mSortChoice = sortChoice;
    }

    /**
     * Positions whose items resetRefineSelection marks as selected and records as the default
     * choices; -1 matches no row.
     */
    public void setResetIndexes(int resetSortIndex, int countryResetIndex, int categoryResetIndex) {
        mSortResetIndex = resetSortIndex;
        mCountryResetIndex = countryResetIndex;
        mCategoryResetIndex = categoryResetIndex;
    }

    /**
     * First and last positions, inclusive, of each group in the item list. processAllSelections
     * depends on these matching the actual data.
     */
    public void setAllIndexes(int sortFirstIndex, int sortLastIndex,
                              int countryAllIndex, int countryLastIndex,
                              int categoryAllIndex, int categoryLastIndex) {
        mSortFirstIndex = sortFirstIndex;
        mSortLastIndex = sortLastIndex;
        mCountryAllIndex = countryAllIndex;
        mCountryLastIndex = countryLastIndex;
        mCategoryAllIndex = categoryAllIndex;
        mCategoryLastIndex = categoryLastIndex;
    }

    public void setAllowCountryMultiselect(boolean flag) {
        mAllowCountryMultiselect = flag;
    }

    /**
     * Restores the defaults: only the reset-index rows stay selected, and their values become the
     * sole choices. Both maps are guaranteed non-null afterwards.
     */
    public void resetRefineSelection() {
        mSortChoiceListIndex = mSortResetIndex;
        if (mCountryChoices != null) {
            mCountryChoices.clear();
        } else {
            mCountryChoices = new ArrayMap<>(0);
        }
        if (mCategoryChoices != null) {
            mCategoryChoices.clear();
        } else {
            mCategoryChoices = new ArrayMap<>(0);
        }

        List<RefineItem> data = getItems();
        int i = 0;
        int s = data.size();
        for (; i < s; i++) {
            RefineItem refineItem = data.get(i);
            // Each reset row is routed to the map for its own type, so a reset index pointing at
            // the wrong group still records its value there.
            if (i == mSortResetIndex || i == mCountryResetIndex || i == mCategoryResetIndex) {
                String apiValue = refineItem.getApiValue();
                if (refineItem.isCountryType()) {
                    mCountryChoices.put(apiValue, true);
                } else if (refineItem.isCategoryType()) {
                    mCategoryChoices.put(apiValue, true);
                } else if (refineItem.isSortType()) {
                    mSortChoice = apiValue;
                }
                refineItem.setIsSelected(true);
                continue;
            }
            refineItem.setIsSelected(false);
        }
        notifyDataSetChanged();
    }

    private String CATEGORY_HEADER_TEXT;
    private String COUNTRY_HEADER_TEXT;
    private String SORT_HEADER_TEXT;
    private final int SELECTED_COLOR, UNSELECTED_COLOR;

    public RefineAdapter(Context context) {
        super(R.layout.refine_item, context);
        // Colors and header strings are resolved once here, so later changes to resources or
        // configuration are not picked up.
        hideEmptyView();
        SELECTED_COLOR = context.getColor(R.color.jalvivex_green);
        UNSELECTED_COLOR = context.getColor(R.color.primary_font);
        CATEGORY_HEADER_TEXT = context.getResources().getString(R.string.filter_by_categories);
        COUNTRY_HEADER_TEXT = context.getResources().getString(R.string.filter_by_regions);
        SORT_HEADER_TEXT = context.getResources().getString(R.string.MSG_SEARCH_SORT);
    }

}
