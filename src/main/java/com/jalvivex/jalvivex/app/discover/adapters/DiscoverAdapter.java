/*
 * Binds discover feed entries to recycler rows whose layout depends on the entry's resource type:
 * Article and Banner share one card, Project has its own, and Video, unknown types and missing
 * items get further layouts. Each bound Project or Article/Banner row gets a fresh
 * DiscoverImageAdapter over a copy of the feed's images, plus a page listener that switches
 * swipe-refresh off while the carousel is dragged and back on when it settles or goes idle. A map
 * from feed UID to page index, filled by addDiscoverFeedImageToRefresh or updateHeart, lets the
 * next bind of that UID reopen the saved page. For projects the heart button shows whether the
 * current image is on a board, and tapping it starts the add-to-board activity for result from the
 * fragment. After destroy the map is null, so binds and heart updates do nothing.
 */
package com.jalvivex.jalvivex.app.discover.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.reactnative.RNAddToBoardActivity;
import com.jalvivex.jalvivex.app.utils.Callback;
import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.app.utils.ItemWithImageOnClickListener;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.WareUtil;
import com.jalvivex.jalvivex.app.wares.AddToBoardPopup;
import com.jalvivex.jalvivex.models.DiscoverFeed;
import com.jalvivex.jalvivex.models.Image;
import com.jalvivex.jalvivex.models.Project;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;

import java.util.ArrayList;
import java.util.List;

import androidx.collection.ArrayMap;

public class DiscoverAdapter extends DefaultAdapter<DiscoverAdapter.ViewHolder, DiscoverFeed> implements AddToBoardPopup.UpdateHeartCallback {
    private ItemWithImageOnClickListener mClickListener;
    /**
     * Pending page per feed UID (String to Integer in a raw map). It is null after destroy, and
     * onBindViewHolder does nothing while it is null.
     */
    private ArrayMap mItemsImageToRefresh;
    /**
     * Called with false while a carousel is being dragged and with true once it settles or goes
     * idle.
     */
    private Callback<Boolean> mToggleSwipeRefreshCallback;
    /**
     * Supplies the context to the base adapter and starts the add-to-board activity, so the result
     * comes back to this fragment.
     */
    protected Fragment ATQContext;

    @Override
    public ViewHolder getCreatedViewHolder(View itemview, int viewType) {
        return new ViewHolder(itemview, viewType);
    }

    /**
     * Everything is skipped for rows the base adapter marks as non-items, when the context is
     * gone, or after destroy. The position is passed straight to getItem here, whereas
     * getItemViewType maps it through getListPos first.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // will apply image index to images if we need to restore their states.
        if (mItemsImageToRefresh != null && position >= 0 && position < getItemListCount() && !holder.mNotItem && mContext != null && mContext.get() != null) {

            DiscoverFeed discoverFeed = getItem(position);

            // if the current item can not be found in the stores, just pass.
            if (null == discoverFeed) {
                return;
            }

            String used_for = discoverFeed.getResourceType();

            String uid = discoverFeed.getUID();

            // remove rather than get, so a saved page applies only to the first bind after it was
            // stored. For example, after updateHeart(uid, 2, ...) the next bind of uid opens page
            // 2, and the bind after that opens page 0.
            Integer imageIndexToSet = (Integer) mItemsImageToRefresh.remove(uid);

            if (imageIndexToSet == null) {
                imageIndexToSet = 0;
            }

            // Only Project and Article/Banner holders find a carousel in initialiseItemView; Video
            // and unpublished rows leave it null and get nothing more.
            if (holder.imageCarousel != null) {

                List<Image> images = discoverFeed.getImages();

                // A copy, so the placeholder below is never added to the feed's own list.
                images = images == null ? new ArrayList<Image>() : new ArrayList<Image>(images);

                // placeholder image with the UID -1 when the feed has no images
                if (images.isEmpty()) {
                    // The placeholder keeps the pager at one page, and for projects its UID of -1
                    // hides the heart button further down.
                    images.add(new Image(-1));
                }

                // The old adapter is detached first, so the recycled pager drops the pages it
                // built for the previous feed entry before the new list is set.
                holder.imageCarousel.setAdapter(null);

                // The row position goes in so that a tap on an image reports both the feed row and
                // the page index.
                DiscoverImageAdapter imageAdapter =  new DiscoverImageAdapter(mContext.get(), position, images, mClickListener);

                holder.imageCarousel.setAdapter(imageAdapter);

                holder.imageCarousel.setCurrentItem(imageIndexToSet);

                // This first switch fills the text views. The second wires the pager listener and
                // the heart button. Other resource types match no case in either switch.
                switch (used_for) {
                    case "Article":
                    case "Banner":
                        String title = discoverFeed.getTitle();

                        if (null == title || title.isEmpty()) {
                            holder.title.setVisibility(View.INVISIBLE);
                        } else {
                            holder.title.setText(title);
                            holder.title.setVisibility(View.VISIBLE);
                        }

                        break;
                    case "Project":
                        // Only "Project" reaches this case, so the flag is always true here.
                        boolean isProject = used_for.equals("Project");

                        showProject(holder, discoverFeed, isProject);

                        break;
                }

                switch (used_for) {
                    case "Article":
                    case "Banner":
                        // Article and Banner rows have no project to add to a board, so their
                        // listener only toggles swipe-refresh and the heart stays hidden.
                        setupOnPageChangeListener(holder.imageCarousel, position, imageAdapter, null);
                        holder.heartButton.setVisibility(View.GONE);
                        break;
                    case "Project":
                        setupOnPageChangeListener(holder.imageCarousel, position, imageAdapter, holder.heartButton);
                        // Sets the heart for the page just restored, because setting the current
                        // item before the listener exists fires no onPageSelected for it.
                        updateLikeButton(position, imageIndexToSet, imageAdapter, holder.heartButton);

                        if (holder.heartButton != null) {
                            boolean showButton = images.get(0).getUID() != -1;
                            if(showButton) {
                                holder.heartButton.setVisibility(View.VISIBLE);
                            } else {
                                holder.heartButton.setVisibility(View.GONE);
                            }
                        }

                        break;
                }
            }
        }
    }

    /**
     * Instantiates the correct ViewHolder depending on the viewType passed.
     *
     * @param parent   the Parent ViewGroup
     * @param viewType an integer representation of the ViewType
     * @return ViewHolder object
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The discover view types are tagged on the root view because initialiseItemView reads the
        // type from the tag. Each holder is built with type 0, which marks it as an item row for
        // the base adapter.
        View itemview;
        // Any other type, including the base adapter's non-zero types, is built by DefaultAdapter.
        switch (viewType) {

            case WareUtil.DISCOVER_PROJECT:
                itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.discover__project_item, parent, false);

                // To access the viewType from the ViewHolder
                itemview.setTag(WareUtil.DISCOVER_PROJECT);

                return new ViewHolder(itemview, 0);
            case WareUtil.DISCOVER_ARTICLE_BANNER:
                itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.discover__articlebanner_item, parent, false);

                // To access the viewType from the ViewHolder
                itemview.setTag(WareUtil.DISCOVER_ARTICLE_BANNER);

                return new ViewHolder(itemview, 0);

            case WareUtil.DISCOVER_UNPUBLISHED:
                itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.discover__unpublished_item, parent, false);

                // To access the viewType from the ViewHolder
                itemview.setTag(WareUtil.DISCOVER_UNPUBLISHED);

                return new ViewHolder(itemview, 0);

            case WareUtil.DISCOVER_VIDEO:
                itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.discover__video_item, parent, false);

                // To access the viewType from the ViewHolder
                itemview.setTag(WareUtil.DISCOVER_VIDEO);

                return new ViewHolder(itemview, 0);

            default:

                return super.onCreateViewHolder(parent, viewType);
        }
    }

    public DiscoverAdapter(Fragment ATQContext, ItemWithImageOnClickListener clickListener, Callback<Boolean> toggleSwipeRefreshCallback) {
        // The base adapter gets the project layout as its default row and the fragment's context.
        super(R.layout.discover__project_item, ATQContext.getContext());

        mClickListener = clickListener;
        mToggleSwipeRefreshCallback = toggleSwipeRefreshCallback;
        mItemsImageToRefresh = new ArrayMap(0); //This is set to null upon destroy();
        this.ATQContext = ATQContext;
    }

    /**
     * The two listeners differ only in onPageSelected. With a heart button, selecting a page
     * re-reads that image's board state and rebinds the click. Both forward drag state to the
     * swipe-refresh callback.
     */
    private void setupOnPageChangeListener(final ViewPager pager, final int itemPos, final DiscoverImageAdapter adapter, final ImageButton heartButton){
        ViewPager.OnPageChangeListener onPageChangeListener;

        if(heartButton != null){
            onPageChangeListener = new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    updateLikeButton(itemPos, position, adapter, heartButton);
                }

                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageScrollStateChanged(int pageScrollState) {
                    // Checked on every event because destroy nulls the callback while these
                    // listeners can still be attached to pagers.
                    if (mToggleSwipeRefreshCallback != null) {
                        switch (pageScrollState) {
                            case ViewPager.SCROLL_STATE_SETTLING:
                            case ViewPager.SCROLL_STATE_IDLE:
                                mToggleSwipeRefreshCallback.call(true);
                                break;
                            case ViewPager.SCROLL_STATE_DRAGGING:
                                mToggleSwipeRefreshCallback.call(false);
                                break;
                            default:
                                break;
                        }
                    }
                }
            };
        }else{
            onPageChangeListener = new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageScrollStateChanged(int pageScrollState) {
                    if (mToggleSwipeRefreshCallback != null) {
                        switch (pageScrollState) {
                            case ViewPager.SCROLL_STATE_SETTLING:
                            case ViewPager.SCROLL_STATE_IDLE:
                                mToggleSwipeRefreshCallback.call(true);
                                break;
                            case ViewPager.SCROLL_STATE_DRAGGING:
                                mToggleSwipeRefreshCallback.call(false);
                                break;
                            default:
                                break;
                        }
                    }
                }
            };
        }

        // The listeners of earlier binds of a recycled holder are taken off the pager first.
        pager.clearOnPageChangeListeners();
        pager.addOnPageChangeListener(onPageChangeListener);
    }

    /**
     * Price and company name are rewritten on every bind, so a recycled row never keeps another
     * project's values. An empty or missing price hides the view.
     */
    private void showProject(ViewHolder holder, DiscoverFeed discoverFeed, boolean isProject){
        String companyName = null;
        String price = null;

        if (isProject) {
            Project project = discoverFeed.getProject();
            if(project != null) {
                price = project.getFormattedPrice();
                companyName = project.getCompanyName();
                if(this.mContext.get() != null) {
                    // The title is built with a context, so it is cleared when the context has
                    // been released.
                    holder.title.setText(project.getProjectHtmlString(this.mContext.get()));
                } else {
                    holder.title.setText("");
                }
            }
        }

        if(price != null && price.length() > 0){
            holder.price.setText(price);
            holder.price.setVisibility(View.VISIBLE);
        }else{
            holder.price.setText("");
            holder.price.setVisibility(View.GONE);
        }

        // A null name, for example when the feed has no project, shows as empty text.
        holder.companyName.setText(companyName);
    }

    /**
     * Ignores an out-of-range page. The click handler checks itemPos again when tapped, because
     * the list may have shrunk since the bind. The add-to-board result comes back to the
     * fragment.
     */
    private void updateLikeButton(final int itemPos, int currentPosition, DiscoverImageAdapter adapter, ImageButton heartButton){
        if(adapter != null){
            if(adapter.getCount() > 0 && currentPosition >= 0 && currentPosition < adapter.getCount()){

                final Image image = adapter.getImage(currentPosition);

                if(image != null){
                    // The icon comes from the image's own board flag, so each page of one project
                    // can show a different state.
                    heartButton.setImageResource(image.haveBeenAddedToBoards() ? R.drawable.ic_heart_selected : R.drawable.ic_heart_unselected);
                    // The listener is replaced on every call, so a tap always uses the image of
                    // the page selected most recently.
                    heartButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            boolean validItemPos = itemPos >= 0 && itemPos < getItemListCount();
                            DiscoverFeed feedItem = validItemPos ? getItem(itemPos) : null;
                            if(feedItem != null) {
                                Project project = feedItem.getProject();
                                if (project != null) {
                                    // The intent carries both the project and the image of the
                                    // page being shown.
                                    Intent intent = RNAddToBoardActivity.intentToAddToBoard(ATQContext.getContext(), project, image);
                                    ATQContext.startActivityForResult(intent, JalvivexPreferences.INTENT_REQUEST_CODE_ADDTOBOARD);
                                }
                            }
                        }
                    });

                }
            }
        }
    }

    /**
     * With clearOldPairs, at most one page is pending. Otherwise a second put for the same UID
     * replaces the earlier index. Nothing is stored after destroy.
     */
    public void addDiscoverFeedImageToRefresh(String discoverFeedUID, int imageIndex, boolean clearOldPairs) {
        if (mItemsImageToRefresh != null) {
            if (clearOldPairs) {
                mItemsImageToRefresh.clear();
            }

            mItemsImageToRefresh.put(discoverFeedUID, imageIndex);
        }
    }

    @Override
    public void destroy() {
        mClickListener = null;
        mToggleSwipeRefreshCallback = null;

        if (mItemsImageToRefresh != null) {
            mItemsImageToRefresh.clear();
            mItemsImageToRefresh = null;
        }

        super.destroy();
    }

    /**
     * The base adapter's non-zero types are kept as they are. For item rows, the adapter position
     * is mapped to a list index with getListPos. A null item or an unknown resource type becomes
     * the unpublished card.
     */
    @Override
    public int getItemViewType(int position) {
        int mainType = super.getItemViewType(position);

        if (mainType != 0) {
            return mainType;
        }

        // if we get to here, the item to be created is an item holder.

        DiscoverFeed item = getItem(getListPos(position));

        if (item == null) {
            return WareUtil.DISCOVER_UNPUBLISHED;
        }

        String resType = item.getResourceType();

        switch (resType) {
            case "Article":
            case "Banner":
                return WareUtil.DISCOVER_ARTICLE_BANNER;
            case "Project":
                return WareUtil.DISCOVER_PROJECT;
            // Video gets its own layout, but no carousel or heart is bound for it in
            // onBindViewHolder.
            case "Video":
                return WareUtil.DISCOVER_VIDEO;

            default:
                return WareUtil.DISCOVER_UNPUBLISHED;

        }

    }

    @Override
    public void updateHeart(String discoverFeedUID, int imageIndex, List<Integer> boardIds) {
        if (mItemsImageToRefresh != null) {
            addDiscoverFeedImageToRefresh(discoverFeedUID, imageIndex, true);

            // The lookup uses a DiscoverFeed built from the UID alone.
            int position = getPosition(new DiscoverFeed(discoverFeedUID));

            if (position > -1) {
                notifyItemChanged(position);
            }
        }
    }

    /**
     * Fields stay null unless initialiseItemView finds them for a Project or Article/Banner row.
     */
    public class ViewHolder extends DefaultAdapter.ViewHolder  {

        public ViewPager imageCarousel;
        public ImageButton heartButton;
        // when we have a project item. the views below will not be null
        public TextView title, companyName, price;

        public ViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }

        @Override
        public void initialiseItemView(View itemView) {

            // The carousel height is two thirds of the device width, computed in integer steps. A
            // width of 1080 gives 1080 / 3 * 2 = 720, and a width of 1000 gives 333 * 2 = 666.
            int description_margin = Config.sDeviceWidth / 3 * 2;

            FrameLayout.LayoutParams descriptionContainerLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, description_margin);

            // Reads the type tagged on the root view in onCreateViewHolder. Unpublished and Video
            // types match no case here.
            int viewType = (int) itemView.getTag();

            switch(viewType){
                case WareUtil.DISCOVER_PROJECT:
                    title = itemView.findViewById(R.id.title);
                    price = itemView.findViewById(R.id.price);
                    companyName = itemView.findViewById(R.id.companyName);
                    imageCarousel = itemView.findViewById(R.id.imageCarousel);
                    heartButton = itemView.findViewById(R.id.likeButton);
                    break;

                case WareUtil.DISCOVER_ARTICLE_BANNER:
                    title = itemView.findViewById(R.id.title);
                    imageCarousel = itemView.findViewById(R.id.imageCarousel);
                    heartButton = itemView.findViewById(R.id.likeButton);
                    companyName = null;
                    price = null;
                    break;
            }

            if(imageCarousel != null){
                // Keeps one page on each side of the current one alive.
                imageCarousel.setOffscreenPageLimit(1);
                imageCarousel.setLayoutParams(descriptionContainerLayoutParams);
                imageCarousel.setMinimumHeight(description_margin);
                // Returns false for every action, so the pager still receives and handles its own
                // swipes.
                imageCarousel.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN :
                                break;

                            case MotionEvent.ACTION_MOVE:
                                break;

                            case MotionEvent.ACTION_UP:
                                break;

                            case MotionEvent.ACTION_CANCEL:
                                break;
                        }

                        return false;
                    }
                });
            }
        }
    }
}
