/*
 * Turns one project's image list into carousel pages. Each page is an inflated
 * FadeInNetworkImageView that loads the image URL with the resource request headers and shows a
 * default drawable until then. Page clicks go to the shared ItemWithImageOnClickListener along
 * with the project position and page index. The context is held weakly, and destroy clears the
 * image list and references so that getCount then returns 0.
 */
package com.jalvivex.jalvivex.app.discover.advanced.adapters;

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

import com.albetia.cannon.RequestException;
import com.albetia.cannon.GsonProvider;

class ProjectsImageAdapter extends PagerAdapter {

    private List<Image> mImages;
    private final int mProjectPos;
    private ItemWithImageOnClickListener mListener;

    private WeakReference<Context> mContext;

    public ProjectsImageAdapter(Context context, int projectPos, List<Image> images, ItemWithImageOnClickListener listener){
        super();
        mContext = new WeakReference<>(context);
        mProjectPos = projectPos;
        mImages = images;
        mListener = listener;
    }

    public void destroy() {
        if(mContext!=null) {
            mContext.clear();
            mContext = null;
        }
        mListener = null;
        if(mImages!=null) {
            mImages.clear();
            mImages = null;
        }
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        // instantiateItem returns the view itself, so the page object is the view to remove.
        collection.removeView((FadeInNetworkImageView) view);
    }

    @Override
    public int getCount() {
        return mImages ==null ? 0 : mImages.size();
    }

    public Image getImage(int pos){
        // Returns null for an out-of-range index or once the list has been cleared.
        if(mImages !=null && !mImages.isEmpty() && pos>=0 && pos<mImages.size()){
            return mImages.get(pos);
        }
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        // Returns null when the context is gone or the position has no image, so no page view is
        // added.
        if(mContext==null || mContext.get() ==null) return null;
        if(mImages ==null || mImages.isEmpty() || position <0 || position >=mImages.size()) return null;

        LayoutInflater mInflater = (LayoutInflater) mContext.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because it is added to the pager explicitly below.
        FadeInNetworkImageView photoDetail = (FadeInNetworkImageView) mInflater.inflate(R.layout.centercrop_photo_item, null);
        Image image = mImages.get(position);
        if(image !=null) {
            try {
                photoDetail.setDefaultImageResId(R.drawable.default_img);
                photoDetail.setImageUrl(image.getImageUrl(), GsonProvider.getImageLoader(), BaseResourcePoint.getImageRequestHeaders());
            } catch (RequestException e) {
                e.printStackTrace();
                CrashlyticsUtil.logException(e);
            }
        }
        photoDetail.setClickable(true);
        photoDetail.setOnClickListener(mListener.itemWithImageOnClickListener(mProjectPos, position));
        collection.addView(photoDetail);
        return photoDetail;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check works because the page object returned by instantiateItem is the
        // view.
        return view == object;
    }
}
