/*
 * Binds a board's pins into list rows and fills a footer row with a carousel of related pins. Each
 * row shows the pin's image and who pinned it, written as "you" when the pin's user email matches
 * the stored user email. A row also shows that user's avatar. Tapping the image reports the list
 * index and the pin to the item click listener. Related pins come later through setRelatedPins,
 * which stores them with the board id and rebinds only the footer.
 */
package com.jalvivex.jalvivex.app.sharedboards;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.models.BoardPin;
import com.jalvivex.jalvivex.models.BoardPinRelated;
import com.jalvivex.jalvivex.models.cards2.Card;
import com.jalvivex.jalvivex.models.cards2.carousel.CardCarouselWithIndicator;
import com.jalvivex.jalvivex.models.cards2.sharedboards.RelatedPinCard;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;
import com.jalvivex.jalvivex.ui.widget.FadeInNetworkImageView;
import com.jalvivex.jalvivex.ui.widget.RoundedFadeInNetworkImageView;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;

import java.util.ArrayList;
import java.util.List;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

public class PinAdapter extends DefaultAdapter<PinAdapter.ViewHolder, BoardPin> {

    /**
     * Stays null until setRelatedPins is called. The footer treats null like an empty list and
     * shows its empty text.
     */
    private List<BoardPinRelated> relatedPins;
    /**
     * Every RelatedPinCard built in the footer receives this id.
     */
    private int boardId;

    public PinAdapter(final Context context) {
        super(R.layout.sharedboards__pinlist_list_item,context);
    }

    @Override
    public ViewHolder getCreatedViewHolder(final View view, int viewType) {
        return new ViewHolder(view, viewType);
    }

    /**
     * Safe to call after the rows are shown, since only the footer position is refreshed and the
     * pin rows are not rebound.
     */
    public void setRelatedPins(
            final int boardId,
            final List<BoardPinRelated> relatedPins
    ) {
        this.boardId = boardId;
        this.relatedPins = relatedPins;
        if (isFooterViewAdded()) {
            // The footer is the last adapter position; getItemCount() already counts it.
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @Override
    public void onBindViewHolder(final PinAdapter.ViewHolder holder, final int position) {
        // footer: related pins section
        if (holder.mNotItem && holder.TYPE == 3) {
            // The footer views are looked up by id, and each is null-checked so a layout without
            // them is tolerated.
            TextView textView = (TextView) holder.itemView.findViewById(R.id.sectionHeading);
            if (textView != null){
                textView.setText(R.string.MSG_BOARDS_PIN_RELATED);
                textView.setTextColor(mContext.get().getResources().getColor(R.color.jalvivex_green));
            }

            if (relatedPins!=null && !relatedPins.isEmpty()){
                // One RelatedPinCard is built per related pin, in list order. The carousel then
                // draws them into the footer view, with null as its second argument.
                ArrayList<Card> relatedPinCards = new ArrayList<>(relatedPins.size());
                for (BoardPinRelated boardPinRelated : relatedPins) {
                    relatedPinCards.add(new RelatedPinCard(mContext.get(), boardId, boardPinRelated));
                }
                CardCarouselWithIndicator cardCarouselWithIndicator = new CardCarouselWithIndicator(
                        mContext.get(),
                        null,
                        relatedPinCards
                );
                cardCarouselWithIndicator.applyToView(holder.itemView);
            } else {
                TextView textView1 = (TextView) holder.itemView.findViewById(R.id.empty);

                if (textView1!=null){
                    // Shown only when there are no related pins; this branch never hides it again.
                    textView1.setVisibility(View.VISIBLE);
                }
            }
        }
        // Footer and other non-item holders skip this part. getListPos turns the adapter position
        // into an index into the pin list, and indexes past the last pin are ignored.
        if (position >= 0 && !holder.mNotItem) {
            final int pos = getListPos(position);
            if (pos < getItemListCount()) {
                final BoardPin item = getItem(pos);

                if (item != null) {

                    if (item.getUser() != null){

                        if(holder.creator != null) {
                            String userEmail = JalvivexPreferences.getUserEmail();

                            if (!TextUtils.isEmpty(userEmail) && item.getUser().getEmail().equals(userEmail)) {
                                holder.creator.setText(mContext.get().getString(R.string.MSG_BOARDS_PINNED_BY, mContext.get().getString(R.string.MSG_BOARDS_PIN_YOU)));
                            } else {
                                holder.creator.setText(mContext.get().getString(R.string.MSG_BOARDS_PINNED_BY, item.getUser().getName()));
                            }
                        }

                        if (holder.userImage != null) {
                            //added default image while url was loading
                            try {
                                holder.userImage.setDefaultImageResId(R.drawable.ic_user_default_photo);
                                holder.userImage.setImageUrl(item.getUser().getAvatarURL(), GsonProvider.getImageLoader(), BaseResourcePoint.getImageRequestHeaders());
                            } catch (RequestException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    //added default image while url was loading
                    try {
                        holder.image.setDefaultImageResId(R.drawable.default_img);
                        // The pin image gets the default_img placeholder first. A RequestException
                        // skips only the image load, and the click listener below is still set.
                        holder.image.setImageUrl(item.getImage().getImageUrl(), GsonProvider.getImageLoader(), BaseResourcePoint.getImageRequestHeaders());
                    } catch (RequestException e) {
                        e.printStackTrace();
                    }

                     // The click reports pos, the list index captured above, rather than the
                     // adapter position, together with the pin bound to this row.
                     holder.image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClick(pos, item);
                            }
                        }
                    });
                }

            }
        }
    }

    /**
     * The binder null-checks creator and userImage before using them, but it uses image directly.
     */
    public class ViewHolder extends DefaultAdapter.ViewHolder {

        public FadeInNetworkImageView image;
        public RoundedFadeInNetworkImageView userImage;

        public TextView creator;

        public ViewHolder(final View v, int i) {
            super(v, i);
        }

        @Override
        public void initialiseItemView(View view) {
            image = (FadeInNetworkImageView) view.findViewById(R.id.image);
            userImage = (RoundedFadeInNetworkImageView) view.findViewById(R.id.userImage);
            creator = (TextView) view.findViewById(R.id.creator);
        }
    }
}
