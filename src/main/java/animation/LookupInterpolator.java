/*
 * Maps an animation fraction onto a table of sampled values. Inputs at or past the ends return
 * exactly 0 or 1. Inputs in between pick a table segment and pass its index, the step width and
 * that segment's two endpoint values to helper calls.
 */
package animation;

import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator {

    public final float[] values;
    public final float step;

    public LookupInterpolator(float[] values) {
        this.values = values;
        // Needs at least two values. With one value, step becomes infinite and position below
        // works out to -1, so values[-1] throws.
        step = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1F) {
            return 1F;
        } else if (input <= 0F) {
            return 0F;
        } else {
            // Example with 5 values: step is 0.25, and input 0.6 gives (int)(4*0.6)=2, so
            // values[2] and values[3] are used. The min keeps position+1 inside the array.
            int position = Math.min((int) ((values.length - 1) * input), values.length - 2);
            float lowerMin = android.support.v4.media.session.a_2.d(position, step, input, step);
            float minGap = values[position];
            return com.google.android.gms.internal.clearcut.a_2.d(values[position + 1], minGap, lowerMin, minGap);
        }
    }
}
