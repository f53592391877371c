/*
 * Binds a list of boards into rows that show the board name, a joined summary and a heart icon.
 * The heart is drawn selected when the held image has a pin whose board id matches the row's
 * board. Row clicks pass the position and board to the item click listener. removeOrAddToBoard
 * toggles the image's membership in a board and redraws every row. After destroy drops the image,
 * toggling returns null and bound rows get neither a heart state nor a click handler.
 */
package com.jalvivex.jalvivex.app.wares.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.models.Board;
import com.jalvivex.jalvivex.models.Image;
import com.jalvivex.jalvivex.models.PinData;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;

public class AddToBoardPopupAdapter extends DefaultAdapter<AddToBoardPopupAdapter.ViewHolder, Board> {
    /**
     * Defaults for the heart icon, replaceable through setSelectionDrawables; the selected one
     * marks boards already holding the image.
     */
    private int mDrawableSelected = R.drawable.ic_heart_list_selected;
    private int mDrawableUnselected = R.drawable.ic_heart_list_unselected;
    private Image mImage;

    public class ViewHolder extends DefaultAdapter.ViewHolder {
        public TextView jalvivexName;
        public TextView contextText;
        public ImageView heartImage;

        public ViewHolder(View v, int viewType) {
            super(v, viewType);
        }

        @Override
        public void initialiseItemView(View view) {
            jalvivexName = view.findViewById(R.id.titleText);
            contextText = view.findViewById(R.id.contextText);
            heartImage = view.findViewById(R.id.heartImage);
        }
    }

    @Override
    public AddToBoardPopupAdapter.ViewHolder getCreatedViewHolder(View itemView, int viewType) {
        return new AddToBoardPopupAdapter.ViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(AddToBoardPopupAdapter.ViewHolder holder, int position) {
        // Skips positions outside the item list and holders flagged as non-item rows, so getItem
        // is only reached for real board rows.
        if (position < 0 || position >= getItemListCount() || holder.mNotItem) {
            return;
        }

        final Board board = getItem(position);
        final int pos = position;

        if (board != null) {
            holder.jalvivexName.setText(board.getName());

            // Joins the board's summary parts with the MSG_GENERAL_PUNCTUATION_COMMA string as
            // separator, so the separator follows the app's resources.
            holder.contextText.setText(TextUtils.join(mContext.get().getString(R.string.MSG_GENERAL_PUNCTUATION_COMMA),
                                                      board.summary(mContext.get(), JalvivexPreferences.getUserID())));

            if (mImage != null) {
                PinData whichPinData = null;
                // Linear scan that stops at the first pin whose board id equals this board's UID;
                // one match is enough to mark the heart as selected.
                for (PinData pinData : mImage.getPinsData()) {
                    if (pinData.getBoardId() == board.getUID()) {
                        whichPinData = pinData;
                        break;
                    }
                }

                if (whichPinData != null) {
                    // The image is already on this board
                    holder.heartImage.setImageResource(mDrawableSelected);
                } else {
                    holder.heartImage.setImageResource(mDrawableUnselected);
                }

                // The click handler is attached only when an image is held and a listener is set.
                if (mOnItemClickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Uses the final copy pos, because the anonymous listener cannot
                            // capture the non-final parameter.
                            mOnItemClickListener.onItemClick(pos, board);
                        }
                    });
                }
            }
        }
    }

    public AddToBoardPopupAdapter(Context context, Image image) {
        super(R.layout.wares__add_to_board_item, context);

        mImage = image;
    }

    @Override
    public void destroy() {
        mImage = null;
        super.destroy();
    }

    /**
     * Returns a three-state result: null when no image is held, true when the board was added and
     * false when it was removed.
     */
    public Boolean removeOrAddToBoard(int boardID) {
        if (mImage == null) {
            return null;
        }

        Boolean toReturn;
        if (mImage.isAddedToBoardID(boardID)) {
            mImage.removeBoardID(boardID);
            toReturn = false;
        } else {
            mImage.addBoardID(boardID);
            toReturn = true;
        }

        // Rebinds every row so the heart icons reflect the image's new board membership.
        notifyDataSetChanged();
        return toReturn;
    }

    /**
     * Sets the drawables to use for this list
     */
    public void setSelectionDrawables(int drawableSelected, int drawableUnselected) {
        // Both drawables are replaced together, then all rows are rebound so visible hearts switch
        // to the new pair.
        mDrawableSelected = drawableSelected;
        mDrawableUnselected = drawableUnselected;
        notifyDataSetChanged();
    }
}
