/*
 * Binds boards to rows of a RecyclerView list. Each row shows the board name, a pluralised photo
 * count and a strip of featurette thumbnails, or an empty box with an upload button when the board
 * has no pins. The thumbnail size is worked out once in the constructor from the device width. It
 * is reused both when each holder sizes its grid cells and when image URLs are requested, so
 * images are fetched at the size they are drawn. Row clicks go to the item click listener
 * inherited from DefaultAdapter. The add-board and add-pin buttons, and the upload button in empty
 * rows, go to the AddButtonsListener set through setAddButtonsListener.
 */
package com.jalvivex.jalvivex.app.sharedboards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.gridlayout.widget.GridLayout;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.models.Board;
import com.jalvivex.jalvivex.models.Image;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;
import com.jalvivex.jalvivex.ui.widget.FadeInNetworkImageView;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

public class BoardAdapter extends DefaultAdapter<BoardAdapter.ViewHolder, Board> {

    /**
     * The two layout modes a LayoutManagerHandler can switch between; LayoutMode marks ints that
     * should hold one of these values.
     */
    public static final int LAYOUT_GRID = 0;
    public static final int LAYOUT_LIST = 1;

    /**
     * Source-only retention, so the annotation adds nothing at runtime; it only lets lint flag
     * ints other than LAYOUT_GRID and LAYOUT_LIST.
     */
    @IntDef(value = {
            LAYOUT_GRID,
            LAYOUT_LIST })
    @Retention(RetentionPolicy.SOURCE)
    public @interface LayoutMode{}

    /**
     * May stay null; every button handler checks it before calling, so taps before
     * setAddButtonsListener do nothing.
     */
    private AddButtonsListener mAddButtonsListener;
    /**
     * Width in pixels of each featurette image, both for layout and for the requested image URL.
     */
    private final int mDimension;
    private final int mDimensionHeight;
    /**
     * Pixel size of one dp, used as the left margin between neighbouring grid cells.
     */
    private final int mGap;

    public BoardAdapter(Context context) {
        super(R.layout.sharedboards__boardlist_item, context);

        final int MAX_NUM_OF_COL = context.getResources().getInteger(R.integer.shared_boards__featurette_max_col);
        final int recyclerViewPadding =
                (int) Math.floor(context.getResources().getDimension(R.dimen.padding_3));
        // The usable width is the device width less the list padding on both sides, split evenly
        // across the maximum column count. For example, a 1080 px screen with 16 px padding and 4
        // columns gives (1080 - 32) / 4 = 262 px.
        mDimension = (Config.sDeviceWidth - (recyclerViewPadding * 2)) / MAX_NUM_OF_COL;
        // Height is three quarters of the width, rounded down: 262 * 0.75 = 196.5 becomes 196 px.
        // It sets both the cell height in initialiseItemView and the requested image height.
        mDimensionHeight = (int) Math.floor(mDimension * .75);
        mGap = context.getResources().getDimensionPixelSize(R.dimen.one_dp);
    }

    public void setAddButtonsListener(AddButtonsListener addButtonsListener) {
        mAddButtonsListener = addButtonsListener;
    }

    /**
     * Callbacks for the add actions; onAddNewPinClicked is also reached from the upload button of
     * a board with no photos.
     */
    public interface AddButtonsListener {
        void onAddNewBoardClicked();

        void onAddNewPinClicked();
    }

    @Override
    public ViewHolder getCreatedViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        // Only the non-item holder of type 2 carries the addNewBoard and addNewPin buttons. Each
        // is looked up and wired only if present, so a layout lacking one of them binds without
        // error.
        if (viewHolder.mNotItem && viewHolder.TYPE == 2) {
            View addBoardButton = viewHolder.itemView.findViewById(R.id.addNewBoard);
            View addPinButton = viewHolder.itemView.findViewById(R.id.addNewPin);

            if (addBoardButton != null) {
                addBoardButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mAddButtonsListener != null) {
                            mAddButtonsListener.onAddNewBoardClicked();
                        }
                    }
                });
            }

            if (addPinButton != null) {
                addPinButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mAddButtonsListener != null) {
                            mAddButtonsListener.onAddNewPinClicked();
                        }
                    }
                });
            }
        } else if (position >= 0 && !viewHolder.mNotItem) {
            // getListPos gives the index into the board list for this adapter position. That index
            // is checked against getItemListCount before getItem, so a position past the end binds
            // nothing.
            final int pos = getListPos(position);
            if (pos < getItemListCount()) {


                final Board board = getItem(pos);
                if (board != null) {

                    //title
                    viewHolder.name.setText(board.getName());

                    //photo count
                    int photoCount = board.getPinsCount();
                    // Both branches set every view they touch (arrow, subtitle, grid, empty box),
                    // because holders are recycled and would otherwise keep the previous board's
                    // state.
                    if (photoCount > 0) {
                        viewHolder.rightArrow.setVisibility(View.VISIBLE);
                        // The count is passed twice: once to pick the plural form and once as the
                        // format argument.
                        viewHolder.subtitleText.setText(mContext.get().getResources().getQuantityString(R.plurals.MSG_GENERAL_N_PHOTOS, photoCount, photoCount));

                        //load featurette images
                        viewHolder.gridImages.setVisibility(View.VISIBLE);
                        List<Image> images = board.getFeaturetteImages();
                        // A null image list counts as empty, so every cell is hidden.
                        int imageCount = images == null? 0: images.size();
                        int limit = viewHolder.gridImages.getChildCount();
                        // Walks the grid cells, not the images, so images beyond the cell count
                        // are ignored. With four cells and two images, cells 0 and 1 get URLs and
                        // cells 2 and 3 are hidden.
                        for(int i = 0; i < limit; i++) {
                            FadeInNetworkImageView imageView =
                                (FadeInNetworkImageView) viewHolder.gridImages.getChildAt(i);
                            if (i >= imageCount) {
                                //no image, make it invisible so that it doesn't disturb the view sequence
                                imageView.setImageDrawable(null);
                                imageView.setOnClickListener(null);
                                imageView.setVisibility(View.INVISIBLE);

                            } else {
                                //image available
                                try {
                                    // Requests the image at the same width and height the cells
                                    // are laid out with, using the shared image loader and request
                                    // headers.
                                    imageView.setImageUrl(
                                        images.get(i)
                                            .getCustomSizeImageUrl(mDimension, mDimensionHeight),
                                        GsonProvider.getImageLoader(),
                                        BaseResourcePoint.getImageRequestHeaders());
                                    imageView.setVisibility(View.VISIBLE);
                                } catch (RequestException e) {
                                    e.printStackTrace();
                                    CrashlyticsUtil.logException(e);
                                }
                            }
                        }
                        // The empty-board box is hidden whenever the board has at least one pin.
                        viewHolder.boxEmptyBoard.setVisibility(View.GONE);

                    } else {
                        //0 photo, so nothing to display inside the box
                        viewHolder.rightArrow.setVisibility(View.GONE);
                        viewHolder.subtitleText.setText(R.string.MSG_BOARDS_PHOTO_NONE);

                        //display empty box instead
                        viewHolder.gridImages.setVisibility(View.GONE);
                        viewHolder.boxEmptyBoard.setVisibility(View.VISIBLE);

                        // The upload button lives only in the empty box, so it is wired only in
                        // this branch.
                        viewHolder.uploadPhotoButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mAddButtonsListener != null) {
                                    mAddButtonsListener.onAddNewPinClicked();
                                }
                            }
                        });
                    }

                    // The listener captures pos and board from this bind. Because it is reassigned
                    // on every bind, a recycled row reports the board it currently shows.
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClick(pos, board);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Inner rather than static so initialiseItemView can read the adapter's mDimensionHeight and
     * mGap.
     */
    public class ViewHolder extends DefaultAdapter.ViewHolder {

        public TextView name;
        public TextView subtitleText;
        public ImageView rightArrow;
        public GridLayout gridImages;
        public LinearLayout boxEmptyBoard;
        public Button uploadPhotoButton;


        public ViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }

        /**
         * Looks up the row views and sizes the featurette grid once per holder. Every cell gets
         * the computed height, and every cell after the first gets a left margin of mGap, so four
         * cells have three gaps.
         */
        public void initialiseItemView(View view) {
            name = (TextView) view.findViewById(R.id.name);
            subtitleText = (TextView) view.findViewById(R.id.subtitleText);
            rightArrow = (ImageView) view.findViewById(R.id.rightArrow);

            gridImages = (GridLayout) view.findViewById(R.id.gridImages);
            int limit = gridImages.getChildCount();
            for(int i = 0; i < limit; i++) {
                ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) gridImages.getChildAt(i).getLayoutParams();
                // Only the height is forced here; the cell width is left to the layout.
                params.height = mDimensionHeight;
                if (i > 0) {
                    //add width gap to seperate each imageView in the gridLayout
                    params.leftMargin = mGap;
                }
            }

            boxEmptyBoard = (LinearLayout) view.findViewById(R.id.boxEmptyBoard);
            uploadPhotoButton = (Button) view.findViewById(R.id.uploadPhotoButton);
        }
    }

    /**
     * Contract for switching the list between the two layout modes. The parameter of
     * changeLayoutManager is a plain int, while getCurrentLayout's return is annotated with
     * LayoutMode.
     */
    public interface LayoutManagerHandler{
        void changeLayoutManager(int layoutMode);
        @LayoutMode
        int getCurrentLayout();
    }
}
