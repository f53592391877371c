/*
 * Animates a zoom from startScale to endScale around a fixed focus point. Each frame it works out
 * the eased scale for the elapsed time and posts itself again until the interpolation reaches 1.
 */
package app.zoom;

import android.view.View;

public final class ZoomAnimation implements Runnable 
{
    public final ClickableView zoomer;

    public final float startX;
    public final float startY;
    public final long startTime;
    public final float startScale;
    public final float endScale;

    public ZoomAnimation(ClickableView zoomer, float startScale, float endScale, float startX, float startY) 
    {
        this.zoomer = zoomer;
        this.startX = startX;
        this.startY = startY;
        this.startTime = System.currentTimeMillis();
        this.startScale = startScale;
        this.endScale = endScale;
    }

    @Override
	public final void run() 
    {
        ClickableView zoomer = this.zoomer;
        View view = zoomer.getImageView();
        if(view != null) 
        {
            // Progress is elapsed time over zoomDuration, capped at 1: after 100 ms of a 200 ms
            // zoom it is 0.5.
            float progress = Math.min(1.0F, (float)(System.currentTimeMillis() - this.startTime) * 1.0F / (float)zoomer.zoomDuration);
            float interpolated = zoomer.zoomInterpolator.getInterpolation(progress);
            float fromScale = this.startScale;
            float scale = fromScale + (this.endScale - fromScale) * interpolated;
            // onScale takes a factor relative to the current scale, so the target scale is divided
            // by getScale.
            float scaleFactor = scale / zoomer.getScale();
            zoomer.onScale(scaleFactor, this.startX, this.startY);
            if(interpolated < 1.0F) 
                view.postOnAnimation(this);
        }
    }
}
