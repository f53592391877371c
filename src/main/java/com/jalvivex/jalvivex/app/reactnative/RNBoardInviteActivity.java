/*
 * Builds the intent for the BoardInviteScreen React screen with an invite hash as its only prop,
 * and updates the inherited tracker's &uid field when the activity is created.
 */
package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvivex.jalvivex.app.utils.IntentUtil;

public class RNBoardInviteActivity extends ReactNativeActivity {
  public static final String TAG = "BoardInvite";
  public static final String CLASS = "com.jalvivex.Jalvivex.app.reactnative.RNBoardInviteActivity";

  public static Intent intentToBoardInvite(Context context, String inviteHash) {
    Intent returnIntent = IntentUtil.intentWithExtra(context,
                                "screen_name",
                                "BoardInviteScreen",
                                RNBoardInviteActivity.class);
    Bundle bundle = new Bundle();
    // The hash is put without a null check, so a null hash still creates an inviteHash key holding
    // null.
    bundle.putString("inviteHash", inviteHash);

    returnIntent.putExtra("initial_props", bundle);
    returnIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

    return returnIntent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Clear user id tracking for Board Invite screens
    mTracker.set("&uid", "");
  }
}
