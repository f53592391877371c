/*
 * Animates a ViewPager's height over 500 ms by rewriting its RelativeLayout height on each frame,
 * moving from the start height toward the end height as interpolated time runs from 0 to 1.
 */
package com.jalvivex.jalvivex.ui.widget.cardcarousel;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Animation for changing the card size.
 *
 */
public class CardExpandAnimation extends Animation
{
    private final int mDeltaHeight;
    private final int mStartHeight;

    private ViewPager mContent;

    private final int mDuration = 500;

    public CardExpandAnimation(int startHeight, int endHeight, ViewPager content)
    {
        this.mStartHeight = startHeight;
        // Storing the difference lets each frame compute start plus delta times time; from 200 to
        // 260 at time 0.5 gives 230.
        this.mDeltaHeight = endHeight - startHeight;

        this.mContent = content;

        setDuration(mDuration);
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation)
    {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mContent.getLayoutParams();
        // Math.ceil rounds fractional frame heights up.
        lp.height = (int) Math.ceil(mStartHeight + (mDeltaHeight * interpolatedTime));
        mContent.setLayoutParams(lp);
    }

    @Override
    public boolean willChangeBounds()
    {
        return true;
    }
}
