/*
 * Typed list of Board items, adding nothing to the base.
 */
package com.jalvivex.jalvivex.models.list;

import com.jalvivex.jalvivex.models.Board;

public class BoardList extends List<Board> {
    //Intentionally empty
}
