package com.jalvivex.jalvivex.app.utils;

import android.view.View;

/**
 * Used to wrap the on click listener to differentiate between click on item and subitems
 */
public interface ItemWithImageOnClickListener
{
    /**
     * Returns a click listener for an item
     */
    View.OnClickListener itemWithImageOnClickListener(int position, int subPosition);
}
