package com.jalvivex.jalvivex.app.reactnative.nativemodules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.jalvivex.jalvivex.app.marketing.IntercomEvents;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.models.Article;

import java.util.Arrays;

/**
 * Handles Intercom tracking for Article section.
 */
public class RNArticleIntercomModule extends ReactContextBaseJavaModule {


    // Constructor
    public RNArticleIntercomModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNArticleIntercomModule";
    }


    /**
     * Tracks event when user browses a list of articles.
     * @param articlesId Article IDs.
     */
    @ReactMethod
    public void trackEventArticleBrowsed(final String articlesId) {
        // The whole string becomes a single list element; it is not split into separate IDs.
        IntercomEvents.articleBrowsed(Arrays.asList(articlesId));
    }

    /**
     * Tracks Intercom event for when user read Article page.
     * @param postId Article id.
     * @param category Article category.
     */
    @ReactMethod
    public void trackEventArticleReadWithCategory(final String postId, final String category) {
        try {
            // Throws NumberFormatException when postId is not an integer; the exception is logged
            // and no event is sent.
            Article article = new Article(Integer.valueOf(postId));
            article.setCategories(Arrays.asList(category));
            IntercomEvents.articleRead(article);
        } catch (NumberFormatException e) {
            CrashlyticsUtil.logException(e);
        }
    }

    /**
     * Tracks search article event.
     * @param keyword  Search keyword used.
     */
    @ReactMethod
    public void trackEventArticleSearched(final String keyword) {
        IntercomEvents.articleSearched(keyword);
    }

    /**
     * Tracks Intercom event for when user pins an image from Article page to a board.
     * @param photoId Photo id.
     * @param boardId Board id.
     */
    @ReactMethod
    public void trackEventImageFromArticlePinnedToBoard(final String photoId, final String boardId) {
        // Unlike the method above, a non-numeric id here throws NumberFormatException out of the
        // bridge call.
        IntercomEvents.boardPinnedPhoto(Integer.valueOf(photoId), Integer.valueOf(boardId), "Article");
    }
}
