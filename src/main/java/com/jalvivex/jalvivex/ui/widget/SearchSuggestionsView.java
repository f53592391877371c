/*
 * Shows a title above up to five fixed suggestion rows inflated from a layout, fills them from a
 * list, and reports taps through a listener. init maps slot indexes 0 to 4 to the row views once,
 * at construction. setSuggestions writes text into the first slots and shows them, then hides and
 * detaches the rest, so the set of views never grows. A tap is turned back into its slot index
 * through that same map before the listener, if one is set, is called.
 */
package com.jalvivex.jalvivex.ui.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvivex.jalvivex.R;

import java.util.List;

import androidx.collection.SparseArrayCompat;

public class SearchSuggestionsView extends LinearLayout {
    /**
     * Must match the number of rows put into mSuggestionViews in init, because setSuggestions
     * reads slots 0 up to this bound and would get null beyond it.
     */
    private static final int MAX_SUGGESTIONS = 5;

    private OnSuggestionClickListener mListener;

    private TextView mTitle;
    private SparseArrayCompat<TextView> mSuggestionViews;

    public SearchSuggestionsView(Context context) {
        super(context);

        init();
    }

    public SearchSuggestionsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void init() {
        inflate(getContext(), R.layout.search_suggestions, this);

        mTitle = findViewById(R.id.title);
        mSuggestionViews = new SparseArrayCompat<>(MAX_SUGGESTIONS);
        mSuggestionViews.put(0, (TextView) findViewById(R.id.suggestion1));
        mSuggestionViews.put(1, (TextView) findViewById(R.id.suggestion2));
        mSuggestionViews.put(2, (TextView) findViewById(R.id.suggestion3));
        mSuggestionViews.put(3, (TextView) findViewById(R.id.suggestion4));
        mSuggestionViews.put(4, (TextView) findViewById(R.id.suggestion5));
    }

    public void setOnSuggestionClickListener(OnSuggestionClickListener listener) {
        mListener = listener;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setTitle(int title) {
        mTitle.setText(title);
    }

    public void setSuggestions(List<String> suggestions) {
        // One listener instance is shared by every visible row. It is rebuilt on each call but
        // reads mListener at click time, so a listener set later still receives taps.
        View.OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView suggestion = (TextView) v;

                // Find the position of the clicked view among the suggestion views
                // -1 if the clicked view is not found among the slots, and is still passed to the
                // listener.
                int index = mSuggestionViews.indexOfValue(suggestion);

                if (mListener != null) {
                    mListener.onSuggestionClicked(index, suggestion);
                }
            }
        };

        int i=0;
        for (String suggestion : suggestions) {
            if (i >= MAX_SUGGESTIONS) {
                break;
            }

            TextView suggestionView = mSuggestionViews.get(i);
            suggestionView.setOnClickListener(onClickListener);
            // Each suggestion is parsed as HTML, so markup such as bold tags renders styled, and
            // literal characters like < must be escaped by the caller.
            suggestionView.setText(Html.fromHtml(suggestion));
            suggestionView.setVisibility(View.VISIBLE);
            i++;
        }
        // Continues from where the fill loop stopped. With 2 suggestions, slots 2, 3 and 4 are
        // hidden and lose their click listener, so stale rows cannot fire.
        for (; i<MAX_SUGGESTIONS; i++) {
            TextView suggestionView = mSuggestionViews.get(i);
            suggestionView.setOnClickListener(null);
            suggestionView.setVisibility(View.GONE);
        }
    }

    public interface OnSuggestionClickListener {
        void onSuggestionClicked(int position, TextView suggestion);
    }
}
