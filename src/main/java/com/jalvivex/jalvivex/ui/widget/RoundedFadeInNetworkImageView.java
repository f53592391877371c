/*
 * Extends a network image view so that each bitmap it receives is wrapped by rounded before
 * display. rounded reads mGreyBorder every time it wraps. init reads the layout attributes once,
 * setting the scale type and the border flag. setImageBitmap and setImageBitmapWithRounded both
 * catch OutOfMemoryError and pass it to CrashlyticsUtil.logException instead of rethrowing.
 * setImageResource catches the same error and also shows a short toast.
 */
package com.jalvivex.jalvivex.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.widget.Toast;

import com.albetia.cannon.toolbox.CannonNetworkImageView;
import com.facebook.drawee.drawable.RoundedBitmapDrawable;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;

/**
 * Shows its image in a circle (avatars, logos), faded in from transparent over 200 ms when it
 * arrives from the network. cropToCenter crops the image to fill the circle; greyBorder draws a
 * thin grey ring around it.
 */
public class RoundedFadeInNetworkImageView extends CannonNetworkImageView {

    private static final int GREY_BORDER_COLOR = 0xFFCCCCCC;
    /**
     * Given in dp; rounded multiplies it by the display density, so 1 dp becomes 3 px on a
     * density-3 screen.
     */
    private static final float GREY_BORDER_WIDTH_DP = 1.0f;

    /**
     * Set only by init from the greyBorder attribute; it stays false when the context-only
     * constructor is used.
     */
    private boolean mGreyBorder;

    public RoundedFadeInNetworkImageView(Context context) {
        super(context);
    }

    public RoundedFadeInNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RoundedFadeInNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Passing 0 for the default style attribute and resource means only attrs and the theme
        // supply values; both flags default to false.
        final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.RoundedFadeInNetworkImageView, 0, 0);
        try {
            if (a.getBoolean(R.styleable.RoundedFadeInNetworkImageView_cropToCenter, false)) {
                setScaleType(ScaleType.CENTER_CROP);
            }
            mGreyBorder = a.getBoolean(R.styleable.RoundedFadeInNetworkImageView_greyBorder, false);
        } finally {
            // Recycled in finally, so the TypedArray is returned even if reading an attribute
            // throws.
            a.recycle();
        }
    }

    private Drawable rounded(Bitmap bm) {
        RoundedBitmapDrawable drawable = new RoundedBitmapDrawable(getResources(), bm);
        // setCircle makes the drawable clip the bitmap to a circle.
        drawable.setCircle(true);
        if (mGreyBorder) {
            drawable.setBorder(GREY_BORDER_COLOR,
                    GREY_BORDER_WIDTH_DP * getResources().getDisplayMetrics().density);
        }
        return drawable;
    }

    /**
     * The network image: rounded, then cross-faded in from transparent.
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        // A null bitmap clears the image at once, with no transition.
        if (bm == null) {
            setImageDrawable(null);
            return;
        }
        try {
            // Layer 0 is transparent and layer 1 is the rounded bitmap; the transition blends from
            // layer 0 to layer 1.
            TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[] {
                    new ColorDrawable(Color.TRANSPARENT), rounded(bm) });
            setImageDrawable(transitionDrawable);
            // With cross-fade on, the transparent first layer fades out while the image fades in,
            // instead of the image being drawn over it.
            transitionDrawable.setCrossFadeEnabled(true);
            transitionDrawable.startTransition(200);
        } catch (OutOfMemoryError e) {
            // The error is logged and not rethrown, so a failed bitmap does not crash the view.
            CrashlyticsUtil.logException(e);
        }
    }

    /**
     * A local image (e.g. a photo just picked), rounded and shown at once.
     */
    public void setImageBitmapWithRounded(Bitmap bm) {
        if (bm == null) {
            setImageDrawable(null);
            return;
        }
        try {
            setImageDrawable(rounded(bm));
        } catch (OutOfMemoryError e) {
            CrashlyticsUtil.logException(e);
        }
    }

    @Override
    public void setImageResource(int resId) {
        try {
            // Resource images are neither rounded nor faded; only an out-of-memory failure gets
            // special handling here.
            super.setImageResource(resId);
        } catch (OutOfMemoryError e) {
            Toast.makeText(getContext(), R.string.MSG_GENERAL_ERROR_OUT_OF_MEMORY,
                    Toast.LENGTH_SHORT).show();
            CrashlyticsUtil.logException(e);
        }
    }
}
