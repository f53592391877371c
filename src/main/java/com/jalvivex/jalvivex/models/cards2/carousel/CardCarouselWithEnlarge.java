/*
 * Model for an enlargeable card carousel shown as one item in a RecyclerView of cards. Its nested
 * delegate inflates the shared carousel layout and reuses the indicator card's ViewHolder. On each
 * bind it builds a widget-level CardCarouselWithEnlarge from this model's listener, context and
 * cards, applies the dynamic sizing flag and sets the widget up on the item view. The setters only
 * change fields, so their values reach the screen on the next bind.
 */
package com.jalvivex.jalvivex.models.cards2.carousel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.models.cards2.AdapterView;
import com.jalvivex.jalvivex.models.cards2.BaseAdapterDelegate;
import com.jalvivex.jalvivex.models.cards2.Card;
import com.jalvivex.jalvivex.ui.widget.cardcarousel.CardCarouselListener;

import java.util.List;

/**
 * Card showing a carousel of cards that can be enlarged, reusing the
 * {@link CardCarouselWithIndicator} view holder.
 */
public class CardCarouselWithEnlarge implements AdapterView {

    protected final CardCarouselListener mListener;
    protected final Context mContext;

    /**
     * Read at bind time, so a list passed to setCards appears only once the item is bound again.
     */
    protected List<Card> mCards;
    protected AdapterDelegate adapterDelegate;
    protected boolean mIsDynamicSizing;

    public CardCarouselWithEnlarge(
            final Context context,
            final CardCarouselListener listener,
            final List<Card> cards) {

        mContext = context;
        mListener = listener;
        mCards = cards;
        adapterDelegate = new AdapterDelegate();
        // Dynamic sizing starts enabled; setDynamicSizing(false) turns it off for later binds.
        mIsDynamicSizing = true;
    }

    public static class AdapterDelegate extends BaseAdapterDelegate<CardCarouselWithEnlarge> {

        public AdapterDelegate() {
            super(R.layout.cards_viewpager_carousel);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final View itemView) {
            // The indicator card's holder is reused because both cards inflate the same
            // cards_viewpager_carousel layout.
            return new CardCarouselWithIndicator.ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(
                final CardCarouselWithEnlarge card,
                final RecyclerView.ViewHolder vh) {
            // The cast holds only for holders made by onCreateViewHolder above.
            final CardCarouselWithIndicator.ViewHolder carouselViewHolder = (CardCarouselWithIndicator.ViewHolder) vh;
            // A new widget is built on every bind from the card's current fields; the enlarge
            // variant is held through its indicator-carousel supertype.
            final com.jalvivex.jalvivex.ui.widget.cardcarousel.CardCarouselWithIndicator cardCarousel =
                    new com.jalvivex.jalvivex.ui.widget.cardcarousel.CardCarouselWithEnlarge(
                            card.mListener,
                            card.mContext,
                            card.mCards);

            cardCarousel.setAllowDynamicSizing(card.mIsDynamicSizing);
            // The flag is applied before setup, which is handed the whole item view as the
            // container.
            cardCarousel.setup((ViewGroup) carouselViewHolder.itemView);
        }
    }

    @Override
    public BaseAdapterDelegate getAdapterDelegate() {
        return adapterDelegate;
    }

    @Override
    public Card.Type getCardType() {
        return Card.Type.CardCarouselWithEnlarge;
    }

    public void setCards(final List<Card> cards) {
        mCards = cards;
    }

    public void setDynamicSizing(final boolean dynamicSizing) {
        mIsDynamicSizing = dynamicSizing;
    }
}
