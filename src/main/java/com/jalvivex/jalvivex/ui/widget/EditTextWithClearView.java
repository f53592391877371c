/*
 * An EditText that puts a clear icon in its left or right compound drawable slot, shows it only
 * while the field holds text, and empties the field when the icon is tapped. The view registers
 * itself as its own touch and focus listener. It overrides the public setters so callers'
 * listeners are stored and called from inside onTouch and onFocusChange. The text watcher, focus
 * changes and setIconLocation all go through setClearIconVisible, which swaps only the chosen
 * slot. updateClearDrawable decides which drawable clearDrawable holds.
 */
package com.jalvivex.jalvivex.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.jalvivex.jalvivex.R;

/**
 * An EditText plus a fixed clearable drawable of the EditText. The user can insert text inside
 * this EditText, as well as the ability to clear the text.
 */
public class EditTextWithClearView extends AppCompatEditText implements View.OnTouchListener, View.OnFocusChangeListener {

    public interface OnClearListener {
    }

    /**
     * Shows the clear icon while the field holds text and hides it once the field is empty.
     */
    static final class ClearIconTextWatcher implements TextWatcher {
        /**
         * The field whose clear icon this watcher toggles.
         */
        private final EditTextWithClearView view;

        ClearIconTextWatcher(EditTextWithClearView view) {
            this.view = view;
        }

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Typing the first character makes s non-empty and shows the icon; deleting the last
            // one hides it.
            view.setClearIconVisible(!TextUtils.isEmpty(s));
        }

        @Override public void afterTextChanged(Editable s) {
        }
    }

    /**
     * The icon put into the slot when shown. It is kept even while the slot is empty, so it can be
     * restored.
     */
    public Drawable clearDrawable;
    /**
     * The caller's touch listener. The view itself occupies the real listener slot.
     */
    public OnTouchListener userTouchListener;
    public OnFocusChangeListener userFocusChangeListener;
    public IconLocation iconLocation = IconLocation.RIGHT;

    /**
     * drawableIndex indexes the array from getCompoundDrawables(), which is ordered left, top,
     * right, bottom.
     */
    public enum IconLocation {
        LEFT(0),
        RIGHT(2);

        public final int drawableIndex;

        IconLocation(int drawableIndex) {
            this.drawableIndex = drawableIndex;
        }
    }

    public void setOnClearListener(final OnClearListener listener) {
    }

    /**
     * The listeners are set through super because this class's own setters only store caller
     * listeners. updateClearDrawable must run before setClearIconVisible, which puts clearDrawable
     * into the slot.
     */
    public final void init() {
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(new ClearIconTextWatcher(this));
        updateClearDrawable();
        setClearIconVisible(!TextUtils.isEmpty(this.getText()));
    }

    public EditTextWithClearView(Context context) {
        super(context);
        init();
    }

    public EditTextWithClearView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public EditTextWithClearView(Context context, AttributeSet attrs) {
        // Passing editTextStyle as the default style gives inflated fields the theme's normal
        // EditText styling.
        super(context, attrs, androidx.appcompat.R.attr.editTextStyle);
        init();
    }

    /**
     * If the slot is empty, for instance while the icon is hidden, the default resource is used
     * instead. Bounds are set to the intrinsic size, because setCompoundDrawables draws with the
     * drawable's own bounds.
     */
    public final void updateClearDrawable() {
        clearDrawable = null;
        if (null != iconLocation) {
            clearDrawable = getCompoundDrawables()[iconLocation.drawableIndex];
        }
        if (null == clearDrawable) {
            clearDrawable = getResources().getDrawable(R.drawable.ic_rebate_close_grey);
        }
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // This is a minimum height. With 8 px top and bottom padding and a 24 px icon it is 40,
        // and it is only ever raised.
        int minPadding = getPaddingTop() + clearDrawable.getIntrinsicHeight() + getPaddingBottom();
        if (getSuggestedMinimumHeight() < minPadding) {
            setMinimumHeight(minPadding);
        }
    }

    /**
     * Show/hide the clear icon, depending on the current text value
     */
    @Override public void onFocusChange(View v, boolean hasFocus) {
        // Visibility is recomputed on every focus change, and the caller's listener is always told
        // afterwards.
        setClearIconVisible(!TextUtils.isEmpty(this.getText()));
        if (userFocusChangeListener != null) {
            userFocusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    @Override public boolean onTouch(View v, MotionEvent event) {
        // Hit-testing only happens while the slot holds a drawable; otherwise the event goes
        // straight to the caller.
        final Drawable source = getDisplayedDrawable();
        if (source != null) {
            boolean isInnerDrawable = false;
            int touchedX = (int) event.getX();
            int touchedY = (int) event.getY();
            // For RIGHT, the hit box runs from the icon's left edge to the view's right edge. For
            // example, width 300, right padding 16 and icon 24 give 260 to 300. For LEFT it runs
            // from 0 to paddingLeft plus the icon width.
            int startX = (iconLocation == IconLocation.LEFT) ?
                0 :
                getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth();
            int endX = (iconLocation == IconLocation.LEFT) ?
                getPaddingLeft() + clearDrawable.getIntrinsicWidth() :
                getWidth();

            boolean withinXBounds = (touchedX >= startX && touchedX <= endX);
            // Vertically, the whole height of the view counts as a hit.
            boolean withinYBounds = (touchedY >= 0 && touchedY <= (getBottom() - getTop()));

            isInnerDrawable = withinXBounds && withinYBounds;
            if (isInnerDrawable) {
                switch (event.getAction()) {
                    default:
                        break;
                    case MotionEvent.ACTION_UP:
                        // Only the finger lifting clears the text; the text watcher then hides the
                        // icon.
                        setText("");
                        break;
                }
                // Every action inside the box is consumed, including DOWN, so the caller's
                // listener never sees touches on the icon.
                return true; //consume
            }
        }
        //send event to user
        return (this.userTouchListener != null) && this.userTouchListener.onTouch(v, event);
    }

    /**
     * Shows or hides the clear icon.
     *
     * @param visible whether the clear icon should be shown
     */
    public void setClearIconVisible(boolean visible) {
        // Any drawable in the slot counts as visible. Nothing changes unless the wanted state
        // differs.
        Drawable[] cd = getCompoundDrawables();
        boolean wasVisible = (getDisplayedDrawable() != null);
        if (visible != wasVisible) {
            Drawable clearDrawable = visible ? this.clearDrawable : null;
            // The call goes to super so that updateClearDrawable does not run. Hiding would
            // otherwise make it reread the empty slot and swap in the default resource. The other
            // three slots are passed back unchanged.
            super.setCompoundDrawables((iconLocation == IconLocation.LEFT) ? clearDrawable : cd[0],
                cd[1],
                (iconLocation == IconLocation.RIGHT) ? clearDrawable : cd[2],
                cd[3]);
        }
    }

    private Drawable getDisplayedDrawable() {
        return (iconLocation != null) ? getCompoundDrawables()[iconLocation.drawableIndex] : null;
    }

    /**
     * Any drawable a caller places in the icon's slot becomes the new clear icon.
     */
    @Override public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        updateClearDrawable();
    }

    public void setIconLocation(IconLocation iconLocation) {
        // The icon is hidden from the old slot first; otherwise it would stay there after the
        // switch.
        setClearIconVisible(false);
        this.iconLocation = iconLocation;
        updateClearDrawable();
        setClearIconVisible(!TextUtils.isEmpty(this.getText()));
    }

    /**
     * Only stores the listener; the view's own registration from init stays in place.
     */
    @Override public void setOnFocusChangeListener(View.OnFocusChangeListener l) {
        this.userFocusChangeListener = l;
    }

    @Override public void setOnTouchListener(View.OnTouchListener l) {
        this.userTouchListener = l;
    }
}
