/*
 * Supplies one zoomable Fresco image page per BoardPin to a ViewPager. Each page is built in
 * instantiateItem and releases its image controller in destroyItem. The context is held weakly,
 * and once it is cleared or collected instantiateItem returns null instead of a page. Returning
 * POSITION_NONE makes every notifyDataSetChanged rebuild all live pages, which is how caption
 * edits and removals in the shared pin list appear. destroy empties the very list passed to the
 * constructor, since no copy is made.
 */
package com.jalvivex.jalvivex.app.renojournal.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.BoardPin;
import com.jalvivex.jalvivex.models.Image;
import com.jalvivex.jalvivex.ui.widget.zoomable.DefaultZoomableController;
import com.jalvivex.jalvivex.ui.widget.zoomable.DoubleTapGestureListener;
import com.jalvivex.jalvivex.ui.widget.zoomable.ZoomableDraweeView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Image view pager adapter to support horizontal pagination swipe mode
 *
 */
class ImageViewPagerAdapter extends PagerAdapter {

    /**
     * Held weakly so that retained pages do not keep the activity alive; destroy clears and nulls
     * it, after which no new pages are built.
     */
    private WeakReference<Context> mContext; // set to the hosting activity
    private List<BoardPin> mPinsList;

    /**
     * Constructor
     * @param context the context (activity)
     * @param pinsList list
     */
    public ImageViewPagerAdapter(Context context, List<BoardPin> pinsList) {
        mContext = new WeakReference<>(context);
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        mPinsList = pinsList != null ? pinsList : new ArrayList<BoardPin>();
    }

    /**
     * Clears all references for cleaner unbinding
     */
    public void destroy() {
        if (mContext != null) {
            mContext.clear();
            mContext = null;
        }
        if (mPinsList != null) {
            mPinsList.clear();
            mPinsList = null;
        }
    }

    @Override
    public void destroyItem(ViewGroup container,
                            int position,
                            Object object) {
        // The page key is the view itself (see isViewFromObject), so the object can be cast back
        // to the inflated view.
        ZoomableDraweeView view = (ZoomableDraweeView) object;

        // disconnect from cache to remove image reference
        view.setController(null);
        container.removeView(view);
    }

    @Override
    public int getCount() {
        return mPinsList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Causes adapter to reload all items when
        // notifyDataSetChanged is called
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container,
                                  int position) {
        if (mContext == null || mContext.get() == null) {
            return null;
        }
        LayoutInflater inflater = (LayoutInflater)
                mContext.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ZoomableDraweeView view = (ZoomableDraweeView)
                inflater.inflate(R.layout.image_expand_item, null);
        // An out-of-range position or a pin without an image gives a view that is returned but
        // never added to the container, so that page stays blank.
        if (mPinsList != null && position < mPinsList.size()) {
            Image image = mPinsList.get(position).getImage();
            if (image != null) {
                // initial setup
                view.setAllowTouchInterceptionWhileZoomed(false);
                view.setIsLongpressEnabled(false);
                view.setTapListener(new DoubleTapGestureListener(view));
                // With a device width of 1080 this key is "1080-width", which is handed to
                // getImageUrl to pick the URL.
                String loc = Config.sDeviceWidth + "-width";
                PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                builder.setUri(image.getImageUrl(loc));
                builder.setAutoPlayAnimations(true);
                view.setController(builder.build());

                // The 3x zoom limit is set only when the view uses the default controller type;
                // other controllers keep their own limit.
                if (view.getZoomableController() instanceof DefaultZoomableController) {
                    ((DefaultZoomableController) view.getZoomableController()).setMaxScaleFactor(3.0f);
                }
                container.addView(view);
            }
        }
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view as the key, so identity comparison is enough.
        return view == object;
    }
}
