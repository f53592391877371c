/*
 * Frame layout that forces its measured width and height to one shared size, picked from the
 * measure specs, so its children sit in a square box.
 */
package com.jalvivex.jalvivex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.jalvivex.jalvivex.R;

public class SquareContainer extends FrameLayout {

    public SquareContainer(Context context) {
        super(context);
    }

    public SquareContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first by the superclass with the original specs, and only this
        // view's own size is overwritten afterwards. With neither side constrained, a dimension
        // resource is used, and an exact width wins over an exact height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);

        int size = widthSize;
        if (widthMode == View.MeasureSpec.UNSPECIFIED && heightMode == View.MeasureSpec.UNSPECIFIED) {
            size = getContext().getResources().getDimensionPixelSize(R.dimen.image_avatar_large);
        }
        else if (widthMode == View.MeasureSpec.EXACTLY) {
            size = widthSize;
        }
        else if (heightMode == View.MeasureSpec.EXACTLY) {
            size = heightSize;
        }
        else if ((widthMode == View.MeasureSpec.UNSPECIFIED) ^ (heightMode == View.MeasureSpec.UNSPECIFIED)) {
            size = widthSize <= heightSize ? heightSize : widthSize;
        }
        else {
            // Only reached when both sides are AT_MOST, so the smaller bound is taken to fit
            // inside both. For example, 400 by 250 gives 250.
            size = widthSize <= heightSize ? widthSize : heightSize;
        }
        setMeasuredDimension(size, size);
    }
}
