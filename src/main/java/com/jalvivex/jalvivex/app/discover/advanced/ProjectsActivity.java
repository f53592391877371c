/*
 * Shows a list of projects that match the current filter and loads more as the user scrolls, with
 * pull-to-refresh and a filter screen. onCreate reads the filter bundle and an optional deep-link
 * country, then refreshProjects rebuilds the request parameters in setFilterParameters and asks
 * CannonManagerList to load into ProjectsAdapter. When that load succeeds,
 * FirstDiscoverLoadCallback attaches a ProjectsLoadMoreOnScrollListener that reads the same
 * mRequestParamsMap for later requests, so the map is state shared by both paths. A filter result
 * replaces the filter and country and reloads. An add-to-board result rewrites the board IDs of
 * the images of the project last opened from an image tap.
 */
package com.jalvivex.jalvivex.app.discover.advanced;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.MainActivity;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.discover.advanced.adapters.ProjectsAdapter;
import com.jalvivex.jalvivex.app.marketing.IntercomEvents;
import com.jalvivex.jalvivex.app.marketing.TrackingUtil;
import com.jalvivex.jalvivex.app.reactnative.RNProjectDetailsActivity;
import com.jalvivex.jalvivex.app.reactnative.RNProjectFiltersActivity;
import com.jalvivex.jalvivex.app.shared.Router;
import com.jalvivex.jalvivex.app.utils.Callback;
import com.jalvivex.jalvivex.app.utils.ItemWithImageOnClickListener;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerList;
import com.jalvivex.jalvivex.app.wares.ProjectInformationActivity;
import com.jalvivex.jalvivex.models.Image;
import com.jalvivex.jalvivex.models.Project;
import com.jalvivex.jalvivex.ui.widget.MultiSwipeRefreshLayout;
import com.jalvivex.jalvivex.ui.widget.recyclerview.listeners.LoadMoreOnScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectsActivity extends DefaultAppCompatActivity implements ItemWithImageOnClickListener, MultiSwipeRefreshLayout.CanChildScrollUpCallback {
	/**
	 * Used as the second part of the tracked screen name, not as a log tag.
	 */
	private static final String TAG = "Filtered Results";
	private static final String CLASS = "com.jalvivex.Jalvivex.app.discover.advanced.ProjectsActivity";

	@Override
	public String getClassName() {
		return CLASS;
	}

	@Override
	public Activity getCurrentActivity(){
		return this;
	}

	@Override
	public String getScreenName() {
		return TrackingUtil.combineScreensIntoString(
				"Discover",
				TAG
		);
	}

	/**
	 * Built on the first refreshProjects call and only reset on later calls. It is null before
	 * that call and after onDestroy, which is why click and result handlers check it.
	 */
	private ProjectsAdapter mAdapter;
	private RecyclerView mRecyclerView;
	private MultiSwipeRefreshLayout mMultiSwipeRefreshLayout;
	private Bundle mFilterBundle;
	/**
	 * One map instance is cleared and refilled in place by setFilterParameters, and the scroll
	 * listener returns this same object, so each refresh also changes the parameters of later page
	 * requests.
	 */
	private Map<String, String> mRequestParamsMap;
	/**
	 * Comes from the deep link or the filter result; when non-empty it replaces the user's default
	 * country in the request.
	 */
	private String mCountryCodeSelected;

	/**
	 * Set when an image tap opens project details; onActivityResult reads it together with
	 * mProjectClickedPhotoPos to update that project's images.
	 */
	private Project mProjectClicked;
	private int mProjectClickedPhotoPos;
	private ProjectsLoadMoreOnScrollListener mLoadMoreOnScrollListener;

	@Override
	public View.OnClickListener itemWithImageOnClickListener(final int pos, final int imagePos) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ignores taps whose position is no longer valid, for example a position left over
				// from before the adapter was reset.
				if (mAdapter != null && pos >= 0 && pos < mAdapter.getItemListCount() && mAdapter.getItem(pos) != null) {
					Project p = mAdapter.getItem(pos);
					List<Image> featuretteImages = p.getFeaturetteImages();
					// Stays -1 when imagePos has no image; with two featurette images and imagePos
					// 3 it remains -1.
					int imageId = -1;
					if (featuretteImages != null && imagePos >= 0 && imagePos < featuretteImages.size() && featuretteImages.get(imagePos) != null) {
						imageId = featuretteImages.get(imagePos).getUID();
					}
					Intent projectDetailIntent = new Intent(ProjectsActivity.this, ProjectInformationActivity.class);
					projectDetailIntent.putExtra("intent_ware_id", p.getUID());
					projectDetailIntent.putExtra("intent_company_id", p.getCompanyID());
					projectDetailIntent.putExtra("intent_image_id", imageId);
					// The details screen is opened with the project UID only.
					final Intent intentProjectDetailsActivity = RNProjectDetailsActivity.intentToProjectDetailsForProject(ProjectsActivity.this, p.getUID());
					startActivity(intentProjectDetailsActivity);
					// Recorded so a later add-to-board result knows which project and which image
					// position to refresh.
					mProjectClicked = p;
					mProjectClickedPhotoPos = imagePos;
				}
			}
		};
	}

	/**
	 * Callbacks reach the layout through this accessor and check for null, because onDestroy sets
	 * the field to null.
	 */
	public static MultiSwipeRefreshLayout getSwipeRefreshLayout(ProjectsActivity activity) {
		return activity.mMultiSwipeRefreshLayout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// If the activity is already finishing, the layout is not inflated and no load is started.
		if (isFinishing()) {
			return;
		}

		setContentView(R.layout.discover__projects_activity);

		mMultiSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
		if (mMultiSwipeRefreshLayout != null) {
			mMultiSwipeRefreshLayout.setColorSchemeResources(R.color.refresh_progress_1, R.color.refresh_progress_2, R.color.refresh_progress_3);
			mMultiSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
				@Override
				public void onRefresh() {
					refreshProjects();
				}
			});
			// Lets canSwipeRefreshChildScrollUp decide whether a pull gesture starts a refresh.
			mMultiSwipeRefreshLayout.setCanChildScrollUpCallback(this);
		}

		mRecyclerView = findViewById(R.id.list);
		mRecyclerView.setItemViewCacheSize(1);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

		final Intent intent = getIntent();
		if (intent != null) {
			mFilterBundle = intent.getBundleExtra("intent_filter_bundle");
		}

		// A deep-link country that is empty is stored as null, so setFilterParameters keeps the
		// user's default country.
		if (mCountryCodeSelected == null){
			mCountryCodeSelected = getCountryFromDeepLink(getIntent());
			if (TextUtils.isEmpty(mCountryCodeSelected)){
				mCountryCodeSelected = null;
			}else{
				//show the country deep link hint
				maybeShowCountryDeepLinkHint(this, mCountryCodeSelected);
			}
		}
		findViewById(R.id.actionbarButtonImage).setOnClickListener(getOnClickFiltersListener());
		//set back listener
		findViewById(R.id.actionbarBackButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// Starts the first load. Paging is attached only after it succeeds.
		refreshProjects();
	}

	private View.OnClickListener getOnClickFiltersListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the current filter so the filter screen opens with it; the choice comes
				// back in onActivityResult under INTENT_REQUEST_CODE_FILTER.
				final Intent intent = RNProjectFiltersActivity.intentToProjectFilters(ProjectsActivity.this, mFilterBundle);
				intent.putExtra("intent_discover_filter", false);
				startActivityForResult(intent, JalvivexPreferences.INTENT_REQUEST_CODE_FILTER);
			}
		};
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent != null) {
			Uri uri = intent.getData();
			String action = intent.getAction();

			if (uri != null && action != null) {
				List<String> segments = getDeepLinkSegments(intent);
				// Deep links with more than four path segments are passed to Router with the full
				// URI. Shorter ones leave the user on this list.
				if (segments.size() > 4) {
					Router.startActivity(this, uri.toString(), null, true);
				}
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null && mAdapter != null) {
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				if (requestCode == JalvivexPreferences.INTENT_REQUEST_CODE_ADDTOBOARD && resultCode == JalvivexPreferences.INTENT_RESULT_CODE_ADDTOBOARD) {
					if (mProjectClicked != null) {
						List<Image> featuretteImages = mProjectClicked.getFeaturetteImages();
						if (featuretteImages != null && !featuretteImages.isEmpty()) {
							// Each key is an image UID in decimal form, and its value is that
							// image's new list of board IDs. A key that is not a number makes
							// Integer.parseInt throw.
							if (!bundle.keySet().isEmpty()) {
								for (String key : bundle.keySet()) {
									// Looks the image up with a new Image built from the UID, so
									// the match depends on how Image defines equality. Unknown
									// UIDs are skipped.
									final int imageIndex = featuretteImages.indexOf(new Image(Integer.parseInt(key)));
									if (imageIndex < 0) {
										continue;
									}
									List<Integer> boardIDs = featuretteImages.get(imageIndex).getBoardIDs();
									// The board IDs are replaced, not merged. A missing list
									// leaves the image with no board IDs.
									boardIDs.clear();
									ArrayList<Integer> newIds = bundle.getIntegerArrayList(key);
									if (newIds != null) {
										boardIDs.addAll(newIds);
									}
								}
							}
							// Marks the image position that was tapped, then redraws the row only
							// if the project is still in the adapter.
							mAdapter.addProjectImageToRefresh(mProjectClicked.getUID(), mProjectClickedPhotoPos, true);
							final int projectPosition = mAdapter.getPosition(mProjectClicked);
							if (projectPosition > -1) {
								mAdapter.notifyItemChanged(projectPosition);
							}
						}
					}
				} else if (requestCode == JalvivexPreferences.INTENT_REQUEST_CODE_FILTER && resultCode == JalvivexPreferences.INTENT_RESULT_CODE_FILTER) {
					// Both values are replaced as a whole. A missing extra gives null, which makes
					// the request fall back to the user's default country.
					mCountryCodeSelected = data.getStringExtra("intent_filter_region_code");
					mFilterBundle = data.getBundleExtra("intent_filter_bundle");
					refreshProjects();
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		// When no other activity is below this one in the task, MainActivity is started first, so
		// going back still lands inside the app.
		if (isTaskRoot()) {
			Intent intent = new Intent(ProjectsActivity.this, MainActivity.class);
			ProjectsActivity.this.startActivity(intent);
		}
		super.onBackPressed();
	}

	@Override
	public void onHomeSelected() {
	}

	/**
	 * The Callback<Boolean> passed to the adapter turns swipe-to-refresh on or off. It checks for
	 * null because the layout may already be released.
	 */
	private void refreshProjects() {
		if (mAdapter != null) {
			mAdapter.reset();
		} else {
			mAdapter = new ProjectsAdapter(ProjectsActivity.this, ProjectsActivity.this, new Callback<Boolean>() {
				@Override
				public void call(Boolean data) {
					if (getSwipeRefreshLayout(ProjectsActivity.this) != null) {
						getSwipeRefreshLayout(ProjectsActivity.this).setEnabled(data);
					}
				}
			});
			mAdapter.setEmptyViewTextResId(R.string.MSG_GENERAL_NO_MATCHES_FOUND);
			mRecyclerView.setAdapter(mAdapter);
			mRequestParamsMap = new HashMap<>();
		}

		setFilterParameters();

		// A key that the filter bundle does not set gives null here, so these events receive null.
		IntercomEvents.projectBrowsed(mRequestParamsMap.get("filter[styles]"));
		IntercomEvents.projectSearched(mRequestParamsMap.get("search"));

		// The returned flag drives the refresh spinner; errors hide the page loader and stop the
		// spinner.
		boolean isRefreshing = CannonManagerList.getInstance().loadProjects(
				ProjectsActivity.this,
				mAdapter,
				mRequestParamsMap,
				new FirstDiscoverLoadCallback(),
				new LoadMoreOnScrollListener.ErrorCallback() {
					@Override
					public void onError() {
						if (getSwipeRefreshLayout(ProjectsActivity.this) == null) {
							return;
						}
						hidePageLoading();
						getSwipeRefreshLayout(ProjectsActivity.this).setRefreshing(false);
					}
				});
		if (mMultiSwipeRefreshLayout != null) {
			mMultiSwipeRefreshLayout.setRefreshing(isRefreshing);
		}
	}

	/**
	 * Later puts override earlier ones. The fixed populate flags come first, then the default
	 * country and language, then the selected country at index 0, then every bundle entry. A
	 * bundle key "filter[countries][0]" therefore wins over the deep-link country. Null bundle
	 * values are skipped, and others are stored through toString, so an Integer 5 becomes "5".
	 */
	private void setFilterParameters() {
		BaseBundle bundle = mFilterBundle;
		mRequestParamsMap.clear();
		mRequestParamsMap.put("populate[company]", "true");
		mRequestParamsMap.put("populate[images]", "true");
		mRequestParamsMap.put("populate[pins]", "true");

		//"filter[countries][0]" takes the first index of the selected countries
		mRequestParamsMap.put("filter[countries][0]", JalvivexPreferences.getUserDefaultCountryCode());
		mRequestParamsMap.put("filter[language]", JalvivexPreferences.getUserDefaultLanguage());
		if (mCountryCodeSelected != null && !mCountryCodeSelected.isEmpty()){
			mRequestParamsMap.put("filter[countries][0]",mCountryCodeSelected);
		}
		if (mFilterBundle != null) {
			for (String key : bundle.keySet()) {
				if (bundle.get(key) != null) {
					mRequestParamsMap.put(key, bundle.get(key).toString());
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		// The adapter is destroyed before it is detached from the RecyclerView. The views and the
		// request map are then released, and the clean layout is set before super.onDestroy.
		mCountryCodeSelected = null;
		mProjectClicked = null;
		if (mAdapter != null) {
			mAdapter.destroy();
			mAdapter = null;
		}
		if (mRecyclerView != null) {
			mRecyclerView.setAdapter(null);
			mRecyclerView.removeAllViews();
			mRecyclerView = null;
		}
		if (mMultiSwipeRefreshLayout != null) {
			mMultiSwipeRefreshLayout.removeAllViews();
			mMultiSwipeRefreshLayout = null;
		}
		if (mRequestParamsMap != null) {
			mRequestParamsMap.clear();
			mRequestParamsMap = null;
		}
		setContentView(R.layout.clean);
		super.onDestroy();
		new AsyncTask<Void, Void, Void>() {
			@Override
			public Void doInBackground(Void... params) {
				Runtime.getRuntime().gc();
				return null;
			}
		}.execute();
	}

	private void hidePageLoading() {
		View pageLoading = findViewById(R.id.pageLoading);
		if (pageLoading != null) {
			pageLoading.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean canSwipeRefreshChildScrollUp() {
		// A true return means the list handles the pull, so no refresh starts. It is true when the
		// views or adapter are gone. It is false when the list is empty. Otherwise it is true only
		// when item 0 is not fully visible. Because && binds tighter than ||, the emptiness test
		// and the position test are one branch; for example, with item 0 partly scrolled off, the
		// first fully visible position is 1, so it returns true.
		return (mRecyclerView == null || mAdapter == null) || !(mRecyclerView.getChildCount() == 0 || mAdapter.getItemListCount() == 0) && ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() != 0;
	}

	/**
	 * Given to loadProjects as its success callback. It does nothing if the layout is released or
	 * the activity is finishing.
	 */
	public class FirstDiscoverLoadCallback implements LoadMoreOnScrollListener.SuccessCallback {
		@Override
		public void onSuccess(Object data) {
			// The listener is attached only after the first page loads successfully, so paging
			// never starts before the first page exists. Each success creates a new instance, and
			// the listener attached before it is removed first.
			if (getSwipeRefreshLayout(ProjectsActivity.this) != null && !isFinishing()) {
				hidePageLoading();
				getSwipeRefreshLayout(ProjectsActivity.this).setRefreshing(false);
				getGuestMode().countGuestActions(ProjectsActivity.this);

				ProjectsLoadMoreOnScrollListener discoverLoadMoreOnScrollListener = new ProjectsLoadMoreOnScrollListener();
				discoverLoadMoreOnScrollListener.setMultiSwipeRefreshLayout(getSwipeRefreshLayout(ProjectsActivity.this));
				mRecyclerView.removeOnScrollListener(mLoadMoreOnScrollListener);
				mRecyclerView.addOnScrollListener(discoverLoadMoreOnScrollListener);
				mLoadMoreOnScrollListener = discoverLoadMoreOnScrollListener;
			}
		}
	}

	/**
	 * Fetches further pages using the shared request map and no path parameters. It registers
	 * itself as its own success callback, which counts one guest action per page unless the
	 * activity is finishing.
	 */
	public class ProjectsLoadMoreOnScrollListener extends LoadMoreOnScrollListener implements LoadMoreOnScrollListener.SuccessCallback {

		public ProjectsLoadMoreOnScrollListener() {
			super(8);
			setSuccessCallback(this);
		}

		@Override
		public Map<String, String> getRequestParamsMap() {
			// Returns the live map rather than a snapshot, so a filter applied after this listener
			// is attached also affects the pages it loads later.
			return mRequestParamsMap;
		}

		@Override
		public Map<String, String> getPathParamsMap() {
			return null;
		}

		@Override
		public void onSuccess(Object data) {
			if (isFinishing()) {
				return;
			}
			getGuestMode().countGuestActions(ProjectsActivity.this);
		}
	}

}
