/*
 * Timer step that animates a fling on a LoopView, scheduled every 10 ms by PickerGestureListener.
 * Each run shifts the view's B by the distance the current velocity covers in one 10 ms tick and,
 * unless o is set, keeps B within bounds derived from n, m, C and the size of k. It then decays
 * the velocity by 20 toward zero and posts message 1000 to c. Once the velocity is within 20 of
 * zero, it calls a() and posts 2000 instead.
 */
package picker;

import com.beefe.picker.view.LoopView;

import java.util.TimerTask;

public final class FlingTask extends TimerTask {
    public final LoopView loopView;
    public float velocity;
    public final float initialVelocity;

    public FlingTask(LoopView loopView, float initialVelocity) {
        this.loopView = loopView;
        this.initialVelocity = initialVelocity;
        // MAX_VALUE marks the velocity as not taken over from the fling yet
        this.velocity = Integer.MAX_VALUE;
    }

    public final void run() {
        float moveStep;

        if (this.velocity == Integer.MAX_VALUE) {
            // On the first run only, the fling speed is capped at 2000 in either direction. For
            // example, 3500 becomes 2000 and -2600 becomes -2000.
            if (Math.abs(this.initialVelocity) > 2000.0F) {
                this.velocity = this.initialVelocity > 0.0F ? 2000.0F : -2000.0F;
            } else {
                this.velocity = this.initialVelocity;
            }
        }

        if (Math.abs(this.velocity) >= 0.0F && Math.abs(this.velocity) <= 20.0F) {
            this.loopView.a();
            this.loopView.c.sendEmptyMessage(2000);
            return;
        } else {
            // Example: a velocity of 2000 shifts B by 20 on this run and then decays to 1980.
            int i = (int) (this.velocity * 10.0F / 1000.0F);
            LoopView view = this.loopView;
            view.B -= i;
            if (!view.o) {
                float itemHeight = view.n * view.m;
                int minY = (int) (-view.C * itemHeight);
                int maxY = (int) ((view.k.size() - 1 - view.C) * itemHeight);

                if (view.B <= minY) {
                    // Hitting either bound sets a speed of 40 pointing back inward. The decay
                    // below leaves 20, so the next run stops the fling.
                    this.velocity = 40.0F;
                    view.B = minY;

                } else if (view.B >= maxY) {
                    view.B = maxY;
                    this.velocity = -40.0F;
                }
            }

            if (this.velocity < 0.0F) {
                moveStep = 20.0F;
                this.velocity = velocity + moveStep;

            } else {
                moveStep = 20.0F;
                this.velocity = velocity - moveStep;
            }
        }

        this.loopView.c.sendEmptyMessage(1000);
    }
}
