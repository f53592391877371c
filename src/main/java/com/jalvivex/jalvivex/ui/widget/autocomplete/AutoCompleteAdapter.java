/*
 * Adapter for an autocomplete dropdown that shows each string in a row with the same icon. getView
 * inflates the given row layout only when no recycled view is passed in, then fills its text and
 * image views.
 */
package com.jalvivex.jalvivex.ui.widget.autocomplete;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvivex.jalvivex.R;

import java.util.List;

public class AutoCompleteAdapter extends ArrayAdapter<String> {
    private LayoutInflater mInflater;
    private int mLayoutResource;
    private Drawable mIcon;

    public AutoCompleteAdapter(Context context, int layoutResource, List<String> objects, int iconRes) {
        super(context, layoutResource, objects);

        mInflater = LayoutInflater.from(context);
        mLayoutResource = layoutResource;
        // Loaded once here and shared by every row. The row layout must contain both R.id.text and
        // R.id.image.
        mIcon = context.getResources().getDrawable(iconRes);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The parent is passed with attachToRoot false, so the layout params come from the
            // list while the row is returned unattached.
            convertView = mInflater.inflate(mLayoutResource, parent, false);
        }

        String item = getItem(position);

        TextView txtText = convertView.findViewById(R.id.text);
        txtText.setText(item);

        ImageView imgImage = convertView.findViewById(R.id.image);
        imgImage.setImageDrawable(mIcon);

        return convertView;
    }
}
