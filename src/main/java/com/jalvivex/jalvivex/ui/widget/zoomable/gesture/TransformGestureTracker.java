/*
 * Reads a MultiPointerTracker's public start and current positions and derives from them a pan, a
 * scale and a rotation, each measured from the moment the current gesture began. The constructor
 * makes this object the pointer tracker's listener, so every begin, update and end event from the
 * pointer tracker is passed on to this object's own listener. The getters compute their values
 * afresh from the pointer tracker's arrays on each call, so during onGestureUpdate they reflect
 * the latest ACTION_MOVE.
 */
package com.jalvivex.jalvivex.ui.widget.zoomable.gesture;

import android.view.MotionEvent;

/**
 * Turns the pointers of a {@link MultiPointerTracker} into a transform measured since the
 * gesture began: a pan by the shift of the pointers' average position, and with two pointers a
 * scale by the change of their distance and a rotation by the change of their angle, both about
 * the pointers' average start position.
 */
public class TransformGestureTracker implements MultiPointerTracker.Listener {

    public interface Listener {
        void onGestureBegin(TransformGestureTracker tracker);

        void onGestureUpdate(TransformGestureTracker tracker);

        void onGestureEnd(TransformGestureTracker tracker);
    }

    /**
     * Public so callers can read pointerCount and the raw positions directly; its single listener
     * slot belongs to this object.
     */
    public final MultiPointerTracker pointerTracker;
    private Listener listener;

    public TransformGestureTracker(MultiPointerTracker pointerTracker) {
        this.pointerTracker = pointerTracker;
        // setListener replaces the previous listener, so a listener set on pointerTracker before
        // this constructor runs stops getting events.
        pointerTracker.setListener(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        return pointerTracker.onTouchEvent(event);
    }

    public void reset() {
        pointerTracker.reset();
    }

    /**
     * Afterwards start equals current, so the translation reads 0, the scale 1 and the rotation 0
     * until the pointers move again; the listener sees an end followed by a begin.
     */
    public void restartGesture() {
        pointerTracker.restartGesture();
    }

    /**
     * Only the first count entries are read, so slots beyond pointerCount are ignored; a count of
     * 0 returns 0 rather than dividing by zero.
     */
    public float calcAverage(float[] values, int count) {
        float sum = 0;
        for (int i = 0; i < count; i++) {
            sum += values[i];
        }
        return count > 0 ? sum / count : 0;
    }

    public float getPivotX() {
        return calcAverage(pointerTracker.startX, pointerTracker.pointerCount);
    }

    public float getPivotY() {
        return calcAverage(pointerTracker.startY, pointerTracker.pointerCount);
    }

    /**
     * With starts (0,0) and (100,0) the pivot is (50,0); if the pointers move to (20,10) and
     * (120,10), the current average is (70,10), giving a translation of (20,10).
     */
    public float getTranslationX() {
        return calcAverage(pointerTracker.currentX, pointerTracker.pointerCount) - getPivotX();
    }

    public float getTranslationY() {
        return calcAverage(pointerTracker.currentY, pointerTracker.pointerCount) - getPivotY();
    }

    /**
     * A single pointer can't express a scale, so the result is the neutral 1; for example, two
     * pointers starting 100 px apart and now 150 px apart give 1.5.
     */
    public float getScale() {
        MultiPointerTracker p = pointerTracker;
        if (p.pointerCount < 2) {
            return 1.0f;
        }
        float startDistance = (float) Math.hypot(p.startX[1] - p.startX[0], p.startY[1] - p.startY[0]);
        float currentDistance = (float) Math.hypot(p.currentX[1] - p.currentX[0], p.currentY[1] - p.currentY[0]);
        return currentDistance / startDistance;
    }

    /** The rotation since the gesture began, in radians. */
    public float getRotation() {
        MultiPointerTracker p = pointerTracker;
        if (p.pointerCount < 2) {
            return 0.0f;
        }
        // The angle runs from pointer 0 to pointer 1: starting at (0,0) and (100,0) gives 0, and
        // moving pointer 1 to (0,100) gives π/2. Because screen y points down, that is a clockwise
        // turn on screen.
        float startAngle = (float) Math.atan2(p.startY[1] - p.startY[0], p.startX[1] - p.startX[0]);
        return (float) Math.atan2(p.currentY[1] - p.currentY[0], p.currentX[1] - p.currentX[0]) - startAngle;
    }

    @Override
    public void onGestureBegin(MultiPointerTracker tracker) {
        if (listener != null) {
            listener.onGestureBegin(this);
        }
    }

    @Override
    public void onGestureUpdate(MultiPointerTracker tracker) {
        if (listener != null) {
            listener.onGestureUpdate(this);
        }
    }

    @Override
    public void onGestureEnd(MultiPointerTracker tracker) {
        if (listener != null) {
            listener.onGestureEnd(this);
        }
    }
}
