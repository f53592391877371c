/*
 * Autocomplete text field that shows a clear icon in its left or right compound drawable slot
 * while it holds text, and empties itself when the icon is tapped. The view installs itself as its
 * own touch and focus listener through the superclass. The public setters are overridden to store
 * the caller's listeners, which are called after the view's own handling. Icon visibility is
 * recomputed on text, focus and location changes. setCompoundDrawables re-reads the icon, so a
 * drawable the caller places in the active slot becomes the clear icon.
 */
package com.jalvivex.jalvivex.ui.widget.autocomplete;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.jalvivex.jalvivex.R;

public class AutoCompleteWithClearView extends AppCompatAutoCompleteTextView
        implements View.OnTouchListener, View.OnFocusChangeListener {

    public enum Location {
        /**
         * The values are indexes into the array returned by getCompoundDrawables, which is ordered
         * left, top, right, bottom.
         */
        LEFT(0), RIGHT(2);

        final int idx;

        Location(int idx) {
            this.idx = idx;
        }
    }

    /**
     * The caller's listeners are kept here because the overridden setters store them instead of
     * installing them.
     */
    private View.OnFocusChangeListener focusListener;
    private View.OnTouchListener touchListener;
    private Drawable clearDrawable;
    private Location loc = Location.RIGHT;

    private OnClearListener mClearListener;

    public AutoCompleteWithClearView(Context context) {
        super(context, null);

        init();
    }

    public AutoCompleteWithClearView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public AutoCompleteWithClearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Non-null only while something occupies the active slot. setClearIconVisible and onTouch
     * treat that as the visibility state.
     */
    private Drawable getDisplayedDrawable() {
        return (loc != null) ?
                getCompoundDrawables()[loc.idx] :
                null;
    }

    private void init() {
        // super is needed here because the overridden setters would only store this view and never
        // install it.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setClearIconVisible(!TextUtils.isEmpty(s));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        initIcon();
        setClearIconVisible(!TextUtils.isEmpty(getText()));
    }

    /**
     * Takes the drawable already in the active slot if there is one, otherwise the bundled close
     * icon. Bounds are set to the intrinsic size, because setCompoundDrawables draws with the
     * bounds a drawable already has.
     */
    private void initIcon() {
        clearDrawable = null;
        if (loc != null) {
            clearDrawable = getCompoundDrawables()[loc.idx];
        }

        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(R.drawable.ic_rebate_close_grey);
        }

        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());

        // Raises the minimum height so the icon plus vertical padding fits; paddings of 8 and 8
        // with a 24-pixel icon need 40.
        int minHeight = getPaddingTop() + clearDrawable.getIntrinsicHeight() + getPaddingBottom();
        if (getSuggestedMinimumHeight() < minHeight) {
            setMinimumHeight(minHeight);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        setClearIconVisible(!TextUtils.isEmpty(getText()));

        if (focusListener != null) {
            focusListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (getDisplayedDrawable() != null) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // The hit area runs from the view's edge to the inner edge of the icon, including that
            // side's padding. For the right side, with width 500, padding 16 and a 24-wide icon, x
            // from 460 to 500 counts.
            int left = (loc == Location.LEFT) ?
                    0 :
                    (getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth());
            int right = (loc == Location.LEFT) ?
                    (getPaddingLeft() + clearDrawable.getIntrinsicWidth()) :
                    getWidth();
            boolean tappedX = x >= left && x <= right && y >= 0 && y <= (getBottom() - getTop());

            // Every event inside the icon area is consumed, so the field does not also handle it
            // as a normal tap. Text is cleared only on ACTION_UP, and the clear listener runs
            // after setText, so text watchers have already seen the empty text.
            if (tappedX) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setText("");

                    if (mClearListener != null) {
                        mClearListener.onTextCleared();
                    }
                }

                return true;
            }
        }

        if (touchListener != null) {
            return touchListener.onTouch(v, event);
        }

        return false;
    }

    public void setClearIconVisible(boolean visible) {
        Drawable[] cd = getCompoundDrawables();
        // Returns early when the displayed state already matches the request.
        if (visible == (getDisplayedDrawable() != null)) {
            return;
        }
        Drawable displayed = visible ? clearDrawable : null;
        // Calls the superclass directly so initIcon is not rerun; on hiding, it would find an
        // empty slot and swap in the default icon. Only the active slot changes, and the other
        // three keep their drawables.
        super.setCompoundDrawables(
                (loc == Location.LEFT) ? displayed : cd[0],
                cd[1],
                (loc == Location.RIGHT) ? displayed : cd[2],
                cd[3]);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Whatever is now in the active slot becomes the clear icon, and the default is used when
        // that slot is null.
        super.setCompoundDrawables(left, top, right, bottom);

        initIcon();
    }

    public void setIconLocation(Location loc) {
        // The icon is hidden from the old slot before loc changes, because setClearIconVisible
        // only edits the slot loc points to. The icon is then reloaded for the new slot and shown
        // if there is text.
        setClearIconVisible(false);
        this.loc = loc;

        initIcon();
        setClearIconVisible(!TextUtils.isEmpty(getText()));
    }

    public void setOnClearListener(OnClearListener listener) {
        mClearListener = listener;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        focusListener = listener;
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        touchListener = listener;
    }

    public interface OnClearListener {
        void onTextCleared();
    }
}
