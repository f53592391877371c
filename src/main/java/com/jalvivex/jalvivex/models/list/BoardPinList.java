package com.jalvivex.jalvivex.models.list;

import com.jalvivex.jalvivex.models.BoardPin;

/**
 * A convenience class containing a list of {@link com.jalvivex.jalvivex.models.BoardPin}s.
 */
public class BoardPinList extends List<BoardPin> {
    //Intentionally empty
}
