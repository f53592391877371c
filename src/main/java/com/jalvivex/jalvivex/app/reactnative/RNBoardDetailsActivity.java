package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Unlike the other screens, this one builds its intent directly rather than through the helper.
 */
public class RNBoardDetailsActivity extends ReactNativeActivity {
  public static final String TAG = "Board Details";
  public static final String CLASS = "com.jalvivex.Jalvivex.app.reactnative.RNBoardDetailsActivity";

  /**
   * @param boardId     The id of the board
   * @return screen intent action
   */
  public static Intent intentToBoardDetails(Context context, int boardId) {
    Intent returnIntent = new Intent(context, RNBoardDetailsActivity.class);
    returnIntent.putExtra("screen_name", "BoardDetailsScreen");
    returnIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    Bundle bundle = new Bundle();
    if (boardId > -1) {
      bundle.putInt("boardId", boardId);
    }

    returnIntent.putExtra("initial_props", bundle);
    // Adding the same flag twice has no effect, because flags are OR-ed together.
    returnIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    return returnIntent;
  }

  /**
   * @param boardId     The id of the board
   * @param inviteHash  The invite hash for the board
   * @return screen intent action
   */
  public static Intent intentToBoardDetailsWithInviteHash(Context context,
                                                          int boardId,
                                                          String inviteHash) {
    Intent returnIntent = new Intent(context, RNBoardDetailsActivity.class);
    returnIntent.putExtra("screen_name", "BoardDetailsScreen");
    returnIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    Bundle bundle = new Bundle();
    if (boardId > -1) {
      bundle.putInt("boardId", boardId);
      bundle.putString("inviteHash", inviteHash);
    }

    returnIntent.putExtra("initial_props", bundle);
    returnIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    return returnIntent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Clear user id tracking for Board Details screens
    mTracker.set("&uid", "");
  }
}
