/*
 * Shows the images passed in the launching intent in a full-screen pager, with overlay text for
 * the ware or article they belong to. onCreate reads the intent extras, picks a display mode,
 * fills the overlay views and builds the adapter. setupImageAdapter then calls onPageSelected by
 * hand so the counter, caption and screen-view tracking match the first page. Each later page
 * change also goes through onPageSelected, which stores the current image's id in mImageID;
 * onResume reuses that id to report the screen again. A tap on an image, reported through the
 * adapter's listener, toggles the overlay views between visible and invisible, and onDestroy
 * detaches the pager and drops its views and list.
 */
package com.jalvivex.jalvivex.app.imageexpand;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.marketing.TrackingUtil;
import com.jalvivex.jalvivex.app.utils.UserUtil;
import com.jalvivex.jalvivex.models.Image;

import java.util.List;

/**
 * Full-screen pager of zoomable images, optionally showing the details
 * of the ware the images belong to.
 */
public class ImageExpandActivity
    extends DefaultAppCompatActivity
    implements ImageViewPagerAdapter.ZoomableImageListener,
               ViewPager.OnPageChangeListener
{
    /**
     * Returned by getClassName for the base activity.
     */
    private static final String CLASS = "com.jalvivex.Jalvivex.app.image_expand.ImageExpandActivity";

    /**
     * Passed as the label argument to every trackScreenView call in this class.
     */
    private static final String TAG          = "Photo";
    /**
     * GENERAL and ARTICLE are compared with the "intent_which_activity" extra and are also the two
     * values mMode takes.
     */
    private final        int    GENERAL      = 1;
    private final        int    ARTICLE      = 3;


    /**
     * Chooses which overlay views are filled; read in onCreate and again on every page change in
     * onPageSelected.
     */
    private int           mMode;
    //Widgets
    private ViewPager     mViewPager;
    private TextView      mImageNumberTextView;
    private TextView      mCompanyNameTextView;
    private TextView      mImageNameTextView;
    private TextView      mWarePrice;
    private TextView      mBackButton;
    private ImageView     mOverlayGradientContainerBottom;
    private ImageView     mOverlayGradientContainerTop;
    private View          mDividerView;
    private List<Image>   mImages;
    /**
     * Both ids stay -1 until known; tracking only sends the ware id when mWareID is set, and sends
     * nothing at all while mImageID is -1.
     */
    private int           mWareID     = -1;
    private int           mImageID    = -1;
    private String        mWareName;
    /**
     * Screen-view category for tracking; while it is null or empty no screen view is reported.
     */
    private String        mWareType;

//<editor-fold desc="Activity Lifecycle">

    // ================================================================================
    // Activity Lifecycle
    // ================================================================================

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Setup is skipped if the activity is already finishing after the base onCreate.
        if (isFinishing())  { return; }

        setContentView(R.layout.image_expand_activity);

        hideSystemBars();

        mViewPager = new ViewPager(this);
        mViewPager = (ViewPager)findViewById(R.id.pager);
        // With a limit of 1 the pager keeps at most one page on each side of the current one, so
        // at most three zoomable views exist at a time.
        mViewPager.setOffscreenPageLimit(1);
        mImageNumberTextView = (TextView)findViewById(R.id.imageNumber);
        mCompanyNameTextView = (TextView)findViewById(R.id.companyName);
        mImageNameTextView = (TextView)findViewById(R.id.projectName);
        mWarePrice = (TextView)findViewById(R.id.photoCost);
        mBackButton = (TextView)findViewById(R.id.backButton);
        mOverlayGradientContainerBottom = (ImageView)
            findViewById(R.id.overlayGradientContainerBottom);
        mOverlayGradientContainerTop = (ImageView)findViewById(R.id.overlayGradientContainerTop);
        mDividerView                 = findViewById(R.id.divider);


        mBackButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        Intent mIntent = getIntent();

        // These defaults are used when there is no intent or the extras are missing, so the pager
        // starts at the first image with empty details.
        int    mImagePosition      = 0;
        String mWareFormattedPrice = "";
        String mCompanyName        = "";

        if (mIntent != null)
        {
            mImagePosition = mIntent.getIntExtra("intent_image_number", 0);

            // A missing extra yields -1, which falls through to the default branch below.
            int which = mIntent.getIntExtra("intent_which_activity", -1);
            mWareID = mIntent.getIntExtra("intent_ware_id", -1);
            mWareName = mIntent.getStringExtra("intent_ware_name");

            // A value of 1 reads company, price and type extras; a value of 3 keeps mMode GENERAL
            // but uses a fixed type label; any other value, including a missing extra, selects
            // ARTICLE mode.
            switch (which)
            {
                case GENERAL:

                    mMode = GENERAL;
                    mCompanyName = mIntent.getStringExtra("intent_company_name");
                    mWareFormattedPrice = mIntent.getStringExtra("intent_ware_formatted_price");
                    mWareType = mIntent.getStringExtra("intent_ware_type");
                    mImages = mIntent.getParcelableArrayListExtra(
                        "intent_images_list");

                    break;

                case ARTICLE:
                    mMode = GENERAL;
                    mImages = mIntent.getParcelableArrayListExtra("intent_images_list");
                    mWareType = "Project | Floor Plan";
                    break;
                default:
                    mMode = ARTICLE;
                    mImages = mIntent.getParcelableArrayListExtra("intent_images_list");
                    break;
            }
        }

        // Normalised here so the length checks in onResume and onPageSelected never see null.
        mWareName = mWareName == null ? "" : mWareName;

        switch (mMode)
        {

            case GENERAL:

                // Null price or company strings are replaced with empty strings before they reach
                // the text views.
                setupWareDetails(
                    mWareName,
                    mWareFormattedPrice != null ? mWareFormattedPrice : "",
                    mCompanyName == null ? "" : mCompanyName);

                break;

            case ARTICLE:

                // Article mode hides price and company, and its tracking category is fixed to
                // "Article".
                mWarePrice.setVisibility(View.GONE);
                mCompanyNameTextView.setVisibility(View.GONE);

                mWareType = "Article";

                break;
        }

        // Without an image list no adapter is set, so the pager stays empty and the counter text
        // is never written.
        if (mImages != null)
        {
            setupImageAdapter(mImagePosition);
        }

        UserUtil.showHintOnceSnackbar(this, R.string.MSG_DISCOVER_IMAGE_HINT);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The longer form, with ware name and id, is used only when both are known; otherwise only
        // the category and image id are sent. Nothing is sent before onPageSelected has stored an
        // image id.
        if (mWareType != null && mWareType.length() > 0 && mImageID != -1)
        {
            if (mWareName != null && mWareName.length() > 0 && mWareID != -1)
            {
                TrackingUtil.trackScreenView(this,
                    mWareType,
                    mWareName,
                    new StringBuilder().append(mWareID).toString(),
                    TAG,
                    new StringBuilder().append(mImageID).toString());
                return;
            }
            TrackingUtil.trackScreenView(this, mWareType, TAG,
                new StringBuilder().append(mImageID).toString());
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        // Called again on every focus change so the bars are hidden once more when the window
        // regains focus.
        hideSystemBars();
    }

//</editor-fold>

//<editor-fold desc="Interface Methods">

    // ================================================================================
    // Interface Methods
    // ================================================================================

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        // Positions outside the list are ignored, which also covers the -1 produced for an empty
        // list in setupImageAdapter.
        if (mImages != null && position >= 0 && position < mImages.size())
        {
            // Updates the "n/size" counter and returns the clamped index used to read the image.
            position = setCurrentItemToPosition(position);

            Image mImage = mImages.get(position);
            // A null image gives -1, which suppresses the tracking call below.
            mImageID = (mImage == null) ? -1 : mImage.getUID();

            switch (mMode)
            {
                case ARTICLE:
                    // Only article mode swaps the caption for each image's description; general
                    // mode keeps the ware name set in onCreate.
                    mImageNameTextView.setText(((mImage == null) ? "" : mImage.getDescription()));
                    break;
            }

            if (mWareType != null && mWareType.length() > 0 && mImageID != -1)
            {

                // mWareName cannot be null here because onCreate replaced null with an empty
                // string.
                if (mWareName.length() > 0 && mWareID != -1)
                {

                    TrackingUtil.trackScreenView(this, mWareType, mWareName,
                        new StringBuilder().append(mWareID).toString(), TAG,
                        new StringBuilder().append(mImageID).toString());
                }
                else
                {
                    TrackingUtil.trackScreenView(this, mWareType, TAG,
                        new StringBuilder().append(mImageID).toString());
                }
            }

        }
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

    @Override
    public void onImageTapped()
    {
        if (mBackButton == null)
        {
            return;
        }

        // The back button's current state alone decides the direction, and every overlay view is
        // then set to match it.
        boolean switchToVisible = mBackButton.getVisibility() == View.GONE
            || mBackButton.getVisibility() == View.INVISIBLE;
        if (switchToVisible)
        {
            mBackButton.setVisibility(View.VISIBLE);
            mImageNumberTextView.setVisibility(View.VISIBLE);
            mOverlayGradientContainerBottom.setVisibility(View.VISIBLE);
            mOverlayGradientContainerTop.setVisibility(View.VISIBLE);
            mCompanyNameTextView.setVisibility(View.VISIBLE);
            mImageNameTextView.setVisibility(View.VISIBLE);
            mWarePrice.setVisibility(View.VISIBLE);
            mDividerView.setVisibility(View.VISIBLE);
        }
        else
        {
            mBackButton.setVisibility(View.INVISIBLE);
            mImageNumberTextView.setVisibility(View.INVISIBLE);
            mOverlayGradientContainerBottom.setVisibility(View.INVISIBLE);
            mOverlayGradientContainerTop.setVisibility(View.INVISIBLE);
            mCompanyNameTextView.setVisibility(View.INVISIBLE);
            mImageNameTextView.setVisibility(View.INVISIBLE);
            mWarePrice.setVisibility(View.INVISIBLE);
            mDividerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onHomeSelected()
    {
        // Ignore home button action
    }

//</editor-fold>

//<editor-fold desc="Private Methods">

    // ================================================================================
    // Private Methods
    // ================================================================================

    @Override
    public void onDestroy()
    {
        if (mViewPager != null)
        {
            // Detaching the adapter first stops the pager reading from mImages, which the adapter
            // shares and which is cleared below.
            mViewPager.setAdapter(null);
            mViewPager.removeAllViews();
            mViewPager = null;
        }


        mImageNumberTextView = null;
        mWarePrice = null;
        mImageNameTextView = null;
        mCompanyNameTextView = null;
        mDividerView = null;

        if (mOverlayGradientContainerBottom != null)
        {
            mOverlayGradientContainerBottom.setImageDrawable(null);
            mOverlayGradientContainerBottom = null;
        }

        if (mOverlayGradientContainerTop != null)
        {
            mOverlayGradientContainerTop.setImageDrawable(null);
            mOverlayGradientContainerTop = null;
        }

        mBackButton = null;

        if (mImages != null)
        {
            mImages.clear();
            mImages = null;
        }

        mWareName = null;
        mWareType = null;
        // Swaps in a separate layout so the views of the expanded layout are no longer attached to
        // the window.
        setContentView(R.layout.clean);

        super.onDestroy();

        // Requests a garbage collection on a background thread after the activity has been
        // destroyed.
        new AsyncTask<Void,Void,Void>(){

            @Override
            public Void doInBackground(Void... params) {
                Runtime.getRuntime().gc();
                return null;
            }
        }.execute();
    }

    /**
     * Clamps position to the list and writes the 1-based counter; for 5 images, position 7 becomes
     * 4 and shows "5/5". With no images the result is -1 and the text "0/0".
     */
    private int setCurrentItemToPosition(int position)
    {
        int mSize = mImages == null ? 0 : mImages.size();

        if (position < 0)
        {
            position = 0;
        }
        else if (position >= mSize)
        {
            position = mSize - 1;
        }

        String mSequencedString = new StringBuilder().append(position + 1)
            .append("/")
            .append(mSize)
            .toString();
        mImageNumberTextView.setText(mSequencedString);

        return position;
    }

    private void setupImageAdapter(int position)
    {
        // The adapter is created only once, so calling this again only moves to the given page.
        if (mViewPager.getAdapter() == null)
        {
            ImageViewPagerAdapter imageAdapter = new ImageViewPagerAdapter(this,
                mImages, this);
            mViewPager.setAdapter(imageAdapter);
        }

        position = setCurrentItemToPosition(position);
        mViewPager.setCurrentItem(position);
        // Called directly because the listener is registered only after setCurrentItem, so the
        // first page would otherwise never update the counter or tracking.
        onPageSelected(position);

        //Remove and Add OnPageChangeListener to prevent duplication
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
    }

    /**
     * Fills name, price and company and makes all three views visible.
     */
    private void setupWareDetails(String name, String price, String companyName)
    {

        mImageNameTextView.setText(name);
        mWarePrice.setText(price);
        mCompanyNameTextView.setText(companyName);

        mImageNameTextView.setVisibility(View.VISIBLE);
        mWarePrice.setVisibility(View.VISIBLE);
        mCompanyNameTextView.setVisibility(View.VISIBLE);

    }

//</editor-fold>

//<editor-fold desc="Abstract Methods">

    // ================================================================================
    // Abstract Methods
    // ================================================================================

    @Override
    public Activity getCurrentActivity()
    {
        return this;
    }

    @Override
    public String getClassName()
    {
        return CLASS;
    }

    @Override
    public String getScreenName()
    {
        // An empty screen name is returned to the base activity.
        return "";
    }

//</editor-fold>

}
