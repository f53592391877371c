/*
 * Binds a list of icon-and-label options to recycler rows and forwards row taps to the adapter's
 * click listener. The constructor hands the list, the row layout and the context to
 * DefaultAdapter. getCreatedViewHolder wraps each row view in a ViewHolder, whose
 * initialiseItemView finds the text and image views. onBindViewHolder maps the adapter position
 * through getListPos, fills those views from the matching Option, and attaches a click handler
 * that reports the mapped list index and the Option.
 */
package com.jalvivex.jalvivex.app.more;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;

import java.util.List;

public class MoreAdapter extends DefaultAdapter<MoreAdapter.ViewHolder, MoreAdapter.Option> {

    public MoreAdapter(Context context, List<Option> itemList) {
        super(itemList, R.layout.more__fragment_item, context);
    }

    @Override
    public ViewHolder getCreatedViewHolder(View itemView, int layoutResId)
    {
        ViewHolder holder = new ViewHolder(itemView, layoutResId);

        return holder;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        // Negative positions are skipped. So are mapped indices at or past getItemListCount(). In
        // both cases the holder keeps whatever text, image and click handler it had before.
        if (position >= 0)
        {
            int pos       = getListPos(position);
            if (pos < getItemListCount())
            {
                final Option item = getItem(pos);
                // label and drawable are resource ids, so setText(int) and setImageResource look
                // them up in the app resources.
                holder.text.setText(item.label);
                holder.image.setImageResource(item.drawable);

                // A handler is attached only if a listener is set when the row is bound. Rows
                // bound before setOnItemClickListener get no handler until they are bound again.
                if (mOnItemClickListener != null)
                {
                    holder.itemView.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            // pos is the mapped list index, not the raw adapter position, so the
                            // listener gets the index into the item list.
                            mOnItemClickListener.onItemClick(pos, item);
                        }
                    });
                }
            }
        }
    }


    /*
   ****************************************************************************************
   * ViewHolder
   ****************************************************************************************
   */
    public class ViewHolder extends DefaultAdapter.ViewHolder
    {
        public TextView  text;
        public ImageView image;
        public ViewHolder(View itemView, int layoutResId)
        {
            super(itemView, layoutResId);
        }
        @Override
        public void initialiseItemView(View itemView)
        {
            text      = (TextView) itemView.findViewById(R.id.text);
            image     = (ImageView) itemView.findViewById(R.id.image);
        }
    }


   /*
   ****************************************************************************************
   * Option
   ****************************************************************************************
   */
    public static class Option
    {
        /**
         * drawable and label are resource ids. MoreFragment uses label, not the list position, to
         * tell which option was tapped.
         */
        public int drawable;
        public int label;
        public Option(int drawable, int label)
        {
            this.drawable = drawable;
            this.label    = label;
        }
    }
}
