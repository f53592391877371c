/*
 * A ViewPager that ignores swipes until setPagingEnabled(true); while disabled it neither
 * intercepts nor handles touches.
 */
package com.jalvivex.jalvivex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoSwipeViewPager extends ViewPager {

  public boolean pagingEnabled;

  public NoSwipeViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Paging starts disabled.
    this.pagingEnabled = false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    // While disabled, super is never called and false is returned, so the touch goes unhandled.
    return this.pagingEnabled && super.onTouchEvent(ev);

  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return this.pagingEnabled && super.onInterceptTouchEvent(ev);
  }

  public void setPagingEnabled(boolean enabled) {
    this.pagingEnabled = enabled;
  }
}
