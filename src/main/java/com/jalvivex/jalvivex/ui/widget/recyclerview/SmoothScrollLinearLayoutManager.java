/*
 * Linear layout manager whose smoothScrollToPosition runs a LinearSmoothScroller at a fixed speed
 * tied to screen density, taking its scroll direction from this manager's own
 * computeScrollVectorForPosition.
 */
package com.jalvivex.jalvivex.ui.widget.recyclerview;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class SmoothScrollLinearLayoutManager extends LinearLayoutManager {

    /**
     * Scroll time per inch of travel; divided by densityDpi it gives milliseconds per pixel, e.g.
     * at 160 dpi 50/160 = 0.3125 ms/px, so 1000 px take about 312 ms.
     */
    private static final float MILLISECONDS_PER_INCH = 50f;

    /**
     * Held weakly so the manager does not keep the context alive.
     */
    private final WeakReference<Context> mContext;

    public SmoothScrollLinearLayoutManager(Context context) {
        super(context);
        mContext = new WeakReference<>(context);

    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Once the context is gone no scroller can be built, so the request is dropped.
        if (mContext == null || mContext.get() == null) {
            return;
        }

        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(mContext.get()) {
                    //This controls the direction of smooth scrolling
                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        // The vector comes from this manager's orientation and layout direction,
                        // so direction follows the list's configuration.
                        return SmoothScrollLinearLayoutManager.this
                                .computeScrollVectorForPosition(targetPosition);
                    }

                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        //This controls the smooth scroll speed, in milliseconds per inch
                        // scaled by the screen density.
                        return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
                    }
                };

        // The target must be set before startSmoothScroll hands the scroller to the manager.
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
