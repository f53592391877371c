package com.jalvivex.jalvivex.ui.widget.zoomable;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.jalvivex.jalvivex.ui.widget.zoomable.gesture.MultiPointerTracker;
import com.jalvivex.jalvivex.ui.widget.zoomable.gesture.TransformGestureTracker;

/**
 * Pinch to zoom and drag to pan. Each gesture update starts again from the transform the gesture
 * began with; the scale is then kept between {@link #minScaleFactor} and {@link #maxScaleFactor}
 * and the image kept over the view (or centred where it is smaller than the view).
 */
public class DefaultZoomableController
        implements ZoomableController, TransformGestureTracker.Listener {

    public static final String TAG = "DefaultZoomableController";

    /**
     * Bit flags that can be combined; LIMIT_ALL is 7.
     */
    public static final int LIMIT_NONE = 0;
    public static final int LIMIT_TRANSLATION_X = 1;
    public static final int LIMIT_TRANSLATION_Y = 2;
    public static final int LIMIT_SCALE = 4;
    public static final int LIMIT_ALL = LIMIT_TRANSLATION_X | LIMIT_TRANSLATION_Y | LIMIT_SCALE;

    protected final TransformGestureTracker gestureDetector;
    protected final Matrix previousTransform = new Matrix();
    protected final Matrix activeTransform = new Matrix();
    protected boolean rotationEnabled = false;
    protected boolean scaleEnabled = true;
    protected boolean translationEnabled = true;

    /**
     * If min exceeds max, limitScale always yields min.
     */
    public float minScaleFactor = 1.0f;
    public float maxScaleFactor = 2.0f;

    private final RectF imageBounds = new RectF();
    private final RectF viewBounds = new RectF();
    private final RectF transformedImageBounds = new RectF();
    private final float[] matrixValues = new float[9];
    private Listener listener;

    public static DefaultZoomableController newInstance() {
        return new DefaultZoomableController(new TransformGestureTracker(new MultiPointerTracker()));
    }

    public DefaultZoomableController(TransformGestureTracker gestureDetector) {
        this.gestureDetector = gestureDetector;
        gestureDetector.setListener(this);
    }

    public void setMinScaleFactor(float minScaleFactor) {
        this.minScaleFactor = minScaleFactor;
    }

    public void setMaxScaleFactor(float maxScaleFactor) {
        this.maxScaleFactor = maxScaleFactor;
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public float getScaleFactor() {
        return getMatrixScaleFactor(activeTransform);
    }

    @Override
    public Matrix getTransform() {
        // Returns the live matrix, so changing it changes this controller's state.
        return activeTransform;
    }

    @Override
    public void setImageBounds(RectF imageBounds) {
        this.imageBounds.set(imageBounds);
    }

    @Override
    public void setViewBounds(RectF viewBounds) {
        this.viewBounds.set(viewBounds);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Zooms to the given scale about a point of the view, so the part of the image under that
     * point stays there (as far as the limits allow).
     */
    public void zoomToPoint(float scale, float viewX, float viewY) {
        Matrix target = new Matrix();
        computeZoomTransform(target, scale, viewX, viewY);
        activeTransform.set(target);
        onTransformChanged();
    }

    protected void computeZoomTransform(Matrix target, float scale, float viewX, float viewY) {
        target.set(activeTransform);
        // Example: current scale 1.5 and requested scale 3 give a factor of 2.
        float factor = scale / getMatrixScaleFactor(target);
        target.postScale(factor, factor, viewX, viewY);
        limitScale(target, viewX, viewY, LIMIT_ALL);
        limitTranslate(target, LIMIT_ALL);
    }

    @Override
    public void onGestureBegin(TransformGestureTracker detector) {
        // Baseline that every update of this gesture is applied to.
        previousTransform.set(activeTransform);
    }

    @Override
    public void onGestureUpdate(TransformGestureTracker detector) {
        Matrix transform = activeTransform;
        // Starts again from the baseline, so the detector's rotation, scale and translation are
        // applied as totals, not deltas.
        transform.set(previousTransform);
        if (rotationEnabled) {
            transform.postRotate((float) Math.toDegrees(detector.getRotation()),
                    detector.getPivotX(), detector.getPivotY());
        }
        if (scaleEnabled) {
            float scale = detector.getScale();
            transform.postScale(scale, scale, detector.getPivotX(), detector.getPivotY());
        }
        // Scale is limited before translating, so limitTranslate works on the final size.
        boolean transformCorrected = limitScale(transform, detector.getPivotX(), detector.getPivotY(), LIMIT_ALL);
        if (translationEnabled) {
            transform.postTranslate(detector.getTranslationX(), detector.getTranslationY());
        }
        transformCorrected |= limitTranslate(transform, LIMIT_ALL);
        onTransformChanged();
        if (transformCorrected) {
            // Measuring starts again from the corrected transform, so the fingers do not have to
            // travel back past the limit before the image follows them again.
            gestureDetector.restartGesture();
        }
    }

    @Override
    public void onGestureEnd(TransformGestureTracker detector) {
    }

    protected void onTransformChanged() {
        if (listener != null) {
            listener.onTransformChanged(activeTransform);
        }
    }

    /** Keeps the scale of the transform between the min and max scale factors, about the pivot. */
    protected boolean limitScale(Matrix transform, float pivotX, float pivotY, int limitTypes) {
        if ((limitTypes & LIMIT_SCALE) == 0) {
            return false;
        }
        float scale = getMatrixScaleFactor(transform);
        // Example: min 1, max 2 and scale 2.5 limit to 2, a post-scale of 0.8.
        float limited = Math.max(minScaleFactor, Math.min(maxScaleFactor, scale));
        if (limited == scale) {
            return false;
        }
        transform.postScale(limited / scale, limited / scale, pivotX, pivotY);
        return true;
    }

    /**
     * On each limited axis, an image larger than the view is kept covering it and a smaller one is
     * centred in it.
     */
    protected boolean limitTranslate(Matrix transform, int limitTypes) {
        if ((limitTypes & (LIMIT_TRANSLATION_X | LIMIT_TRANSLATION_Y)) == 0) {
            return false;
        }
        RectF b = transformedImageBounds;
        b.set(imageBounds);
        transform.mapRect(b);
        float dx = (limitTypes & LIMIT_TRANSLATION_X) != 0
                ? getOffset(b.left, b.right, viewBounds.left, viewBounds.right) : 0;
        float dy = (limitTypes & LIMIT_TRANSLATION_Y) != 0
                ? getOffset(b.top, b.bottom, viewBounds.top, viewBounds.bottom) : 0;
        if (dx == 0 && dy == 0) {
            return false;
        }
        transform.postTranslate(dx, dy);
        return true;
    }

    private float getOffset(float imageStart, float imageEnd, float viewStart, float viewEnd) {
        // Example: view 0 to 300 and image 100 to 300 (200 wide) give an offset of 150 - 200 =
        // -50, which centres it.
        if (imageEnd - imageStart <= viewEnd - viewStart) {
            return (viewStart + viewEnd) / 2 - (imageStart + imageEnd) / 2;
        }
        // The image is larger than the view, so an edge gap is closed, e.g. a left edge at 20
        // gives -20.
        if (imageStart > viewStart) {
            return viewStart - imageStart;
        }
        if (imageEnd < viewEnd) {
            return viewEnd - imageEnd;
        }
        return 0;
    }

    private float getMatrixScaleFactor(Matrix transform) {
        transform.getValues(matrixValues);
        // Using the hypotenuse keeps the scale right under rotation, e.g. scale 2 rotated 45° has
        // both values near 1.414, which gives 2.
        return (float) Math.hypot(matrixValues[Matrix.MSCALE_X], matrixValues[Matrix.MSKEW_Y]);
    }
}
