/*
 * Typed list of Banner items, adding nothing to the base.
 */
package com.jalvivex.jalvivex.models.list;

import com.jalvivex.jalvivex.models.Banner;

public class BannerList extends List<Banner> {
    //Intentionally empty
}
