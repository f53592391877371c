/*
 * Builds the intent for the BoardPinScreen React screen with a board pin string as its only prop,
 * and updates the inherited tracker's &uid field when the activity is created.
 */
package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvivex.jalvivex.app.utils.IntentUtil;

public class RNBoardPinActivity extends ReactNativeActivity {
  public static final String TAG = "BoardPin";
  public static final String CLASS = "com.jalvivex.Jalvivex.app.reactnative.RNBoardPinActivity";

  public static Intent intentToBoardPin(Context context, String boardPin) {
    Intent returnIntent = IntentUtil.intentWithExtra(context,
                                "screen_name",
                                "BoardPinScreen",
                                RNBoardPinActivity.class);
    Bundle bundle = new Bundle();
    // Put without a null check, so a null pin gives a boardPin key holding null.
    bundle.putString("boardPin", boardPin);

    returnIntent.putExtra("initial_props", bundle);
    returnIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

    return returnIntent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Clear user id tracking for Board Pin screens
    mTracker.set("&uid", "");
  }
}
