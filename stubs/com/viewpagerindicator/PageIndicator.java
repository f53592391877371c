// Stand-in for ViewPagerIndicator's PageIndicator (JakeWharton ViewPagerIndicator, published
// only as an apklib, which this build cannot use): the members the app calls, written from its callers.
package com.viewpagerindicator;

import androidx.viewpager.widget.ViewPager;

/** An indicator of a pager's pages that follows the pager it is bound to. */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

    void setViewPager(ViewPager view);

    void setCurrentItem(int item);

    void notifyDataSetChanged();
}
