package com.jalvivex.jalvivex.models.list;

import com.jalvivex.jalvivex.models.Category;

/**
 * A convenience class containing a list of categories.
 */
public class CategoryList extends List<Category> {
    //Intentionally empty
}
