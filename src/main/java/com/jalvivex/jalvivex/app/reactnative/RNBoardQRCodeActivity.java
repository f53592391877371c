package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.internal.clearcut.a_2;

public class RNBoardQRCodeActivity extends ReactNativeActivity {
  public static final String TAG = "BoardQRCode";
  public static final String CLASS = "com.jalvivex.Jalvivex.app.reactnative.RNBoardQRCodeActivity";

  /**
   * isDefaultBoard is unboxed by putInt, so passing null throws a NullPointerException.
   */
  public static Intent intentToBoardQRCode(Context context,
                                           String boardName,
                                           String boardPublicPageUrl,
                                           Integer isDefaultBoard) {

    Intent returnIntent = a_2.h(context,
                                "screen_name",
                                "BoardQRCodeScreen",
                                RNBoardQRCodeActivity.class);

    Bundle bundle = a_2.i("boardName", boardName,
                          "publicUrl", boardPublicPageUrl);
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
