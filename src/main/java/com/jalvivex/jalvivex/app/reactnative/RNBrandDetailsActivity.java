/*
 * Builds the intent for the BrandDetailsScreen React screen from a brand id, and updates the
 * inherited tracker's &uid field when the activity is created.
 */
package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvivex.jalvivex.app.utils.IntentUtil;

public class RNBrandDetailsActivity extends ReactNativeActivity {
  public static final String TAG = "BrandDetails";
  public static final String CLASS = "com.jalvivex.Jalvivex.app.reactnative.RNBrandDetailsActivity";

  public static Intent intentToBrandDetailsForBrand(Context context,
                                                    int brandId) {

    Intent returnIntent = IntentUtil.intentWithExtra(context,
                                "screen_name",
                                "BrandDetailsScreen",
                                RNBrandDetailsActivity.class);
    Bundle bundle = new Bundle();

    // A negative id such as -1 leaves brandId out and gives an empty props bundle; ids of 0 and
    // above are passed.
    if (brandId > -1) {
      bundle.putInt("brandId", brandId);
    }

    returnIntent.putExtra("initial_props", bundle);
    returnIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

    return returnIntent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The inherited mTracker is touched only after the parent's onCreate has run.
    super.onCreate(savedInstanceState);

    // Clear user id tracking for Brand Details screens
    mTracker.set("&uid", "");
  }
}
