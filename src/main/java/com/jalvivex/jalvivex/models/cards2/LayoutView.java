/*
 * Ways a card produces bound view holders: by inflating a new view, by binding to an existing
 * view, or by building an enlarged view.
 */
package com.jalvivex.jalvivex.models.cards2;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface LayoutView {
	RecyclerView.ViewHolder inflateAndApplyToView();
	RecyclerView.ViewHolder applyToView(View view);
	RecyclerView.ViewHolder getEnlargedView(Context viewContext);
}
