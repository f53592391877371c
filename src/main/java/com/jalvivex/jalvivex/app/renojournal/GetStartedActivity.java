/*
 * Shows the journal feature's get-started screen. Get Started logs an analytics event with the
 * user ID and the journal ID from the intent, records the click in preferences and finishes with
 * RESULT_OK. Close goes back without setting a result, so the caller receives Android's default
 * cancelled result.
 */
package com.jalvivex.jalvivex.app.renojournal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.marketing.FirebaseEvents;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;

public class GetStartedActivity extends DefaultAppCompatActivity {

    private static final String CLASS = "com.jalvivex.Jalvivex.app.renojourney.GetStartedActivity";
    private static final String TAG = "Record your Journey - Get Started";

    /**
     * Private, so intentTo is the only way to set the journal ID; a missing extra reads as -1.
     */
    private static final String ARG_REJO_ID = "arg_rejo_id";

    public static Intent intentTo(Context context, int rejoId) {
        Intent intent = new Intent(context, GetStartedActivity.class);
        intent.putExtra(ARG_REJO_ID, rejoId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setStatusBarColor(getResources().getColor(R.color.jalvivex_green_alternative));
        setContentView(R.layout.rejo__activity_get_started);

        findViewById(R.id.getStartedButton).setOnClickListener(onGetStartedClicked());
        findViewById(R.id.closeButton).setOnClickListener(onCloseClicked());
    }

    private View.OnClickListener onCloseClicked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        };
    }

    private View.OnClickListener onGetStartedClicked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseEvents.rejoStarted(JalvivexPreferences.getUserID(), getIntent().getIntExtra(ARG_REJO_ID, -1));
                // Stored before setResult and finish, so the click is already recorded when this
                // screen closes.
                JalvivexPreferences.setClickedRejoGetStarted();

                setResult(RESULT_OK);
                finish();
            }
        };
    }

    @Override
    public void onHomeSelected() {

    }

    @Override
    public String getClassName() {
        return CLASS;
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }
}
