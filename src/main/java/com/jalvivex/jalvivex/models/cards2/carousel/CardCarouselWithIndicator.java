/*
 * Model for a card carousel with a circular page indicator, usable as a RecyclerView item through
 * its nested delegate and as a standalone LayoutView. The ViewHolder keeps the ViewPager and
 * CirclePageIndicator from the cards_viewpager_carousel layout. Binding builds a fresh
 * widget-level carousel from the model's listener, context and cards, applies the dynamic sizing
 * flag, then sets it up on the item view. For standalone use, inflateAndApplyToView gets a view
 * from the delegate and hands it to applyToView, which creates and binds a holder as an adapter
 * would.
 */
package com.jalvivex.jalvivex.models.cards2.carousel;

import com.viewpagerindicator.CirclePageIndicator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.models.cards2.AdapterView;
import com.jalvivex.jalvivex.models.cards2.BaseAdapterDelegate;
import com.jalvivex.jalvivex.models.cards2.Card;
import com.jalvivex.jalvivex.models.cards2.LayoutView;
import com.jalvivex.jalvivex.ui.widget.cardcarousel.CardAdapter;
import com.jalvivex.jalvivex.ui.widget.cardcarousel.CardCarouselListener;

import java.util.List;

/**
 * Card showing a carousel of cards with a page indicator; also usable as a {@link LayoutView}.
 */
public class CardCarouselWithIndicator implements AdapterView, LayoutView {

    protected final CardCarouselListener mListener;
    protected final Context mContext;

    /**
     * Read at bind time; a list passed to setCards shows only after the next bind.
     */
    protected List<Card> mCards;
    protected AdapterDelegate adapterDelegate;
    protected boolean mIsDynamicSizing;

    public CardCarouselWithIndicator(
            final Context context,
            final CardCarouselListener listener,
            final List<Card> cards) {

        mContext = context;
        mListener = listener;
        mCards = cards;
        adapterDelegate = new AdapterDelegate();
        // Dynamic sizing starts enabled until setDynamicSizing changes it.
        mIsDynamicSizing = true;
    }

    /**
     * ViewHolder containing the carousel and indicator.
     */
    public static class ViewHolder extends CardAdapter.ViewHolder {

        public ViewPager carousel;
        public CirclePageIndicator indicator;

        public ViewHolder(final View itemView) {
            super(itemView);
        }

        @Override
        public void initialiseItemView(final View itemView) {
            // findViewById returns null when the id is absent from the item view, leaving that
            // field null.
            carousel = itemView.findViewById(R.id.cardCarouselViewPager);
            indicator = itemView.findViewById(R.id.circlePageIndicator);
        }
    }

    public static class AdapterDelegate extends BaseAdapterDelegate<CardCarouselWithIndicator> {

        public AdapterDelegate() {
            super(R.layout.cards_viewpager_carousel);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final View itemView) {
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(
                final CardCarouselWithIndicator card,
                final RecyclerView.ViewHolder vh) {
            // The cast holds only for holders made by this delegate's onCreateViewHolder.
            final ViewHolder carouselViewHolder = (ViewHolder) vh;
            // A new widget is created on each bind, so nothing from an earlier bind of this holder
            // is reused.
            final com.jalvivex.jalvivex.ui.widget.cardcarousel.CardCarouselWithIndicator cardCarousel =
                    new com.jalvivex.jalvivex.ui.widget.cardcarousel.CardCarouselWithIndicator(
                            card.mListener,
                            card.mContext,
                            card.mCards);

            cardCarousel.setAllowDynamicSizing(card.mIsDynamicSizing);
            // The flag is set before setup so it is already in place when the widget is laid into
            // the item view.
            cardCarousel.setup((ViewGroup) carouselViewHolder.itemView);
        }
    }

    @Override
    public BaseAdapterDelegate getAdapterDelegate() {
        return adapterDelegate;
    }

    @Override
    public Card.Type getCardType() {
        return Card.Type.CardCarouselWithIndicator;
    }

    public void setCards(final List<Card> cards) {
        mCards = cards;
    }

    public void setDynamicSizing(final boolean dynamicSizing) {
        mIsDynamicSizing = dynamicSizing;
    }

    @Override
    public RecyclerView.ViewHolder inflateAndApplyToView() {
        // Only the itemView of this holder is used; applyToView creates and binds a second holder
        // for that same view.
        final RecyclerView.ViewHolder holder =
                getAdapterDelegate().onCreateView(mContext);
        return applyToView(holder.itemView);
    }

    @Override
    public RecyclerView.ViewHolder getEnlargedView(final Context context) {
        // Callers always get null here; this card offers no enlarged view.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder applyToView(final View cardView) {
        // Going through getAdapterDelegate lets a subclass override of it take effect.
        final BaseAdapterDelegate adapterDelegate = getAdapterDelegate();
        final RecyclerView.ViewHolder viewHolder = adapterDelegate.onCreateViewHolder(cardView);
        // Binding this model builds the carousel widget and sets it up on cardView.
        adapterDelegate.onBindViewHolder(this, viewHolder);
        return viewHolder;
    }
}
