package com.jalvivex.jalvivex.app.articles;

import android.view.View;

import com.jalvivex.jalvivex.models.Article;

/**
 * Taps on the article hub's sections: a category, or an article in one of the tile views
 * (JalvivexPickFourView, ArticlePagerView), which passes itself as the view.
 */
public interface ArticleClickListener {

    void onArticleCategoryClicked(String category);

    /**
     * Tile views pass themselves as view, so a listener can tell which section was tapped.
     */
    void onArticleClicked(View view, int position, Article article);
}
