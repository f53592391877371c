/*
 * Shows package names as dialog rows labelled with each installed app's name and icon. Each bind
 * asks the PackageManager for the item's label and icon and puts the icon left of the text, spaced
 * by a padding read once at construction.
 */
package com.jalvivex.jalvivex.app.utils.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;

import java.util.List;

/**
 * Adapter for dialog Share
 */
public class ShareDialogAdapter extends ArrayAdapter<String> {
    /**
     * Pixel size of padding_2, resolved once so binding needs no resource lookup.
     */
    private final int PADDING;

    public static class ViewHolder {
        public TextView text;
    }

    public ShareDialogAdapter(Context activity, List<String> list) {
        super(activity, R.layout.dialog_list_item, list);
        PADDING = activity.getResources().getDimensionPixelSize(R.dimen.padding_2);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Out-of-range positions or a null context give null instead of a row.
        if (position >= 0 && position < getCount() && getContext() != null) {
            ViewHolder viewHolder;
            if (convertView == null) {
                // The context must be an Activity, or this cast throws.
                Activity activity = (Activity) getContext();
                convertView = activity.getLayoutInflater().inflate(R.layout.dialog_list_item, null);

                viewHolder = new ViewHolder();
                viewHolder.text = (TextView) convertView.findViewById(R.id.dialogListText);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The item is used as the package name for both lookups below.
            String keyValue = getItem(position);
            try {
                PackageManager packageManager = getContext().getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(keyValue, 0);
                    if (applicationInfo != null) {
                        CharSequence applicationLabel = packageManager.getApplicationLabel(applicationInfo);
                        Drawable iconDrawable = packageManager.getApplicationIcon(keyValue);

                        viewHolder.text.setText(applicationLabel);
                        viewHolder.text.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null);
                        viewHolder.text.setCompoundDrawablePadding(PADDING);
                        return convertView;
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                CrashlyticsUtil.logException(e);
                return convertView;
            }
        }
        return null;
    }
}
