/*
 * Shows the reviews of one company in a full-screen popup list that loads further pages as the
 * user scrolls. onCreate reads the company id and name from the intent, sets up the RecyclerView
 * and calls refreshReviews, which creates the ReviewsAdapter and the path parameters and starts
 * the first load through CannonManagerList. When that first load succeeds, FirstLoadCallback
 * attaches a LoadMoreReviewsOnScrollListener that reads the same mPathParamsMap, so later pages
 * target the same company. Tapping a project image opens ImageExpandActivity. onDestroy releases
 * the adapter, the list and the parameters.
 */
package com.jalvivex.jalvivex.app.company;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.company.adapters.ReviewsAdapter;
import com.jalvivex.jalvivex.app.imageexpand.ImageExpandActivity;
import com.jalvivex.jalvivex.app.marketing.TrackingUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerList;
import com.jalvivex.jalvivex.models.Review;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;
import com.jalvivex.jalvivex.ui.widget.recyclerview.listeners.LoadMoreOnScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Popup Activity that shows all reviews for a company.
 */
public class ReviewPopupActivity extends DefaultAppCompatActivity {
    private static final String TAG     = "More Reviews";
    private static final String CLASS   = "com.jalvivex.Jalvivex.app.company.ReviewPopupActivity";

    private ReviewsAdapter mAdapter;
    private String mCompanyName;
    /**
     * -1 means no id was passed; in that case the path parameter carries "-1" and onResume skips
     * tracking.
     */
    private int mCompanyID = -1;
    private RecyclerView mRecyclerView;
    /**
     * Created once in refreshReviews and shared by the first load and the scroll listener;
     * onDestroy clears it and sets it to null.
     */
    private Map<String, String> mPathParamsMap;

    /**
     * The {@link LoadMoreOnScrollListener.SuccessCallback} for the
     * first load in order to set up the scroll listener properly.
     */
    public class FirstLoadCallback implements LoadMoreOnScrollListener.SuccessCallback {

        public FirstLoadCallback() {
        }

        @Override
        public void onSuccess(Object response) {
            // The load may complete after onDestroy has set mRecyclerView to null. The destroyed
            // flag and the null check stop the callback from touching a torn-down list.
            if (!mHasBeenDestroyed && mRecyclerView != null) {
                LoadMoreReviewsOnScrollListener scrollListener =
                        new LoadMoreReviewsOnScrollListener();
                mRecyclerView.removeOnScrollListener(scrollListener);
                mRecyclerView.addOnScrollListener(scrollListener);
            }
        }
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
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Nothing is set up if the activity is already finishing after the base onCreate.
        if (isFinishing()) {
            return;
        }

        setContentView(R.layout.company__review_activity);

        // Hide the status bar.
        hideSystemBars();

        // Missing extras leave the id at -1 and the name null. The name is then turned into "", so
        // later length checks and tracking calls never see null.
        final Intent intent = getIntent();
        if (intent != null) {
            mCompanyID = intent.getIntExtra("intent_company_id", -1);
            mCompanyName = intent.getStringExtra("intent_company_name");
        }

        // Company name can be null.
        mCompanyName = mCompanyName == null ? "" : mCompanyName;

        ((TextView) findViewById(R.id.reviewTitle))
                .setText(R.string.MSG_GENERAL_REVIEWS);

        findViewById(R.id.reviewCloseButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing goes through onBackPressed, so it follows the same path as the system
                // back key.
                ReviewPopupActivity.this.onBackPressed();
            }
        });

        // Initialise the recycler view
        mRecyclerView = (RecyclerView) findViewById(R.id.list);
        // The list needs its layout manager before refreshReviews sets the adapter and the first
        // page arrives.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        refreshReviews();

        HashMap<String, String> eventProps = new HashMap<>();
        eventProps.put("company_id", String.valueOf(mCompanyID));
        eventProps.put("user_id", String.valueOf(JalvivexPreferences.getUserID()));
    }

    @Override
    public void onDestroy() {
        mCompanyName = null;

        // The adapter, the list and the map are released in turn; setAdapter(null) unbinds the
        // list before its child views are removed.
        if (mAdapter != null) {
            mAdapter.destroy();
            mAdapter = null;
        }

        if (mRecyclerView != null) {
            mRecyclerView.setAdapter(null);
            mRecyclerView.removeAllViews();
            mRecyclerView = null;
        }

        if (mPathParamsMap != null) {
            mPathParamsMap.clear();
            mPathParamsMap = null;
        }

        // Swaps in the blank layout so the review views are detached before the base class tears
        // down.
        setContentView(R.layout.clean);
        super.onDestroy();
    }

    @Override
    public void onHomeSelected() {
        // No-op
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set up track variables to a valid value
        if (mCompanyName != null &&
                mCompanyName.length() > 0 &&
                mCompanyID != -1) {
            // Tracking needs a non-empty name and a real id. With no name extra, the name is ""
            // after onCreate, so nothing is sent even when the id is valid.
            TrackingUtil.trackScreenView(this,
                    "Professional", mCompanyName, String.valueOf(mCompanyID), TAG);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        hideSystemBars();
    }

    private ReviewsAdapter.OnProjectImageClickListener onProjectImageClicked() {
        return new ReviewsAdapter.OnProjectImageClickListener() {
            @Override
            public void onProjectImageClicked(int position, final Review review) {
                final Intent intent = new Intent(ReviewPopupActivity.this,
                        ImageExpandActivity.class);

                // The project images are copied into an ArrayList because
                // putParcelableArrayListExtra takes that type. The position given by the adapter
                // is passed as intent_image_number.
                intent.putParcelableArrayListExtra("intent_images_list",
                        new ArrayList<>(review.getProjectImages()));

                intent.putExtra("intent_image_number", position);

                startActivity(intent);
            }
        };
    }

    /**
     * Builds the adapter and path parameters on the first call and only resets the adapter on
     * later calls, so the map stays the same object the scroll listener returns.
     */
    private void refreshReviews() {
        if (mAdapter == null) {
            mAdapter = new ReviewsAdapter(ReviewPopupActivity.this);
            mAdapter.setProjectImageClickListener(onProjectImageClicked());
            mRecyclerView.setAdapter(mAdapter);

            mPathParamsMap = new HashMap<>();
            mPathParamsMap.put("companyID", String.valueOf(mCompanyID));
            mPathParamsMap.put("revieweeType", "Company");
        } else {
            mAdapter.reset();
        }

        // The three populate flags are rebuilt as a new request-parameter map on every refresh.
        HashMap<String, String> requestParamsMap = new HashMap<>();
        requestParamsMap.put("populate[projectImages]", "true");
        requestParamsMap.put("populate[reviewee]", "true");
        requestParamsMap.put("populate[user]", "true");

        // mAdapter is handed to the loader together with both maps. A fresh FirstLoadCallback
        // makes sure the scroll listener is attached only after the first page succeeds.
        CannonManagerList.getInstance().loadCompanyReviews(this, mAdapter,
                mPathParamsMap, requestParamsMap, new FirstLoadCallback());
    }

    /**
     * {@link LoadMoreOnScrollListener} implementation for the reviews list.
     */
    public class LoadMoreReviewsOnScrollListener extends LoadMoreOnScrollListener {

        public LoadMoreReviewsOnScrollListener() {
            super(3);
        }

        @Override
        public Map<String, String> getRequestParamsMap() {
            return null;
        }

        @Override
        public Map<String, String> getPathParamsMap() {
            // Returns the shared map, so pages loaded on scroll use the same companyID and
            // revieweeType as the first request.
            return mPathParamsMap;
        }
    }
}
