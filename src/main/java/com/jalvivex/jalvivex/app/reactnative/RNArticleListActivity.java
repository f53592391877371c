/*
 * Builds the intent for the ArticleListScreen React screen, carrying a list mode, a title and a
 * raw query string as props, and updates the inherited tracker's &uid field when the activity is
 * created.
 */
package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvivex.jalvivex.app.utils.IntentUtil;

public class RNArticleListActivity extends ReactNativeActivity {
  public static final String TAG = "ArticleList";
  public static final String CLASS = "com.jalvivex.Jalvivex.app.reactnative.RNArticleListActivity";

  public static Intent intentToArticleList(Context context,
                                           String listMode,
                                           String title,
                                           String queryParams) {

    Intent returnIntent = IntentUtil.intentWithExtra(context,
                                "screen_name",
                                "ArticleListScreen",
                                RNArticleListActivity.class);
    // Mode and title go in through IntentUtil.stringBundle under the keys mode and title.
    // queryParams is then added to the same bundle as a plain string with no null check, so a null
    // query gives a queryParams key holding null.
    Bundle bundle = IntentUtil.stringBundle("mode", listMode,
                          "title", title);
    bundle.putString("queryParams", queryParams);

    returnIntent.putExtra("initial_props", bundle);
    returnIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

    return returnIntent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Clear user id tracking for Article List screens
    mTracker.set("&uid", "");
  }
}
