/*
 * Builds the articles landing screen: a toolbar with a search button, a grid of root article
 * categories, a picks banner with its overflow pager, a promotions pager and a trending pager.
 * onCreateView inflates the binding, reads any deep-linked country and category, wires listeners
 * and fires one category request and three article requests. Each article request first fills its
 * pager with placeholders; a success hides the pager's error overlay and shows the data, while a
 * failure goes to NetworkErrorOverlayHandler, whose retry button reruns the same request. Country
 * changes reach update() through the observable registered in onAttach and removed in onDetach,
 * and they reload the article sections.
 */
package com.jalvivex.jalvivex.app.articles;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.ProvidesCountryObservable;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.bases.DefaultFragment;
import com.jalvivex.jalvivex.app.marketing.FirebaseEvents;
import com.jalvivex.jalvivex.app.reactnative.RNArticleDetailActivity;
import com.jalvivex.jalvivex.app.shared.Router;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.listeners.GlobalGenericErrorListener;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerGet;
import com.jalvivex.jalvivex.databinding.ArticlesMainFragmentBinding;
import com.jalvivex.jalvivex.databinding.ArticlesMainFragmentCategoryItemBinding;
import com.jalvivex.jalvivex.models.Article;
import com.jalvivex.jalvivex.models.Category;
import com.jalvivex.jalvivex.models.list.ArticleList;
import com.jalvivex.jalvivex.models.list.CategoryList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ArticlesMainFragment extends DefaultFragment implements ArticleClickListener, Observer {

    /**
     * Returned by getClassName for the DefaultFragment base class.
     */
    private static final String CLASS = "com.jalvivex.Jalvivex.app.articles.ArticlesMainFragment";
    /**
     * Returned by getScreenName as the screen name.
     */
    private static final String TAG = "Article Landing Page";

    /**
     * Request code that onActivityResult matches to handle a QR scan result.
     */
    private static final int REQUEST_SCAN_QR = 1;

    /**
     * Assigned in onCreateView; every setup and request method reads it, so none of them may run
     * before that.
     */
    private ArticlesMainFragmentBinding binding;
    /**
     * Country from the launching intent's deep link; when non-empty it overrides the country
     * filter in all three article requests.
     */
    private @Nullable String deepLinkCountry;
    @Nullable private String deepLinkCategory;
    /**
     * Null until the first category response arrives; passed to ArticleListActivity by search and
     * category clicks.
     */
    private ArrayList<Category> mArticleCategories;

    /**
     * Static accessors that take the fragment explicitly; the category response listener uses them
     * to store the list and redraw the grid.
     */
    @NonNull
    public static ArticlesMainFragmentBinding getBinding(ArticlesMainFragment instance) {
        return instance.binding;
    }

    public static ArrayList<Category> getArticleCategories(ArticlesMainFragment instance) {
        return instance.mArticleCategories;
    }

    public static void setArticleCategories(ArticlesMainFragment instance, ArrayList<Category> articleCategories) {
        instance.mArticleCategories = articleCategories;
    }

    public static void refreshCategoryGrid(ArticlesMainFragment instance, ArrayList<Category> articleCategories) {
        instance.setupCategoryGrid(articleCategories);
    }

    /**
     * Returns the first path segment of the activity's intent URI when its scheme and host match
     * the app's article deep-link resources; a path of /abc/def yields abc. Any other intent, or a
     * matching URI with no path segments, gives null.
     */
    @Nullable
    private String getDeepLinkCategory() {
        Intent intent = getActivity().getIntent();
        if(intent != null && intent.getData() != null && intent.getAction() != null) {
            String scheme = intent.getData().getScheme();
            String host = intent.getData().getHost();
            List<String> params = intent.getData().getPathSegments();

            // getScheme or getHost may return null for a relative URI, so equals is called on
            // the expected strings instead of on them.
            if(getActivity().getString(R.string.deeplink_iosScheme).equals(scheme) &&
                    ((getActivity().getString(R.string.deeplink_articles_host).equals(host)))) {
                if (!params.isEmpty()) return params.get(0);
            }
        }

        return null;
    }

    public ArticlesMainFragment() {
    }

    public static ArticlesMainFragment newInstance() {
        return new ArticlesMainFragment();
    }

    /**
     * Search opens ArticleListActivity with the current category list, which is still null if
     * categories have not loaded yet.
     */
    private View.OnClickListener onSearchClicked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = ArticleListActivity.intentTo(getActivity(), getArticleCategories(ArticlesMainFragment.this), true);
                startActivity(i);
            }
        };
    }

    /**
     * Rebuilds the category grid from scratch, so calling it again after a refresh never
     * duplicates items.
     */
    private void setupCategoryGrid(List<Category> articleCategories) {
        binding.gridImages.removeAllViews();

        int count = 0;
        for (final Category category : articleCategories) {
            // Inflated with attachToRoot false so the item gets layout params from the grid that
            // can be edited before addView.
            ArticlesMainFragmentCategoryItemBinding categoryItem =
                    ArticlesMainFragmentCategoryItemBinding.inflate(getLayoutInflater(), binding.gridImages, false);

            categoryItem.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The category's API name, not its display name, is what ArticleListActivity
                    // receives.
                    onArticleCategoryClicked(category.getApiName());
                }
            });

            categoryItem.text.setText(category.getName());
            if(category.getImage() != null) {
                categoryItem.image.setImageURI(category.getImage().getImageUrl("Thumbnail"));
            }

            // Every third item starting at index 0 begins a row and gets no left margin; indexes
            // 0, 3 and 6 have none, while 1, 2, 4 and 5 get padding_1 on the left, so gaps only
            // appear between items.
            boolean isFirstColumn = (count % 3) == 0;

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) categoryItem.getRoot().getLayoutParams();
            params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.padding_1);
            if (!isFirstColumn) {
                params.leftMargin = getResources().getDimensionPixelSize(R.dimen.padding_1);
            }

            categoryItem.getRoot().setLayoutParams(params);
            binding.gridImages.addView(categoryItem.getRoot());
            count++;
        }
    }

    /**
     * All four article views report taps back to this fragment, and the three view-all buttons
     * share one listener that reads the category from the tapped view's tag.
     */
    private void setupSections() {
        binding.jalvivexPickFour.setArticleListener(this);
        binding.pagerJalvivexPicks.setArticleListener(this);
        binding.pagerPromotions.setArticleListener(this);
        binding.pagerTrending.setArticleListener(this);

        OnClickListenerWithCategoryTagString onClickListenerWithCategoryTagString = new OnClickListenerWithCategoryTagString();
        binding.viewAllJalvivexPicks.setOnClickListener(onClickListenerWithCategoryTagString);
        binding.viewAllPromos.setOnClickListener(onClickListenerWithCategoryTagString);
        binding.viewAllTrending.setOnClickListener(onClickListenerWithCategoryTagString);
    }

    private void setupToolbar() {
        // Set Screen Title
        binding.actionbarTitle.setText(R.string.MSG_GENERAL_ARTICLES);

        // Set Search Button
        binding.actionbarButton.setVisibility(View.VISIBLE);
        binding.actionbarButtonImage.setImageResource(R.drawable.ic_search);
        binding.actionbarButton.setOnClickListener(onSearchClicked());
    }

    @Override
    public String getClassName() {
        return CLASS;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    /**
     * Handles a QR scan result: a value starting with the app's deep-link scheme is routed inside
     * the app, anything else is handed to whichever app can view it as a URI.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_SCAN_QR:
                // A canceled scan, a missing intent or an empty qr_value does nothing.
                if (resultCode == Activity.RESULT_OK && data != null && !TextUtils.isEmpty(data.getStringExtra("qr_value"))) {
                    String url = data.getStringExtra("qr_value");
                    if (url.startsWith(getString(R.string.deeplink_iosScheme))) {
                        // Handle QR deeplink
                        Router.startActivity(getActivity(), url);
                    } else {
                        // Open QR value with an external app
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        try {
                            startActivity(i);
                        } catch(ActivityNotFoundException e) {
                            CrashlyticsUtil.logException(new Throwable("Don't know how to start deeplink: " + url, e));
                        }
                    }
                }
                break;
        }
    }

    /**
     * Opens the article list preselected to the given category API name, along with the loaded
     * category list.
     */
    @Override
    public void onArticleCategoryClicked(@NonNull String category) {
        if (category == null) {
            return;
        }

        Intent intent = ArticleListActivity.intentTo(getActivity(), mArticleCategories, category);
        startActivity(intent);
    }

    /**
     * Logs a click-through event with a 1-based position (position 0 is logged as 1) when the view
     * id is the banner, picks pager or promotions pager, then opens the article detail; any other
     * view logs nothing but still opens the detail.
     */
    @Override
    public void onArticleClicked(View view, int position, Article article) {

        if (article == null) {
            return;
        }

        // ignore articles without a valid id
        if(article.getUID() == -1) {
            return;
        }

        int viewId = view.getId();
        if (viewId == R.id.jalvivexPickFour) {
            FirebaseEvents.clickThrough("Article Banner", position+1, article.getUID());
        } else if (viewId == R.id.pagerJalvivexPicks) {
            FirebaseEvents.clickThrough("Jalvivex Pick", position+1, article.getUID());
        } else if (viewId == R.id.pagerPromotions) {
            FirebaseEvents.clickThrough("Promo Event", position+1, article.getUID());
        }

        int articleId = article.getUID();
        Intent intent = RNArticleDetailActivity.intentToArticleDetailForArticle(getActivity(), articleId, null);
        startActivity(intent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof ProvidesCountryObservable) {
            ((ProvidesCountryObservable) context).getCountryObservable().addObserver(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Order matters below: the binding must exist before the deep-link hint, the toolbar and
        // the requests use it.
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.articles__main_fragment, container, false);

        deepLinkCountry = DefaultAppCompatActivity.getCountryFromDeepLink(getActivity().getIntent());
        // The country hint is shown only while the inherited mIsVisible flag is set.
        if (mIsVisible) DefaultAppCompatActivity.maybeShowCountryDeepLinkHint(binding.getRoot(), deepLinkCountry);
        deepLinkCategory = getDeepLinkCategory();
        // The deep-linked category is opened only on first creation; when savedInstanceState is
        // non-null the view is being recreated, and skipping this stops the category list from
        // opening again.
        if (deepLinkCategory != null && savedInstanceState == null) {
            onArticleCategoryClicked(deepLinkCategory);
        }

        setupToolbar();
        setupSections();
        refreshCategories();
        refreshArticles();

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        // Stop listening to country changes
        if (getActivity() instanceof ProvidesCountryObservable) {
            ((ProvidesCountryObservable) getActivity()).getCountryObservable().deleteObserver(this);
        }
        super.onDetach();
    }

    /**
     * Reloads the three article sections but not the categories; also called by update() when the
     * country changes.
     */
    public void refreshArticles() {
        requestJalvivexPicks();
        requestPromotions(binding.pagerPromotions);
        requestTrending(binding.pagerTrending);
    }

    /**
     * Asks for root categories of the Article resource in the user's default country and language;
     * failures go to the app-wide error listener rather than an overlay.
     */
    public void refreshCategories() {
        HashMap<String, String> map = new HashMap<>();
        map.put("selectedCountry", JalvivexPreferences.getUserDefaultCountryCode());
        map.put("selectedLanguage", JalvivexPreferences.getUserDefaultLanguage());
        map.put("resourceName", "Article");
        map.put("onlyRootCategories", "true");

        CannonManagerGet.getInstance().loadCategories(getActivity(), map, new Response.Listener<CategoryList>() {
            @Override
            public void onResponse(CategoryList categoryList) {
                // The response can arrive after the fragment has left its activity, so it is
                // ignored unless the fragment is still added and not being removed.
                if (!isRemoving() && isAdded() && categoryList != null && categoryList.getData() != null) {
                    // Stores a copy of the response list, then redraws the grid from it.
                    setArticleCategories(ArticlesMainFragment.this, new ArrayList<>(categoryList.getData()));
                    refreshCategoryGrid(ArticlesMainFragment.this, getArticleCategories(ArticlesMainFragment.this));
                }
            }
        }, new GlobalGenericErrorListener(getActivity()));
    }

    /**
     * Loads the first page of promotions into the given pager and hides the whole promotions
     * container when the list is empty.
     */
    public void requestPromotions(final ArticlePagerView target) {
        HashMap<String, String> map = new HashMap<>();
        map.put("filter[countries][0]", JalvivexPreferences.getUserDefaultCountryCode("SG"));
        map.put("filter[language]", JalvivexPreferences.getUserDefaultLanguage());

        // Putting the same key again replaces the user's default country with the deep-linked one.
        if (!TextUtils.isEmpty(deepLinkCountry)) {
            map.put("filter[countries][0]", deepLinkCountry);
        }

        // Placeholders show right away; the success path replaces them and the error handler puts
        // them back under the overlay.
        target.setPlaceholderArticles();

        CannonManagerGet.getInstance().loadPromotionsFirstPage(getActivity(), map, new Response.Listener<ArticleList>() {
            @Override
            public void onResponse(ArticleList articleList) {
                if (!isRemoving() && isAdded() && articleList != null && articleList.getData() != null) {
                    target.getNetworkOverlay().hide();
                    if(articleList.getData().isEmpty()) binding.promotionsContainer.setVisibility(View.GONE);
                    else binding.promotionsContainer.setVisibility(View.VISIBLE);
                    target.setArticles(articleList.getData());
                }
            }
        }, new NetworkErrorOverlayHandler(target, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPromotions(target);
            }
        }));
    }

    /**
     * Splits the first page of picks: the first MAX_ARTICLES items go into the banner slots and
     * the rest into the picks pager.
     */
    public void requestJalvivexPicks() {
        HashMap<String, String> map = new HashMap<>();
        map.put("filter[countries][0]", JalvivexPreferences.getUserDefaultCountryCode("SG"));
        map.put("filter[language]", JalvivexPreferences.getUserDefaultLanguage());

        if (!TextUtils.isEmpty(deepLinkCountry)) {
            map.put("filter[countries][0]", deepLinkCountry);
        }

        binding.pagerJalvivexPicks.setPlaceholderArticles();

        CannonManagerGet.getInstance().loadJalvivexPicksFirstPage(getActivity(), map, new Response.Listener<ArticleList>() {
            @Override
            public void onResponse(ArticleList articleList) {
                if (!isRemoving() && isAdded() && articleList != null && articleList.getData() != null) {
                    binding.pagerJalvivexPicks.getNetworkOverlay().hide();
                    int size = articleList.getData().size();
                    // With MAX_ARTICLES at 1 and 5 results, to is 1, so the banner gets item 0 and
                    // the pager gets items 1 to 4; with 0 results the banner gets nothing.
                    int to = Math.min(size, JalvivexPickFourView.MAX_ARTICLES);
                    List<Article> pickFour = articleList.getData().subList(0, to);
                    for (int i=0; i<pickFour.size(); i++) {
                        binding.jalvivexPickFour.setArticle(i, pickFour.get(i));
                    }
                    // With MAX_ARTICLES or fewer results the pager is never given articles and
                    // keeps the placeholders set above.
                    if (size > JalvivexPickFourView.MAX_ARTICLES) {
                        List<Article> articles = articleList.getData().subList(JalvivexPickFourView.MAX_ARTICLES, size);
                        binding.pagerJalvivexPicks.setArticles(articles);
                    }
                }
            }
        }, new NetworkErrorOverlayHandler(binding.pagerJalvivexPicks, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestJalvivexPicks();
            }
        }));
    }

    /**
     * Loads the first page of articles sorted by popularity, newest filter values included, with
     * images populated, into the given pager.
     */
    public void requestTrending(final ArticlePagerView target) {

        HashMap<String, String> map = new HashMap<>();
        map.put("filter[countries][0]", JalvivexPreferences.getUserDefaultCountryCode("SG"));
        map.put("filter[language]", JalvivexPreferences.getUserDefaultLanguage());
        map.put("populate[images]", "1");
        map.put("sort[popularity]", "desc");

        if (!TextUtils.isEmpty(deepLinkCountry)) {
            map.put("filter[countries][0]", deepLinkCountry);
        }

        target.setPlaceholderArticles();

        CannonManagerGet.getInstance().loadArticlesFirstPage(getActivity(), map, new Response.Listener<ArticleList>() {
            @Override
            public void onResponse(ArticleList articleList) {
                if (!isRemoving() && isAdded() && articleList != null && articleList.getData() != null) {
                    target.getNetworkOverlay().hide();
                    target.setArticles(articleList.getData());
                }

            }
        }, new NetworkErrorOverlayHandler(target, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestTrending(target);
            }
        }));
    }

    /**
     * Logs a landing-page view each time the fragment becomes visible to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // Mark as viewed for firebase
            FirebaseEvents.articleLandingPage();
        }
    }

    /**
     * Called by the country observable; the new country is picked up because each request reads
     * the user's default country again.
     */
    @Override
    public void update(Observable observable, Object data) {
        refreshArticles();
    }

    /**
     * Opens the category named by the clicked view's tag; views with no tag or a non-String tag
     * are ignored.
     */
    public class OnClickListenerWithCategoryTagString implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (tag != null && tag instanceof String) {
                String category = (String) tag;
                onArticleCategoryClicked(category);
            }
        }
    }

    /**
     * Turns a failed article request into an error overlay on its pager whose retry button reruns
     * the request given at construction.
     */
    public class NetworkErrorOverlayHandler implements Response.ErrorListener {

        private final ArticlePagerView articlePagerView;
        private final View.OnClickListener onRetryClicked;

        public NetworkErrorOverlayHandler(ArticlePagerView articlePagerView, View.OnClickListener onRetryClicked) {
            this.articlePagerView = articlePagerView;
            this.onRetryClicked = onRetryClicked;
        }

        @Override
        public void onErrorResponse(VolleyError resp) {

            // Late errors after the fragment is removed or detached are dropped, as with the
            // success listeners.
            if (!isRemoving() && isAdded()) {
                if (articlePagerView != null) {
                    articlePagerView.setPlaceholderArticles();
                    articlePagerView.getNetworkOverlay().show();
                    articlePagerView.getNetworkOverlay().setOnRetryClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clear placeholders before retrying
                            articlePagerView.setArticles(new ArrayList<Article>());
                            articlePagerView.getNetworkOverlay().hide();
                            onRetryClicked.onClick(v);
                        }
                    });
                }
            }
        }
    }
}
