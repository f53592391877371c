package com.jalvivex.jalvivex.ui.widget.recyclerview;

import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;

/**
 * Extends the {@link LinearSmoothScroller} to make smooth scrolling of a list to a
 * targeted item to occur as if the targeted item was at the top of the list when it's clicked
 */
public class TopSnappingSmoothScroller extends LinearSmoothScroller {

    protected RecyclerView mRecyclerView;

    public TopSnappingSmoothScroller(RecyclerView recyclerView) {
        super(recyclerView.getContext());
        mRecyclerView = recyclerView;
    }

    @Override
    public int getVerticalSnapPreference() {
        // Aligns the target item's top with the list's top edge rather than the nearest visible
        // edge.
        return SNAP_TO_START;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
        // Only a LinearLayoutManager (or subclass) can supply the direction toward the target
        // position.
        if (lm instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) lm).computeScrollVectorForPosition(targetPosition);
        }
        // Logs instead of throwing so a wrong layout manager does not crash the app.
        CrashlyticsUtil.logException(new IllegalArgumentException("TopSnappingSmoothScroller can only be used " +
                "with a LinearLayoutManager or subclass."));
        // A zero vector gives the scroller no direction toward the target.
        return new PointF(0, 0);
    }
}
