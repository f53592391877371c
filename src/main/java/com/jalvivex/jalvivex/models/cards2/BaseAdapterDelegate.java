/*
 * Inflates a card layout, lets subclasses add views to its header, and wraps the result in a
 * RecyclerView view holder that onBindViewHolder later fills from an item of type T. onCreateView
 * inflates cardViewLayout, then calls onAddHeaderExtra if the layout holds a cardHeaderView group,
 * and finally passes a view to onCreateViewHolder.
 */
package com.jalvivex.jalvivex.models.cards2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvivex.jalvivex.R;

public abstract class BaseAdapterDelegate<T> {

	protected int cardViewLayout;

	public BaseAdapterDelegate(int cardViewLayout) {
		this.cardViewLayout = cardViewLayout;
	}

	public RecyclerView.ViewHolder onCreateView(Context context) {
		return onCreateView(context, null);
	}

	public RecyclerView.ViewHolder onCreateView(ViewGroup parent) {
		return onCreateView(parent.getContext(), parent);
	}

	public RecyclerView.ViewHolder onCreateView(Context context , ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		//Create the basic card view
		View cardView;

		/**
		 *  Note: when parent is null, the layout is inflated without a parent and the
		 *  view holder is created from the inflated view itself.
		 */
		if (parent == null) {
			cardView = inflater.inflate(cardViewLayout, null);
		} else {
			// With attachToRoot set to true, inflate adds the layout to parent and returns parent
			// itself, so cardView, the header lookup and the holder built below all use parent.
			cardView = inflater.inflate(this.cardViewLayout, parent, true);
		}

		View cardHeaderView = cardView.findViewById(R.id.cardHeaderView);
		if (cardHeaderView != null && cardHeaderView instanceof ViewGroup) {
			onAddHeaderExtra(inflater, (ViewGroup) cardHeaderView);
		}

		if (parent == null) {
			return onCreateViewHolder(cardView);
		}

		return this.onCreateViewHolder(parent);
	}

	/**
	 * Does nothing by default; subclasses may inflate extra views into the header group here.
	 */
	public void onAddHeaderExtra(LayoutInflater inflater, ViewGroup parent) {
		//Implement in subclass
	}

	public abstract void onBindViewHolder(T item, RecyclerView.ViewHolder holder);

	public abstract RecyclerView.ViewHolder onCreateViewHolder(View parent);
}
