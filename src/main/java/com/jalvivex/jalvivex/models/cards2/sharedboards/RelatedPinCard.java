/*
 * Card for one related pin on a shared board, showing the pin's cover image and a button that adds
 * that image to the board. The constructor hands the base Card an empty JSON array and installs
 * its own delegate. On bind, the delegate loads the cover image through the shared image loader
 * with the request headers. When a cover image exists, the button posts the image UID, the pin's
 * resource UID and type and the board id through CannonManagerPost, then shows a toast on success.
 * Without a cover image the button is hidden and its listener cleared.
 */
package com.jalvivex.jalvivex.models.cards2.sharedboards;

import com.android.volley.Response;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.app.utils.listeners.GlobalGenericErrorListener;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost;
import com.jalvivex.jalvivex.models.BoardPinRelated;
import com.jalvivex.jalvivex.models.BoardPinSummary;
import com.jalvivex.jalvivex.models.Image;
import com.jalvivex.jalvivex.models.cards2.BaseAdapterDelegate;
import com.jalvivex.jalvivex.models.cards2.Card;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;
import com.jalvivex.jalvivex.ui.widget.FadeInNetworkImageView;

import org.json.JSONArray;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

/**
 * Related pin card of a shared board.
 */
public class RelatedPinCard extends Card {
    /**
     * Source of the cover image and of the resource UID and type sent when the image is added.
     */
    private BoardPinRelated pin;
    /**
     * Target board for the add request made from the button.
     */
    private int boardId;

    public RelatedPinCard(final Context context, int boardId, final BoardPinRelated pin) {
        // The base Card gets an empty JSON array; this card's content comes from the pin object
        // instead.
        super(context, new JSONArray());

        this.boardId = boardId;
        this.pin = pin;
        // Replaces the base card's delegate so this card inflates and binds its own layout.
        this.adapterDelegate = new RelatedPinCard.AdapterDelegate();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        FadeInNetworkImageView image;
        Button addPinButton;

        public ViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.image);
            this.addPinButton = view.findViewById(R.id.addPinButton);

        }
    }

    public static class AdapterDelegate extends BaseAdapterDelegate<RelatedPinCard> {

        public AdapterDelegate() {
            super(R.layout.sharedboards__card_related_pin);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(View view) {
            return new RelatedPinCard.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RelatedPinCard card, RecyclerView.ViewHolder vh) {
            // Bind Card

            final RelatedPinCard.ViewHolder h = (RelatedPinCard.ViewHolder) vh;

            // firstImage is null only when the pin has no cover image, and that decides both the
            // image load and the button state below.
            Image firstImage = getPin(card).getCoverImage() == null ? null : getPin(card).getCoverImage();

            // A RequestException from the image setup is printed and logged to Crashlytics, and
            // binding still goes on to the button.
            try {
                // The default drawable is set on every bind, including when there is no cover
                // image to load.
                h.image.setDefaultImageResId(R.drawable.default_img);
                if (firstImage != null)
                    h.image.setImageUrl(
                            firstImage.getImageUrl(),
                            GsonProvider.getImageLoader(),
                            BaseResourcePoint.getImageRequestHeaders()
                    );
            } catch (RequestException e) {
                e.printStackTrace();
                CrashlyticsUtil.logException(e);
            }

            if (firstImage != null) {
                h.addPinButton.setVisibility(View.VISIBLE);
                final Image firstImageSpecial = firstImage;

                h.addPinButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Pin fields are read at click time through the card captured by this
                        // listener; errors go to GlobalGenericErrorListener.
                        CannonManagerPost.getInstance().addImageToBoard(card.mContext, getBoardId(card), firstImageSpecial.getUID(), getPin(card).getResourceUID(), getPin(card).getResourceType(), new Response.Listener<BoardPinSummary>() {
                            @Override
                            public void onResponse(BoardPinSummary response) {
                                // If the card's context is null when the response arrives, no
                                // toast is shown.
                                if (card.mContext == null) return;
                                Toast.makeText(card.mContext, R.string.MSG_BOARDS_PHOTO_ADD_SUCCESSFUL, Toast.LENGTH_SHORT).show();
                            }
                        }, new GlobalGenericErrorListener(card.mContext));
                    }
                });
            } else {
                // INVISIBLE keeps the button's space in the layout, and clearing the listener
                // stops a recycled holder from keeping an earlier card's add action.
                h.addPinButton.setVisibility(View.INVISIBLE);
                h.addPinButton.setOnClickListener(null);
            }
        }
    }

    /**
     * Used by the nested delegate to read the private pin.
     */
    public static BoardPinRelated getPin(RelatedPinCard card) {
        return card.pin;
    }

    /**
     * Used by the click listener to read the private board id.
     */
    public static int getBoardId(RelatedPinCard card) {
        return card.boardId;
    }
}
