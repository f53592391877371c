/*
 * Binds FAQ questions and answers into expandable panels, shifting positions by one when a header
 * row is present. Each holder registers the adapter as its panel's expand/collapse listener. Only
 * collapse start is acted on, by forwarding to the ScrollToQuestionCallback the activity sets. The
 * answer view is tagged with its adapter position so that callback can find the row. A hidden
 * ScrollView of view type 2 is scrolled to its bottom and made visible 100 ms later.
 */
package com.jalvivex.jalvivex.app.more.faq;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.models.FAQ;
import com.jalvivex.jalvivex.ui.widget.CustomExpandablePanel;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;

public class FAQAdapter extends DefaultAdapter<FAQAdapter.ViewHolder, FAQ>
        implements CustomExpandablePanel.OnExpandCollapseListener {

    /**
     * Question and answer views are looked up inside the faqHolder panel, and the panel reports
     * expand and collapse events back to this adapter.
     */
    public class ViewHolder extends DefaultAdapter.ViewHolder {
        public TextView question;
        public TextView answer;

        public ViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }

        @Override
        public void initialiseItemView(View itemDisplayView) {
            CustomExpandablePanel expandablePanel
                    = (CustomExpandablePanel) itemDisplayView.findViewById(R.id.faqHolder);
            expandablePanel.setOnExpandCollapseListener(FAQAdapter.this);
            question = (TextView) expandablePanel.findViewById(R.id.question);
            answer = (TextView) expandablePanel.findViewById(R.id.answer);
        }
    }

    @Override
    public ViewHolder getCreatedViewHolder(View view, int viewType) {
        // For a view-type-2 ScrollView that is not yet shown, the posted task jumps to the bottom
        // without animation after layout. The view is made visible 100 ms later, so it first
        // appears already scrolled down.
        if (viewType == 2) {
            if (view instanceof ScrollView && !view.isShown()) {
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        ((ScrollView) view).setSmoothScrollingEnabled(false);
                        ((ScrollView) view).fullScroll(View.FOCUS_DOWN);
                    }
                });
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setVisibility(View.VISIBLE);
                    }
                }, 100);
            }
        }
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With a header at adapter position 0, position 1 maps to item 0 and position 0 maps to
        // -1, which is skipped below.
        int itemPosition = isHeaderViewAdded() ? position - 1 : position;

        // Positions outside the item range and holders flagged mNotItem are left unbound.
        if (itemPosition < 0 || itemPosition >= getItemListCount()
                || holder == null || holder.mNotItem) {
            return;
        }

        FAQ item = getItem(itemPosition);
        if (item != null) {
            holder.question.setText(item.getQuestion());
            holder.answer.setText(item.getAnswer());
            // Tag with the adapter position, used when scrolling to the question
            holder.answer.setTag(position);
        }
    }

    /**
     * Every item row inflates faq__item through the base adapter.
     */
    public FAQAdapter(Context context) {
        super(R.layout.faq__item, context);
    }

    @Override
    public void onExpandStart(View feedItemViewParent, View view) {

    }

    @Override
    public void onExpandEnd(View feedItemViewParent, View view) {

    }

    @Override
    public void onCollapseStart(View feedItemViewParent, View view) {
        // The panel's parent and the view it passes are forwarded unchanged. FAQActivity reads
        // that view's tag to get the position.
        mScrollToQuestionCallback.scrollToQuestion(feedItemViewParent, view);
    }

    @Override
    public void onCollapseEnd(View feedItemViewParent, View view) {

    }

    /**
     * Set by FAQActivity before the adapter is attached; cleared in destroy.
     */
    private ScrollToQuestionCallback mScrollToQuestionCallback;

    @Override
    public void destroy() {
        mScrollToQuestionCallback = null;
    }

    /**
     * Set {@link com.jalvivex.jalvivex.app.more.faq.FAQAdapter.ScrollToQuestionCallback}
     */
    public void setScrollToQuestionCallback(ScrollToQuestionCallback scrollToQuestionCallback) {
        mScrollToQuestionCallback = scrollToQuestionCallback;
    }

    /**
     * Implemented by FAQActivity, which scrolls the RecyclerView when a question's panel starts
     * collapsing.
     */
    public interface ScrollToQuestionCallback {
        /**
         * Scroll the list to the question whose panel is collapsing
         */
        void scrollToQuestion(View feedItemViewParent, View view);
    }
}
