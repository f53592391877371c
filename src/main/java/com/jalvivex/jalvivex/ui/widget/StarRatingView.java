/*
 * Shows a numeric rating in one of three inflated layouts. The layout is chosen from the
 * isVertical and isLarge XML attributes in the two-argument constructor before init inflates it.
 * setRating writes to the layout's txtRating view, so each layout must contain that id.
 */
package com.jalvivex.jalvivex.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvivex.jalvivex.R;

import java.util.Locale;

public class StarRatingView extends FrameLayout {
    private TextView mTextRating;
    /**
     * Read by init, so it must be set before init runs; the attribute constructor assigns it
     * first.
     */
    private int mLayoutRes = R.layout.star_rating_view_large_horz;

    public StarRatingView(Context context) {
        super(context);
        init();
    }

    public StarRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.StarRatingView, 0, 0);
        try {
            // The defaults make an unstyled view large and horizontal, and isVertical has no
            // effect whenever isLarge is false.
            boolean isVertical = a.getBoolean(R.styleable.StarRatingView_isVertical, false);
            boolean isLarge = a.getBoolean(R.styleable.StarRatingView_isLarge, true);
            if (isLarge && isVertical) {
                mLayoutRes = R.layout.star_rating_view_large_vert;
            } else if (isLarge && !isVertical) {
                mLayoutRes = R.layout.star_rating_view_large_horz;
            } else if (!isLarge) {
                mLayoutRes = R.layout.star_rating_view_small;
            } else {
                mLayoutRes = R.layout.star_rating_view_small;
            }
        } finally {
            a.recycle();
        }

        init();
    }

    /**
     * This constructor and the one-argument one inflate the default large horizontal layout.
     */
    public StarRatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        inflate(getContext(), mLayoutRes, this);

        mTextRating = findViewById(R.id.txtRating);
    }

    public void setRating(float rating) {
        // Locale.US keeps a dot as the decimal separator, and the value is rounded to one decimal
        // place, so 4.26 shows as 4.3.
        String ratingText = String.format(Locale.US, "%.1f", rating);

        mTextRating.setText(ratingText);
    }
}
