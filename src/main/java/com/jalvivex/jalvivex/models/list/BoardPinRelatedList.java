/*
 * Typed list of BoardPinRelated items, adding nothing to the base.
 */
package com.jalvivex.jalvivex.models.list;

import com.jalvivex.jalvivex.models.BoardPinRelated;

public class BoardPinRelatedList extends List<BoardPinRelated> {
    //Intentionally empty
}
