/*
 * Drives a ZoomableDraweeView with synthetic MotionEvents under Robolectric and checks its
 * controller's scale factor and transform. setUp lays the view out at 1000 by 1000 px and seeds
 * the event clock. The touch helper builds each event 10 ms after the last, and pinch and
 * doubleTap build whole gestures from it. The tests map rectangles or points through the
 * controller's transform to see where the image lands.
 */
package com.jalvivex.jalvivex.ui.widget.zoomable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ZoomableDraweeViewTest {

    private ZoomableDraweeView view;
    /**
     * Timestamp of the last synthetic event; touch adds 10 ms for each event and doubleTap adds
     * larger gaps, so the times always move forward.
     */
    private long eventTime;

    @Before
    public void setUp() {
        view = new ZoomableDraweeView(RuntimeEnvironment.getApplication());
        // The expected coordinates, such as a centre of 500 and full coverage of 0 to 1000, assume
        // these exact bounds.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 1000);
        // Starts from the current uptime, so event times line up with the main looper clock that
        // idleFor later advances.
        eventTime = SystemClock.uptimeMillis();
    }

    @Test
    public void pinchZoomStaysBetweenTheMinAndMaxScale() {
        // The cast reaches the min and max scale setters used below.
        DefaultZoomableController controller = (DefaultZoomableController) view.getZoomableController();
        controller.setMaxScaleFactor(3f);

        // Fingers 100 px apart spread to 900 px: 9x asked, 3x given.
        pinch(450, 550, 50, 950);
        assertEquals(3f, controller.getScaleFactor(), 0.001f);
        // Zoomed in, the image still covers the whole view.
        RectF shown = new RectF(0, 0, 1000, 1000);
        controller.getTransform().mapRect(shown);
        assertTrue(shown.left <= 0 && shown.right >= 1000 && shown.top <= 0 && shown.bottom >= 1000);

        // Pinching far in stops at the fitted size...
        pinch(0, 1000, 450, 550);
        assertEquals(1f, controller.getScaleFactor(), 0.001f);

        // ...unless the min scale was lowered, and a smaller image is centred.
        controller.setMinScaleFactor(0.1f);
        // Spacing from 1000 to 200 is a factor of 0.2, giving 0.2, which is above the new minimum
        // of 0.1 and so kept.
        pinch(0, 1000, 400, 600);
        assertEquals(0.2f, controller.getScaleFactor(), 0.001f);
        shown.set(0, 0, 1000, 1000);
        controller.getTransform().mapRect(shown);
        assertEquals(500f, shown.centerX(), 0.01f);
        assertEquals(500f, shown.centerY(), 0.01f);
    }

    @Test
    public void doubleTapZoomsInThenBackOut() {
        final int[] singleTaps = {0};
        // Single taps are counted, so the test can prove that a double tap confirms none.
        view.setTapListener(new DoubleTapGestureListener(view) {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                singleTaps[0]++;
                return true;
            }
        });
        ZoomableController controller = view.getZoomableController();

        doubleTap(250, 250);
        assertEquals(2f, controller.getScaleFactor(), 0.001f);
        // The tapped corner stays where it was: the image was zoomed about it.
        float[] point = {250, 250};
        Matrix inverse = new Matrix();
        controller.getTransform().invert(inverse);
        // The tapped view point is mapped back into image coordinates; at 1x these equal view
        // coordinates, so getting 250 back means the point under the finger stayed put.
        inverse.mapPoints(point);
        assertEquals(250f, point[0], 0.5f);

        // Tapping again while zoomed returns to 1x, even though this tap lands elsewhere.
        doubleTap(700, 700);
        assertEquals(1f, controller.getScaleFactor(), 0.001f);
        assertEquals(0, singleTaps[0]);
    }

    /** Two fingers on the line y = 500 move from (fromLeft, fromRight) to (toLeft, toRight). */
    private void pinch(float fromLeft, float fromRight, float toLeft, float toRight) {
        // Puts pointer index 1 into the action bits, so POINTER_DOWN and POINTER_UP refer to the
        // second finger.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        touch(MotionEvent.ACTION_DOWN, 500, fromLeft);
        touch(MotionEvent.ACTION_POINTER_DOWN | second, 500, fromLeft, fromRight);
        // Four moves, each a quarter of the way; for 450,550 to 50,950 the first step puts the
        // fingers at 350 and 650, 300 px apart.
        for (int step = 1; step <= 4; step++) {
            touch(MotionEvent.ACTION_MOVE, 500, fromLeft + (toLeft - fromLeft) * step / 4,
                    fromRight + (toRight - fromRight) * step / 4);
        }
        // The second finger lifts first, then ACTION_UP ends the gesture with a single pointer.
        touch(MotionEvent.ACTION_POINTER_UP | second, 500, toLeft, toRight);
        touch(MotionEvent.ACTION_UP, 500, toLeft);
    }

    private void doubleTap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, y, x);
        touch(MotionEvent.ACTION_UP, y, x);
        // The second tap comes about 120 ms after the first, well within the default 300 ms
        // double-tap timeout.
        eventTime += 100;
        touch(MotionEvent.ACTION_DOWN, y, x);
        touch(MotionEvent.ACTION_UP, y, x);
        // Lets the zoom animation run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Keeps event times ahead of the looper clock that idleFor just moved on, and keeps the
        // next gesture from counting as a further tap.
        eventTime += 1000;
    }

    /** One event, 10 ms after the last, with a pointer at each of xs on the line y. */
    private void touch(int action, float y, float... xs) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal their index; pinch relies on this, with the finger at index 1
            // being the second one.
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = y;
        }
        eventTime += 10;
        // downTime is set to eventTime on every event, including the moves.
        MotionEvent event = MotionEvent.obtain(eventTime, eventTime, action, xs.length, props, coords,
                0, 0, 1f, 1f, 0, 0, 0, 0);
        view.onTouchEvent(event);
        event.recycle();
    }
}
