/*
 * Replaces the instant zoom of the base controller with a 300 ms animation. The animation
 * interpolates each of the nine matrix values linearly from the current transform to the limited
 * target. A single ValueAnimator is reused: each zoomToPoint cancels any running animation, drops
 * its listeners and installs new ones, so only the latest zoom plays. gestureIgnored is set before
 * start and cleared in onAnimationEnd.
 */
package com.jalvivex.jalvivex.ui.widget.zoomable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.jalvivex.jalvivex.ui.widget.zoomable.gesture.MultiPointerTracker;
import com.jalvivex.jalvivex.ui.widget.zoomable.gesture.TransformGestureTracker;

/**
 * A {@link DefaultZoomableController} whose {@link #zoomToPoint} animates. Gestures are ignored
 * while the animation runs and are measured again from where it ended.
 */
public class AnimatedZoomController extends DefaultZoomableController {

    public static final String TAG = "AnimatedZoomController";

    private static final long ZOOM_DURATION_MS = 300;

    protected boolean gestureIgnored;

    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    public static AnimatedZoomController newInstance() {
        return new AnimatedZoomController(new TransformGestureTracker(new MultiPointerTracker()));
    }

    public AnimatedZoomController(TransformGestureTracker gestureDetector) {
        super(gestureDetector);
        animator.setDuration(ZOOM_DURATION_MS);
    }

    @Override
    public void zoomToPoint(float scale, float viewX, float viewY) {
        Matrix target = new Matrix();
        // The target already has the scale and translation limits applied, so the animation ends
        // inside them.
        computeZoomTransform(target, scale, viewX, viewY);
        final float[] start = new float[9];
        final float[] end = new float[9];
        final float[] current = new float[9];
        activeTransform.getValues(start);
        target.getValues(end);

        // If an animation is running, cancelling it fires the old end listener, which clears
        // gestureIgnored; the flag is set again just before start.
        animator.cancel();
        animator.removeAllUpdateListeners();
        animator.removeAllListeners();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                for (int i = 0; i < 9; i++) {
                    // Element-wise blend: at fraction 0.5, a scale value going from 1 to 2 reads
                    // 1.5.
                    current[i] = start[i] + (end[i] - start[i]) * fraction;
                }
                // Writes straight into activeTransform and notifies the listener, so the view
                // redraws on every frame.
                activeTransform.setValues(current);
                onTransformChanged();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                gestureIgnored = false;
                // The gesture tracker measures again from the animated result, so a pinch still
                // under way does not jump back to where it began.
                gestureDetector.restartGesture();
            }
        });
        gestureIgnored = true;
        animator.start();
    }

    @Override
    public void onGestureUpdate(TransformGestureTracker detector) {
        if (!gestureIgnored) {
            super.onGestureUpdate(detector);
        }
    }
}
