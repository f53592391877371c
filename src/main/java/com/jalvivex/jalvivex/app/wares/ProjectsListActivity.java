/*
 * Lists a company's projects in a RecyclerView, skipping the project passed in, and opens a
 * project's detail screen when a row is tapped. onCreate reads the company id and name, the id to
 * exclude and a header string, builds the path parameters (companyID) and request parameters
 * (populate[images]), and asks CannonManagerList to load the first page into the adapter. When
 * that first load succeeds, FirstLoadCallback hides the loading view and attaches an
 * OtherWaresScrollListener, which reads the same two activity maps to request further pages.
 * onDestroy detaches the adapter, clears the path map, and requests garbage collection off the
 * main thread.
 */
package com.jalvivex.jalvivex.app.wares;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.marketing.TrackingUtil;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerList;
import com.jalvivex.jalvivex.app.wares.adapters.ProjectsListAdapter;
import com.jalvivex.jalvivex.models.Project;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;
import com.jalvivex.jalvivex.ui.widget.recyclerview.listeners.LoadMoreOnScrollListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity that allows a user to view all the projects of a company
 */
public class ProjectsListActivity extends DefaultAppCompatActivity implements DefaultAdapter.OnItemClickListener<Project> {

    //  *********************************************************************************************
//
// CONSTANTS
//
//  *********************************************************************************************

    /** Class name identifier */
    private static final String CLASS = "com.jalvivex.Jalvivex.app.wares.ProjectsListActivity";
    /** Analytics id to use for this tracking screen */
    private static final String TAG = "More Projects";

//  *********************************************************************************************
//
// FIELDS
//
//  *********************************************************************************************

    /** Passed company identifier */
    private int mCompanyID = -1;
    /** Passed company name */
    private String mCompanyName;

    /** Recycle view showing all first N items or all values */
    private RecyclerView mRecyclerView;
    /** Path parameter to utilise for load more view */
    private Map<String,String> mPathParamsMap;
    /** Request parameter for async task */
    private Map<String,String> mRequestParamsMap;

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
        setContentView(R.layout.wares__other_wares_activity);

        Intent tIntent = getIntent();
        // Without an intent only the layout is set: no title, adapter or load, and mCompanyID
        // stays -1, so onResume will not track.
        if (tIntent == null) {
            return;
        }

        // Parse parameters
        String tTitle;
        String tWareCount;
        int tExcludeID;
        // A missing id defaults to -1, which is also the value onResume treats as unknown; in that
        // case the companyID path parameter becomes "-1".
        mCompanyID = tIntent.getIntExtra("intent_company_id", -1);
        tExcludeID = tIntent.getIntExtra("intent_project_id", -1);
        //Parse intent for passed data
        mCompanyName = tIntent.getStringExtra("intent_company_name");
        // A null name is normalised to "" and written back, so mCompanyName is non-null from here
        // on and the title is simply blank.
        tTitle = mCompanyName == null ? "" : mCompanyName;
        mCompanyName = tTitle;
        tWareCount = tIntent.getStringExtra("intent_ware_count_string");

        // Setup action bar title
        setupCustomActionBar(tTitle);
        // Set header wares view
        ((TextView)findViewById(R.id.otherWareHeader)).setText(tWareCount == null ? "" : tWareCount);

        // Setup the recycler view
        mRecyclerView = (RecyclerView) findViewById(R.id.otherWaresList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the id of the project to exclude, which is -1 when the extra is
        // absent.
        ProjectsListAdapter tRecyclerAdapter = new ProjectsListAdapter(this, tExcludeID);
        tRecyclerAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(tRecyclerAdapter);

        // Compose path parameters
        mPathParamsMap = new HashMap<String,String>();
        // For example, a company id of 42 is stored as "42". The scroll listener later returns
        // this same map, so it must stay populated for as long as more pages can load.
        mPathParamsMap.put("companyID", String.valueOf(mCompanyID));
        // Compose request parameters
        mRequestParamsMap = new HashMap<String, String>();
        // This is sent with the first load and, through getRequestParamsMap, with every later
        // page.
        mRequestParamsMap.put("populate[images]","true");

        // Now load the company projects
        CannonManagerList tCannon = CannonManagerList.getInstance();
        // FirstLoadCallback handles success; the anonymous callback handles failure by removing
        // the loading view.
        tCannon.loadCompanyProjects(this, tRecyclerAdapter, mPathParamsMap, mRequestParamsMap, new FirstLoadCallback(), new LoadMoreOnScrollListener.ErrorCallback() {
            @Override
            public void onError() {
                // If onDestroy has already cleared mRecyclerView, the error arrives too late and
                // the view is left alone.
                if(mRecyclerView != null)
                {
                    hidePageLoading();
                }
            }
        });
    }

    /** Hides the page loading progress bar */
    private void hidePageLoading()
    {
        // Hide the page loading
        View tPageLoading = findViewById(R.id.pageLoading);
        // findViewById returns null when the current layout has no pageLoading view, for example
        // after onDestroy swaps in the clean layout.
        if (tPageLoading != null) {
            tPageLoading.setVisibility(View.GONE);
        }
    }

    /////////////////////////////
    // onDestroy
    /////////////////////////////
    @Override
    public void onDestroy() {
        // Clear / kill member objects if applicable
        if (mRecyclerView != null) {
            // The adapter is detached before the views are removed and the field is nulled;
            // callbacks check that field to tell whether the screen is still alive.
            mRecyclerView.setAdapter(null);
            mRecyclerView.removeAllViews();
            mRecyclerView = null;
        }
        if(mPathParamsMap != null)
        {
            // After this, getPathParamsMap on any surviving scroll listener returns null.
            mPathParamsMap.clear();
            mPathParamsMap = null;
        }
        mCompanyName = null;

        // Now kill off all views
        setContentView(R.layout.clean);
        // The base teardown runs only after the content has been replaced by the clean layout.
        super.onDestroy();

        // Garbage collection
        AsyncTask.execute(new Runnable() {
            private Runtime runtime  = Runtime.getRuntime();

            @Override
            public void run() {
                // Queued on AsyncTask's executor, so the collection request runs off the main
                // thread after destruction has finished.
                runtime.gc();
            }
        });
    }

//  *********************************************************************************************
//
// INTERFACE METHODS
//
//  *********************************************************************************************

    @Override
    public void onItemClick(int pPosition, Project pValue) {

        // A click with no project is ignored.
        if(pValue == null)
        {
            return;
        }

        Intent tIntent = new Intent(ProjectsListActivity.this, ProjectInformationActivity.class);
        tIntent.putExtra("intent_ware_id", pValue.getUID());
        tIntent.putExtra("intent_company_id", pValue.getCompanyID());
        tIntent.putExtra("intent_image_id", pValue.getCoverImageID());
        // If ProjectInformationActivity is already in the task, the activities above it are
        // cleared and that instance receives the new intent.
        tIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(tIntent);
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
        if (mCompanyID != -1 && mCompanyName != null && mCompanyName.length() > 0) {
            // Tracks only with a real company id and a non-empty name, sending the id as a string,
            // for example 42 as "42".
            TrackingUtil.trackScreenView(this, "Professional", mCompanyName, String.valueOf(mCompanyID), TAG);
        }
    }

    @Override
    public void onHomeSelected() {
        // The home button behaves the same as the back button.
        onBackPressed();
    }

//  *********************************************************************************************
//
// INNER CLASSES
//
//  *********************************************************************************************


    /**
     * Scroll listener that loads further projects of the company
     */
    public class OtherWaresScrollListener extends LoadMoreOnScrollListener
    {
        /////////////////////////////
        // Constructor
        /////////////////////////////
        public OtherWaresScrollListener() {
            super(9);
        }

        @Override
        public Map<String, String> getPathParamsMap() {
            // Both getters return the activity's live fields rather than copies, so every page
            // uses the same companyID and populate parameters.
            return mPathParamsMap;
        }

        @Override
        public Map<String, String> getRequestParamsMap() {
            return mRequestParamsMap;
        }

    }

    /**
     * Class responsible for handling first load of projects results from WS
     */
    public class FirstLoadCallback implements LoadMoreOnScrollListener.SuccessCallback
    {
        @Override
        public void onSuccess(Object result) {
            // mHasBeenDestroyed is inherited; together with the null check and isFinishing, it
            // stops a late response from touching a closing screen.
            if(!mHasBeenDestroyed && mRecyclerView != null && !isFinishing()) {

                // Hide the page loading
                hidePageLoading();

                // A fresh listener is attached only after the first page arrives, so scrolling
                // cannot request further pages before the initial results exist.
                final OtherWaresScrollListener tScrollListener = new OtherWaresScrollListener();
                // First remove any scroll listeners
                mRecyclerView.removeOnScrollListener(tScrollListener);
                // Now subscribe to the on scroll listener
                mRecyclerView.addOnScrollListener(tScrollListener);
            }
        }
    }

}
