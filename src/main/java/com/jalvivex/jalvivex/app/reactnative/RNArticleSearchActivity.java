/*
 * Builds the intent for the ArticleSearchScreen React screen and updates the inherited tracker's
 * &uid field when the activity is created.
 */
package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvivex.jalvivex.app.utils.IntentUtil;

public class RNArticleSearchActivity extends ReactNativeActivity {
  public static final String TAG = "ArticleSearch";
  public static final String CLASS = "com.jalvivex.Jalvivex.app.reactnative.RNArticleSearchActivity";

  public static Intent intentToArticleSearch(Context context) {
    Intent returnIntent = IntentUtil.intentWithExtra(context,
                                "screen_name",
                                "ArticleSearchScreen",
                                RNArticleSearchActivity.class);

    // An empty bundle is still attached under initial_props, so the screen gets that extra even
    // though there are no arguments.
    returnIntent.putExtra("initial_props", new Bundle());
    returnIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

    return returnIntent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Clear user id tracking for Article Search screens
    mTracker.set("&uid", "");
  }
}
