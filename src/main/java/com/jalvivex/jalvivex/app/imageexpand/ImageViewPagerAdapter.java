/*
 * Supplies one zoomable Fresco view per Image to the pager, loading each picture at a size keyed
 * to the device width. The pager calls instantiateItem to inflate, configure and attach a page and
 * destroyItem to detach it. isViewFromObject works because the page view itself is the key object
 * returned by instantiateItem. Confirmed single taps are forwarded to the listener, and the
 * context is held weakly, so no page is built once it has been collected.
 */
package com.jalvivex.jalvivex.app.imageexpand;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.Image;
import com.jalvivex.jalvivex.ui.widget.zoomable.DefaultZoomableController;
import com.jalvivex.jalvivex.ui.widget.zoomable.DoubleTapGestureListener;
import com.jalvivex.jalvivex.ui.widget.zoomable.ZoomableDraweeView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter showing images in expanded mode as zoomable views.
 * Zooming is capped at 3x; a single tap is reported to the listener.
 */

class ImageViewPagerAdapter
    extends PagerAdapter
{
    /**
     * Held weakly so the adapter does not keep the activity alive on its own.
     */
    private WeakReference<Context> mContext;
    private List<Image>            mImagesList;
    private ZoomableImageListener   mListener;


    public ImageViewPagerAdapter(Context activity, List<Image> dataList,
        ZoomableImageListener listener)
    {
        this.mContext = new WeakReference<>(activity);
        // A null list becomes an empty list so getCount never fails; a non-null list is the
        // caller's own object, so changes to it change the page count.
        this.mImagesList = dataList == null ? new ArrayList<Image>() : dataList;
        this.mListener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {

        ZoomableDraweeView draweeView = (ZoomableDraweeView)object;
        // The Fresco controller is detached before the view leaves the container, so the page no
        // longer holds its image request.
        draweeView.setController(null);

        container.removeView(draweeView);

    }

    @Override
    public int getCount()
    {
        return mImagesList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // Once the context is gone no page view is made and null is returned to the pager.
        if (mContext == null || mContext.get() == null) { return null; }

        // Inflate the layout for the pager-item
        LayoutInflater inflater = (LayoutInflater)mContext.get()
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without a parent; it is added to the container explicitly below.
        ZoomableDraweeView zoomableDraweeView =
            (ZoomableDraweeView)inflater.inflate(R.layout.image_expand_item, null);

        if (mImagesList != null && position < mImagesList.size())
        {
            final Image image = mImagesList.get(position);

            if (image != null)
            {
                zoomableDraweeView.setAllowTouchInterceptionWhileZoomed(false);
                zoomableDraweeView.setIsLongpressEnabled(false);
                zoomableDraweeView.setTapListener(new DoubleTapGestureListener(zoomableDraweeView)
                {
                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent event)
                    {
                        // Only single taps reach the listener; other gestures are left to
                        // DoubleTapGestureListener and the zoomable view.
                        mListener.onImageTapped();
                        return true;
                    }
                });

                //auto scale image UI
                String mImageAutoSize = new StringBuilder().append(
                    Config.sDeviceWidth)
                    .append("-width")
                    .toString();

                PipelineDraweeControllerBuilder mBuilder = Fresco.newDraweeControllerBuilder();
                mBuilder.setUri(image.getImageUrl(mImageAutoSize));
                mBuilder.setAutoPlayAnimations(true);
                zoomableDraweeView.setController(mBuilder.build());
                // The 3x cap applies only when the view uses DefaultZoomableController; any other
                // controller keeps its own limit.
                if (zoomableDraweeView.getZoomableController() instanceof DefaultZoomableController)
                {
                    ((DefaultZoomableController)zoomableDraweeView.getZoomableController()).setMaxScaleFactor(3f);
                }
                //Add Image View to Container
                container.addView(zoomableDraweeView);
            }
        }

        return zoomableDraweeView;
    }

    @Override
    public boolean isViewFromObject(View view, Object o)
    {
        return view == o;
    }

    /**
     * Clears the list given to the constructor, which is the caller's own list when one was
     * passed, and drops the context and listener.
     */
    public void destroy()
    {
        if (mContext != null)
        {
            mContext.clear();
            mContext = null;
        }

        if (mImagesList != null)
        {
            mImagesList.clear();
            mImagesList = null;
        }
        mListener = null;
    }

    /**
     * A collection of callback to notify client of the events of this adapter.
     */
    public interface ZoomableImageListener
    {
        /**
         * Called from instantiateItem's tap listener on each confirmed single tap on a page image.
         */
        void onImageTapped();
    }
}
