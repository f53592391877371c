/*
 * Shows a horizontal row of article tiles in a ViewPager, with each page 0.4 of the pager's width,
 * so about two and a half tiles are visible at once. Callers either pass a list through
 * setArticles or switch to three placeholder articles through setPlaceholderArticles. Both install
 * a fresh adapter, so the pager builds its pages again from the current articles list. Each tile
 * loads a network cover image and tags itself with its position, so a tap can be mapped back to
 * its article and passed to the listener.
 */
package com.jalvivex.jalvivex.app.articles;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.albetia.cannon.toolbox.CannonNetworkImageView;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.FadeInNetworkImageView;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;
import com.jalvivex.jalvivex.models.Article;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.util.ArrayList;
import java.util.List;

public class ArticlePagerView extends FrameLayout {
    public ViewPager pager;
    public NetworkErrorOverlayView networkOverlay;

    public List<Article> articles;
    /**
     * Filled by createPlaceholders during initView. setPlaceholderArticles shares this same list
     * instance with articles rather than copying it.
     */
    public List<Article> placeholderArticles;
    public ArticleClickListener articleListener;

    public ArticlePagerView(Context context) {
        super(context);
        initView();
    }

    public void setPlaceholderArticles() {
        this.articles = this.placeholderArticles;
        this.pager.setAdapter(new ArticlePagerAdapter());
    }

    public NetworkErrorOverlayView getNetworkOverlay() {
        return this.networkOverlay;
    }

    public void setArticleListener(ArticleClickListener l) {
        this.articleListener = l;
    }

    /**
     * A null list becomes an empty one, so getCount returns 0 and instantiateItem never indexes
     * into null. A non-null list is kept by reference.
     */
    public void setArticles(List<Article> articles) {
        if (articles == null) {
            this.articles = new ArrayList<>();
        } else {
            this.articles = articles;
        }
        // Installing a new adapter, rather than changing the old one, makes the pager drop its
        // pages and instantiate them from the new list.
        this.pager.setAdapter(new ArticlePagerAdapter());
    }

    public void createPlaceholders() {
        this.placeholderArticles = new ArrayList<>(3);
        this.placeholderArticles.add(Article.createPlaceholderArticle());
        this.placeholderArticles.add(Article.createPlaceholderArticle());
        this.placeholderArticles.add(Article.createPlaceholderArticle());
    }

    /**
     * Runs from every constructor. The inflate call must come first, because the findViewById
     * lookups below need the inflated children.
     */
    public final void initView() {
        inflate(this.getContext(), R.layout.component__article_pager, this);
        this.articles = new ArrayList<>();
        this.createPlaceholders();

        this.pager = (ViewPager) findViewById(R.id.pager);
        // Keeps up to three pages on each side of the current one alive, so nearby tiles are not
        // inflated again and do not reload their images while scrolling.
        this.pager.setOffscreenPageLimit(3);
        this.pager.setClipToPadding(false);
        this.networkOverlay = (NetworkErrorOverlayView) findViewById(R.id.networkOverlay);
        // The listener receives this view rather than the pager, so it is this view's parent that
        // gets asked not to intercept.
        this.pager.setOnTouchListener(new PagerTouchListener(this));
    }

    public class ArticlePagerAdapter extends PagerAdapter implements View.OnClickListener {
        @Override
        public int getCount() {
            return ArticlePagerView.this.articles == null ? 0 :
                    ArticlePagerView.this.articles.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public float getPageWidth(int position) {
            return .4f;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (ArticlePagerView.this.getContext() == null) {
                return null;
            }

            View v = LayoutInflater.from(ArticlePagerView.this.getContext()).inflate(R.layout.articles__tile_item, null);
            Article article = ArticlePagerView.this.articles.get(position);

            // Only the first tile gets extra left padding (padding_2). Every other tile keeps the
            // layout's own padding.
            if (position == 0) {
                v.setPadding(ArticlePagerView.this.getContext().getResources()
                                .getDimensionPixelOffset(R.dimen.padding_2), v.getPaddingTop(),
                        v.getPaddingRight(), v.getPaddingBottom());
            }

            CannonNetworkImageView image = (FadeInNetworkImageView) v.findViewById(R.id.image);
            // The default image stays in place while loading and whenever no image URL is set.
            image.setDefaultImageResId(R.drawable.default_img);

            String url = article.getCoverOrFirstFeaturetteImageUrl();
            // A null or empty URL leaves the default image. A RequestException is printed, and the
            // tile keeps its default image.
            if (url != null && !url.isEmpty()) {
                try {
                    image.setImageUrl(url, GsonProvider.getImageLoader(), BaseResourcePoint.getImageRequestHeaders());
                } catch (RequestException e) {
                    e.printStackTrace();
                }
            }

            // Placeholder tiles keep the layout's own title and subtitle. For real articles, the
            // plural form is picked by the view count, while the text shown comes from
            // Article.formatSubtitle.
            if (!article.isPlaceholderArticle()) {
                ((TextView) v.findViewById(R.id.title)).setText(article.getTitle());
                ((TextView) v.findViewById(R.id.subtitle)).setText(
                        ArticlePagerView.this.getContext().getResources()
                                .getQuantityString(R.plurals.MSG_GENERAL_N_VIEWS,
                                        article.getViews(), Article.formatSubtitle(article)));
            }

            v.setOnClickListener(this);
            // The position tag is what onClick uses to find the article. destroyItem clears it
            // when the page is removed.
            v.setTag(position);

            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View v = (View) object;
            container.removeView(v);
            v.setTag(null);
        }

        @Override
        public void onClick(View view) {
            if (ArticlePagerView.this.articleListener == null) {
                return;
            }

            // Reads the position tag set in instantiateItem.
            int articleIndex = (int) view.getTag();
            // The tag holds the tile's index in the articles list it was built from.
            Article article = ArticlePagerView.this.articles.get(articleIndex);
            ArticlePagerView.this.articleListener.onArticleClicked(
                    ArticlePagerView.this, articleIndex, article
            );
        }
    }

    /**
     * While a finger drags the pager, the views around it (a vertical scroll) are kept from taking
     * the touch over.
     */
    public static class PagerTouchListener implements View.OnTouchListener {
        private final View pagerView;

        public PagerTouchListener(View pagerView) {
            this.pagerView = pagerView;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            android.view.ViewParent parent = pagerView.getParent();
            if (parent != null) {
                int action = event.getActionMasked();
                // DOWN and MOVE pass true, keeping the parent from stealing the drag. UP or CANCEL
                // pass false, which releases it. Returning false still lets the pager handle the
                // event itself.
                parent.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
            }
            return false;
        }
    }

    /**
     * Used for XML inflation. It runs the same initView as the other constructors.
     */
    public ArticlePagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ArticlePagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
