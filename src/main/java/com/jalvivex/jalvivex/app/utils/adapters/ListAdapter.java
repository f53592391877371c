/*
 * Binds each string to a row inflated from a layout whose root is the TextView itself. A recycled
 * row is reused only when its tag holds this adapter's holder; otherwise a new row is inflated and
 * tagged.
 */
package com.jalvivex.jalvivex.app.utils.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalvivex.jalvivex.R;

import java.util.List;

/**
 * List adapter that inflates its rows itself and reuses them through a ViewHolder.
 */
public class ListAdapter extends ArrayAdapter<String> {
    public class ViewHolder {
        public final TextView text;

        public ViewHolder(View view) {
            // The cast requires the layout's root view to be a TextView.
            this.text = (TextView) view;
        }
    }

    public ListAdapter(Context context, List<String> objects) {
        super(context, R.layout.adapter_list_item_right_arrow, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // For out-of-range positions or a null context, convertView comes back untouched, which
        // may be null.
        if (position >= 0 && position < getCount()) {
            boolean reuse = convertView != null;
            if (reuse) {
                Object tag = convertView.getTag();
                if (tag == null || !(tag instanceof ViewHolder)) {
                    reuse = false;
                }
            }

            if (getContext() != null) {
                ViewHolder viewHolder;
                if (!reuse) {
                    // The context must be an Activity, or this cast throws.
                    LayoutInflater layoutInflater = ((Activity) getContext()).getLayoutInflater();
                    // Passing the parent with attachToRoot false gives the root layout params from
                    // the list without adding it to the list.
                    convertView = layoutInflater.inflate(R.layout.adapter_list_item_right_arrow,
                            parent, false /* attachToRoot */);

                    viewHolder = new ViewHolder(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }

                viewHolder.text.setText(getItem(position));
            }
        }
        return convertView;
    }
}
