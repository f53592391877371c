/*
 * Typed list of Article items, adding nothing to the base.
 */
package com.jalvivex.jalvivex.models.list;

import com.jalvivex.jalvivex.models.Article;

public class ArticleList extends List<Article> {
    //Intentionally empty
}
