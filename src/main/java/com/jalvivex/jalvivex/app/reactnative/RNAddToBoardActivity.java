/*
 * Builds the intent that opens the AddToBoardScreen React screen, passing an optional project and
 * image as JSON strings inside the initial_props bundle, and updates the inherited tracker's &uid
 * field when the activity is created.
 */
package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvivex.jalvivex.app.utils.IntentUtil;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.models.Image;
import com.jalvivex.jalvivex.models.Project;

import com.albetia.cannon.GsonProvider;

public class RNAddToBoardActivity extends ReactNativeActivity {
  public static final String TAG = "AddToBoard";
  public static final String CLASS = "com.jalvivex.Jalvivex.app.reactnative.RNAddToBoardActivity";

  public static Intent intentToAddToBoard(Context context,
                                          Project project,
                                          Image image) {

    Intent returnIntent = IntentUtil.intentWithExtra(context,
                                "screen_name",
                                "AddToBoardScreen",
                                RNAddToBoardActivity.class);
    // Each argument that is non-null and serializes goes in as a JSON string: resource for the
    // project, image for the image. A null argument or a Gson failure leaves its key out, and the
    // failure is only logged, so the intent is still returned.
    Bundle bundle = new Bundle();

    if (project != null) {
      try {
        bundle.putString("resource", GsonProvider.getInstance().gson.toJson(
            project));
      } catch (Exception e) {
        CrashlyticsUtil.logException(e);
      }
    }

    if (image != null) {
      try {
        bundle.putString("image", GsonProvider.getInstance().gson.toJson(image));
      } catch (Exception e) {
        CrashlyticsUtil.logException(e);
      }
    }

    returnIntent.putExtra("initial_props", bundle);
    returnIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

    return returnIntent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The parent's onCreate runs first, before the inherited mTracker is touched.
    super.onCreate(savedInstanceState);

    // Clear user id tracking for Add to Board screens
    mTracker.set("&uid", "");
  }
}
