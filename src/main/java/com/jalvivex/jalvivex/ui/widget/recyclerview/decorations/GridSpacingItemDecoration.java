package com.jalvivex.jalvivex.ui.widget.recyclerview.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Splits spacing across the columns of a grid so every cell keeps the same width.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final boolean hasFullHeader;

    private final int spanCount, spacing;

    private final boolean includeEdge;

    // NOTE: hasFullHeader is designed only for one full span header only. Does not support multiple full span headers to be used
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.hasFullHeader = false;
    }

    // NOTE: hasFullHeader is designed only for one full span header only. Does not support multiple full span headers to be used
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, boolean hasFullHeader) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.hasFullHeader = hasFullHeader;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // The position is the layout position, so it can differ from the adapter position while
        // changes are pending.
        int position = parent.getChildLayoutPosition(view); // item position
        if (hasFullHeader) {
            // The header at position 0 gets no offsets, and later positions shift down by one so
            // column math begins at the first grid item.
            if (position == 0) { // Header
                return;

            } else {
                position = position - 1; // correct position with header view
            }
        }

        // Assumes every item spans one column; a second full-span item would throw off later
        // columns.
        int column = position % spanCount; // item column

        if (includeEdge) {
            // Integer division. With spanCount 3 and spacing 30: left/right are 30/10, 20/20,
            // 10/30, so every gap between and at the edges totals 30.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            // Only the first row gets top spacing; each row's bottom spacing supplies the gap
            // below it.
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // With spanCount 3 and spacing 30: left/right are 0/20, 10/10, 20/0, so outer edges
            // get nothing and inner gaps total 30.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)

            // Top spacing on every row but the first keeps rows apart with no outer edge.
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
