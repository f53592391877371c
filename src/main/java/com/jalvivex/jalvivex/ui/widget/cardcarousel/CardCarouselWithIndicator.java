package com.jalvivex.jalvivex.ui.widget.cardcarousel;

import com.viewpagerindicator.PageIndicator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.models.cards2.Card;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.Collections;
import java.util.List;

/**
 * <p>Carousel of Cards with {@link CirclePageIndicator}.</p>
 *
 */
public class CardCarouselWithIndicator implements CardCarouselAdapter.CardCarouselActionTriggeredListener, ViewPager.OnPageChangeListener
{

    protected final Context mContext;

    protected final List<Card> mCards;

    protected ViewPager mCardsViewPager;

    protected CirclePageIndicator mPageIndicator;

    protected boolean allowDynamicSizing;

    protected final CardCarouselListener cardCarouselListener;

    private int carouselHeight;

    public CardCarouselWithIndicator(CardCarouselListener cardCarouselListener, Context context, List<Card> cards)
    {
        this.cardCarouselListener = cardCarouselListener;
        this.mContext = context;
        // The caller's list is sorted in place and then kept by reference, so the caller sees the
        // new order and later changes to it reach the carousel.
        Collections.sort(cards);
        this.mCards = cards;

        // Initial pager height; setup() applies it, so setCarouselHeight() only takes effect if
        // called before setup().
        carouselHeight = context.getResources().getDimensionPixelSize(R.dimen.card_details_cards_height);
    }

    /**
     * Setup {@link CirclePageIndicator}
     */
    private void setupIndicator(ViewGroup rootView, ViewPager pager)
    {
        // The indicator may be absent from the layout; every use below is guarded by the null
        // check.
        mPageIndicator = (ArrowPageIndicator) rootView.findViewById(R.id.circlePageIndicator);

        if (mPageIndicator != null)
        {
            mPageIndicator.setViewPager(pager);
            mPageIndicator.setCentered(true);
            mPageIndicator.setCurrentItem(0);

            // A single card (or none) needs no page dots, so the indicator is hidden.
            if (mCards.size() > 1)
            {
                mPageIndicator.setVisibility(View.VISIBLE);
            }
            else
            {
                mPageIndicator.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Display a particular card in the carousel
     *
     * @param index index of the card in the list of cards (starting from 0)
     */
    public void displayCard(int index)
    {
        // Only the upper bound is checked; a negative index is passed straight to the pager.
        if (index < mCards.size())
        {
            mCardsViewPager.setCurrentItem(index);
        }
    }

    public Card getCardForIndex(int index)
    {
        // Out-of-range indices above the list return null, which resizePager() treats like a card
        // without a manual height.
        if (index < mCards.size())
        {
            return mCards.get(index);
        }
        return null;
    }

    /**
     * Retrieve the {@link PageIndicator} that is paired with the {@link ViewPager}
     *
     * @return {@link PageIndicator}
     */
    public PageIndicator getPageIndicator()
    {
        return mPageIndicator;
    }

    /**
     * Retrive the {@code ViewPager} used to display the cards
     *
     * @return {@code ViewPager} which displays the cards
     */
    public ViewPager getViewPager()
    {
        return mCardsViewPager;
    }

    /**
     * Only relevant if it is used as a pager adapter listener, otherwise, do not need to override this.
     */
    @Override
    public void onPageScrollStateChanged(int state)
    {
        // no-op
    }

    /**
     * Only relevant if it is used as a pager adapter listener, otherwise, do not need to override this.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        // no-op
    }

    /**
     * Only relevant if it is used as a pager adapter listener, otherwise, do not need to override this.
     */
    @Override
    public void onPageSelected(int position)
    {
        if (this.cardCarouselListener != null)
        {
            this.cardCarouselListener.onCardPositionChanged(this, position);
        }

        if (allowDynamicSizing)
        {
            resizePager(position);
        }
    }

    @Override
    public void onReadMoreButtonClicked(int position)
    {
        if(this.cardCarouselListener != null)
        {
            this.cardCarouselListener.onCardReadMoreClicked(this, position);
        }
    }

    @Override
    public void onViewAllButtonClicked(int position)
    {
        if(this.cardCarouselListener != null)
        {
            this.cardCarouselListener.onViewAllReadMoreClicked(this, position);
        }
    }

    /**
     * Once the main view as been resized, call this to resize the specific card.
     */
    public void postResize()
    {
        mCardsViewPager.post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after the pending layout pass, when the current page's view
                // exists and can be measured again.
                onPageSelected(mCardsViewPager.getCurrentItem());
            }
        });
    }

    /**
     * Resizes the pager size based on the current card's measurement
     *
     * @param postion position of current view pager card
     */
    public void resizePager(int postion)
    {
        if (mCardsViewPager != null)
        {
            // Pages are looked up by a tag equal to their position, so the adapter must tag each
            // page view with its Integer position.
            final View view = mCardsViewPager.findViewWithTag(postion);

            if (view != null)
            {
                final int height;

                Card card = getCardForIndex(postion);
                if(card != null && card.hasManualHeight())
                {
                    height = card.getManualHeight();
                }
                else
                {
                    // Toggling visibility before measure(0, 0) forces a fresh measurement with
                    // unspecified constraints, giving the content's natural height.
                    view.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                    view.measure(0, 0);
                    height = view.getMeasuredHeight();
                }

                // Adds 6dp of extra height; at density 2.0 a 300px card gives a 312px pager.
                float offsetHeight = mContext.getResources().getDisplayMetrics().density * 6;

                int paddingHeight = (int) (offsetHeight + height);

                RelativeLayout.LayoutParams cardsViewPagerLayoutParams = (RelativeLayout.LayoutParams) mCardsViewPager.getLayoutParams();

                // Animates from the current layout height, so a resize started mid-animation
                // continues from wherever the previous one left off.
                CardExpandAnimation anim = new CardExpandAnimation(cardsViewPagerLayoutParams.height, paddingHeight, mCardsViewPager);
                mCardsViewPager.startAnimation(anim);
            }
        }
    }

    /**
     * Enable/Disable dynamic adjustment of card based on the current card.
     *
     * @param enabled {@code true} to enable dynamic adjustment
     */
    public void setAllowDynamicSizing(boolean enabled)
    {
        allowDynamicSizing = enabled;
    }

    public void setCarouselHeight(int carouselHeight)
    {
        this.carouselHeight = carouselHeight;
    }

    /**
     * Sets the adapter of the card and setup the page indicator animation
     */
    public void setup(ViewGroup rootView)
    {
        mCardsViewPager = (ViewPager) rootView.findViewById(R.id.cardCarouselViewPager);

        // Keeps up to three pages on each side alive, so neighbouring pages stay attached and can
        // still be found by tag when resizing.
        mCardsViewPager.setOffscreenPageLimit(3);
        mCardsViewPager.setClipToPadding(false);
        mCardsViewPager.setPageMargin(30);

        // Removing first keeps repeated setup() calls from registering this listener twice.
        mCardsViewPager.removeOnPageChangeListener(this);
        mCardsViewPager.addOnPageChangeListener(this);

        RelativeLayout.LayoutParams cardsViewPagerLayoutParams = (RelativeLayout.LayoutParams) mCardsViewPager.getLayoutParams();
        // Assigned without setLayoutParams(); the pager is sized in its next layout pass.
        cardsViewPagerLayoutParams.height = carouselHeight;

        // Reuses an existing adapter on repeated setup(), only refreshing it so it reflects the
        // shared card list.
        if(mCardsViewPager.getAdapter() == null)
        {
            CardCarouselAdapter adapter = new CardCarouselAdapter(mContext, mCards);
            adapter.setIsEnlarged(false);
            adapter.setListener(this);
            mCardsViewPager.setAdapter(adapter);
        }
        else
        {
            mCardsViewPager.getAdapter().notifyDataSetChanged();
        }

        setupIndicator(rootView, mCardsViewPager);

        if (allowDynamicSizing)
        {
            postResize();
        }
    }
}
