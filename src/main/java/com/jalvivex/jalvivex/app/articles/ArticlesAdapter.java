/*
 * Binds Article items into list rows for a RecyclerView adapter built on DefaultAdapter. Each row
 * gets a cover image, joined category tags, the title, a year-and-sponsor subtitle and a
 * description, and row and action-button clicks are passed to listeners set from outside. The
 * action button shows an active or inactive bookmark icon unless a custom drawable was set through
 * setActionButtonImage. The payload-aware bind reruns the full bind, then plays the saved-bookmark
 * animation when an Integer payload equals the bound position.
 */
package com.jalvivex.jalvivex.app.articles;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.shared.Router;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.models.Article;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;
import com.jalvivex.jalvivex.ui.widget.FadeInNetworkImageView;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

public class ArticlesAdapter extends DefaultAdapter<ArticlesAdapter.ViewHolder, Article> {

    /**
     * Sentinel for "no custom action image"; while actionButtonImageRes holds it, the button icon
     * follows each article's bookmark state.
     */
    private static final int DEFAULT_IMAGE = -1;
    private int actionButtonImageRes;

    public ArticlesAdapter(Context context) {
        super(R.layout.articles__item, context);
        // Inherited field: the base adapter's empty-view message, here set to the
        // no-articles-found search text.
        this.mEmptyViewTextResId = R.string.MSG_SEARCH_NO_ARTICLES_FOUND;
        actionButtonImageRes = DEFAULT_IMAGE;
    }

    @Override
    public ViewHolder getCreatedViewHolder(View view, int viewType) {
        return new ViewHolder(view, viewType);
    }

    /**
     * Always does a full rebind first, so a payload only adds the animation on top of fresh data.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int pos, List<Object> payloads) {
        onBindViewHolder(viewHolder, pos);

        //Payload animation for bookmarked article
        for(Object payloadObject: payloads){
            // A payload of 3 while binding position 3 animates the bookmark button, a payload of 5
            // at position 3 does not, and non-Integer payloads are ignored.
            if(payloadObject instanceof Integer && pos == (Integer) payloadObject){
                ArticleSupport.animateBookmarkSaved(viewHolder.bookmarkButton);
            }
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int pos) {
        // Out-of-range positions and holders flagged mNotItem are left untouched, as is a null
        // item below.
        if (pos < 0 || pos >= getItemListCount() || viewHolder.mNotItem) {
            return;
        }
        final Article article = getItem(pos);
        if (article == null) {
            return;
        }

        //Uses the custom action button image if one was set, otherwise the bookmark state defaults
        if(actionButtonImageRes == DEFAULT_IMAGE) {
            if (article.isBookmarked()) {
                viewHolder.bookmarkButton.setImageResource(R.drawable.bookmark_medium_active);
            } else {
                viewHolder.bookmarkButton.setImageResource(R.drawable.bookmark_medium_inactive);
            }
        }else{
            viewHolder.bookmarkButton.setImageResource(actionButtonImageRes);
        }

        // Set before the URL so the fallback image is in place even if loading fails or there is
        // no URL.
        viewHolder.image.setDefaultImageResId(R.drawable.default_img);
        try {
            // An article without an image shows the default image, not a recycled row's image.
            final String imageURL = article.getCoverOrFirstFeaturetteImageUrl();
            viewHolder.image.setImageUrl(imageURL, GsonProvider.getImageLoader(), BaseResourcePoint.getImageRequestHeaders());
        } catch (final RequestException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }

        // Non-breaking spaces around a middle dot, so categories A and B render as "A · B" without
        // a line break next to the dot.
        final CharSequence separator = Html.fromHtml("&nbsp;&middot;&nbsp;");
        viewHolder.tags.setText(TextUtils.join(separator, article.getCategoriesTranslated()));
        viewHolder.title.setText(article.getTitle());

        // Only the year is used, taken in the device's default time zone.
        Calendar cal = Calendar.getInstance();
        cal.setTime(article.getPublishedAt());
        int year = cal.get(Calendar.YEAR);

        // Produces "<year> | <sponsor>"; Locale.US keeps the digits ASCII whatever the device
        // locale, and a null sponsor prints as "null".
        viewHolder.subtitle.setText(String.format(Locale.US, "%d | %s", year, article.getSponsor()));
        viewHolder.text.setText(article.getDescription());

        // The listeners capture pos and article as they were at bind time and are replaced on
        // every bind.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(pos, article);
            }
        });

        viewHolder.bookmarkButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a registered listener, taps on the action button do nothing.
                        if(mOnBookmarkClickedListener == null) return;
                        mOnBookmarkClickedListener.onArticleActionButtonClicked(pos, article);
                    }
                }
        );
    }

    /**
     * Applies from the next bind on; passing DEFAULT_IMAGE switches back to the bookmark-state
     * icons.
     */
    public void setActionButtonImage(int buttonDrawable){
        this.actionButtonImageRes = buttonDrawable;
    }

    public void setOnArticleActionListener(ArticleActionButtonListener articleActionListener) {
        mOnBookmarkClickedListener = articleActionListener;
    }

    /**
     * Receives action-button taps; it may stay null, which onBindViewHolder's click handler allows
     * for.
     */
    private ArticleActionButtonListener mOnBookmarkClickedListener;

    /**
     * Callback for the per-row action button, given the bound position and article.
     */
    public interface ArticleActionButtonListener {
        void onArticleActionButtonClicked(int position, Article articleSelected);
    }


    /* ////////////////////////////////////////////////////////////////////////
     * * ViewHolder
     * ////////////////////////////////////////////////////////////////////////
     */
    public class ViewHolder extends DefaultAdapter.ViewHolder {

        public TextView title;
        public TextView subtitle;
        public TextView tags;
        public TextView text;
        public FadeInNetworkImageView image;
        public ImageButton bookmarkButton;

        public ViewHolder(View view, int viewType) {
            super(view, viewType);
            // Runs after the base constructor, so it acts on the same inflated view the holder was
            // built from.
            maybeSetupBookmarkListEmpty(view);
        }

        @Override
        public void initialiseItemView(View view) {
            title = (TextView) view.findViewById(R.id.title);
            subtitle = (TextView) view.findViewById(R.id.subtitle);
            tags = (TextView) view.findViewById(R.id.tags);
            image = (FadeInNetworkImageView) view.findViewById(R.id.image);
            text = (TextView) view.findViewById(R.id.text);
            bookmarkButton = (ImageButton) view.findViewById(R.id.bookmarkButton);
        }

        /**
         * Does anything only for layouts that contain gotoArticlesButton; ordinary article rows
         * skip all of it.
         */
        public void maybeSetupBookmarkListEmpty(View parentView) {
            final View gotoButton = parentView.findViewById(R.id.gotoArticlesButton);
            if (gotoButton != null) {
                gotoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Context context = v.getContext();
                        final String deeplinkUrl = String.format(Locale.US, "%s://%s", context.getString(R.string.deeplink_iosScheme), context.getString(R.string.deeplink_articles_host));
                        // FLAG_ACTIVITY_CLEAR_TOP is passed so that an existing instance of the
                        // target activity can be reused instead of stacking a new one.
                        Router.startActivity(v.getContext(), deeplinkUrl, Intent.FLAG_ACTIVITY_CLEAR_TOP, false);


                    }
                });

                // Draw bookmark icon in text view
                final View textView = parentView.findViewById(R.id.text);
                if (textView != null && textView instanceof TextView) {
                    try {
                        TextView labelTextView = (TextView)textView;
                        Resources res = labelTextView.getResources();
                        // If the label has no "%s", start is -1, so setSpan throws, the catch logs
                        // it, and the label keeps its plain text.
                        int start = labelTextView.getText().toString().indexOf("%s");
                        SpannableString iconText = new SpannableString(labelTextView.getText());
                        Drawable d = res.getDrawable(R.drawable.bookmark_small);
                        // Makes the icon a square whose side equals the small text size, so it
                        // fits in line with the label text.
                        d.setBounds(0, 0, res.getDimensionPixelSize(R.dimen.text_size_small), res.getDimensionPixelSize(R.dimen.text_size_small));
                        // replace the "%s" in the text with the bookmark icon
                        iconText.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BOTTOM), start, start+2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        labelTextView.setText(iconText);
                    } catch (Exception e) {
                        CrashlyticsUtil.logException(e);
                    }
                }
            }
        }
    }

}
