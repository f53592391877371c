package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class RNBrandRFQFormActivity extends ReactNativeActivity {
  public static final String TAG = "BrandRFQForm";
  public static final String CLASS = "com.jalvivex.Jalvivex.app.reactnative.RNBrandRFQFormActivity";

  /**
   * Opens this screen with the screen name BrandRFQFormScreen. No initial_props extra is attached.
   */
  public static Intent intentToBrandRFQForm(Context context) {
    Intent returnIntent = new Intent(context, RNBrandRFQFormActivity.class);
    returnIntent.putExtra("screen_name", "BrandRFQFormScreen");
    returnIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

    return returnIntent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Clear user id tracking for Brand RFQ Form screens
    mTracker.set("&uid", "");
  }
}
