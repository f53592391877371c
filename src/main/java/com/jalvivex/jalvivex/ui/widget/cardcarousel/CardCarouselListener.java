/*
 * Callback interface whose four methods each receive the CardCarouselWithIndicator that fired the
 * event and a card position: position changes, hide requests, and read-more and view-all clicks.
 */
package com.jalvivex.jalvivex.ui.widget.cardcarousel;

/**
 * Listener for capturing events fired from {@link CardCarouselWithIndicator}
 */
public interface CardCarouselListener {
    void onCardPositionChanged(CardCarouselWithIndicator cardCarouselWithIndicator, int position);

    void onCardShouldHide(CardCarouselWithIndicator cardCarouselWithIndicator, int position);

    void onCardReadMoreClicked(CardCarouselWithIndicator cardCarouselWithIndicator, int position);

    void onViewAllReadMoreClicked(CardCarouselWithIndicator cardCarouselWithIndicator, int position);

}
