/*
 * Builds the intent for the CompanyDetailsScreen React screen from a company id, and updates the
 * inherited tracker's &uid field when the activity is created.
 */
package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvivex.jalvivex.app.utils.IntentUtil;

public class RNCompanyDetailsActivity extends ReactNativeActivity {
  public static final String TAG = "CompanyDetails";
  public static final String CLASS = "com.jalvivex.Jalvivex.app.reactnative.RNCompanyDetailsActivity";

  public static Intent intentToCompanyDetailsForCompany(Context context,
                                                        int companyId) {

    Intent returnIntent = IntentUtil.intentWithExtra(context,
                                "screen_name",
                                "CompanyDetailsScreen",
                                RNCompanyDetailsActivity.class);
    Bundle bundle = new Bundle();

    // Only ids of zero or more are passed; with -1 the bundle stays empty but is still attached
    // under initial_props.
    if (companyId > -1) {
      bundle.putInt("companyId", companyId);
    }

    returnIntent.putExtra("initial_props", bundle);
    returnIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

    return returnIntent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The inherited mTracker is touched only after the parent's onCreate has run.
    super.onCreate(savedInstanceState);

    // Clear user id tracking for Company Details screens
    mTracker.set("&uid", "");
  }
}
