/*
 * Builds the intent for the BoardQRCodeScreen React screen from a board name, a public page URL
 * and a default-board flag, and updates the inherited tracker's &uid field when the activity is
 * created.
 */
package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvivex.jalvivex.app.utils.IntentUtil;

public class RNBoardQRCodeActivity extends ReactNativeActivity {
  public static final String TAG = "BoardQRCode";
  public static final String CLASS = "com.jalvivex.Jalvivex.app.reactnative.RNBoardQRCodeActivity";

  public static Intent intentToBoardQRCode(Context context,
                                           String boardName,
                                           String boardPublicPageUrl,
                                           Integer isDefaultBoard) {

    Intent returnIntent = IntentUtil.intentWithExtra(context,
                                "screen_name",
                                "BoardQRCodeScreen",
                                RNBoardQRCodeActivity.class);

    // The public page URL is stored under the key publicUrl, not under its parameter name.
    Bundle bundle = IntentUtil.stringBundle("boardName", boardName,
                          "publicUrl", boardPublicPageUrl);
    // isDefaultBoard is unboxed here, so a null value throws NullPointerException before any
    // intent is returned.
    bundle.putInt("isDefaultBoard", isDefaultBoard);

    returnIntent.putExtra("initial_props", bundle);
    returnIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

    return returnIntent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Clear user id tracking for Board QR Code screens
    mTracker.set("&uid", "");
  }
}
