/*
 * A SwipeRefreshLayout where a callback can decide whether the content can still scroll up; while
 * it can, a pull-down scrolls instead of refreshing. Without a callback, the content child is
 * checked directly. An optional overlay drawable from the layout's styled attributes is drawn over
 * the whole layout, on top of the normal drawing.
 */
package com.jalvivex.jalvivex.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvivex.jalvivex.R;

public class MultiSwipeRefreshLayout extends SwipeRefreshLayout {
  /** Interface used to determine if the pull to refresh should trigger */
  public interface CanChildScrollUpCallback {
    boolean canSwipeRefreshChildScrollUp();
  }

  /**
   * When set, its answer alone decides and the child check is skipped.
   */
  public CanChildScrollUpCallback canChildScrollUpCallback;
  /**
   * Attribute index 0 of the styleable; null when the attribute is absent.
   */
  public final Drawable overlayDrawable;

  public MultiSwipeRefreshLayout(Context context) {
    this(context, null);
  }

  public MultiSwipeRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MultiSwipeRefreshLayout, 0, 0);
    this.overlayDrawable = array.getDrawable(0);
    if (overlayDrawable != null) {
      overlayDrawable.setCallback(this);
      // Setting the callback lets the drawable's invalidations redraw this layout.
      // setWillNotDraw(false) makes draw run, which a ViewGroup skips by default.
      setWillNotDraw(false);
    }
    array.recycle();
  }

  public void setCanChildScrollUpCallback(CanChildScrollUpCallback canChildScrollUpCallback) {
    this.canChildScrollUpCallback = canChildScrollUpCallback;
  }

  @Override
  public boolean canChildScrollUp() {
    if (canChildScrollUpCallback != null) {
      return canChildScrollUpCallback.canSwipeRefreshChildScrollUp();
    }
    // The scrolling content: the first child after the spinner SwipeRefreshLayout adds itself.
    View c = getChildAt(1);
    if (c instanceof ListView) {
      ListView listView = (ListView) c;
      // A direction of -1 asks whether the list can scroll toward its top.
      return listView.canScrollList(-1);
    }
    return c.canScrollVertically(-1);
  }

  @Override
  public void draw(Canvas canvas) {
    super.draw(canvas);
    if (overlayDrawable != null) {
      // Drawn after super, so the overlay covers the children.
      overlayDrawable.draw(canvas);
    }
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if (overlayDrawable != null) {
      // The overlay tracks the full layout size on every size change.
      overlayDrawable.setBounds(0, 0, w, h);
    }
  }
}
