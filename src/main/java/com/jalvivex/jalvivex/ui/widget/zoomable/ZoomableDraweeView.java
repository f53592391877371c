/*
 * Connects a Fresco drawee view to a ZoomableController. The controller learns the image and view
 * bounds and receives every touch, and its matrix is concatenated onto the canvas before the image
 * is drawn. Bounds are refreshed on each layout, whenever a zoomable controller is set, and when a
 * Fresco controller reports its final image. That report comes through a listener moved from the
 * old DraweeController to the new one. The zoomable controller calls back onTransformChanged,
 * which invalidates, so every transform change leads to a redraw.
 */
package com.jalvivex.jalvivex.ui.widget.zoomable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.GenericDraweeView;

/**
 * A Fresco drawee view that draws its image through the transform of a {@link ZoomableController}
 * (by default an {@link AnimatedZoomController}), which pinches and pans it. Taps go to the tap
 * listener. While zoomed in, the parent may be kept from taking the touches (so a pager does not
 * turn the page while the image is panned).
 */
public class ZoomableDraweeView extends GenericDraweeView implements ZoomableController.Listener {

    /**
     * Buffers refilled by updateZoomableControllerBounds; the default controller copies their
     * values in its setters.
     */
    private final RectF imageBounds = new RectF();
    private final RectF viewBounds = new RectF();
    private final ControllerListener<Object> controllerListener = new BaseControllerListener<Object>() {
        @Override
        public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
            updateZoomableControllerBounds();
        }
    };
    private ZoomableController zoomableController;
    private GestureDetector tapGestureDetector;
    /**
     * Remembered so that a tap listener set later keeps the same long-press setting.
     */
    private boolean longpressEnabled = true;
    /**
     * When false, a zoomed-in view asks its parent not to intercept touches.
     */
    private boolean allowTouchInterceptionWhileZoomed = true;

    public ZoomableDraweeView(Context context) {
        super(context);
        init();
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The zoomable controller is set before the tap listener; onTouchEvent uses both, so
        // neither is null after construction.
        setZoomableController(AnimatedZoomController.newInstance());
        setTapListener(new GestureDetector.SimpleOnGestureListener());
    }

    public ZoomableController getZoomableController() {
        return zoomableController;
    }

    /**
     * Unhooks the old controller so it no longer invalidates this view, then gives the new one the
     * current bounds. Before the first layout, width and height are still 0.
     */
    public void setZoomableController(ZoomableController zoomableController) {
        if (this.zoomableController != null) {
            this.zoomableController.setListener(null);
        }
        this.zoomableController = zoomableController;
        zoomableController.setListener(this);
        updateZoomableControllerBounds();
        invalidate();
    }

    public void setTapListener(GestureDetector.SimpleOnGestureListener tapListener) {
        tapGestureDetector = new GestureDetector(getContext(), tapListener);
        tapGestureDetector.setIsLongpressEnabled(longpressEnabled);
    }

    public void setIsLongpressEnabled(boolean enabled) {
        longpressEnabled = enabled;
        tapGestureDetector.setIsLongpressEnabled(enabled);
    }

    public void setAllowTouchInterceptionWhileZoomed(boolean allow) {
        allowTouchInterceptionWhileZoomed = allow;
    }

    @Override
    public void setController(DraweeController controller) {
        // The image bounds are taken again once the new image is in.
        if (getController() instanceof AbstractDraweeController) {
            ((AbstractDraweeController) getController()).removeControllerListener(controllerListener);
        }
        // Only an AbstractDraweeController exposes listeners, so other controllers get no bounds
        // refresh when their image loads.
        if (controller instanceof AbstractDraweeController) {
            ((AbstractDraweeController) controller).addControllerListener(controllerListener);
        }
        super.setController(controller);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateZoomableControllerBounds();
    }

    private void updateZoomableControllerBounds() {
        // The actual image bounds are where the hierarchy places the fitted image in the view,
        // before any zoom.
        getHierarchy().getActualImageBounds(imageBounds);
        viewBounds.set(0, 0, getWidth(), getHeight());
        zoomableController.setImageBounds(imageBounds);
        zoomableController.setViewBounds(viewBounds);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        // Saving first and restoring afterwards keeps the zoom matrix from affecting anything
        // drawn outside super.onDraw.
        canvas.concat(zoomableController.getTransform());
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, so the tap detector can report a double tap while the
        // controller follows the fingers.
        tapGestureDetector.onTouchEvent(event);
        zoomableController.onTouchEvent(event);
        // Example: with interception disallowed and a scale of 1.5, the parent is asked not to
        // intercept. At 1.0 it is not asked, so a pager can still swipe.
        if (!allowTouchInterceptionWhileZoomed
                && zoomableController.getScaleFactor() > ZoomableController.ZOOMED_IN_SCALE
                && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Always returns true, so this view keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    public void onTransformChanged(Matrix transform) {
        // A redraw is enough, since onDraw reads the controller's current matrix.
        invalidate();
    }
}
