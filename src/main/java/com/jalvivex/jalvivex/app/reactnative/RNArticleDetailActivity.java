/*
 * Builds the intent for the ArticleDetailScreen React screen from an article id and country, and
 * updates the inherited tracker's &uid field when the activity is created.
 */
package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvivex.jalvivex.app.utils.IntentUtil;

public class RNArticleDetailActivity extends ReactNativeActivity {
  public static final String TAG = "ArticleDetail";
  public static final String CLASS = "com.jalvivex.Jalvivex.app.reactnative.RNArticleDetailActivity";

  public static Intent intentToArticleDetailForArticle(Context context,
                                                       int articleId,
                                                       String articleCountry) {

    Intent returnIntent = IntentUtil.intentWithExtra(context,
                                "screen_name",
                                "ArticleDetailScreen",
                                RNArticleDetailActivity.class);
    Bundle bundle = new Bundle();

    // Only ids of zero or more are passed, so an id of -1 leaves articleId out while 0 is kept; a
    // null country likewise leaves articleCountry out.
    if (articleId > -1) {
      bundle.putInt("articleId", articleId);
    }

    if (articleCountry != null) {
      bundle.putString("articleCountry", articleCountry);
    }

    returnIntent.putExtra("initial_props", bundle);
    // With CLEAR_TOP, an instance of this activity already running in the task receives the intent
    // and the activities above it are closed, instead of a new instance being stacked.
    returnIntent.addFlags(
        Intent.FLAG_ACTIVITY_CLEAR_TOP
            | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

    return returnIntent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Clear user id tracking for Article Detail screens
    mTracker.set("&uid", "");
  }
}
