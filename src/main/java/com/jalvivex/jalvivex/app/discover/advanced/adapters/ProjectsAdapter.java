/*
 * Binds each project row of a list: a horizontally swipeable image carousel backed by a
 * ProjectsImageAdapter, plus price, company name, title and a heart button showing whether the
 * current image has been added to a board. The heart opens an AddToBoardPopup, which reports back
 * through updateHeart. updateHeart records the project UID and image in a shared pending map and
 * asks the list to rebind that row. onBindViewHolder then reads and removes that entry to choose
 * the carousel's starting page and refresh the heart. Carousel drag state is forwarded to a
 * Boolean callback, and after destroy releases the listeners and the map, binding does nothing.
 */
package com.jalvivex.jalvivex.app.discover.advanced.adapters;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.utils.Callback;
import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.app.utils.ItemWithImageOnClickListener;
import com.jalvivex.jalvivex.app.utils.WareUtil;
import com.jalvivex.jalvivex.app.wares.AddToBoardPopup;
import com.jalvivex.jalvivex.models.Image;
import com.jalvivex.jalvivex.models.Project;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;

import java.util.ArrayList;
import java.util.List;

import androidx.collection.SparseArrayCompat;

/**
 * Adapter displaying the list of projects, each with a swipeable image carousel.
 */

public class ProjectsAdapter extends DefaultAdapter<ProjectsAdapter.ViewHolder, Project> implements AddToBoardPopup.UpdateHeartCallback{

    /**
     * Supplies the click listener for carousel images; it is handed to every ProjectsImageAdapter
     * created in onBindViewHolder.
     */
    private ItemWithImageOnClickListener mClickListener;

    /**
     * Pending carousel pages keyed by project UID. An entry is read and removed on the next bind
     * of that project. The map is null after destroy, which turns binding and heart updates into
     * no-ops.
     */
    private SparseArrayCompat<Integer> mProjectsImageToRefresh;
    /**
     * Receives false while a carousel is being dragged and true once it is settling or idle.
     */
    private Callback<Boolean> mToggleSwipeRefreshCallback;

    public ProjectsAdapter(Context context, ItemWithImageOnClickListener pom, Callback<Boolean> swipeRefreshCallback) {
        super(R.layout.discover__project_item, context);

        mClickListener = pom;
        mToggleSwipeRefreshCallback = swipeRefreshCallback;

        mProjectsImageToRefresh = new SparseArrayCompat<>(0);
    }

    @Override
    public ViewHolder getCreatedViewHolder(View v, int noOfColumns) {
        return new ViewHolder(v, noOfColumns);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Skips binding once destroyed, for positions outside the list, for holders flagged
        // mNotItem, and when the weakly held context has been collected.
        if (mProjectsImageToRefresh == null || position <0 || position>= getItemListCount() || holder.mNotItem || mContext == null ||mContext.get() == null) return;

        Project project = getItem(position);
        if(project == null) return;

        // The start page comes from the pending map, and the entry is removed so later rebinds
        // start at page 0. For example, with {42 → 3} stored, project 42 opens on page 3 once and
        // on page 0 the next time.
        int default_position = 0;
        Integer default_position_object = mProjectsImageToRefresh.get(project.getUID());
        mProjectsImageToRefresh.remove(project.getUID());
        if (default_position_object == null) {
            default_position_object = 0;
        }
        default_position = default_position_object;

        int pos = position;
        if(holder.imageCarousel != null){
            // Featurette images win; gallery images are used only when the featurette list is null
            // or empty.
            List<Image> galleryImages = project.getFeaturetteImages();
            if(galleryImages==null || galleryImages.size() ==0) {
                galleryImages = project.getGalleryImages();
            }
            // Copied, so adding an item here or clearing the list in ProjectsImageAdapter.destroy
            // leaves the project's own list unchanged.
            final List<Image> galleryImages_final = galleryImages ==null ? new ArrayList<Image>():new ArrayList<Image>(galleryImages);
            // With no images, a single Image with UID -1 still gives the carousel one page, and
            // the heart is hidden.
            if(galleryImages_final.isEmpty()) {
                galleryImages_final.add(new Image(-1));
                if (holder.heartButton != null) {
                    holder.heartButton.setVisibility(View.GONE);
                }
            }else if(galleryImages_final.get(0).getUID() != -1){
                holder.heartButton.setVisibility(View.VISIBLE);
            }

            // Clearing the adapter first removes the previous project's pages before the new
            // adapter is attached.
            holder.imageCarousel.setAdapter(null);
            final ProjectsImageAdapter galleryAdapter = new ProjectsImageAdapter(mContext.get(), pos,
                    galleryImages_final, mClickListener);

            holder.imageCarousel.setAdapter(galleryAdapter);
            holder.imageCarousel.setCurrentItem(default_position);
            ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // pos identifies the project; the shadowing position parameter here is the
                    // page just selected.
                    updateLikeButton(pos, position, galleryAdapter, holder);
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {}

                @Override
                public void onPageScrollStateChanged(int state) {
                    if(mToggleSwipeRefreshCallback!=null) {
                        switch (state) {
                            case ViewPager.SCROLL_STATE_DRAGGING:
                                mToggleSwipeRefreshCallback.call(false);
                                break;
                            case ViewPager.SCROLL_STATE_IDLE:
                            case ViewPager.SCROLL_STATE_SETTLING:
                                mToggleSwipeRefreshCallback.call(true);
                                break;
                        }
                    }
                }
            };

            // A recycled holder still carries the listener from its previous bind; removing it
            // stops that listener updating the heart for an older project.
            if (holder.pageChangeListener != null) {
                holder.imageCarousel.removeOnPageChangeListener(holder.pageChangeListener);
            }
            holder.pageChangeListener = listener;
            holder.imageCarousel.addOnPageChangeListener(listener);

            String priceString =  project.getFormattedPrice();

            // An empty price string hides the price view.
            if(priceString.length() > 0){
                holder.price.setText(priceString);
                holder.price.setVisibility(View.VISIBLE);
            }else{
                holder.price.setText("");
                holder.price.setVisibility(View.GONE);
            }
            holder.companyName.setText(project.getCompanyName());

            holder.title.setText(project.getProjectHtmlString(mContext.get()));

            // The page listener was attached after setCurrentItem, so the heart for the starting
            // page must be set here directly.
            updateLikeButton(pos, default_position, galleryAdapter, holder);
        }

    }

    /**
     * Sets the heart icon from whether the image at imagePos has been added to boards, and wires
     * the heart to open an AddToBoardPopup for that image. An out-of-range page index leaves the
     * button as it was.
     */
    private void updateLikeButton(final int projectPos, final int imagePos, final ProjectsImageAdapter adapterOfImages, final ViewHolder holder ){
        if(adapterOfImages ==null || imagePos <0 || imagePos >= adapterOfImages.getCount() ) return;

        Image image = adapterOfImages.getImage(imagePos);
        if(image !=null){
            holder.heartButton.setImageResource(image.haveBeenAddedToBoards() ? R.drawable.ic_heart_selected : R.drawable.ic_heart_unselected);
            holder.heartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rechecked at click time because the list may have changed since the listener
                    // was set.
                    if(projectPos <0 || projectPos >= getItemListCount() ) return;
                    Project project = getItem(projectPos);
                    if(project ==null) return;
                    // The ware id has the form Project:<uid>, and this adapter is passed as the
                    // UpdateHeartCallback so updateHeart runs afterwards.
                    AddToBoardPopup popup = new AddToBoardPopup(v, imagePos, image, "Project:" + project.getUID(), project.getTitle(), false, ProjectsAdapter.this);
                    popup.displayPopup();
                }
            });

        }
    }

    /**
     * Ignored after destroy. With clearFirst set, every other pending entry is dropped, so only
     * the latest project keeps a stored page; a second put for the same uid replaces the first.
     */
    public void addProjectImageToRefresh(int uid, int imageUID, boolean clearFirst){
        if(mProjectsImageToRefresh !=null) {
            if(clearFirst) {
                mProjectsImageToRefresh.clear();
            }
            mProjectsImageToRefresh.put(uid, imageUID);
        }
    }

    /**
     * After this, onBindViewHolder and updateHeart return without doing anything.
     */
    @Override
    public void destroy() {
        mClickListener = null;
        mToggleSwipeRefreshCallback = null;
        if(mProjectsImageToRefresh!=null) {
            mProjectsImageToRefresh.clear();
            mProjectsImageToRefresh = null;
        }
        super.destroy();
    }

    /**
     * PUBLIC VIEWHOLDER CLASS.
     */
    public class ViewHolder extends DefaultAdapter.ViewHolder {
        public TextView title;
        public TextView price;
        public TextView companyName;
        public ImageButton heartButton;
        public ViewPager imageCarousel;
        private ViewPager.OnPageChangeListener pageChangeListener;

        public ViewHolder(View itemView, int noOfColumns) {
            super(itemView, noOfColumns);
        }

        @Override
        public void initialiseItemView(View itemView) {
            int width = Config.sDeviceWidth;
            // The carousel height is two thirds of the device width, divided first in integer
            // math: 1080 gives 360 * 2 = 720, and 1000 gives 333 * 2 = 666.
            int height = width / 3 * 2;

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, height);

            title = (TextView) itemView.findViewById(R.id.title);
            price = (TextView) itemView.findViewById(R.id.price);
            companyName = (TextView) itemView.findViewById(R.id.companyName);
            imageCarousel = (ViewPager) itemView.findViewById(R.id.imageCarousel);
            heartButton = (ImageButton) itemView.findViewById(R.id.likeButton);
            // Keeps one page on either side of the current one built.
            imageCarousel.setOffscreenPageLimit(1);
            imageCarousel.setLayoutParams(layoutParams);
            imageCarousel.setMinimumHeight(height);

            // Never consumes the touch, so it keeps reaching the pager and its parents.
            imageCarousel.setOnTouchListener(new View.OnTouchListener(){
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch(event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            return false;
                        case MotionEvent.ACTION_UP:
                            return false;
                    }

                    return false;
                }
            });
        }
    }

    /**
     * Turns the ware id back into a project UID, stores it with imageId as the only pending entry,
     * and rebinds that project's row if one is found. onBindViewHolder reads the stored value as
     * the carousel page to show.
     */
    @Override
    public void updateHeart(String wareId, int imageId , List<Integer> selectedBoards) {
        if(mProjectsImageToRefresh!=null) {

            int uid = WareUtil.getResourceId(wareId);
            addProjectImageToRefresh(uid, imageId, true);

            // getPosition is given a Project built from the UID alone; a result of -1 means no row
            // matches, and nothing is rebound.
            int pos = getPosition(new Project(uid));
            if(pos > -1) {
                notifyItemChanged(pos);
            }
        }
    }
}
