/*
 * Timer step that eases a LoopView by startValue units. Each run adds a tenth of the remaining
 * distance to B, at least one unit with the remainder's sign, and posts message 1000 to c. When
 * nothing remains, it calls a() and posts 3000.
 */
package picker;

import com.beefe.picker.view.LoopView;

import java.util.TimerTask;

public final class SmoothScrollTask extends TimerTask {
    public int remaining;
    public final LoopView loopView;
    public int step;
    public final int startValue;

    public SmoothScrollTask(LoopView loopView, int offset) {
        this.loopView = loopView;
        this.startValue = offset;
        // MAX_VALUE marks the remaining distance as not taken over from the offset yet
        this.remaining = Integer.MAX_VALUE;
        this.step = 0;
    }

    public final void run() {
        if (this.remaining == Integer.MAX_VALUE) {
            this.remaining = this.startValue;
        }

        // Example: with 95 remaining, the step is 9 and 86 remains. Below 10 the tenth truncates
        // to 0, so steps of 1 or -1 bring the remainder exactly to zero.
        this.step = (int) (this.remaining * 0.1F);

        if (this.step == 0) {
            if (this.remaining < 0) {
                this.step = -1;
            } else {
                this.step = 1;
            }
        }

        if (Math.abs(this.remaining) <= 0) {
            this.loopView.a();
            this.loopView.c.sendEmptyMessage(3000);
            return;
        } else {
            LoopView view = this.loopView;
            view.B += this.step;
            view.c.sendEmptyMessage(1000);
            this.remaining -= this.step;
        }

    }
}
