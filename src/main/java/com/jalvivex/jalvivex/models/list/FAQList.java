package com.jalvivex.jalvivex.models.list;

import com.jalvivex.jalvivex.models.FAQ;

/**
 * A convenience class containing a list of FAQs.
 */
public class FAQList extends List<FAQ> {
    //Intentionally empty
}
