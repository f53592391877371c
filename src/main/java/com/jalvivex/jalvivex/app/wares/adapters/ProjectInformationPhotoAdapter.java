package com.jalvivex.jalvivex.app.wares.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.imageexpand.ImageExpandActivity;
import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.models.Image;
import com.jalvivex.jalvivex.models.Project;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;
import com.jalvivex.jalvivex.ui.widget.FadeInNetworkImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

/**
 * A Central-fit Image Pager Adapter implementation,
 * for the Project Information Activity
 */
public class ProjectInformationPhotoAdapter extends PagerAdapter {
    /**
     * Held weakly so the adapter does not keep a finished activity alive.
     */
    private WeakReference<Context> mContext;
    private ArrayList<Image> mImageList;

    private int mID;
    private String mName;
    private String mCompanyName;
    private String mFormattedPrice;
    private String mType;

    private final int mImageWidth;
    private final int mImageHeight;

    /**
     * Base initialisation. It is not advised to directly call this constructor,
     * but {@link #ProjectInformationPhotoAdapter(Context, Project, ArrayList)} is provided instead.
     *
     * @param context   the context
     * @param imageList the list of images to display
     */
    private ProjectInformationPhotoAdapter(Context context,
                                           ArrayList<Image> imageList) {
        mContext = new WeakReference<>(context);

        // A null list becomes empty so the count is 0 instead of failing.
        if (imageList == null) {
            mImageList = new ArrayList<>();
        } else {
            mImageList = imageList;
        }

        mImageWidth = Config.sDeviceWidth;
        // Pages use a 3:2 width-to-height ratio at full device width. For example, a width of 1080
        // gives a height of 720. Integer division happens first, so a width of 1000 gives 333 * 2
        // = 666.
        mImageHeight = (mImageWidth / 3) * 2;
    }

    /**
     * Constructor
     *
     * @param context   the context
     * @param project   the project reference
     * @param imageList the list of images to display
     */
    public ProjectInformationPhotoAdapter(Context context, Project project, ArrayList<Image> imageList) {
        this(context, imageList);
        mID = project.getUID();
        mName = project.getTitle();
        mFormattedPrice = project.getFormattedPrice();
        // This label is sent to the expand activity as the ware type.
        mType = "Project";
    }

    /**
     * After this the adapter reports a count of 0 and instantiateItem returns null. The image list
     * is also cleared for any other holder of it.
     */
    public void destroy() {
        if (mContext != null) {
            mContext.clear();
            mContext = null;
        }

        if (mImageList != null) {
            mImageList.clear();
            mImageList = null;
        }

        mCompanyName = null;
        mName = null;
        mFormattedPrice = null;
        mType = null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Assumes every page object is the view added in instantiateItem.
        container.removeView((FadeInNetworkImageView) object);
    }

    /**
     * Gets the image at a given index. If the index is out of bounds, or the image list is invalid,
     * null is returned
     */
    public Image get(int index) {
        Image toReturn = null;

        if (mImageList != null && index >= 0 && index < mImageList.size()) {
            toReturn = mImageList.get(index);
        }

        return toReturn;
    }

    @Override
    public int getCount() {
        return mImageList == null ? 0 : mImageList.size();
    }

    /**
     * Sets the company name to send to the expand activity on image click
     */
    public void setCompanyName(String companyName) {
        mCompanyName = companyName;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Returns no page when the context is gone or the adapter was destroyed.
        if (mContext == null || mContext.get() == null) {
            return null;
        }

        LayoutInflater inflater = (LayoutInflater) mContext.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        FadeInNetworkImageView toReturn = (FadeInNetworkImageView) inflater.inflate(R.layout.centerfit_photo_item, null);

        // Sets image
        Image currentImage = mImageList.get(position);
        if (currentImage != null) {
            try {
                toReturn.setDefaultImageResId(R.drawable.default_img);
                toReturn.setImageUrl(currentImage.getFitCenterImageUrl(mImageWidth, mImageHeight),
                                     GsonProvider.getImageLoader(), BaseResourcePoint.getImageRequestHeaders());
            } catch (RequestException e) {
                e.printStackTrace();
                CrashlyticsUtil.logException(e);
            }
        }

        //  Set OnClickListener
        toReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click can arrive after destroy or after the context is collected, so the
                // check is repeated here.
                if (mContext == null || mContext.get() == null) {
                    return;
                }

                // Starts ImageExpandActivity with this image as the center
                Intent intent = new Intent(mContext.get(), ImageExpandActivity.class);
                intent.putExtra("intent_which_activity", 1);

                // Passes the clicked position and the images list of this class
                intent.putExtra("intent_image_number", position);
                // Sends the whole list so the expand activity can page from the clicked image.
                intent.putExtra("intent_images_list", mImageList);

                // Checks if there is any company name. If yes, includes it in the intent
                if (mCompanyName != null && mCompanyName.length() > 0) {
                    intent.putExtra("intent_company_name", mCompanyName);
                }

                intent.putExtra("intent_ware_id", mID);
                // A null name is sent as an empty string. The field is also overwritten with it.
                mName = mName == null ? "" : mName;
                intent.putExtra("intent_ware_name", mName);
                intent.putExtra("intent_ware_formatted_price", mFormattedPrice);
                intent.putExtra("intent_ware_type", mType);

                mContext.get().startActivity(intent);
            }
        });

        container.addView(toReturn);
        return toReturn;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are their own key objects, so identity comparison is enough.
        return view == object;
    }
}
