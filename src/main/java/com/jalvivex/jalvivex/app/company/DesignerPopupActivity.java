/*
 * Shows a full-screen profile popup for one designer passed in the launching intent as a
 * parcelable, along with a company id and name that are used only for screen tracking. onCreate
 * reads the extras and fills the avatar, name, description, school and years-of-experience views,
 * hiding the school and experience rows when those values are empty or -1. onResume sends a screen
 * view only when onCreate has stored a designer name and the intent supplied both a company name
 * and an id. onDestroy drops the held references before swapping in a blank layout.
 */
package com.jalvivex.jalvivex.app.company;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.marketing.TrackingUtil;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.models.Designer;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;
import com.jalvivex.jalvivex.ui.widget.RoundedFadeInNetworkImageView;

import java.util.Locale;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

public class DesignerPopupActivity extends DefaultAppCompatActivity {
    private static final String TAG     = "Designer";
    private static final String CLASS   = "com.jalvivex.Jalvivex.app.company.DesignerPopupActivity";

    /**
     * Set from the intent extra; when the extra is missing it stays null and onCreate stops after
     * laying out an empty screen.
     */
    private Designer mDesigner;
    private String mDesignerName;
    private String mCompanyName;
    /**
     * Defaults to -1 when the intent carries no id, and onResume treats -1 as unknown and skips
     * tracking.
     */
    private int mCompanyID;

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
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the activity is already finishing when the base onCreate returns, no layout or data
        // is set up.
        if (!isFinishing()) {

            setContentView(R.layout.company__designer_activity);


            // Hide the status bar.
            hideSystemBars();

            final Intent intent = getIntent();
            if (intent != null) {
                mDesigner = intent.getParcelableExtra("intent_designer");
                mCompanyID = intent.getIntExtra("intent_company_id", -1);
                mCompanyName = intent.getStringExtra("intent_company_name");
            }

            // No designer passed in, no point displaying the page.
            if (mDesigner == null) {
                // Returning here leaves mDesignerName null, so onResume never tracks this screen.
                return;
            }

            // A RequestException from the image request is logged and reported, and the text
            // fields below are still filled.
            try {
                RoundedFadeInNetworkImageView avatar =
                        (RoundedFadeInNetworkImageView)findViewById(R.id.avatar);
                avatar.setDefaultImageResId(R.drawable.ic_user_default_photo);
                avatar.setImageUrl(mDesigner.getAvatarUrl(), GsonProvider.getImageLoader(),
                        BaseResourcePoint.getImageRequestHeaders());
            } catch (RequestException e) {
                e.printStackTrace();
                CrashlyticsUtil.logException(e);
            }

            mDesignerName = mDesigner.getName();
            ((TextView) findViewById(R.id.name)).setText(mDesignerName);

            ((TextView) findViewById(R.id.description)).setText(mDesigner.getDescription());

            // If no school, hide the label and the school name
            if (mDesigner.getSchool().isEmpty()) {
                findViewById(R.id.schoolHolder).setVisibility(View.GONE);
            } else {
                ((TextView) findViewById(R.id.school)).setText(mDesigner.getSchool());
            }

            // If no years of experience, hide the label and years of experience
            final Integer experience = mDesigner.getYearsOfExperience();
            // -1 marks an unknown value. Any other number, such as 5, is shown as "5", formatted
            // with Locale.US so the digits do not follow the device locale.
            if (experience == -1) {
                findViewById(R.id.yearsOfExperienceHolder).setVisibility(View.GONE);
            } else {
                ((TextView) findViewById(R.id.yearsOfExperience)).setText(String.format(Locale.US,
                        "%d", experience));
            }

            ((TextView) findViewById(R.id.activityTitle)).setText(
                    getString(R.string.MSG_PROFESSIONAL_DESIGNER_PROFILE));

            findViewById(R.id.activityCloseButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        mDesigner = null;
        mDesignerName = null;
        mCompanyName = null;

        // Replacing the content with the blank layout detaches the profile views before the base
        // class runs its own teardown.
        setContentView(R.layout.clean);
        super.onDestroy();
    }

    @Override
    public void onHomeSelected() {
        // No-op
    }

    @Override
    public void onResume() {
        // Tracking needs all three values. For example, company id 42 is sent as the string "42",
        // together with the company name, the fixed section labels and the designer name.
        super.onResume();

        // Set up track variables to a valid value
        if (mDesignerName != null &&
                mDesignerName.length() > 0 &&
                mCompanyName != null &&
                mCompanyName.length() > 0 &&
                mCompanyID != -1) {
            // Track pageview
            TrackingUtil.trackScreenView(this,
                    "Professional", mCompanyName, String.valueOf(mCompanyID), "Designer",
                    mDesignerName);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Hides the system bars again on every focus change, not only once in onCreate.
        hideSystemBars();
    }
}
