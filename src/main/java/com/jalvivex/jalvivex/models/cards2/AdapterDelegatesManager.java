package com.jalvivex.jalvivex.models.cards2;

import collection.IntSparseArray;

/**
 * Delegates Manager
 */
public class AdapterDelegatesManager {

	/**
	 * Keyed by enum ordinal, so reordering Card.Type changes the keys; adding a second delegate
	 * for one type replaces the first.
	 */
	private IntSparseArray delegates = new IntSparseArray();

	public void addDelegate(Card.Type elementType, BaseAdapterDelegate delegate) {
		delegates.put(elementType.ordinal(), delegate);
	}

	public BaseAdapterDelegate get(Card.Type elementType) {
		// Returns null when no delegate was registered for the type.
		return (BaseAdapterDelegate) delegates.get(elementType.ordinal());
	}

}
