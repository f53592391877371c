package com.jalvivex.jalvivex.ui.widget.zoomable.gesture;

import android.view.MotionEvent;

/**
 * Follows the first two pointers of a touch stream. A gesture begins whenever the set of
 * pointers changes and runs until it changes again, so the start positions are always those of
 * the pointers now down.
 */
public class MultiPointerTracker {

    /**
     * onGestureEnd follows only an onGestureBegin, so the two always come in pairs.
     */
    public interface Listener {
        void onGestureBegin(MultiPointerTracker tracker);

        void onGestureUpdate(MultiPointerTracker tracker);

        void onGestureEnd(MultiPointerTracker tracker);
    }

    /**
     * A third or later pointer is ignored.
     */
    private static final int MAX_POINTERS = 2;

    /**
     * Only slots 0 to pointerCount - 1 of the arrays below are valid.
     */
    public int pointerCount;
    public final float[] startX = new float[MAX_POINTERS];
    public final float[] startY = new float[MAX_POINTERS];
    public final float[] currentX = new float[MAX_POINTERS];
    public final float[] currentY = new float[MAX_POINTERS];

    private final int[] pointerIds = new int[MAX_POINTERS];
    private boolean gestureInProgress;
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean isGestureInProgress() {
        return gestureInProgress;
    }

    /**
     * No onGestureEnd is sent from here.
     */
    public void reset() {
        gestureInProgress = false;
        pointerCount = 0;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < pointerCount; i++) {
                    // A tracked pointer missing from this event (index -1) keeps its last
                    // position.
                    int index = event.findPointerIndex(pointerIds[i]);
                    if (index >= 0) {
                        currentX[i] = event.getX(index);
                        currentY[i] = event.getY(index);
                    }
                }
                if (gestureInProgress && listener != null) {
                    listener.onGestureUpdate(this);
                }
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                // The pointers changed: the running gesture ends and a new one starts from the
                // pointers still down (the one going up is left out).
                stopGesture();
                // Say pointers 0, 1 and 2 are down and pointer 1 lifts. Indexes 0 and 2 become
                // slots 0 and 1. On ACTION_UP the last pointer leaves, so no gesture starts.
                int leaving = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP
                        || event.getActionMasked() == MotionEvent.ACTION_UP ? event.getActionIndex() : -1;
                pointerCount = 0;
                for (int index = 0; index < event.getPointerCount() && pointerCount < MAX_POINTERS; index++) {
                    if (index == leaving) {
                        continue;
                    }
                    pointerIds[pointerCount] = event.getPointerId(index);
                    // Start and current are set equal, so a new gesture begins with no
                    // translation, scale 1 and rotation 0.
                    startX[pointerCount] = currentX[pointerCount] = event.getX(index);
                    startY[pointerCount] = currentY[pointerCount] = event.getY(index);
                    pointerCount++;
                }
                if (pointerCount > 0) {
                    startGesture();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                stopGesture();
                // A cancelled stream keeps no pointers.
                reset();
                break;
        }
        return true;
    }

    /** Ends the running gesture and starts a new one from where the pointers are now. */
    public void restartGesture() {
        // With no running gesture this does nothing. Otherwise translation, scale and rotation are
        // measured from here on.
        if (!gestureInProgress) {
            return;
        }
        stopGesture();
        for (int i = 0; i < pointerCount; i++) {
            startX[i] = currentX[i];
            startY[i] = currentY[i];
        }
        startGesture();
    }

    private void startGesture() {
        gestureInProgress = true;
        if (listener != null) {
            listener.onGestureBegin(this);
        }
    }

    private void stopGesture() {
        if (gestureInProgress) {
            gestureInProgress = false;
            if (listener != null) {
                listener.onGestureEnd(this);
            }
        }
    }
}
