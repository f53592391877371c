/*
 * Supplies ViewPager pages from a list of Card objects, building each page from the card's
 * enlarged view or its normal inflated view depending on isEnlarged. Each page view is its own
 * key: instantiateItem adds it to the container and returns it, isViewFromObject compares by
 * identity, and destroyItem removes it. Clicks on a page's moreButton or viewAllButton are
 * forwarded to the listener with that page's position.
 */
package com.jalvivex.jalvivex.ui.widget.cardcarousel;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.models.cards2.Card;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for displaying two variations of cards in Card Carousel.
 *
 * It can display the normal card and enlarged card view, which is dependent on
 * {@link CardCarouselAdapter#isEnlarged} attribute.
 */
public class CardCarouselAdapter extends PagerAdapter {

    protected final Context mContext;

    /**
     * The constructor stores the caller's list itself, so cards added to that list elsewhere
     * appear here after notifyDataSetChanged.
     */
    protected final List<Card> mCards;

    protected boolean isEnlarged;

    protected CardCarouselActionTriggeredListener listener;

    public void setListener(final CardCarouselActionTriggeredListener listener) {
        this.listener = listener;
    }

    /**
     * Without a context, instantiateItem returns null, so this adapter builds no page views.
     */
    public CardCarouselAdapter() {
        this.mContext = null;
        this.mCards = new ArrayList<>();
    }

    public CardCarouselAdapter(final Context context, final List<Card> cards) {
        this.mCards = cards;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        if (mCards == null) {
            return 0;
        }

        return this.mCards.size();
    }

    @Override
    public boolean isViewFromObject(final View view, final Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {

        if (mContext == null) {
            return null;
        }

        final Card card = mCards.get(position);
        View newView;
        if (isEnlarged) {
            newView = card.getEnlargedView(mContext).itemView;
        } else {
            newView = card.inflateAndApplyToView().itemView;
        }

        Button button = newView.findViewById(R.id.moreButton);
        if (button != null) {
            // The handler captures this page's position and reads listener at click time, so a
            // listener set after the page was built still gets the click.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onReadMoreButtonClicked(position);
                    } else {
                        Log.e("CardCarouselAdapter", "instantiateItem onClick: listener is not assigned");
                    }
                }
            });
        }

        button = newView.findViewById(R.id.viewAllButton);
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onViewAllButtonClicked(position);
                    } else {
                        Log.e("CardCarouselAdapter", "instantiateItem onClick: listener is not assigned");
                    }
                }
            });
        }
        // The tag records the page position and is cleared in destroyItem.
        newView.setTag(position);
        container.addView(newView);
        return newView;
    }

    @Override
    public int getItemPosition(final Object o) {
        // POSITION_NONE makes every notifyDataSetChanged, including the one in addCard, destroy
        // and rebuild all current pages.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        final View view = (View) object;
        container.removeView(view);
        view.setTag(null);
    }

    public void addCard(final Card card) {
        mCards.add(card);
        notifyDataSetChanged();
    }

    /**
     * Affects only pages built after this call; existing pages keep their view until they are
     * rebuilt.
     */
    public void setIsEnlarged(boolean isEnlarged) {
        this.isEnlarged = isEnlarged;
    }

    public interface CardCarouselActionTriggeredListener {
        void onReadMoreButtonClicked(int position);

        void onViewAllButtonClicked(int position);
    }
}
