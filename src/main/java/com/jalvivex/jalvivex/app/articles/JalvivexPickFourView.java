/*
 * Shows fetched articles in fixed banner slots inside a LinearLayout: init inflates the layout and
 * creates one ViewHolder per slot, and setArticle fills a slot with the title, a plural view-count
 * subtitle and the first featurette image. Each filled slot keeps its article in a map keyed by
 * index and tags its container with that index, so onClick can look up the tapped article and pass
 * it, with the index as position, to the ArticleClickListener given by setArticleListener.
 */
package com.jalvivex.jalvivex.app.articles;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.models.Article;
import com.jalvivex.jalvivex.models.Image;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;
import com.jalvivex.jalvivex.ui.widget.FadeInNetworkImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.albetia.cannon.RequestException;
import com.albetia.cannon.GsonProvider;

public class JalvivexPickFourView extends LinearLayout implements View.OnClickListener {

    /**
     * This also sets how many fetched Jalvivex Picks this view shows before the rest spill into the
     * pager.
     */
    public final static int MAX_ARTICLES = 1;

    /**
     * One holder is created in init, for the pick1 slot; the list size caps which indexes
     * setArticle accepts.
     */
    private List<ViewHolder> articleViews;
    /**
     * Keyed by slot index so a tap on a tagged container finds its article.
     */
    private Map<Integer, Article> articles;
    private ArticleClickListener mListener;

    public JalvivexPickFourView(Context context) {
        super(context);
        init();
    }

    public JalvivexPickFourView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JalvivexPickFourView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * All three constructors run this, so the holders exist no matter how the view is created.
     */
    private void init() {

        // Inflate the XML
        inflate(getContext(), R.layout.component__jalvivex_pick_four, this);

        articles = new HashMap<Integer, Article>();

        // Initialize the view holders

        articleViews = new ArrayList<ViewHolder>(MAX_ARTICLES);
        articleViews.add(new ViewHolder(R.id.pick1, R.id.image1, R.id.title1, R.id.subtitle1));

        for (ViewHolder vh : articleViews) {
            // The default image shows until, or unless, a featurette image URL is loaded.
            vh.image.setDefaultImageResId(R.drawable.default_img);
        }
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }

        // The tag is always the Integer index set in setArticle, because the click listener is
        // only attached there.
        int position = (Integer) v.getTag();
        Article article = articles.get(position);
        mListener.onArticleClicked(this, position, article);
    }

    /**
     * Indexes past the holder list are ignored; with one holder, index 1 returns at once.
     */
    public void setArticle(final int index, Article article) {
        if (index >= articleViews.size()) {
            return;
        }

        articles.put(index, article);
        ViewHolder viewHolder = articleViews.get(index);

        viewHolder.title.setText(article.getTitle());
        // The view count picks the plural form and the formatted subtitle fills its placeholder.
        viewHolder.subtitle.setText(getContext().getResources().getQuantityString(R.plurals.MSG_GENERAL_N_VIEWS,
                article.getViews(),
                Article.formatSubtitle(article)));

        ArrayList<Image> images = article.getFeaturetteImages();
        if (images != null && !images.isEmpty()) {
            String imageUrl = images.get(0).getImageUrl();
            try {
                viewHolder.image.setImageUrl(imageUrl, GsonProvider.getImageLoader(), BaseResourcePoint.getImageRequestHeaders());
            } catch (RequestException e) {
                e.printStackTrace();
            }
        }

        viewHolder.container.setTag(index);
        viewHolder.container.setOnClickListener(this);
    }

    public void setArticleListener(ArticleClickListener listener) {
        mListener = listener;
    }

    public class ViewHolder {
        private ViewGroup                container;

        private FadeInNetworkImageView   image;
        private TextView                 subtitle;
        private TextView                 title;

        public ViewHolder(int containerRes, int imageRes, int titleRes, int subtitleRes) {
            container = (ViewGroup) findViewById(containerRes);
            image = (FadeInNetworkImageView) findViewById(imageRes);
            title = (TextView) findViewById(titleRes);
            subtitle = (TextView) findViewById(subtitleRes);
        }
    }
}
