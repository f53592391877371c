/*
 * Holds a handle view and a content view inside a LinearLayout; clicking the handle animates the
 * content's width or height, depending on orientation, between a collapsed size and its measured
 * full size. The attribute constructor reads view ids, indicator drawables, fading, duration and
 * collapsed size. onFinishInflate then finds the views and attaches the click listener, and the
 * first onMeasure records the content's natural size and collapses it. Clicks go through
 * OnClickPanelListener, which picks collapse or expand; ExpandAnimation resizes the content each
 * frame. The two animation listeners update the shared mIsAnimating and mIsExpanded flags and
 * notify OnExpandCollapseListener, and the inner classes reach that private state through the
 * static accessors.
 */
package com.jalvivex.jalvivex.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.jalvivex.jalvivex.R;

/**
 * This is a Expandable Panels layout which contains two panels: the Handle and the Content.
 *
 * Panel will close itself or open itself when the Handle is clicked.
 */
public class CustomExpandablePanel extends LinearLayout
{
    private OnExpandCollapseListener mListener;
    private View mHandle;
    private View mContent;
    private View mIndicator;

    /**
     * Ids of the handle, content and indicator views read from the attributes; each is 0 when its
     * attribute is unset.
     */
    private int mHandleResId;
    private int mContentResId;
    private int mIndicatorResId;

    /**
     * Drawable ids put on the indicator: the max one when a collapse starts and the min one when
     * an expand starts.
     */
    private int mIndicatorMaxSrcId;
    private int mIndicatorMinSrcId;

    private boolean mIsFadingEnabled;
    /**
     * A value of -1 means no fixed duration, so collapse and expand derive the duration from the
     * distance moved.
     */
    private int mAnimationDuration;

    /**
     * Sizes in pixels along the orientation axis: mCollapsedDimen is the closed size, and
     * mContentDimen is the full size, which stays -1 until onMeasure measures it or
     * setExpandCollapseDimensions sets it.
     */
    private int mCollapsedDimen;
    private int mContentDimen;

    /**
     * mIsExpanded changes only at an animation's end or in setCollapsed and setExpanded, so during
     * an animation it still shows the state from before; mHasInflated decides whether those
     * setters call requestLayout.
     */
    private boolean mIsExpanded;
    private boolean mHasInflated;
    private boolean mIsAnimating;


    /**
     * Only this constructor reads the attributes and sets mContentDimen to -1; the other two leave
     * every field at its Java default.
     */
    public CustomExpandablePanel(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        TypedArray a = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.ExpandablePanel, 0, 0);

        try
        {
            mHandleResId = a.getResourceId(R.styleable.ExpandablePanel_handle, 0);
            mContentResId = a.getResourceId(R.styleable.ExpandablePanel_content, 0);
            mIndicatorResId = a.getResourceId(R.styleable.ExpandablePanel_indicator, 0);

            mIndicatorMaxSrcId = a.getResourceId(R.styleable.ExpandablePanel_indicatorMaxSrc, 0);
            mIndicatorMinSrcId = a.getResourceId(R.styleable.ExpandablePanel_indicatorMinSrc, 0);

            // The panel may serve as its own handle but not as the content, because the content is
            // the view that gets resized.
            if (mContentResId == this.getId())
            {
                throw new InflateException("ExpandablePanel: ExpandablePanel can't be the content");
            }

            // The indicator is optional, but once one is given both drawables are required,
            // because each click swaps between them.
            if (mIndicatorResId != 0)
            {
                if (mIndicatorMaxSrcId == 0 || mIndicatorMinSrcId == 0)
                {
                    throw new InflateException(
                            "ExpandablePanel: ExpandablePanel Indicator resources not set");
                }
            }

            mIsFadingEnabled = a.getBoolean(R.styleable.ExpandablePanel_fading, false);
            mAnimationDuration = a.getInteger(R.styleable.ExpandablePanel_animationDuration, -1);

            // The LinearLayout constructor has already read the orientation, so the collapsed size
            // comes from the matching width or height attribute and defaults to 1 pixel.
            switch (this.getOrientation())
            {
                case HORIZONTAL:
                    mCollapsedDimen = a.getDimensionPixelSize(
                            R.styleable.ExpandablePanel_collapsedWidth, 1);
                    break;
                case VERTICAL:
                    mCollapsedDimen = a.getDimensionPixelSize(
                            R.styleable.ExpandablePanel_collapsedHeight, 1);
            }
        }
        finally
        {
            // Calling recycle inside finally returns the TypedArray even when one of the
            // InflateExceptions above is thrown.
            a.recycle();
        }

        mContentDimen = -1;
        mIsExpanded = false;
        mHasInflated = false;
        mIsAnimating = false;
    }

    public CustomExpandablePanel(Context context)
    {
        super(context);
    }

    public CustomExpandablePanel(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * These static accessors take the panel as an argument; the inner animation and listener
     * classes call them with CustomExpandablePanel.this.
     */
    public static View getContent(CustomExpandablePanel expandablePanel) { return expandablePanel.mContent; }

    public static View getHandle(CustomExpandablePanel expandablePanel) { return expandablePanel.mHandle; }

    public static View getIndicator(CustomExpandablePanel expandablePanel) { return expandablePanel.mIndicator; }

    public static int getIndicatorMaxSrcId(CustomExpandablePanel expandablePanel)
    {
        return expandablePanel.mIndicatorMaxSrcId;
    }

    public static int getIndicatorMinSrcId(CustomExpandablePanel expandablePanel)
    {
        return expandablePanel.mIndicatorMinSrcId;
    }

    public static boolean getAnimating(CustomExpandablePanel expandablePanel)
    {
        return expandablePanel.mIsAnimating;
    }

    public static boolean getExpanded(CustomExpandablePanel expandablePanel)
    {
        return expandablePanel.mIsExpanded;
    }

    public static boolean getFadingEnabled(CustomExpandablePanel expandablePanel)
    {
        return expandablePanel.mIsFadingEnabled;
    }

    public static OnExpandCollapseListener getListener(CustomExpandablePanel expandablePanel) { return expandablePanel.mListener; }

    public static void setAnimating(CustomExpandablePanel expandablePanel, boolean mIsAnimating)
    {
        expandablePanel.mIsAnimating = mIsAnimating;
    }

    public static void setExpandedFlag(CustomExpandablePanel expandablePanel, boolean mIsExpanded)
    {
        expandablePanel.mIsExpanded = mIsExpanded;
    }

    /**
     * Entry points that let the click listener reach the private collapse and expand methods.
     */
    public static void collapseFrom(CustomExpandablePanel expandablePanel, int animateFrom) { expandablePanel.collapse(animateFrom); }

    public static void expandFrom(CustomExpandablePanel expandablePanel, int animateFrom) { expandablePanel.expand(animateFrom); }

    /**
     * Collapses by simulating a handle click, so the indicator, the animation and the listener
     * callbacks all run; it does nothing while collapsed or while any animation is running.
     */
    public void forceCollapse()
    {
        if (mIsExpanded && !mIsAnimating)
        {
            mHandle.performClick();
        }
    }

    public boolean hasInflated()
    {
        return mHasInflated;
    }

    public boolean isAnimating()
    {
        return mIsAnimating;
    }

    public boolean isExpanded()
    {
        return mIsExpanded;
    }

    @Override
    public void onFinishInflate()
    {
        super.onFinishInflate();

        // A handle id equal to the panel's own id makes the whole panel the click target;
        // otherwise the handle is looked up among the children.
        if ((mHandle = (mHandleResId != this.getId() ? findViewById(mHandleResId) : this)) == null)
        {
            throw new InflateException("ExpandablePanel: Handle View is required");
        }

        mHandle.setOnClickListener(new OnClickPanelListener());

        // The indicator starts with the maximise drawable, matching the collapsed state that the
        // first measure applies.
        if ((mIndicator = findViewById(mIndicatorResId)) != null)
        {
            mIndicator.setBackgroundResource(R.drawable.ic_maximise);
        }

        if ((mContent = findViewById(mContentResId)) == null)
        {
            throw new InflateException("ExpandablePanel: Content View is required");
        }

        mHasInflated = true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Runs once: the first measure caches the content's full size, and later passes skip this
        // block because mContentDimen is no longer -1.
        if (mContentResId != this.getId() && mContent != null && mContentDimen == -1)
        {
            // A spec of 0 is MeasureSpec.UNSPECIFIED, so the content reports its natural size
            // along the animated axis while the other axis keeps the panel's spec.
            switch (this.getOrientation())
            {
                case HORIZONTAL:
                    mContent.measure(0, heightMeasureSpec);
                    mContentDimen = mContent.getMeasuredWidth();
                    break;
                case VERTICAL:
                    mContent.measure(widthMeasureSpec, 0);
                    mContentDimen = mContent.getMeasuredHeight();
                    break;
            }

            // Collapses at once, so the panel is first shown closed.
            setCollapsed();

            mHasInflated = true;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Instantly set the content to be collapsed.
     */
    public void setCollapsed()
    {
        // Ignored during an animation, so the running animation keeps control of the size and the
        // flags.
        if (mIsAnimating)
        {
            return;
        }

        if (mIsFadingEnabled)
        {
            // With fading, collapsed content is hidden as well as shrunk.
            mContent.setVisibility(View.INVISIBLE);
        }

        ViewGroup.LayoutParams params = mContent.getLayoutParams();

        switch (this.getOrientation())
        {
            case HORIZONTAL:
                params.width = mCollapsedDimen;
                break;
            case VERTICAL:
                params.height = mCollapsedDimen;
                break;
        }

        mContent.setLayoutParams(params);
        if (mHasInflated)
        {
            mContent.requestLayout();
        }

        mIsExpanded = false;
    }

    /**
     * Overrides both sizes in pixels without resizing anything now. Setting expanded to anything
     * but -1 before the first measure also stops onMeasure from measuring the content.
     */
    public void setExpandCollapseDimensions(int collapsed, int expanded)
    {
        this.mCollapsedDimen = collapsed;
        this.mContentDimen = expanded;
    }

    /**
     * Instantly set the content to be expanded.
     */
    public void setExpanded()
    {
        if (mIsAnimating)
        {
            return;
        }

        if (mIsFadingEnabled)
        {
            mContent.setVisibility(View.VISIBLE);
            mContent.setAlpha(1f);
        }

        ViewGroup.LayoutParams params = mContent.getLayoutParams();

        switch (this.getOrientation())
        {
            case HORIZONTAL:
                params.width = mContentDimen;
                break;
            case VERTICAL:
                params.height = mContentDimen;
                break;
        }

        mContent.setLayoutParams(params);
        if (mHasInflated)
        {
            mContent.requestLayout();
        }

        mIsExpanded = true;
    }

    public void setOnExpandCollapseListener(OnExpandCollapseListener listener)
    {
        this.mListener = listener;
    }

    /**
     * animateFrom -1 means start from the full size; a click during a running animation passes the
     * content's current size instead.
     */
    private void collapse(int animateFrom)
    {
        if (animateFrom == -1)
        {
            animateFrom = mContentDimen;
        }

        Animation a = new ExpandAnimation(animateFrom, mCollapsedDimen);

        // Without a fixed duration, the length in milliseconds equals the start size in dp. For
        // example, 300 px at density 2.0 runs 150 ms, with no allowance for the collapsed size.
        if (mAnimationDuration == -1)
        {
            int animationSpeed = (int) ((animateFrom != -1 ? animateFrom : mContentDimen) /
                    this.getContext()
                            .getResources()
                            .getDisplayMetrics().density);
            a.setDuration(animationSpeed);
        }
        else
        {
            a.setDuration(mAnimationDuration);
        }
        a.setAnimationListener(new CollapseAnimationListener());

        // startAnimation replaces any animation still running on the content, which lets a click
        // reverse a panel that is still moving.
        mContent.startAnimation(a);
    }

    private void expand(int animateFrom)
    {
        int start = animateFrom == -1 ? mCollapsedDimen : animateFrom;

        Animation a = new ExpandAnimation(start, mContentDimen);

        // The duration is the distance still to cover in dp, as milliseconds. Content of 300 px at
        // density 2.0, reversing from 100 px, gives 200 / 2 = 100 ms; starting from collapsed, it
        // uses the full 300 px and ignores mCollapsedDimen.
        if (mAnimationDuration == -1)
        {
            int animationSpeed = (int) ((animateFrom != -1 ? mContentDimen - animateFrom :
                    mContentDimen) / this.getContext()
                    .getResources()
                    .getDisplayMetrics().density);
            a.setDuration(animationSpeed);
        }
        else
        {
            a.setDuration(mAnimationDuration);
        }
        a.setAnimationListener(new ExpandAnimationListener());

        mContent.startAnimation(a);
    }

    /**
     * The listener that listens if the Layout collapses/expands and it's done collapsing/expanding.
     */
    public interface OnExpandCollapseListener
    {
        /**
         * Each start and end pair brackets one animation. A start call comes before mIsAnimating
         * is set, and an end call comes before both flags are updated.
         */
        void onCollapseEnd(View handle, View content);

        void onCollapseStart(View handle, View content);

        void onExpandEnd(View handle, View content);

        void onExpandStart(View handle, View content);
    }

    /**
     * Moves the content's width or height, chosen by orientation, linearly with interpolated time
     * from the start size to the end size.
     */
    public class ExpandAnimation extends Animation
    {
        private final int mStart;
        private final int mDelta;

        public ExpandAnimation(int start, int end)
        {
            this.mStart = start;
            this.mDelta = end - start;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t)
        {
            // Frames that run before onAnimationStart sets mIsAnimating, or after an end clears
            // it, leave the layout untouched.
            if (!getAnimating(CustomExpandablePanel.this))
            {
                return;
            }

            // mIsExpanded still holds the state from before the animation, so alpha falls from 1
            // to 0 when leaving the expanded state and rises from 0 to 1 otherwise.
            if (getFadingEnabled(CustomExpandablePanel.this))
            {
                float alpha = getExpanded(CustomExpandablePanel.this)
                        ? 1 - interpolatedTime * 1 : 0 + interpolatedTime * 1;
                getContent(CustomExpandablePanel.this).setAlpha(alpha);
            }

            ViewGroup.LayoutParams params = getContent(CustomExpandablePanel.this).getLayoutParams();

            // For example, with start 1, end 301 and interpolated time 0.5, the size is 1 + 300 ×
            // 0.5 = 151 px.
            switch (CustomExpandablePanel.this.getOrientation())
            {
                case HORIZONTAL:
                    params.width = (int) (mStart + mDelta * interpolatedTime);
                    break;
                case VERTICAL:
                    params.height = (int) (mStart + mDelta * interpolatedTime);
                    break;
                default:
                    return;
            }

            getContent(CustomExpandablePanel.this).setLayoutParams(params);
            getContent(CustomExpandablePanel.this).requestLayout();
        }

        @Override
        public boolean willChangeBounds()
        {
            return true;
        }
    }

    public class ExpandAnimationListener implements Animation.AnimationListener
    {
        @Override
        public void onAnimationEnd(Animation animation)
        {
            // The listener hears onExpandEnd before the flags change, so at that point isAnimating
            // is still true and isExpanded still false.
            if (getListener(CustomExpandablePanel.this) != null)
            {
                getListener(CustomExpandablePanel.this).onExpandEnd(getHandle(CustomExpandablePanel.this), getContent(CustomExpandablePanel.this));
            }

            setAnimating(CustomExpandablePanel.this, false);
            setExpandedFlag(CustomExpandablePanel.this, true);

            // With fading, the expanded content ends at full opacity.
            if (getFadingEnabled(CustomExpandablePanel.this))
            {
                getContent(CustomExpandablePanel.this).setAlpha(1f);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation)
        {
        }

        @Override
        public void onAnimationStart(Animation animation)
        {
            if (getListener(CustomExpandablePanel.this) != null)
            {
                getListener(CustomExpandablePanel.this).onExpandStart(getHandle(CustomExpandablePanel.this), getContent(CustomExpandablePanel.this));
            }

            setAnimating(CustomExpandablePanel.this, true);

            // With fading, the content is made visible before its alpha starts rising in
            // applyTransformation.
            if (getFadingEnabled(CustomExpandablePanel.this))
            {
                getContent(CustomExpandablePanel.this).setVisibility(View.VISIBLE);
            }
        }
    }

    public class CollapseAnimationListener implements Animation.AnimationListener
    {
        @Override
        public void onAnimationEnd(Animation animation)
        {
            if (getListener(CustomExpandablePanel.this) != null)
            {
                getListener(CustomExpandablePanel.this).onCollapseEnd(getHandle(CustomExpandablePanel.this),
                        getContent(CustomExpandablePanel.this));
            }

            setAnimating(CustomExpandablePanel.this, false);
            setExpandedFlag(CustomExpandablePanel.this, false);

            // With fading, collapsed content ends both invisible and fully transparent;
            // setExpanded and the start of an expand undo this.
            if (getFadingEnabled(CustomExpandablePanel.this))
            {
                getContent(CustomExpandablePanel.this).setVisibility(View.INVISIBLE);
                getContent(CustomExpandablePanel.this).setAlpha(0f);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation)
        {
        }

        @Override
        public void onAnimationStart(Animation animation)
        {
            if (getListener(CustomExpandablePanel.this) != null)
            {
                getListener(CustomExpandablePanel.this).onCollapseStart(getHandle(CustomExpandablePanel.this),
                        getContent(CustomExpandablePanel.this));
            }

            // This is set after the callback, so onCollapseStart still sees isAnimating false.
            setAnimating(CustomExpandablePanel.this, true);
        }
    }

    /**
     * Do the animation when the panel handle is clicked and call the listener
     */
    public class OnClickPanelListener implements OnClickListener
    {
        @Override
        public void onClick(View handle)
        {
            int animateFrom = -1;
            // if currently animating, start from the current height/width
            if (getAnimating(CustomExpandablePanel.this))
            {
                switch (getOrientation())
                {
                    case HORIZONTAL:
                        animateFrom = getContent(CustomExpandablePanel.this).getWidth();
                        break;
                    case VERTICAL:
                        animateFrom = getContent(CustomExpandablePanel.this).getHeight();
                        break;
                    default:
                        break;
                }
            }

            // Collapse when expanded and settled, or when an expand is still running (reverse it)
            if (getExpanded(CustomExpandablePanel.this) != getAnimating(CustomExpandablePanel.this))
            {
                collapseFrom(CustomExpandablePanel.this, animateFrom);

                // Collapsing shows the max indicator drawable, and expanding shows the min one.
                if (getIndicator(CustomExpandablePanel.this) != null)
                {
                    getIndicator(CustomExpandablePanel.this).setBackgroundResource(getIndicatorMaxSrcId(CustomExpandablePanel.this));
                }
            }
            // The panel is collapsed.. try to expand
            else
            {
                // Reached when the panel is collapsed and settled, or while a collapse is still
                // running, in which case the expand starts from the content's current size.
                expandFrom(CustomExpandablePanel.this, animateFrom);

                if (getIndicator(CustomExpandablePanel.this) != null)
                {
                    getIndicator(CustomExpandablePanel.this).setBackgroundResource(getIndicatorMinSrcId(CustomExpandablePanel.this));
                }
            }
        }
    }
}
