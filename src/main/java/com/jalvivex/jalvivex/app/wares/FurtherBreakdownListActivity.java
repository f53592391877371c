/*
 * Shows a full-screen overlay that lists the breakdown items passed in the intent, using icons and
 * group names from resource arrays, and closes when the dismiss button is pressed. onCreate reads
 * the project id and name, the item list and the title from the intent, then either binds a
 * FurtherBreakdownListAdapter or shows a no-data message. onResume reports a screen view only when
 * both the project id and name are non-empty, so it depends on the values onCreate stored.
 * onDestroy drops those values and swaps in an empty layout before the base class tears down.
 */
package com.jalvivex.jalvivex.app.wares;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.marketing.TrackingUtil;
import com.jalvivex.jalvivex.app.wares.adapters.FurtherBreakdownListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FurtherBreakdownListActivity extends DefaultAppCompatActivity {


//  *********************************************************************************************
//
// CONSTANTS
//
//  *********************************************************************************************

    /** Class name identifier */
    private static final String CLASS = "com.jalvivex.Jalvivex.app.wares.FurtherBreakdownListActivity";
    /** Analytics id to use for this tracking screen */
    private static final String TAG = "Works Included";

//  *********************************************************************************************
//
// FIELDS
//
//  *********************************************************************************************

    private String mProjectID;
    private String mProjectName;

//  *********************************************************************************************
//
// ACTIVITY METHODS
//
//  *********************************************************************************************

    /////////////////////////////
    // onCreate
    /////////////////////////////
    @Override
    @SuppressWarnings("ConstantConditions")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wares__further_breakdown_activity);

        // This is repeated in onWindowFocusChanged, so the bars are hidden again whenever window
        // focus changes, for example after a dialog or the notification shade.
        hideSystemBars();

        Intent tIntent = getIntent();
        TextView tTitle = (TextView) findViewById(R.id.activityTitle);
        ListView tListView = (ListView) findViewById(R.id.list);
        ImageButton tDismissButton = (ImageButton) findViewById(R.id.activityCloseButton);

        // Parse intent for passed data
        List<String> tItemList = null;
        String tHeader = "";
        boolean tValidBinds = false;
        // With a null intent every extra keeps its default, tValidBinds stays false and the
        // no-data message is shown.
        if (tIntent != null) {
            mProjectID = tIntent.getStringExtra("intent_project_id");
            mProjectName = tIntent.getStringExtra("intent_project_name");
            tItemList = tIntent.getStringArrayListExtra("intent_list_item");
            tHeader = tIntent.getStringExtra("intent_overlay_title");

            // The list is bound only when it is non-null and holds at least one item; an empty
            // list gives false, just as a missing one does.
            tValidBinds = tItemList != null && tItemList.size() > 0;
        }
        // Missing extras become empty strings, so onResume can test their length without a null
        // check and will simply skip tracking.
        mProjectID = (mProjectID == null ? "" : mProjectID);
        mProjectName = (mProjectName == null ? "" : mProjectName);

        // Obtain all the icons for view objects
        TypedArray tIcons = getResources().obtainTypedArray(R.array.projects_further_breakdown_icons);
        // Icon ids are copied in array order; an entry with no resource yields 0, the default
        // passed to getResourceId.
        ArrayList<Integer> tIconResources = new ArrayList<Integer>();
        for (int ai = 0; ai < tIcons.length(); ai++) {
            tIconResources.add(tIcons.getResourceId(ai, 0));
        }
        // The ids are already copied into tIconResources, so the TypedArray can be released before
        // the adapter is built.
        tIcons.recycle();

        // Now bind a list
        if (tValidBinds) {
            // Compose the adapter to bind
            List<String> tGroupList = Arrays.asList(getResources().getStringArray(R.array.projects_further_breakdown_items));
            // The same items array is passed both as a List and as a raw array, together with a
            // second array; the adapter decides how these are matched against the passed items and
            // icons.
            FurtherBreakdownListAdapter tAdapter = new FurtherBreakdownListAdapter(this,
                    tItemList, tGroupList, tIconResources,
                    getResources().getStringArray(R.array.projects_further_breakdown_items),
                    getResources().getStringArray(R.array.projects_further_breakdown_items_to_local));
            tListView.setAdapter(tAdapter);
            tTitle.setText(tHeader);
        } else {
            // No adapter is set on this path, so the list stays empty and only the message is
            // visible.
            tTitle.setText(R.string.MSG_PROJ_NO_DATA_TO_SHOW);
        }

        // Now add event to exit button
        tDismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only finishes the activity; no result is set for the caller.
                FurtherBreakdownListActivity.this.finish();
            }
        });
    }

    /////////////////////////////
    // onDestroy
    /////////////////////////////
    @Override
    public void onDestroy() {
        // Clear / kill member objects if applicable
        mProjectID = null;
        // Both fields are nulled here, so onResume's null checks also cover a call that arrives
        // after destruction.
        mProjectName = null;
        // Now kill off all views
        setContentView(R.layout.clean);
        // Now call super
        super.onDestroy();
    }

//  *********************************************************************************************
//
// IMPLEMENTATION METHODS
//
//  *********************************************************************************************

    ///////////////////////////
    // onWindowFocusChanged
    ///////////////////////////
    @Override
    public void onWindowFocusChanged(boolean b) {
        super.onWindowFocusChanged(b);
        hideSystemBars();
    }

//  *********************************************************************************************
//
// INHERITED METHODS
//
//  *********************************************************************************************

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

//  *********************************************************************************************
//
// INHERITED TEMPLATE METHODS
//
//  *********************************************************************************************

    @Override
    public void onResume() {
        super.onResume();

        // Analytics tracking
        if (mProjectID != null && mProjectID.length() > 0 && mProjectName != null && mProjectName.length() > 0){
            // Passes the category "Project", the name, the id and TAG as the screen label, because
            // getScreenName returns an empty string.
            TrackingUtil.trackScreenView(this, "Project", mProjectName, mProjectID, TAG);
        }
    }

    @Override
    public void onHomeSelected() {
        // Nothing to do
    }
}
