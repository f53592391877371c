/*
 * Draws a horizontal divider drawable below each visible RecyclerView child and reserves space for
 * it at the top of every item. The constructors fill the divider, the insets and the divider
 * height, and the two resource-based ones first run the theme-based one, then overwrite its
 * values. Each onDrawOver pass uses those fields to position the divider per child, so they must
 * be set before the decoration is attached.
 */
package com.jalvivex.jalvivex.ui.widget.recyclerview.decorations;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivex.jalvivex.R;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    /**
     * Divider drawn once per child; its alpha is set to 100 by the resource constructors and to 0
     * by the theme constructor.
     */
    private Drawable mDivider;
    private int mInsetsTopBottom;
    private int mInsetsLeftRight;
    /**
     * Divider thickness in pixels; it is both the drawn height and the top offset that
     * getItemOffsets reserves for each item.
     */
    private int mHeight;

    /**
     * Calls the theme constructor first, so the theme divider is fetched and then replaced by the
     * given drawable.
     */
    public DividerDecoration(Context context, @DrawableRes int drawable) {
        this(context);
        mDivider = context.getResources().getDrawable(drawable);
        mInsetsTopBottom = context.getResources().getDimensionPixelSize(R.dimen.recycler_view_insets);
        mInsetsLeftRight = context.getResources().getDimensionPixelSize(R.dimen.recycler_view_insets);
        mHeight = context.getResources().getDimensionPixelSize(R.dimen.recycler_view_divider_height);
        mDivider.setAlpha(100);
    }

    /**
     * Same as the two-argument constructor, but the vertical and horizontal insets come from the
     * given dimension resources.
     */
    public DividerDecoration(Context context, @DrawableRes int drawable, @DimenRes int insetTopBottom, @DimenRes int insetLeftRight) {
        this(context);
        mDivider = context.getResources().getDrawable(drawable);
        mInsetsTopBottom = context.getResources().getDimensionPixelSize(insetTopBottom);
        mInsetsLeftRight = context.getResources().getDimensionPixelSize(insetLeftRight);
        mHeight = context.getResources().getDimensionPixelSize(R.dimen.recycler_view_divider_height);
        mDivider.setAlpha(100);
    }

    /**
     * Reads android.R.attr.listDivider from the context theme, takes its intrinsic height as the
     * divider height and sets its alpha to 0.
     */
    public DividerDecoration(Context context) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        mDivider = styledAttributes.getDrawable(0);
        // The TypedArray must be recycled after the drawable is read from it.
        styledAttributes.recycle();

        mInsetsTopBottom = context.getResources().getDimensionPixelSize(R.dimen.recycler_view_insets);
        mInsetsLeftRight = context.getResources().getDimensionPixelSize(R.dimen.recycler_view_insets);
        mHeight = mDivider.getIntrinsicHeight();
        mDivider.setAlpha(0);
    }

    /**
     * Draws after the items are drawn, so the divider paints on top of item content.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawVertical(c, parent);
    }

    /**
     * For each child the band starts at its bottom plus its bottom margin; with insets of 8 px and
     * height 2 px it is a rect from top to top+8, the divider from top+8 to top+10, then a rect
     * from top+10 to top+18. The rects use a paint with alpha 0.
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        Paint clippingRectPaint = new Paint();
        clippingRectPaint.setAlpha(0);

        // The horizontal inset is applied on both sides, so the divider spans from inset to width
        // minus inset.
        final int left = mInsetsLeftRight;
        final int right = parent.getWidth() - mInsetsLeftRight;

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mInsetsTopBottom;

            c.drawRect(left, top, right, bottom, clippingRectPaint);

            mDivider.setBounds(mInsetsLeftRight, top + mInsetsTopBottom, right, top + mInsetsTopBottom + mHeight);
            mDivider.draw(c);

            c.drawRect(left, top + mInsetsTopBottom + mHeight, right, top + mInsetsTopBottom + mHeight + mInsetsTopBottom, clippingRectPaint);
        }
    }

    /**
     * Only mHeight is reserved, above each item; the vertical insets are not added to the offset.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, mHeight, 0, 0);
    }
}
