/*
 * Lets a card report its type and the delegate that inflates and binds its views.
 */
package com.jalvivex.jalvivex.models.cards2;

public interface AdapterView {

	Card.Type getCardType();
	BaseAdapterDelegate getAdapterDelegate();
}
