/*
 * Edits a journal's renovation specs and returns the saved specs to the caller. intentTo packs the
 * specs and the journal ID, and onCreate shows the specs in RenoSpecsWidget and wires the buttons
 * only when specs arrived. Each widget update calls onUpdate. onUpdate swaps the save button's
 * look and click listener between a validating handler and one that posts the fields through
 * updateJournalSpecs. On a non-null response the activity logs an analytics event, puts the
 * updated specs in the result under ARG_JOURNAL and finishes.
 */
package com.jalvivex.jalvivex.app.renojournal;

import com.android.volley.Response;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.marketing.FirebaseEvents;
import com.jalvivex.jalvivex.app.renojournal.widgets.RenoSpecsWidget;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.listeners.GlobalGenericErrorListener;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost;
import com.jalvivex.jalvivex.databinding.RejoActivityEditSpecsBinding;
import com.jalvivex.jalvivex.models.JournalInfo;
import com.jalvivex.jalvivex.models.JournalSummary;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class EditRenoSpecsActivity extends DefaultAppCompatActivity implements RenoSpecsWidget.RenoSpecsListener {
    public static final String CLASS = "com.jalvivex.Jalvivex.app.renojournal.EditRenoSpecsActivity";
    public static final String ARG_JOURNAL = "arg_journal";
    public static final String ARG_REJO_ID = "arg_rejo_id";
    private static final String TAG = "Edit Reno Specs";
    private JournalInfo mSpecs;
    private RejoActivityEditSpecsBinding binding;

    public static Intent intentTo(Context context, int rejoId, JournalInfo specs) {
        Intent intent = new Intent(context, EditRenoSpecsActivity.class);
        intent.putExtra(ARG_REJO_ID, rejoId);
        intent.putExtra(ARG_JOURNAL, specs);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.rejo__activity_edit_specs);
        binding.title.setText(R.string.MSG_JOURNAL_SHARE_INFO_TITLE);
        // If this extra is missing, no buttons or widget listener are set below and the screen
        // does nothing.
        mSpecs = getIntent().getParcelableExtra(ARG_JOURNAL);
        if (mSpecs != null) {
            binding.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            // Save starts with the sending handler, not the validating one, and keeps it until the
            // widget first calls onUpdate.
            binding.btnSave.setOnClickListener(onSaveClicked());
            binding.renoSpecsWidget.setListener(this);
            binding.renoSpecsWidget.showJournalSpecs(mSpecs);
            // The start-edit event is logged only while this preference flag is false; the journal
            // ID defaults to -1 if the extra is absent.
            if (!JalvivexPreferences.isRejoEditSpecsOneTime()) {
                FirebaseEvents.rejoStartEditInfo(JalvivexPreferences.getUserID(), getIntent().getIntExtra(ARG_REJO_ID, -1));
            }
        }
    }

    @Override
    public void onUpdate() {
        // Four rules enable saving: budget and area size are non-null and not "0", and property
        // type and property status are non-empty.
        if ((binding.renoSpecsWidget.getFieldValue("budget") != null) && (!binding.renoSpecsWidget.getFieldValue("budget").equals("0"))
                && (!TextUtils.isEmpty(binding.renoSpecsWidget.getFieldValue("propertyType")))
                && (!TextUtils.isEmpty(binding.renoSpecsWidget.getFieldValue("propertyStatus")))
                && (binding.renoSpecsWidget.getFieldValue("areaSize") != null)
                && (!binding.renoSpecsWidget.getFieldValue("areaSize").equals("0"))) {

            binding.backgroundBtnSave.setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_solid_rounded_5dp_green));
            binding.btnSave.setOnClickListener(onSaveClicked());
        } else {
            binding.backgroundBtnSave.setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_solid_rounded_5dp_bb));
            // When a rule fails, the button stays tappable, but taps go to onDisabledSaveClicked,
            // which reports what is missing.
            binding.btnSave.setOnClickListener(onDisabledSaveClicked());
        }
    }

    private View.OnClickListener onDisabledSaveClicked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in a fixed order and only the first failure is shown. Example: with
                // property type empty and area size "0", only the property-type message appears.
                if (TextUtils.isEmpty(binding.renoSpecsWidget.getFieldValue("propertyType"))) {
                    Toast.makeText(EditRenoSpecsActivity.this, R.string.MSG_RFQ_ERROR_PROPERTY_TYPE, Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(binding.renoSpecsWidget.getFieldValue("propertyStatus"))) {
                    Toast.makeText(EditRenoSpecsActivity.this, R.string.MSG_RFQ_ERROR_NEW_RESALE, Toast.LENGTH_SHORT).show();
                    return;
                }

                if ((binding.renoSpecsWidget.getFieldValue("areaSize") == null) || (binding.renoSpecsWidget.getFieldValue("areaSize").equals("0"))) {
                    Toast.makeText(EditRenoSpecsActivity.this, R.string.MSG_RFQ_ERROR_AREA_SIZE, Toast.LENGTH_SHORT).show();
                    return;
                }

                if ((binding.renoSpecsWidget.getFieldValue("budget") == null) || (binding.renoSpecsWidget.getFieldValue("budget").equals("0"))) {
                    Toast.makeText(EditRenoSpecsActivity.this, R.string.MSG_RFQ_ERROR_RENOVATION_BUDGET, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        };
    }

    private View.OnClickListener onSaveClicked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only fields that have values go into the map; a null budget, area size or date,
                // or an empty type or status, is left out.
                Map<String, String> updateMap = new HashMap<>();
                if (binding.renoSpecsWidget.getFieldValue("budget") != null) {
                    updateMap.put("budget", binding.renoSpecsWidget.getFieldValue("budget"));
                }
                if (binding.renoSpecsWidget.getFieldValue("areaSize") != null) {
                    updateMap.put("areaSize", binding.renoSpecsWidget.getFieldValue("areaSize"));
                }

                if (!TextUtils.isEmpty(binding.renoSpecsWidget.getFieldValue("propertyType"))) {
                    updateMap.put("propertyType", binding.renoSpecsWidget.getFieldValue("propertyType"));
                }
                if (!TextUtils.isEmpty(binding.renoSpecsWidget.getFieldValue("propertyStatus"))) {
                    updateMap.put("propertyStatus", binding.renoSpecsWidget.getFieldValue("propertyStatus"));
                }
                // completionDate has three cases: null is left out, an empty string is sent as "",
                // and any other value is parsed as epoch milliseconds and sent as the first day of
                // that month.
                if (binding.renoSpecsWidget.getFieldValue("completionDate") != null) {
                    if (!binding.renoSpecsWidget.getFieldValue("completionDate").isEmpty()) {
                        // The pattern fixes the day to 01 and uses the default time zone and
                        // locale. Example: a value falling on the 17th of a month is sent as that
                        // month's year and month followed by -01.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-01");
                        // The value must be a decimal number; Long.valueOf throws
                        // NumberFormatException otherwise.
                        Date date = new Date(Long.valueOf(binding.renoSpecsWidget.getFieldValue("completionDate")));
                        updateMap.put("completionDate", dateFormat.format(date));
                    } else {
                        updateMap.put("completionDate", "");
                    }
                }
                CannonManagerPost.getInstance().updateJournalSpecs(updateMap, new Response.Listener<JournalSummary>() {
                    @Override
                    public void onResponse(JournalSummary journalSummary) {
                        // A null response, or one that arrives after destruction, is ignored and
                        // leaves the screen as it is.
                        if (journalSummary == null || mHasBeenDestroyed) {
                            return;
                        }

                        // The same flag checked in onCreate decides which event is logged:
                        // start-save while it is false, share-edit once it is set.
                        if (!JalvivexPreferences.isRejoEditSpecsOneTime()) {
                            FirebaseEvents.rejoStartSaveInfo(JalvivexPreferences.getUserID(), getIntent().getIntExtra(ARG_REJO_ID, -1));
                        } else {
                            FirebaseEvents.rejoShareEditInfo(JalvivexPreferences.getUserID(), getIntent().getIntExtra(ARG_REJO_ID, -1));
                        }

                        Intent intent = new Intent();
                        // The result uses the same ARG_JOURNAL key as the input extra, so the
                        // caller reads back the specs returned by the server.
                        intent.putExtra(ARG_JOURNAL, journalSummary.getSpecs());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }, new GlobalGenericErrorListener(EditRenoSpecsActivity.this));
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
