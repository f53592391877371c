package com.jalvivex.jalvivex.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;

/**
 * Screen that only shows the more__screen layout. It reads no intent extras.
 */
public class MoreActivity extends DefaultAppCompatActivity {
    // #region Constants ===========================================================================
    private static final String TAG = "More Activity";
    public static final String CLASS = "com.jalvivex.Jalvivex.app.MoreActivity";
    // #endregion Constants ========================================================================

    // #region Construct ===========================================================================
    public static Intent intentTo(Context context) {
        // No extras are added, which matches onCreate reading none.
        return new Intent(context, MoreActivity.class);
    }
    // #endregion Construct ========================================================================

    // #region Overrides ===========================================================================
    /**
     * Returns the package and class name of the activity
     *
     * @return the activity Class name
     */
    @Override public String getClassName() {
        return MoreActivity.CLASS;
    }

    /**
     * Screen name of the activity
     *
     * @return the screen name
     */
    @Override
    public String getScreenName() {
        return "";
    }
    /**
     * @return this activity
     */
    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout only. No views are wired or bound here.
        setContentView(R.layout.more__screen);
    }

    /**
     * Selecting home on this screen does nothing.
     */
    @Override
    public void onHomeSelected() {
        // NO-OP
    }
    // #endregion Overrides ========================================================================

}
