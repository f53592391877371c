package com.jalvivex.jalvivex.models.list;

import com.jalvivex.jalvivex.models.Award;

/**
 * A convenience class containing a list of {@link com.jalvivex.jalvivex.models.Award}s.
 */
public class AwardList extends List<Award> {
    //Intentionally empty
}
