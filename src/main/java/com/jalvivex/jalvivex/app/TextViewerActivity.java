/*
 * Shows a title and a block of text handed over in the launching Intent, with a close button.
 * intentTo writes both extras, and onCreate reads them back into the data-bound layout.
 */
package com.jalvivex.jalvivex.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.databinding.TextviewerActivityBinding;

public class TextViewerActivity extends DefaultAppCompatActivity {
    // #region Constants ===========================================================================
    public static final String CLASS = "com.jalvivex.Jalvivex.app.TextViewerActivity";
    /**
     * Reported as the screen name by getScreenName.
     */
    private static final String TAG = "Text Viewer";
    /**
     * The extra keys are private, so an intent carrying them has to be built through intentTo.
     */
    private static final String ARG_TEXT = "arg_text";
    private static final String ARG_TITLE = "arg_title";
    // #endregion Constants ========================================================================

    // #region Variables ===========================================================================
    private TextviewerActivityBinding binding;

    // #endregion Variables ========================================================================

    public static Intent intentTo(Context context, String title, String text) {
        // IntentUtil builds an intent for this activity that already holds the title extra; the
        // text is added after it under ARG_TEXT.
        Intent intent = com.jalvivex.jalvivex.app.utils.IntentUtil.intentWithExtra(context, ARG_TITLE, title, TextViewerActivity.class);
        intent.putExtra(ARG_TEXT, text);

        return intent;
    }

    // #region Overrides ===========================================================================
    /**
     * Returns the package and class name of the activity
     *
     * @return the activity Class name
     */
    @Override
    public String getClassName() {
        return TextViewerActivity.CLASS;
    }

    /**
     * Screen name of the activity
     *
     * @return the screen name
     */
    @Override
    public String getScreenName() {
        return TAG;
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

        // DataBindingUtil inflates the layout, sets it as the content view and returns the
        // generated binding, whose fields give direct access to the title, text and close button
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.textviewer__activity);

        // A missing extra is null, which TextView shows as empty text.
        binding.title.setText(getIntent().getStringExtra(ARG_TITLE));
        binding.text.setText(getIntent().getStringExtra(ARG_TEXT));
        binding.closeButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Close goes through onBackPressed, the same path as the system Back key.
                        onBackPressed();
                    }
                }
        );
    }

    @Override public void onHomeSelected() {
        // NO-OP
    }
    // #endregion Overrides ========================================================================

}
