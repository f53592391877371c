/*
 * Draws a page indicator for a ViewPager. With four or fewer pages it leaves drawing to
 * CirclePageIndicator; with more it draws five circles for a sliding range of pages, with triangle
 * arrows at the edges of that range. onPageSelected moves slidingCircleWindow by one page when the
 * selection leaves the range, records currentPage and flashes the arrow on the side moved towards.
 * onDraw reads both fields to pick the filled circle and which arrows to show. setViewPager must
 * be called before drawing or notifyDataSetChanged, since both read the stored pager's adapter
 * without a null check.
 */
package com.jalvivex.jalvivex.ui.widget.cardcarousel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.jalvivex.jalvivex.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Display Page Indicator for lists having more than 4 pages.
 *
 * For more than 4 pages, arrows are displayed to indicate whether there are more
 * items to the left or right.
 */

public class ArrowPageIndicator extends CirclePageIndicator {
    private static final String TAG = "ArrowPageIndicator";

    public static final int CIRCLES_CORE_COUNT = 4;
    public static final int NO_ARROWS_PAGE_COUNT = CIRCLES_CORE_COUNT;

    /**
     * First page position shown by the leftmost circle. For single-page steps, onPageSelected
     * keeps currentPage - slidingCircleWindow within 0..4.
     */
    protected int slidingCircleWindow = 0;

    /**
     * Paints for the unselected circles, the circle stroke and the selected circle, set from style
     * attributes in the constructor. onDraw reads mPaintStroke only for its width.
     */
    private final Paint mPaintPageFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One path is reused: each createTrianglePath call rewinds and overwrites it, so a returned
     * path must be drawn before the next call.
     */
    private final Path arrowPath = new Path();
    /**
     * Each arrow has its own paint so flashArrow can animate one side's colour without changing
     * the other.
     */
    private final Paint leftArrowPaint = new Paint();
    private final Paint rightArrowPaint = new Paint();
    protected ViewPager viewPager;

    /**
     * Last selected page. onPageSelected picks the flash direction from the old value before it
     * overwrites it.
     */
    protected int currentPage;


    public ArrowPageIndicator(Context context) {
        this(context, null);
    }

    public ArrowPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs,
            R.attr.vpiCirclePageIndicatorStyle);
    }

    public ArrowPageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        leftArrowPaint.setColor(getResources().getColor(R.color.grey_d8));
        leftArrowPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        leftArrowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        leftArrowPaint.setStrokeWidth(2f);

        rightArrowPaint.setColor(getResources().getColor(R.color.grey_d8));
        rightArrowPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        rightArrowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        rightArrowPaint.setStrokeWidth(2f);

        //Load defaults from resources
        final Resources res = getResources();
        final int defaultPageColor = res.getColor(R.color.default_circle_indicator_page_color);
        final int defaultFillColor = res.getColor(R.color.default_circle_indicator_fill_color);
        final int defaultStrokeColor = res.getColor(R.color.default_circle_indicator_stroke_color);
        final float defaultStrokeWidth =
                res.getDimension(R.dimen.default_circle_indicator_stroke_width);

        //Retrieve styles attributes
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CirclePageIndicator,
                defStyle, 0);

        //Retrieve the Circle Page Indicator page color.
        mPaintPageFill.setStyle(Paint.Style.FILL);
        // Each attribute read falls back to the matching default_circle_indicator resource loaded
        // above when the style does not set it.
        mPaintPageFill.setColor(
                a.getColor(4, defaultPageColor));

        mPaintStroke.setStyle(Paint.Style.STROKE);
        mPaintStroke.setColor(
                a.getColor(7, defaultStrokeColor));
        mPaintStroke.setStrokeWidth(
                a.getDimension(8, defaultStrokeWidth));

        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintFill
                .setColor(a.getColor(3, defaultFillColor));
        // A TypedArray must be recycled once its values have been read.
        a.recycle();
    }

    /**
     * Builds a triangle of half-size 0.8 × radius centred on (cX, cY). With pointInwards true the
     * flat side is at cX + sz and the tip at cX - sz, so it points left; false mirrors it to point
     * right. For radius 10 and cX 40, true gives a base at x 48 running from cY-8 to cY+8, and a
     * tip at x 32.
     */
    public Path createTrianglePath(float cX, float cY, boolean pointInwards) {
        final int w = pointInwards ? 1 : -1;
        final float sz = getRadius() * 0.8f;
        arrowPath.rewind();
        arrowPath.moveTo(cX + w * sz, cY - sz);
        arrowPath.lineTo(cX + w * sz, cY + sz);
        arrowPath.lineTo(cX - w * sz, cY);
        arrowPath.close();
        return arrowPath;
    }


    /**
     * Animates arrowPaint from grey_d8 to the indicator fill colour and back, blending hue,
     * saturation and value separately. REVERSE with one repeat runs the fraction from 0 to 1 and
     * then from 1 to 0, so the arrow ends grey again. Each frame invalidates, so onDraw repaints
     * with the current colour.
     */
    public void flashArrow(final Paint arrowPaint) {
        final float[] from = new float[3];
        final float[] to = new float[3];
        final float[] hsv = new float[3];
        Color.colorToHSV(getResources().getColor(R.color.grey_d8), from);
        Color.colorToHSV(getFillColor(), to);

        ValueAnimator anim = ValueAnimator.ofFloat(0, 1); // 0 to 1 animator

        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                hsv[0] = from[0] + (to[0] - from[0]) * animation.getAnimatedFraction();
                hsv[1] = from[1] + (to[1] - from[1]) * animation.getAnimatedFraction();
                hsv[2] = from[2] + (to[2] - from[2]) * animation.getAnimatedFraction();
                arrowPaint.setColor(Color.HSVToColor(hsv));
                invalidate();
            }

        });
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.setRepeatCount(1);
        anim.start();

    }

    public static final int MAX_ALPHA = 255;

    @Override
    public void notifyDataSetChanged() {
        // Only shows the indicator when the adapter has at least two pages. One page or an empty
        // adapter sets GONE, so the view takes no layout space.
        if (viewPager.getAdapter().getCount() > 1) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
        invalidate();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        final int count = viewPager.getAdapter().getCount();

        // Four or fewer pages need no arrows, so the base class draws all the circles.
        if (count <= 4) {
            super.onDraw(canvas);
            return;
        }

        final int width = getWidth();
        final int paddingLeft = getPaddingLeft();
        final int paddingRight = getPaddingRight();
        final int paddingTop = getPaddingTop();
        // Circle centres are three radii apart; for example, radius 10 gives spacing 30.
        final float trailingSpace = 3f;
        final float spacing = getRadius() * trailingSpace;

        final float cY = paddingTop + getRadius();

        // Inset so padding starts measuring from half a circle.
        final float contentWidth = width - paddingLeft - paddingRight;

        final float midContentX = contentWidth / 2;
        final float leadingSpace = 6f;
        // cX is the centre of slot 0, and slots run to 6 at steps of spacing, so slot 3 lands at
        // the content midpoint plus one radius. With no padding, width 300 and radius 10: cX = 10
        // + 150 - 90 = 70, circles fall at 100..220, the left arrow at 40 and the right arrow at
        // 280.
        final float cX = paddingLeft + getRadius() + midContentX - ((leadingSpace * spacing) / 2);

        float radius = getRadius();
        // The drawn radius shrinks by half of mPaintStroke's width whenever the base class reports
        // a positive stroke width.
        if (getStrokeWidth() > 0) {
            radius -= mPaintStroke.getStrokeWidth() / 2.0f;
        }

        // Slot 0 is the left arrow, slot 6 the right arrow, and slots 1 to 5 are circles for pages
        // slidingCircleWindow..slidingCircleWindow+4.
        for (int i = 0; i <= leadingSpace; i++) {

            float changingCX = cX + (spacing * i);
            if (i == 0) {
                // The left arrow shows only when the selected page sits at the left edge of the
                // range and is not the first page.
                if (currentPage != slidingCircleWindow) {
                    continue;
                }
                if (currentPage == 0) {
                    continue;
                }
                canvas.drawPath(
                    createTrianglePath(changingCX - spacing, cY, true),
                    leftArrowPaint);
            } else if (i == leadingSpace) {
                // The right arrow shows only when the selected page is page 4 or later, sits at
                // the right edge of the range, and is not the last page. With 8 pages, window 1
                // and currentPage 5 it is drawn; with window 3 and currentPage 7 it is not.
                if (currentPage < CIRCLES_CORE_COUNT) {
                    continue;
                }
                if (currentPage != slidingCircleWindow + CIRCLES_CORE_COUNT) {
                    continue;
                }
                if (currentPage == count - 1) {
                    continue;
                }
                canvas.drawPath(
                    createTrianglePath(changingCX + spacing, cY, false),
                    rightArrowPaint);
            } else {
                // Fills the circle whose slot matches the selected page's offset in the range; for
                // example, window 2 and currentPage 4 fill slot 3.
                if (i - 1 == currentPage - slidingCircleWindow) {
                    canvas.drawCircle(changingCX, cY, radius, mPaintFill);
                } else {
                    canvas.drawCircle(changingCX, cY, radius, mPaintPageFill);
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The range moves by at most one page per call, and only when the new position falls
        // outside it. For example, window 0 and a move to page 5 set it to 1.
        if (position < slidingCircleWindow) {
            slidingCircleWindow--;
        }
        if (position > slidingCircleWindow + CIRCLES_CORE_COUNT) {
            slidingCircleWindow++;
        }
        // Moving back, or reselecting the same page, flashes the left arrow; moving forward
        // flashes the right one.
        if (position <= currentPage) {
            flashArrow(leftArrowPaint);
        }
        if (position > currentPage) {
            flashArrow(rightArrowPaint);
        }
        // currentPage is set before the base class call, so any redraw from there uses the new
        // page and range.
        currentPage = position;
        super.onPageSelected(position);
    }


    @Override
    public void setViewPager(ViewPager view) {
        // The pager is stored here for onDraw and notifyDataSetChanged, which read its adapter's
        // page count.
        this.viewPager = view;
        super.setViewPager(view);
    }
}
