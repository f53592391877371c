package com.jalvivex.jalvivex.ui.widget.zoomable;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * Turns touches on a {@link ZoomableDraweeView} into the transform the view draws its image with.
 */
public interface ZoomableController {

    /** Above this scale factor the image counts as zoomed in (a little over 1 for rounding). */
    float ZOOMED_IN_SCALE = 1.01f;

    /**
     * Called on each change of the transform, so the view can redraw with it.
     */
    interface Listener {
        void onTransformChanged(Matrix transform);
    }

    void setListener(Listener listener);

    /** The scale of the transform: 1 is the image at its fitted size. */
    float getScaleFactor();

    /**
     * The matrix the view concatenates onto its canvas before drawing the image.
     */
    Matrix getTransform();

    /** Where the fitted image lies in the view, before the transform. */
    void setImageBounds(RectF imageBounds);

    /**
     * The view's own area, from 0,0 to its width and height.
     */
    void setViewBounds(RectF viewBounds);

    boolean onTouchEvent(MotionEvent event);
}
