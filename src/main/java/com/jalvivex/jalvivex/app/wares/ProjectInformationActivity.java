/*
 * Shows one project's detail page. onCreate reads the project, company and image IDs from the
 * intent, or takes the project ID from the last deep-link path segment, then requests the project.
 * ProjectResponseListener fills the page, builds the image pager, and then starts the company,
 * reviews, designer and other-projects requests; each has an inner listener that fills its own
 * section and returns at once if the activity is destroyed or finishing. The project name, company
 * ID and name, image list and current image position are shared fields: the responses and page
 * selection write them, and click handlers and the add-to-board popup read them. updateHeart
 * gathers new board IDs per image, and onBackPressed hands them back to the caller as result
 * extras.
 */
package com.jalvivex.jalvivex.app.wares;

import com.android.volley.Response;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.MainActivity;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.company.DesignerPopupActivity;
import com.jalvivex.jalvivex.app.company.ReviewPopupActivity;
import com.jalvivex.jalvivex.app.i18n.LocalizationUtil;
import com.jalvivex.jalvivex.app.imageexpand.ImageExpandActivity;
import com.jalvivex.jalvivex.app.marketing.FirebaseEvents;
import com.jalvivex.jalvivex.app.marketing.IntercomEvents;
import com.jalvivex.jalvivex.app.marketing.TrackingUtil;
import com.jalvivex.jalvivex.app.reactnative.RNCompanyDetailsActivity;
import com.jalvivex.jalvivex.app.shared.SharedCompanyCode;
import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.app.utils.DialogUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.ThreadingUtil;
import com.jalvivex.jalvivex.app.utils.UserUtil;
import com.jalvivex.jalvivex.app.utils.listeners.GlobalGenericErrorListener;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerGet;
import com.jalvivex.jalvivex.app.wares.adapters.ProjectInformationPhotoAdapter;
import com.jalvivex.jalvivex.models.Company;
import com.jalvivex.jalvivex.models.Designer;
import com.jalvivex.jalvivex.models.Image;
import com.jalvivex.jalvivex.models.Project;
import com.jalvivex.jalvivex.models.Review;
import com.jalvivex.jalvivex.models.list.ProjectList;
import com.jalvivex.jalvivex.models.list.ReviewList;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;
import com.jalvivex.jalvivex.ui.widget.RoundedFadeInNetworkImageView;
import com.jalvivex.jalvivex.utils.ListUtil;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.collection.ArrayMap;
import com.albetia.cannon.RequestException;

/**
 * Acts as the image pager's page listener so it can track the current image, and as the popup's
 * heart callback so it can record board changes.
 */
@SuppressWarnings({"WeakerAccess", "DefaultFileTemplate"})
public class ProjectInformationActivity extends DefaultAppCompatActivity implements ViewPager.OnPageChangeListener,
                                                                                    AddToBoardPopup
                                                                                            .UpdateHeartCallback {
  // Returned by getClassName.
  private static final String CLASS = "com.jalvivex.Jalvivex.app.wares.ProjectInformationActivity";
  // Used as the ware type and screen name in tracking and in the shared company helpers.
  public static final String TAG = "Project";

  @SuppressWarnings("FieldCanBeLocal")
  private ScrollView mRootScrollView;

  // -1 means unknown for the ID fields; onCreate and the project response fill them in, and the
  // handlers check for -1 before they act.
  private int mCompanyID = -1;
  // -1 opens the pager on the first image; a deep link sets 0, and when no image has that ID the
  // lookup in onResponse falls back to position 0.
  private int mCurrentImageID = -1;
  private int mProjectID = -1;
  // Counts the placeholder too, so a project with no gallery images gives 1.
  private int mNumOfImages;
  // Kept in step with the pager by onPageSelected; the add-to-board listener rejects values
  // outside 0 to mNumOfImages - 1.
  private int mCurrentImagePos = 0;

  // Never empty once the project response has run, because an empty gallery gets a single
  // Image(-1) placeholder.
  private ArrayList<Image> mImagesList;

  private String mShareUrl;
  private String mProjectName;
  private String mCompanyName;

  private Image mCurrentImage;

  private ImageButton mLikeButton;

  // True when the project ID came from a deep link, or when the intent had a project ID but no
  // company ID; it selects the company-less load call.
  private boolean mFromDeepLink = false;

  // Maps an image ID to the board IDs last reported for it; a later report for the same image
  // replaces the earlier list.
  private ArrayMap<Integer, ArrayList<Integer>> mTotalNewBoardIDsListMap = new ArrayMap<>(0);

  // Sizes the pager to a 3:2 box, attaches the photo adapter and indicator, and selects
  // mCurrentImagePos, so the image list and position must already be set.
  private void setupImageViewPager(final Project project) {
    if (project == null) {
      return;
    }

    final ViewPager viewPager = (ViewPager) findViewById(R.id.imageCarousel);

    int width = Config.sDeviceWidth;
    // Divides before multiplying, so the remainder is dropped: 1080 gives 360 * 2 = 720, and 1081
    // also gives 720.
    int height = width / 3 * 2;

    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                                                         height);
    viewPager.setLayoutParams(params);
    viewPager.setMinimumHeight(height);
    // Keeps only one page on each side of the visible one built.
    viewPager.setOffscreenPageLimit(1);

    ProjectInformationPhotoAdapter
        adapter = new ProjectInformationPhotoAdapter(ProjectInformationActivity.this, project, mImagesList);
    adapter.setCompanyName(mCompanyName);

    viewPager.setAdapter(adapter);

    // Removing before adding keeps one registration even if this runs more than once.
    viewPager.removeOnPageChangeListener(ProjectInformationActivity.this);
    viewPager.addOnPageChangeListener(ProjectInformationActivity.this);

    // For the first page, onPageSelected is called directly so mCurrentImage and the heart icon
    // are set without a page change; other positions go through setCurrentItem.
    if (mCurrentImagePos == 0) {
      onPageSelected(mCurrentImagePos);
    } else {
      viewPager.setCurrentItem(mCurrentImagePos);
    }

    final CirclePageIndicator pageIndicator = (CirclePageIndicator) findViewById(R.id.circlePageIndicator);
    pageIndicator.setViewPager(viewPager);
    pageIndicator.setCentered(true);
    pageIndicator.setCurrentItem(mCurrentImagePos);

    // A single image, including the placeholder, leaves the indicator hidden.
    if (mNumOfImages > 1) {
      pageIndicator.setVisibility(View.VISIBLE);
    }
  }

  // Fills the "other wares" section from a page of the company's projects and shows at most three
  // of them.
  public class OtherProjectsResponseListener implements Response.Listener<ProjectList> {

    @Override
    public void onResponse(final ProjectList response) {
      if (mHasBeenDestroyed || isFinishing()) {
        return;
      }

      // Anything less than a non-empty page leaves the whole section hidden.
      if (response != null && response.getItemCount() > 0 && response.getData() != null &&
          !response.getData().isEmpty()) {
        final TextView showMoreWaresTextView = (TextView) findViewById(R.id.showMoreWaresButton);
        final TextView otherWaresTitleTextView = (TextView) findViewById(R.id.otherWaresTitle);
        final LinearLayout otherWaresFlow = (LinearLayout) findViewById(R.id.otherWaresList);

        final int totalCount = response.getItemCount();

        // The helper sets up the title and show-more views and returns the localized title, which
        // the list setup below reuses.
        String localizedTitle = SharedCompanyCode.setOtherWaresTitle(ProjectInformationActivity.this, totalCount,
                                                                     TAG, otherWaresTitleTextView, showMoreWaresTextView,
                                                                     false);

        // Capped at 3 and at the returned page's size, so that subList never runs past the data.
        final int projectsToShowCount = Math.min(totalCount > 3 ? 3 : totalCount, response.getData().size());
        // Example: 12 total with 2 returned gives min(3, 2) = 2 rows.
        final List<Project> projectsToShow = response.getData().subList(0, projectsToShowCount);

        SharedCompanyCode
            .setupOtherProjectsList(ProjectInformationActivity.this, mCompanyID, mCompanyName, totalCount,
                                    projectsToShow, localizedTitle, showMoreWaresTextView, otherWaresFlow, mProjectID);

        otherWaresTitleTextView.setVisibility(View.VISIBLE);
        otherWaresFlow.setVisibility(View.VISIBLE);

        // The count is the server total, not the page size, so show-more appears whenever more
        // than three exist.
        if (totalCount > 3) {
          showMoreWaresTextView.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.otherWaresDivider).setVisibility(View.VISIBLE);
      }
    }
  }

  // Fills the company header and "about" section and sets mCompanyName, which the review, designer
  // and contact handlers need before they act.
  public class CompanyResponseListener implements Response.Listener<Company> {
    @Override
    public void onResponse(final Company response) {
      if (mHasBeenDestroyed || isFinishing()) {
        return;
      }

      if (response != null) {
        mCompanyName = response.getName();

        // Logged here because the company name only becomes known now; onResume logs it again on
        // later resumes.
        FirebaseEvents.viewProject(String.valueOf(mProjectID), mProjectName, String.valueOf(mCompanyID), mCompanyName);

        ViewPager viewPager = (ViewPager) findViewById(R.id.imageCarousel);
        // The adapter exists because the project response builds the pager before it issues this
        // request.
        ProjectInformationPhotoAdapter adapter = (ProjectInformationPhotoAdapter) viewPager.getAdapter();
        adapter.setCompanyName(mCompanyName);

        // A logo failure is logged and does not stop the rest of the section from being filled.
        try {
          RoundedFadeInNetworkImageView professionalInformationLogo = (RoundedFadeInNetworkImageView) findViewById
              (R.id.professionalInformationLogo);
          professionalInformationLogo.setDefaultImageResId(R.drawable.default_img_square);
          professionalInformationLogo.setImageUrl(response.getLogo(), com.albetia.cannon.GsonProvider.getImageLoader(),
                                                  BaseResourcePoint.getImageRequestHeaders());
        } catch (RequestException e) {
          e.printStackTrace();
          CrashlyticsUtil.logException(e);
        }

        TextView titleTextView = (TextView) findViewById(R.id.professionalsTitle);
        titleTextView.setText(String.format(getString(R.string.MSG_PROJ_DETAILS_ABOUT_PROFESSIONAL), response.getName()));

        TextView descriptionTextView = (TextView) findViewById(R.id.professionalsDescription);
        descriptionTextView.setText(response.getDescription());

        // Opens company details with CLEAR_TOP, so an existing instance of that screen on the back
        // stack is brought forward.
        findViewById(R.id.professionalsReadMore).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(final View view) {
            if (mCompanyID == -1) {
              return;
            }

            Intent intent = RNCompanyDetailsActivity.intentToCompanyDetailsForCompany(getCurrentActivity(),
                                                                                      mCompanyID);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
          }
        });

        TextView topCompanyNameTextView = (TextView) findViewById(R.id.topCompanyName);
        topCompanyNameTextView.setText(mCompanyName);

        RoundedFadeInNetworkImageView topCompanyLogo = (RoundedFadeInNetworkImageView) findViewById(R.id.topCompanyLogo);

        try {
          topCompanyLogo.setDefaultImageResId(R.drawable.default_img_square);
          topCompanyLogo.setImageUrl(response.getLogo(), com.albetia.cannon.GsonProvider.getImageLoader(),
                                     BaseResourcePoint.getImageRequestHeaders());
        } catch (RequestException e) {
          e.printStackTrace();
          CrashlyticsUtil.logException(e);
        }

        // Contact buttons are set up only when the company ID and both names are known.
        if (mCompanyID != -1 && !mCompanyName.isEmpty() && !mProjectName.isEmpty()) {
          SharedCompanyCode.setupFloatingBottomContactButtons(ProjectInformationActivity.this, mCompanyID,
                                                              mCompanyName, response.getContactEmail(),
                                                              response.getStatus(),
                                                              response.isUnderJalvivexGuarantee(), mTracker, mProjectName,
                                                              findViewById(R.id.directContactButton),
                                                              findViewById(R.id.contactMethod), false,
                                                              response.getLeadCount(), response
                                                                  .getBudgetFilterMin());
        }

        topCompanyNameTextView.setVisibility(View.VISIBLE);
        topCompanyLogo.setVisibility(View.VISIBLE);
      }
    }
  }

  // Fills the reviews section from the first review plus the total count.
  public class CompanyReviewsResponseListener implements Response.Listener<ReviewList> {
    @Override
    public void onResponse(final ReviewList response) {
      if (mHasBeenDestroyed || isFinishing()) {
        return;
      }

      if (response != null && response.getItemCount() > 0 && response.getData() != null &&
          !response.getData().isEmpty() && response.getData().get(0) != null) {
        int totalCount = response.getItemCount();
        Review review = response.getData().get(0);

        final ViewStub reviewStub = (ViewStub) findViewById(R.id.reviewStub);
        // Inflating replaces the stub in the layout, so this section can be inflated only once per
        // screen.
        final View inflated = reviewStub.inflate();

        // The total picks the plural form and is also the number put into the string.
        String certified = ((getResources() == null) ? "" :
         getResources().getQuantityString(R.plurals.MSG_GENERAL_N_REVIEWS, totalCount, totalCount));

        ((TextView) inflated.findViewById(R.id.reviewTitle)).setText(certified);
        ((TextView) inflated.findViewById(R.id.reviewAuthor)).setText(review.getReviewerName());

        TextView reviewContent = (TextView) inflated.findViewById(R.id.reviewText);
        reviewContent.setText(review.getContent());

        // With one review the text is shown in full and read-more is hidden; with more, it is cut
        // to 8 lines with an ellipsis and read-more opens the reviews popup.
        if (totalCount == 1) {
          reviewContent.setEllipsize(null);
          reviewContent.setMaxLines(1000);

          inflated.findViewById(R.id.reviewReadMore).setVisibility(View.GONE);
        } else {
          reviewContent.setEllipsize(TextUtils.TruncateAt.END);
          reviewContent.setMaxLines(8);

          inflated.findViewById(R.id.reviewReadMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
              // Does nothing until the company response has set the name.
              if (mCompanyID != -1 && mCompanyName != null && !mCompanyName.isEmpty()) {
                Intent intent = new Intent(ProjectInformationActivity.this, ReviewPopupActivity.class);
                intent.putExtra("intent_company_id", mCompanyID);
                intent.putExtra("intent_company_name", mCompanyName);
                startActivity(intent);
              }
            }
          });
        }

        findViewById(R.id.reviewsDivider).setVisibility(View.VISIBLE);
      }
    }
  }

  // Shows the project's designer in the header; tapping the name opens the designer popup once the
  // company is known.
  public class ProjectDesignerResponseListener implements Response.Listener<Designer> {

    @Override
    public void onResponse(final Designer designer) {
      if (mHasBeenDestroyed || isFinishing()) {
        return;
      }

      if (designer != null) {
        final TextView designerName = (TextView) findViewById(R.id.topDesignerName);
        designerName.setText(designer.getName());

        final RoundedFadeInNetworkImageView designerLogo = (RoundedFadeInNetworkImageView) findViewById
            (R.id.topDesignerLogo);

        try {
          designerLogo.setDefaultImageResId(R.drawable.ic_user_default_photo);
          designerLogo.setImageUrl(designer.getAvatarUrl(), com.albetia.cannon.GsonProvider.getImageLoader(),
                                   BaseResourcePoint.getImageRequestHeaders());
        } catch (RequestException e) {
          e.printStackTrace();
          CrashlyticsUtil.logException(e);
        }

        designerName.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(final View v) {
            // The popup needs the company name and ID, so taps are ignored until the company
            // response has arrived.
            if (mCompanyName == null || mCompanyName.isEmpty() || mCompanyID == -1) {
              return;
            }

            Intent intent = new Intent(ProjectInformationActivity.this, DesignerPopupActivity.class);
            intent.putExtra("intent_designer", designer);
            intent.putExtra("intent_company_id", mCompanyID);
            intent.putExtra("intent_company_name", mCompanyName);
            startActivity(intent);
          }
        });

        findViewById(R.id.topDesignerHolder).setVisibility(View.VISIBLE);
        designerLogo.setVisibility(View.VISIBLE);
      }
    }
  }

  // Handles the main project response; everything else on the page depends on the fields it sets.
  public class ProjectResponseListener implements Response.Listener<Project> {

    private View.OnClickListener onClickListenerForShareButton(final Project project) {
      return new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
          if (mShareUrl == null || mShareUrl.isEmpty()) {
            return;
          }

          String title = getString(R.string.share_title);
          String message = ProjectInformationActivity.this.getString(R.string.share_text) + " " + mShareUrl;

          DialogUtil.showShareDialog(ProjectInformationActivity.this, title, message, new DialogUtil
              .ShareItemClickListener() {
            @Override
            public void onShareItemClick(final String appSelected) {
              if (mTracker != null && mProjectID != -1) {
                HashMap<String, String> contentMap = new HashMap<>();
                contentMap.put("ware_id", String.valueOf(mProjectID));
                contentMap.put("ware_type", TAG);
                contentMap.put("share_by", appSelected);
              }
            }
          });
        }
      };
    }

    @Override
    public void onResponse(final Project response) {
      if (mHasBeenDestroyed || response == null || isFinishing()) {
        return;
      }

      IntercomEvents.projectViewed(response);
      getGuestMode().countGuestActions(ProjectInformationActivity.this);
      mProjectName = response.getTitle();
      mCompanyID = response.getCompanyID();

      // A screen view is sent only when both the title and the ID are known.
      if (mProjectName != null && mProjectName.length() > 0) {
        if (mProjectID != -1) {
          TrackingUtil.trackScreenView(ProjectInformationActivity.this, TAG, mProjectName, String.valueOf(mProjectID));
        }
      }

      changeCustomActionBarTitle(mProjectName);

      // A description made only of whitespace trims to empty and leaves its stub uninflated.
      String description = response.getDescription().trim();
      if (description.length() > 0) {
        ViewStub descriptionStub = (ViewStub) findViewById(R.id.descriptionStub);
        View inflated = descriptionStub.inflate();

        TextView descriptionTextView = (TextView) inflated.findViewById(R.id.description);
        descriptionTextView.setText(description);

        findViewById(R.id.descriptionDivider).setVisibility(View.VISIBLE);
      }

      mImagesList = response.getGalleryImages();

      if (mImagesList == null) {
        mImagesList = new ArrayList<>();
      }

      // The placeholder keeps the pager showing one page; like and add-to-boards are hidden, since
      // there is no real image to save.
      if (mImagesList.isEmpty()) {
        mImagesList.add(new Image(-1));
        mLikeButton.setVisibility(View.GONE);
        findViewById(R.id.addToBoardsButton).setVisibility(View.GONE);
      } else {
        // One listener instance serves both buttons, and it reads the current image when clicked.
        ProjectInformationActivity.OnClickShowAddToBoardsPopupListener onClickShowAddToBoardsPopupListener = new
            ProjectInformationActivity.OnClickShowAddToBoardsPopupListener();
        mLikeButton.setOnClickListener(onClickShowAddToBoardsPopupListener);
        findViewById(R.id.addToBoardsButton).setOnClickListener(onClickShowAddToBoardsPopupListener);
      }

      mNumOfImages = mImagesList.size();
      // Looks up a new Image carrying the requested ID, so the match relies on Image's equals; a
      // miss gives -1, which is clamped to 0.
      mCurrentImagePos = mCurrentImageID != -1 ? mImagesList.indexOf(new Image(mCurrentImageID)) : 0;
      if (mCurrentImagePos < 0) {
        mCurrentImagePos = 0;
      }
      setupImageViewPager(response);

      String price = response.getFormattedPrice();
      // An empty formatted price hides the price view.
      if (price.length() > 0) {
        TextView priceTextView = (TextView) findViewById(R.id.price);
        priceTextView.setText(price);
        priceTextView.setVisibility(View.VISIBLE);
      }
      else {
        findViewById(R.id.price).setVisibility(View.GONE);
      }


      //Set Project Type Details

      String houseType = response.getPropertyType(ProjectInformationActivity.this);

      // The two arrays are read in parallel: the API value's index picks the localized label.
      String[] houseTypeApiValues = getResources().getStringArray(R.array.discover_filter_house_type_api_values);
      String[] houseTypeLocalizedValues = getResources().getStringArray(R.array.discover_filter_house_type_to_local);
      TextView houseTypeTextView = (TextView) findViewById(R.id.houseType);
      houseTypeTextView.setText(Config.translateApiValue(houseTypeApiValues, houseTypeLocalizedValues, houseType));

      ImageView houseTypeIcon = (ImageView) findViewById(R.id.houseTypeIcon);
      houseTypeIcon.setImageResource(getHouseIcon(houseType));

      TextView bedroomsNumber = (TextView) findViewById(R.id.bedroomRoomsNumber);
      bedroomsNumber.setText(response.getNoOfBedrooms());


      // Size

      TextView sizeNumber = (TextView) findViewById(R.id.sizeNumber);
      sizeNumber.setText(response.getSize());

      TextView sizeSubTitle = (TextView) findViewById(R.id.sizeSubtitle);
      final Spanned sqftSubTitle = Html.fromHtml(LocalizationUtil
                                                         .unitOfAreaFromApi(ProjectInformationActivity.this, response
                                                             .getAreaUnit()));
      sizeSubTitle.setText(sqftSubTitle);


      // Design Attributes

      final int cellWidth = (Config.sDeviceWidth - getResources().getDimensionPixelSize(R.dimen.padding_2) * 2) / 2;

      TextView newResale = (TextView) findViewById(R.id.newResaleText);
      newResale.setText(response.getIsNewOrResale(ProjectInformationActivity.this));
      newResale.getLayoutParams().width = cellWidth;
      findViewById(R.id.newResaleLabel).getLayoutParams().width = cellWidth;

      TextView yoc = (TextView) findViewById(R.id.yearOfCompletionText);
      yoc.setText(response.getYearOfCompletion());
      yoc.getLayoutParams().width = cellWidth;
      findViewById(R.id.yearOfCompletionLabel).getLayoutParams().width = cellWidth;

      TextView style = (TextView) findViewById(R.id.styleText);
      style.setText(response.getStyleString(ProjectInformationActivity.this));
      style.getLayoutParams().width = cellWidth;
      findViewById(R.id.styleLabel).getLayoutParams().width = cellWidth;

      TextView rp = (TextView) findViewById(R.id.renovationPeriodText);
      rp.setText(response.getRenovationPeriod(ProjectInformationActivity.this));
      rp.getLayoutParams().width = cellWidth;
      findViewById(R.id.renovationPeriodLabel).getLayoutParams().width = cellWidth;

      TextView df = (TextView) findViewById(R.id.designFeeText);
      df.setText(response.getDesignFees(ProjectInformationActivity.this));
      df.getLayoutParams().width = cellWidth;
      findViewById(R.id.designFeeLabel).getLayoutParams().width = cellWidth;

      // Works included
      if (!response.getOtherWorks().isEmpty()) {
        final View worksIncludedButton = findViewById(R.id.worksIncludedButton);
        worksIncludedButton.setVisibility(View.VISIBLE);

        final List<String> otherWorks = response.getOtherWorks();

        worksIncludedButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(final View v) {
            Intent intent = new Intent(ProjectInformationActivity.this,
                                       FurtherBreakdownListActivity.class);
            intent.putExtra("intent_overlay_title", getString(R.string.MSG_PROJ_DETAILS_WORKS_INCLUDED));
            // The cast needs the list returned by the project to be an ArrayList at run time.
            intent.putStringArrayListExtra("intent_list_item", (ArrayList<String>) otherWorks);
            intent.putExtra("intent_project_id", String.valueOf(mProjectID));
            // A null name becomes an empty string before it is put in the extra.
            mProjectName = mProjectName == null ? "" : mProjectName;
            intent.putExtra("intent_project_name", mProjectName);
            startActivity(intent);
          }
        });
      }


      // Floor plan images
      response.setFloorPlan();

      // The floor plan button is hidden when the list is empty; otherwise its click passes the
      // whole list to the image viewer.
      if (response.getFloorPlan().isEmpty()) {
        findViewById(R.id.floorPlanButton).setVisibility(View.GONE);
      } else {
        final View floorPlanButton = findViewById(R.id.floorPlanButton);
        floorPlanButton.setVisibility(View.VISIBLE);

        final List<?> floorPlans = response.getFloorPlan();

        floorPlanButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(final View v) {
            Intent intent = new Intent(ProjectInformationActivity.this, ImageExpandActivity.class);
            intent.putExtra("intent_which_activity", 3);
            intent.putExtra("intent_images_list", (ArrayList<?>) floorPlans);
            intent.putExtra("intent_ware_id", mProjectID);
            mProjectName = mProjectName == null ? "" : mProjectName;
            intent.putExtra("intent_ware_name", mProjectName);
            startActivity(intent);
          }
        });
      }


      // The company and its reviews are requested only with a known company ID; their listeners
      // fill sections that the layout already holds.
      if (mCompanyID != -1) {
        CannonManagerGet.getInstance()
                        .loadCompany(mCompanyID, new ProjectInformationActivity
                                             .CompanyResponseListener(),
                                     new GlobalGenericErrorListener(ProjectInformationActivity.this));

        CannonManagerGet.getInstance()
                        .loadCompanyReviews(ProjectInformationActivity.this, mCompanyID, new
                                                    ProjectInformationActivity.CompanyReviewsResponseListener(), new
                                                    GlobalGenericErrorListener(ProjectInformationActivity.this));
      }

      // Both the company ID and the designer ID must be present for the designer request.
      if (response.getCompanyID() != -1 && response.getDesignerID() != -1) {
        CannonManagerGet.getInstance()
                        .loadDesigner(ProjectInformationActivity.this, response.getCompanyID(), response
                                              .getDesignerID(), new ProjectInformationActivity
                                              .ProjectDesignerResponseListener(),
                                      new GlobalGenericErrorListener(ProjectInformationActivity.this));
      }

      if (mProjectID != -1) {
        CannonManagerGet.getInstance()
                        .loadOtherProjects(ProjectInformationActivity.this, mProjectID, new
                                                   ProjectInformationActivity.OtherProjectsResponseListener(), new
                                                   GlobalGenericErrorListener(ProjectInformationActivity.this));
      }

      // Hides the loader once the page is filled; scrolling to the top keeps the view from opening
      // partway down after the stubs expand.
      findViewById(R.id.pageLoading).setVisibility(View.GONE);
      mRootScrollView.fullScroll(ScrollView.FOCUS_UP);


      // Show hint after a timeout
      ThreadingUtil.scheduleWithDelay(new Runnable() {
        @Override
        public void run() {
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              UserUtil.showHintOnceSnackbar(ProjectInformationActivity.this,
                                            R.string.MSG_PROJ_DETAILS_HINT);
            }
          });
        }
      }, 300);

    }
  }

  // Maps an API property type to its icon; several housing labels share one icon, and any other
  // value returns 0, which leaves the icon empty.
  private int getHouseIcon(final String houseType) {
    switch (houseType) {
      case "Public Housing":
      case "Apartment":
      case "HDB":
      case "HDB/Apartment":
        return R.drawable.ic_projects_hdb;

      case "Landed":
        return R.drawable.ic_projects_landed;

      case "Commercial":
        return R.drawable.ic_projects_commercial;

      case "Condo":
        return R.drawable.ic_projects_condo;

      default:
        // No icon for other property types
        return 0;
    }
  }

  // Opens the add-to-board popup for the current image, keyed as "Project:" plus the ID, for
  // example "Project:42".
  public class OnClickShowAddToBoardsPopupListener implements View.OnClickListener {
    @Override
    public void onClick(final View v) {
      if (mHasBeenDestroyed || isFinishing()) {
        return;
      }

      // Returns until the project has loaded and an image is selected; the position is checked
      // against the image count.
      if (mLikeButton == null || mCurrentImagePos < 0 || mCurrentImagePos >= mNumOfImages ||
          mCurrentImage == null || mProjectID == -1 || mProjectName == null || mProjectName.isEmpty()) {
        return;
      }

      new AddToBoardPopup(mLikeButton, mCurrentImagePos, mCurrentImage, "Project:" + mProjectID, mProjectName, false,
                          ProjectInformationActivity.this)
          .displayPopup();
    }
  }

  // Reads the IDs, picks a load call and starts the project request; nothing else is requested
  // until the response arrives.
  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Returns if the base class has already begun finishing the activity.
    if (isFinishing()) {
      return;
    }

    setContentView(R.layout.wares__project_information_activity);

    setupCustomActionBar(null);

    Intent intent = getIntent();

    if (intent == null) {
      return;
    }

    mProjectID = intent.getIntExtra("intent_ware_id", -1);
    mCompanyID = intent.getIntExtra("intent_company_id", -1);
    mCurrentImageID = intent.getIntExtra("intent_image_id", -1);

    // Missing IDs fall back to the last deep-link path segment; an empty list gives "" to the
    // parser.
    if (mProjectID == -1 || mCompanyID == -1) {
      List<String> deepLinkSegments = DefaultAppCompatActivity.getDeepLinkSegments(intent);
      String prettyProjectPath = ListUtil.getLast(deepLinkSegments, "");
      int deepLinkProjectID = getIdFromDeepLinkOrPretty(prettyProjectPath);
      if (deepLinkProjectID != -1) {
        mProjectID = deepLinkProjectID;
        mCurrentImageID = 0;
      }
      // A parsed ID, or a project ID without a company ID, counts as a deep link. That choice
      // decides which load call is made below.
      mFromDeepLink = (mProjectID != -1);
    }

    // With no project ID no request is made, and the page stays on its loading view.
    if (mProjectID == -1) {
      return;
    }

    // Looked up before the request, because the project response uses the like button and the
    // scroll view.
    mRootScrollView = (ScrollView) findViewById(R.id.scrollView);
    mLikeButton = (ImageButton) findViewById(R.id.likeButton);

    if (mFromDeepLink) {
      CannonManagerGet.getInstance().loadProjectFromDeeplink(
          ProjectInformationActivity.this, mProjectID, new ProjectResponseListener(),
          new GenericErrorListener());
    } else {
      CannonManagerGet.getInstance().loadProject(
          ProjectInformationActivity.this, mCompanyID, mProjectID, new ProjectResponseListener(),
          new GenericErrorListener());
    }
  }

  // trackWare runs on every resume; the screen view and project event need the name, which is
  // still null on the first resume while the request is pending.
  @Override
  public void onResume() {
    super.onResume();

    if (mProjectID != -1) {
      TrackingUtil.trackWare(ProjectInformationActivity.this, mTracker, String.valueOf(mProjectID), "", TAG);
      if (mProjectName != null && mProjectName.length() > 0) {

        TrackingUtil.trackScreenView(ProjectInformationActivity.this, TAG, mProjectName, String.valueOf(mProjectID));

        if (mCompanyID != -1 && !TextUtils.isEmpty(mCompanyName)) {
          FirebaseEvents.viewProject(String.valueOf(mProjectID), mProjectName, String.valueOf(mCompanyID), mCompanyName);
        }
      }
    }
  }

  @Override
  public void onBackPressed() {
    // At the root of the task, going back opens the main screen instead of leaving the app.
    if (this.isTaskRoot()) {
      this.startActivity(new Intent(this, MainActivity.class));
    } else {
      Intent intent = new Intent();
      // Each image's board list becomes an extra keyed by the image ID as text, for example key 17
      // gives extra "17"; the result is set only when some image changed.
      if (!mTotalNewBoardIDsListMap.keySet().isEmpty()) {
        for (Integer key : mTotalNewBoardIDsListMap.keySet()) {
          intent.putIntegerArrayListExtra(key + "", mTotalNewBoardIDsListMap.get(key));
        }
        setResult(RESULT_FIRST_USER, intent);
      }
    }
    super.onBackPressed();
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
    return ProjectInformationActivity.this;
  }

  @Override
  public String getScreenName() {
    return "";
  }

  // Clears references and views before super.onDestroy; setting the map to null makes any later
  // updateHeart call return early.
  @Override
  public void onDestroy() {
    mShareUrl = null;
    mProjectName = null;
    mCompanyName = null;

    mCurrentImage = null;

    if (mRootScrollView != null) {
      mRootScrollView.removeAllViews();
      mRootScrollView = null;
    }

    if (mImagesList != null) {
      mImagesList.clear();
      mImagesList = null;
    }

    mLikeButton = null;
    mTotalNewBoardIDsListMap = null;

    // Swapping in another layout takes the page's views out of the window.
    setContentView(R.layout.clean);

    super.onDestroy();

    // Requests garbage collection on a background thread after teardown.
    new AsyncTask<Void, Void, Void>() {
      @Override
      public Void doInBackground(final Void... params) {
        Runtime.getRuntime().gc();
        return null;
      }
    }.execute();
  }

  @Override
  public void onPageScrolled(final int i, final float v, final int i1) {

  }

  // Keeps mCurrentImage, its position and its ID in step with the visible page, and sets the heart
  // icon from the image's board state.
  @Override
  public void onPageSelected(final int position) {
    // Ignores positions outside the list, including calls made before the list exists.
    if (position < 0 || mImagesList == null || position >= mImagesList.size()) {
      return;
    }

    mCurrentImage = mImagesList.get(position);
    mCurrentImagePos = position;

    if (mCurrentImage != null) {
      mCurrentImageID = mCurrentImage.getUID();

      if (mCurrentImage.haveBeenAddedToBoards()) {
        mLikeButton.setImageResource(R.drawable.ic_heart_selected);
      } else {
        mLikeButton.setImageResource(R.drawable.ic_heart_unselected);
      }
    }
  }

  @Override
  public void onPageScrollStateChanged(final int state) {
    if (mRootScrollView != null) {
      // State 1 is the pager's dragging state; while dragging, the scroll view is told not to
      // intercept touches, so a sideways swipe is not taken as a vertical scroll.
      if (state == 1) {
        mRootScrollView.requestDisallowInterceptTouchEvent(true);
      } else {
        mRootScrollView.requestDisallowInterceptTouchEvent(false);
      }
    }
  }

  // Stores the boards under the current image's ID rather than the imageIndex argument, so the
  // popup must refer to the image that is showing.
  @Override
  public void updateHeart(final String screenName, final int imageIndex, final List<Integer> newBoardIDsList) {
    if (mTotalNewBoardIDsListMap == null ||
        mLikeButton == null || mCurrentImage == null || mCurrentImageID == -1) {
      return;
    }

    // The cast needs the popup to pass an ArrayList.
    mTotalNewBoardIDsListMap.put(mCurrentImageID, (ArrayList<Integer>) newBoardIDsList);

    // The icon follows the image's own board flag rather than whether the list is empty.
    if (mCurrentImage.haveBeenAddedToBoards()) {
      mLikeButton.setImageResource(R.drawable.ic_heart_selected);
    } else {
      mLikeButton.setImageResource(R.drawable.ic_heart_unselected);
    }
  }

  @Override
  public void onRequestPermissionsResult(final int requestCode,
                                         @NonNull final String permissions[],
                                         @NonNull final int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // For request code 1 with phone-call permission granted, dials the number the shared helper
    // stored; the stored company ID and number are cleared whether or not permission was granted.
    switch (requestCode) {
      case 1: {
        if (checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
          HashMap<String, String> contentMap = new HashMap<>();
          contentMap.put("company_id", String.valueOf(SharedCompanyCode.sCompanyID));
          contentMap.put("user_id", String.valueOf(JalvivexPreferences.getUserID()));
          contentMap.put("medium", "call");

          startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + SharedCompanyCode.sCompanyContactNumber)));
        }

        SharedCompanyCode.sCompanyID = -1;
        SharedCompanyCode.sCompanyContactNumber = null;
        break;
      }
    }
  }
}
