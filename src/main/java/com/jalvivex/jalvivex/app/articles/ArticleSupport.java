package com.jalvivex.jalvivex.app.articles;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.jalvivex.jalvivex.R;

/**
 * Small view helpers shared by the article lists.
 */
public class ArticleSupport {

    /**
     * Plays the pulse on a bookmark button whose article has just been saved.
     */
    public static void animateBookmarkSaved(View bookmarkButton) {
        // A missing button is ignored instead of throwing.
        if (bookmarkButton == null) {
            return;
        }
        // Each call loads a fresh animation from the pulsation resource.
        bookmarkButton.startAnimation(AnimationUtils.loadAnimation(bookmarkButton.getContext(), R.anim.pulsation));
    }
}
