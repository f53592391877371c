/*
 * Shows an array of strings as dialog rows, optionally parsed as HTML, and strikes through the
 * text of rows that isEnabled reports as disabled. getView binds each row from the stored array,
 * and isEnabled reads the set passed to setEnabledItems. destroy drops the array, the activity
 * reference and the set, so it belongs after the list is no longer displayed.
 */
package com.jalvivex.jalvivex.app.utils.adapters;

import android.app.Activity;
import android.graphics.Paint;
import android.text.Html;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalvivex.jalvivex.R;

import java.lang.ref.WeakReference;

/**
 * Adapter for dialog list
 */
public class DialogListAdapter extends ArrayAdapter<String> {

    private String[] mFieldsArray;
    /**
     * Held weakly so the adapter doesn't keep the activity alive; once it is collected, getView
     * returns null for a row it would have to inflate.
     */
    private WeakReference<Activity> mActivity;
    /**
     * Keys are the enabled positions; while this is null, every row is enabled.
     */
    private SparseArray<Boolean> mEnabledItems;
    private boolean mHTML = false;

    public static class ViewHolder {
        public TextView text;
    }

    public DialogListAdapter(Activity activity, String[] fieldsArray) {
        super(activity, R.layout.dialog_list_item, fieldsArray);
        mActivity = new WeakReference<>(activity);
        mFieldsArray = fieldsArray;
    }

    public DialogListAdapter(Activity activity, String[] fieldsArray, boolean isHTML) {
        this(activity, fieldsArray);
        mHTML = isHTML;
    }

    public void destroy() {
        mFieldsArray = null;
        if (mActivity != null) {
            mActivity.clear();
            mActivity = null;
        }
        if (mEnabledItems != null) {
            mEnabledItems.clear();
            mEnabledItems = null;
        }
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {

            if (mActivity.get() == null) return null;
            view = mActivity.get().getLayoutInflater().inflate(R.layout.dialog_list_item, null);

            ViewHolder viewHolder = new ViewHolder();
            viewHolder.text = (TextView) view.findViewById(R.id.dialogListText);

            view.setTag(viewHolder);
        }

        String keyValue = mFieldsArray[position];
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        if (mHTML) {
            viewHolder.text.setText(Html.fromHtml(keyValue));
        } else {
            viewHolder.text.setText(keyValue);
        }
        // Both branches are needed because rows are recycled: a row that was struck through keeps
        // the flag unless it is cleared here.
        if (isEnabled(position)) {
            viewHolder.text.setPaintFlags(viewHolder.text.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
        } else {
            viewHolder.text.setPaintFlags(viewHolder.text.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        if (mEnabledItems == null) {
            return true;
        }
        // Only the key's presence counts, so a position mapped to Boolean.FALSE is still enabled;
        // keys {0, 2} leave row 1 disabled.
        return mEnabledItems.get(position) != null;
    }

    public void setEnabledItems(SparseArray<Boolean> enabledItems) {
        mEnabledItems = enabledItems;
    }
}
