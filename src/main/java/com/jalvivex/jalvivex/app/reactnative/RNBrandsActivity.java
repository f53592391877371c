/*
 * Builds intents for the BrandsScreen React screen in four forms: brand promos with an upsized
 * flag, promos for one category, the plain brand list, and the list for one category. All four use
 * the same screen name and flag and differ only in their props. When the activity is created, the
 * inherited tracker's &uid field is updated.
 */
package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvivex.jalvivex.app.utils.IntentUtil;

public class RNBrandsActivity extends ReactNativeActivity {
  public static final String TAG = "Brands";
  public static final String CLASS = "com.jalvivex.Jalvivex.app.reactnative.RNBrandsActivity";

  public static Intent intentToBrandPromos(Context context, Integer sizeUpgraded) {
    Bundle bundle = new Bundle();
    // sizeUpgraded must not be null, since intValue() throws on it; 1 gives showUpsizedBrandPromos
    // true, and 0, 2 or any other value gives false.
    boolean showUpsizedBrandLogo = (sizeUpgraded.intValue() == 1);
    bundle.putBoolean("showBrandPromos", true);
    bundle.putBoolean("showUpsizedBrandPromos", showUpsizedBrandLogo);
    Intent returnIntent = IntentUtil.intentWithExtra(context,
                                "screen_name",
                                "BrandsScreen",
                                RNBrandsActivity.class);
    returnIntent.putExtra("initial_props", bundle);
    returnIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    return returnIntent;
  }

  public static Intent intentToBrandPromosWithCategory(Context context, String categorySlug) {
    Bundle bundle = new Bundle();
    // Unlike the first promo intent, this one sets no showUpsizedBrandPromos key.
    bundle.putString("category", categorySlug);
    bundle.putBoolean("showBrandPromos", true);
    Intent returnIntent = IntentUtil.intentWithExtra(context,
                                "screen_name",
                                "BrandsScreen",
                                RNBrandsActivity.class);
    returnIntent.putExtra("initial_props", bundle);
    returnIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    return returnIntent;
  }

  public static Intent intentToBrands(Context context) {
    Bundle bundle = new Bundle();
    // showBrandPromos set to false is what separates the two list intents from the promo ones.
    bundle.putBoolean("showBrandPromos", false);
    Intent returnIntent = IntentUtil.intentWithExtra(context,
                                "screen_name",
                                "BrandsScreen",
                                RNBrandsActivity.class);
    returnIntent.putExtra("initial_props", bundle);
    returnIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    return returnIntent;
  }

  public static Intent intentToBrandsWithCategory(Context context, String categorySlug) {
    Bundle bundle = new Bundle();
    // The slug goes in unchecked, so a null slug gives a category key holding null.
    bundle.putString("category", categorySlug);
    bundle.putBoolean("showBrandPromos", false);
    Intent returnIntent = IntentUtil.intentWithExtra(context,
                                "screen_name",
                                "BrandsScreen",
                                RNBrandsActivity.class);
    returnIntent.putExtra("initial_props", bundle);
    returnIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    return returnIntent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Clear user id tracking for Brands screens
    mTracker.set("&uid", "");
  }
}
