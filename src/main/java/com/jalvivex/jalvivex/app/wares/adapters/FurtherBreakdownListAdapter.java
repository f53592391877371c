/*
 * Shows string items as rows that hold a translated label and an optional icon. getView inflates a
 * row only when no recycled one is given, and keeps its views in a ViewHolder stored as the row's
 * tag. Each item's raw value is translated through two parallel arrays of API values and
 * translations. The icon is found by looking the raw value up in one list and reading the resource
 * id at the same index in a second list. destroy clears and drops both icon lists.
 */
package com.jalvivex.jalvivex.app.wares.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.ui.widget.listview.ScrollArrayAdapter;

import java.util.List;

/**
 * A List Adapter that displays translated labels with optional icons
 */
public class FurtherBreakdownListAdapter extends ScrollArrayAdapter<String> {
    // Item values that have an icon
    private List<String> mImageIds;
    // Resource id of the icon to display, at the same index as in mImageIds
    private List<Integer> mIconIds;

    /**
     * Parallel arrays given to Config.translateApiValue, which maps a raw value to its display
     * label.
     */
    private String[] mResApiTranslations;
    private String[] mResApiValues;

    public static class ViewHolder {
        public TextView overlayContent;
        public TextView icons;
    }

    public FurtherBreakdownListAdapter(Context context,
                                       List<String> items,
                                       List<String> imageIds, List<Integer> iconIds,
                                       String[] resApiValues, String[] resApiTranslations) {
        super(context, R.layout.wares__further_breakdown_item, items);

        // Both lists are kept by reference, so the clear calls in destroy also empty the caller's
        // lists.
        mImageIds = imageIds;
        mIconIds = iconIds;
        mResApiValues = resApiValues;
        mResApiTranslations = resApiTranslations;
    }

    @Override
    public void destroy() {
        if (mImageIds != null) {
            mImageIds.clear();
            mImageIds = null;
        }

        if (mIconIds != null) {
            mIconIds.clear();
            mIconIds = null;
        }

        super.destroy();
    }

    @Override
    public View getView(int position, View determinedView, ViewGroup parent) {
        View rowView = determinedView;

        // reuse views
        if (rowView == null) {
            // Without a live context no row can be inflated, so null is returned for this
            // position.
            if (mContext.get() == null) {
                return null;
            }

            LayoutInflater inflater = (LayoutInflater) mContext.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflates with no parent, so the row is not attached here; the list adds it itself.
            rowView = inflater.inflate(mLayoutResID, null);
            // configure view holder
            ViewHolder viewHolder = new ViewHolder();

            viewHolder.overlayContent = (TextView) rowView.findViewById(R.id.overlayContent);
            viewHolder.icons = (TextView) rowView.findViewById(R.id.overlayIcon);

            // Storing the holder as the tag lets recycled rows skip the findViewById lookups.
            rowView.setTag(viewHolder);
        }

        // fill data
        ViewHolder holder = (ViewHolder) rowView.getTag();
        String labelValue = getItem(position);

        // The label shown is the translation of the raw item value, not the value itself.
        String labelName = Config.translateApiValue(mResApiValues, mResApiTranslations, labelValue);
        holder.overlayContent.setText(labelName);

        // Uses index of the overlay option to find the corresponding icon image
        if (mImageIds != null && mIconIds != null && mContext.get() != null) {
            // The icon lookup is done on the raw value, so imageIds must hold untranslated values,
            // and iconIds must be at least as long as imageIds for indexOf to stay in range.
            if (mImageIds.contains(labelValue)) {
                // Gets icon image and displays it
                int iconIndex = mImageIds.indexOf(labelValue);

                // A null entry in iconIds means the item has no icon.
                if (mIconIds.get(iconIndex) != null) {
                    holder.icons.setVisibility(View.VISIBLE);
                    holder.icons.setBackgroundResource(mIconIds.get(iconIndex));
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, so labels line up whether
                    // or not an icon is shown.
                    holder.icons.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.icons.setVisibility(View.INVISIBLE);
            }
        }

        return rowView;
    }
}
