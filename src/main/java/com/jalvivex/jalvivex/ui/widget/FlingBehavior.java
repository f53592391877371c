/*
 * An AppBarLayout behavior that records from each nested pre-scroll whether content was moving
 * down. On a nested fling it flips the vertical velocity's sign if it disagrees with that
 * direction. It then returns false, so the fling is never consumed here.
 */
package com.jalvivex.jalvivex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Behavior for scrolling views that adjusts the fling direction.
 * Works in tandem with {@link AppBarLayout}
 */
public class FlingBehavior extends AppBarLayout.Behavior {
  /**
   * True only when the last pre-scroll had a positive dy.
   */
  public boolean scrollingDown;

  public FlingBehavior(Context context, AttributeSet attrs) { super(context, attrs); }

  @Override
  public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
  float velocityX, float velocityY, boolean consumed) {
    // For example, 500 while not scrolling down becomes -500, and -500 while scrolling down
    // becomes 500.
    if(velocityY > 0 && !scrollingDown || velocityY < 0 && scrollingDown) {
      velocityY = velocityY * -1;
    }
    if (target instanceof MultiSwipeRefreshLayout && velocityY < 0) {
      // Checks the refresh layout's first child instead of the layout itself.
      target = ((MultiSwipeRefreshLayout) target).getChildAt(0);
    }
    if(target instanceof RecyclerView && velocityY < 0) {
      final RecyclerView recyclerView = (RecyclerView) target;
      final View firstChild = recyclerView.getChildAt(0);
      recyclerView.getChildAdapterPosition(firstChild);
    }
    return false;
  }

  /** Remembers the direction of the latest scroll */
  @Override
  public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
  int dx, int dy, int[] consumed) {
    // A dy of zero counts as not scrolling down.
    this.scrollingDown = dy > 0;
  }
}
