/*
 * A single gesture listener whose type decides both the target's class and which callbacks act.
 * Type 0 drives LoopView flings, 1 records double-tap points into a TouchState, and 2 forwards
 * long presses to a ClickableView's listener. Type 3 zooms a GestureCropImageView on double tap
 * and pans it on scroll. Any other type-and-callback pair falls back to SimpleOnGestureListener's
 * default, and the target is cast when used, so it must match its type.
 */
package picker;

import touch.TouchState;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.zoom.ClickableView;
import crop.ZoomAnimation;
import com.beefe.picker.view.LoopView;
import com.yalantis.ucrop.view.GestureCropImageView;

import java.util.concurrent.TimeUnit;

public final class PickerGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int type;
    public final Object target;

    /**
     * This constructor for a LoopView fixes the type at 0.
     */
    public PickerGestureListener(LoopView loopView) {
        super();
        this.type = 0;
        this.target = loopView;
    }

    public PickerGestureListener(Object obj, int type) {
        super();
        this.type = type;
        this.target = obj;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        switch (this.type) {
            case 1:
                TouchState touchState = (TouchState) this.target;
                touchState.x = e.getX();
                touchState.y = e.getY();
                // The tap coordinates and phase 1 are stored for the TouchState; returning true
                // marks the double tap as handled.
                touchState.phase = 1;
                return true;
            case 3:
                GestureCropImageView gestureCropImageView = (GestureCropImageView) this.target;
                float doubleTapTargetScale = gestureCropImageView.getDoubleTapTargetScale();
                float x = e.getX();
                float y = e.getY();
                // The zoom target is capped at the maximum scale. For example, current 1.0, target
                // 3.0 and maximum 2.5 give a ZoomAnimation with start 1.0, delta 1.5 and the tap
                // coordinates.
                if (doubleTapTargetScale > gestureCropImageView.getMaxScale()) {
                    doubleTapTargetScale = gestureCropImageView.getMaxScale();
                }
                float currentScale = gestureCropImageView.getCurrentScale();
                ZoomAnimation zoomAnimation = new ZoomAnimation(gestureCropImageView, currentScale, doubleTapTargetScale - currentScale, x, y);
                // The animation is kept in F and posted to the view's message queue, so it runs
                // later on the UI thread.
                gestureCropImageView.F = zoomAnimation;
                gestureCropImageView.post(zoomAnimation);
                return super.onDoubleTap(e);
            default:
                return super.onDoubleTap(e);
        }
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        switch (this.type) {
            case 0:
                LoopView loopView = (LoopView) this.target;
                // Only the vertical velocity is used. a() runs before a new FlingTask is scheduled
                // on f, starting now and repeating every 10 ms, and g keeps the returned future.
                loopView.a();
                loopView.g = loopView.f.scheduleWithFixedDelay(new FlingTask(loopView, velocityY), 0L, 10, TimeUnit.MILLISECONDS);
                return true;
            default:
                return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        View.OnLongClickListener listener;

        switch (this.type) {
            case 2:
                // The default handling runs first; after that, the listener, when set, receives
                // the ClickableView's view.
                super.onLongPress(e);
                ClickableView clickableView = (ClickableView) this.target;
                listener = clickableView.onLongClickListener;
                if (listener != null) {
                    listener.onLongClick(clickableView.getView());
                }
                break;
            default:
                super.onLongPress(e);
                break;
        }
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        switch (this.type) {
            case 3:
                ((GestureCropImageView) this.target).postTranslate(-distanceX, -distanceY);
                return true;
            default:
                return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }
}
