/*
 * Extends the indicator carousel with a second ViewPager that shows the same card list in enlarged
 * form, and serves as that pager's page-change and button-click listener. setupNormalView prepares
 * the normal pager through the parent's setup, setupEnlargedView prepares the enlarged one, and
 * displayCard moves each pager that exists to the same position.
 */
package com.jalvivex.jalvivex.ui.widget.cardcarousel;

import android.content.Context;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.models.cards2.Card;

import java.util.List;

/**
 * {@link CardCarouselWithIndicator} with enlarged card feature included.
 *
 * It is capable of displaying the enlarged card view like a carousel.
 */
public class CardCarouselWithEnlarge extends CardCarouselWithIndicator implements CardCarouselAdapter.CardCarouselActionTriggeredListener {

    protected ViewPager mEnlargedCardsViewPager;

    public CardCarouselWithEnlarge(CardCarouselListener listener, Context context, List<Card> cards) {
        super(listener, context, cards);
    }

    @Override
    public void displayCard(int position) {
        // Positions at or past the end are ignored. Either pager may still be null if its setup
        // has not run.
        if (position < mCards.size()) {
            if (mCardsViewPager != null) {
                mCardsViewPager.setCurrentItem(position);
            }

            if (mEnlargedCardsViewPager != null) {
                mEnlargedCardsViewPager.setCurrentItem(position);
            }
        }
    }

    public void setupNormalView(ViewGroup container) {
        super.setup(container);
    }

    public void setupEnlargedView(final ViewGroup container) {
        mEnlargedCardsViewPager = (ViewPager) container.findViewById(R.id.cardCarouselViewPager);
        mEnlargedCardsViewPager.setOffscreenPageLimit(3);
        mEnlargedCardsViewPager.setClipToPadding(false);
        mEnlargedCardsViewPager.setPageMargin(30);
        // Removing before adding keeps repeated setup calls from registering this listener twice.
        mEnlargedCardsViewPager.removeOnPageChangeListener(this);
        mEnlargedCardsViewPager.addOnPageChangeListener(this);

        mEnlargedCardsViewPager.setForeground(null);

        // An adapter is created only once, sharing mCards with the normal carousel, so later
        // setups keep the existing pages.
        if (mEnlargedCardsViewPager.getAdapter() == null) {
            CardCarouselAdapter adapter = new CardCarouselAdapter(mContext, mCards);
            adapter.setIsEnlarged(true);
            adapter.setListener(this);
            mEnlargedCardsViewPager.setAdapter(adapter);
        }

        container.setClickable(false);
    }
}
