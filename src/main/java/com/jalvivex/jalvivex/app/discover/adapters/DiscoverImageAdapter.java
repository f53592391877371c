/*
 * A ViewPager adapter that shows one network image view per Image of a feed row, with the context
 * held weakly. Each page's click listener comes from the shared listener and is built with the row
 * position and the page index.
 */
package com.jalvivex.jalvivex.app.discover.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.app.utils.ItemWithImageOnClickListener;
import com.jalvivex.jalvivex.models.Image;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;
import com.jalvivex.jalvivex.ui.widget.FadeInNetworkImageView;

import java.lang.ref.WeakReference;
import java.util.List;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

class DiscoverImageAdapter extends PagerAdapter {

    /**
     * The feed row position, passed to the click listener together with the page index.
     */
    private final int mWarePos;
    private ItemWithImageOnClickListener mListener;
    private List<Image> mImages;
    /**
     * Held weakly, and instantiateItem builds no page once the context is gone or destroy has run.
     */
    private WeakReference<Context> mContext;

    public DiscoverImageAdapter(Context context, int warePos, List<Image> images, ItemWithImageOnClickListener listener) {
        super();

        mContext = new WeakReference<>(context);
        mWarePos = warePos;
        mImages = images;
        mListener = listener;
    }

    /**
     * Clears the list it was given. DiscoverAdapter passes a copy, so the feed's own image list
     * stays intact.
     */
    public void destroy() {
        if (mContext != null) {
            mContext.clear();
            mContext = null;
        }

        mListener = null;

        if (mImages != null) {
            mImages.clear();
            mImages = null;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is the inflated image view returned by instantiateItem.
        container.removeView((FadeInNetworkImageView) object);
    }

    @Override
    public int getCount() {
        if (mImages == null) {
            return 0;
        } else {
            return mImages.size();
        }
    }

    public Image getImage(int position){
        Image image = null;

        if(mImages != null && !mImages.isEmpty() && position >= 0 && position < mImages.size()){
            image = mImages.get(position);
        }

        return image;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // When null is returned, isViewFromObject never matches the page, so it shows nothing.
        if (mContext == null || mContext.get() == null) {
            // this would happen when destroy is invoked.
            return null;
        } else if (mImages == null || mImages.isEmpty() || position < 0 || position >= mImages.size()) {
            // the user of the adapter did not set any images or it's empty. skip creating the view.
            return null;
        }

        LayoutInflater inflater = (LayoutInflater) mContext.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and attached to the container below.
        FadeInNetworkImageView imageView = (FadeInNetworkImageView) inflater.inflate(R.layout.centercrop_photo_item, null);

        Image image = mImages.get(position);

        if (image != null) {
            try {
                // The default image stays in place if building the request fails, and the view is
                // still added.
                imageView.setDefaultImageResId(R.drawable.default_img);
                imageView.setImageUrl(image.getImageUrl(), GsonProvider.getImageLoader(), BaseResourcePoint.getImageRequestHeaders());
            } catch (RequestException e) {
                e.printStackTrace();
                CrashlyticsUtil.logException(e);
            }
        }

        imageView.setClickable(true);
        imageView.setOnClickListener(mListener.itemWithImageOnClickListener(mWarePos, position));
        container.addView(imageView);

        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison, because each page object is its view.
        return view == object;
    }
}
