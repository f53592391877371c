/*
 * Typed list of Review items, adding nothing to the base.
 */
package com.jalvivex.jalvivex.models.list;

import com.jalvivex.jalvivex.models.Review;

public class ReviewList extends List<Review> {
    //Intentionally empty
}
