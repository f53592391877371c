/*
 * A ScrollView whose own touch handling is replaced by a listener that consumes each event, so
 * drag gestures never scroll it, while code such as scrollTo can still move it.
 */
package com.jalvivex.jalvivex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class LockedScrollView extends ScrollView {

    public LockedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public LockedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LockedScrollView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true marks the event as handled, so ScrollView's onTouchEvent is
                // skipped.
                return true;
            }
        });
    }
}
