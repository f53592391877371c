/*
 * Builds the intent for the CompanyDescriptionScreen React screen with a description string as its
 * only prop, and updates the inherited tracker's &uid field when the activity is created.
 */
package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvivex.jalvivex.app.utils.IntentUtil;

public class RNCompanyDescriptionActivity extends ReactNativeActivity {
  public static final String TAG = "CompanyDescription";
  public static final String CLASS = "com.jalvivex.Jalvivex.app.reactnative.RNCompanyDescriptionActivity";

  public static Intent intentToCompanyDescription(Context context, String description) {
    Intent returnIntent = IntentUtil.intentWithExtra(context,
                                "screen_name",
                                "CompanyDescriptionScreen",
                                RNCompanyDescriptionActivity.class);
    Bundle bundle = new Bundle();
    // Put without a null check, so a null description gives a description key holding null.
    bundle.putString("description", description);

    returnIntent.putExtra("initial_props", bundle);
    returnIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

    return returnIntent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The inherited mTracker is touched only after the parent's onCreate has run.
    super.onCreate(savedInstanceState);

    // Clear user id tracking for Company Description screens
    mTracker.set("&uid", "");
  }
}
