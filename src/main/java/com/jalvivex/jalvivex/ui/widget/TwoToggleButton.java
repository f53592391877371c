/*
 * Pair of image buttons acting as a two-way switch, where one side is selected at a time. The
 * selection lives only in each button's tag string, which selectLeft and selectRight set together
 * with the matching drawable and the query methods read back. Construction inflates the layout and
 * selects the left side without notifying the listener. Afterwards, only a user click that changes
 * the side calls the listener.
 */
package com.jalvivex.jalvivex.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.jalvivex.jalvivex.R;

public class TwoToggleButton extends LinearLayout implements View.OnClickListener {
    /**
     * Compared with equals by isLeftSelected and isRightSelected, since the button tags are the
     * only record of which side is selected.
     */
    public static final String SELECTED_VIEW_TAG = "1";
    public static final String UNSELECTED_VIEW_TAG = "0";

    private ImageButton leftButton;
    private ImageButton rightButton;

    private int leftSelectedRes;
    private int leftUnselectedRes;
    private int rightSelectedRes;
    private int rightUnselectedRes;

    private TwoToggleButtonListener mListener;

    public TwoToggleButton(Context context) {
        super(context);
        init();
    }

    public TwoToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TwoToggleButton, 0, 0);
        try {
            // Missing attributes give -1, while the one-argument constructor leaves all four at 0.
            leftSelectedRes = a.getResourceId(R.styleable.TwoToggleButton_leftSelectedDrawable, -1);
            leftUnselectedRes = a.getResourceId(R.styleable.TwoToggleButton_leftUnselectedDrawable, -1);
            rightSelectedRes = a.getResourceId(R.styleable.TwoToggleButton_rightSelectedDrawable, -1);
            rightUnselectedRes = a.getResourceId(R.styleable.TwoToggleButton_rightUnselectedDrawable, -1);
        } finally {
            a.recycle();
        }

        init();
    }

    private void deselectButton(ImageButton btn, int res) {
        btn.setTag(UNSELECTED_VIEW_TAG);
        btn.setImageResource(res);
    }

    private void init() {
        inflate(getContext(), R.layout.two_toggle_button, this);

        leftButton = findViewById(R.id.btnLeft);
        rightButton = findViewById(R.id.btnRight);

        // In the attribute constructor, init runs after the drawable ids are read, so this first
        // selection already uses them. It sets the state directly, not through onClick, so no
        // callback fires.
        selectLeft();

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    private void selectButton(ImageButton btn, int res) {
        btn.setTag(SELECTED_VIEW_TAG);
        btn.setImageResource(res);
    }

    public boolean isLeftSelected() {
        // The tag is set in init, so getTag is non-null once the view is constructed.
        return leftButton.getTag().equals(SELECTED_VIEW_TAG);
    }

    public boolean isRightSelected() {
        return rightButton.getTag().equals(SELECTED_VIEW_TAG);
    }

    /**
     * Clicking the side that is already selected does nothing, so the listener only hears real
     * changes.
     */
    @Override
    public void onClick(View v) {
        if (v == leftButton) {
            if (!isLeftSelected()) {
                selectLeft();

                if (mListener != null) {
                    mListener.onLeftSelected();
                }
            }
        } else if (v == rightButton) {
            if (!isRightSelected()) {
                selectRight();

                if (mListener != null) {
                    mListener.onRightSelected();
                }
            }
        }
    }

    /**
     * Switches drawables and tags only; unlike a user click, calling this from code does not
     * notify the listener.
     */
    public void selectLeft() {
        selectButton(leftButton, leftSelectedRes);
        deselectButton(rightButton, rightUnselectedRes);
    }

    public void selectRight() {
        selectButton(rightButton, rightSelectedRes);
        deselectButton(leftButton, leftUnselectedRes);
    }

    public void setListener(TwoToggleButtonListener listener) {
        mListener = listener;
    }

    public interface TwoToggleButtonListener {
        void onLeftSelected();

        void onRightSelected();
    }

}
