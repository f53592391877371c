/*
 * Maps each Card.Type to the BaseAdapterDelegate that renders it, keyed by the enum's ordinal.
 */
package com.jalvivex.jalvivex.models.cards2;

import androidx.collection.SparseArrayCompat;

/**
 * Delegates Manager
 */
public class AdapterDelegatesManager {

	private SparseArrayCompat delegates = new SparseArrayCompat();

	public void addDelegate(Card.Type elementType, BaseAdapterDelegate delegate) {
		// Adding a second delegate for the same type replaces the first one, and get returns null
		// for a type that was never added.
		delegates.put(elementType.ordinal(), delegate);
	}

	public BaseAdapterDelegate get(Card.Type elementType) {
		return (BaseAdapterDelegate) delegates.get(elementType.ordinal());
	}

}
