package com.jalvivex.jalvivex.ui.widget.zoomable;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Tap listener of a {@link ZoomableDraweeView}: a double tap zooms in to twice the fitted size
 * (never past the max scale factor) about the tapped point, and a double tap on a zoomed-in
 * image brings it back to the fitted size.
 */
public class DoubleTapGestureListener extends GestureDetector.SimpleOnGestureListener {

    private static final float DOUBLE_TAP_SCALE = 2.0f;

    private final ZoomableDraweeView draweeView;

    public DoubleTapGestureListener(ZoomableDraweeView draweeView) {
        this.draweeView = draweeView;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        // Only the default controller has zoomToPoint and maxScaleFactor. With any other
        // controller the double tap is returned unhandled.
        if (!(draweeView.getZoomableController() instanceof DefaultZoomableController)) {
            return false;
        }
        DefaultZoomableController controller = (DefaultZoomableController) draweeView.getZoomableController();
        // With maxScaleFactor 1.5, a double tap at scale 1 zooms to 1.5. At scale 1.02 it goes
        // back to 1.
        float scale = controller.getScaleFactor() > ZoomableController.ZOOMED_IN_SCALE
                ? 1.0f : Math.min(DOUBLE_TAP_SCALE, controller.maxScaleFactor);
        controller.zoomToPoint(scale, event.getX(), event.getY());
        return true;
    }
}
