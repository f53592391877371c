/*
 * Drives the company details screen. Each load method asks CannonManagerGet for one piece of data
 * by company id, and its Volley listener stores what later taps need, trims lists and forwards
 * them to the view only while it is attached. Any network failure goes to displayNetworkError. The
 * loads do not depend on one another and may finish in any order. Most click handlers return early
 * while mCompany or mProjects is still null, so they do nothing until the matching response has
 * arrived.
 */
package com.jalvivex.jalvivex.app.professionals.details;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.marketing.FirebaseEvents;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerGet;
import com.jalvivex.jalvivex.models.Article;
import com.jalvivex.jalvivex.models.Award;
import com.jalvivex.jalvivex.models.Company;
import com.jalvivex.jalvivex.models.Project;
import com.jalvivex.jalvivex.models.Review;
import com.jalvivex.jalvivex.models.list.ArticleList;
import com.jalvivex.jalvivex.models.list.AwardList;
import com.jalvivex.jalvivex.models.list.ProjectList;

import java.util.List;

import com.jalvivex.jalvivex.app.bases.mvp.BasePresenter;

public class ProfessionalDetailsPresenter extends BasePresenter<ProfessionalDetailsView> {

    /**
     * Caps on how many items reach the view. For example, 7 highlights from the server show as the
     * first 3.
     */
    private static final int MAX_HIGHLIGHTS = 3;
    private static final int MAX_PROJECTS = 3;
    private static final int MAX_WEBSITE_URLS = 5;

    /**
     * Source for all four loads. It is set once in the constructor.
     */
    private final CannonManagerGet mCannonGet;

    /**
     * Set only by loadProfessional. Until that response arrives it stays null, and the click
     * handlers treat null as "not loaded yet".
     */
    private Company mCompany;
    private List<Award> mAwards;
    /**
     * Holds the whole fetched page, not the trimmed list the view receives. It is non-null only
     * after loadCompanyProjects succeeds.
     */
    private List<Project> mProjects;
    /**
     * Total reported by the server, which can exceed the loaded page. It is passed on so the view
     * can show more than the three listed.
     */
    private int mProjectsCount;

    public ProfessionalDetailsPresenter(CannonManagerGet cannonGet) {
        mCannonGet = cannonGet;
    }

    /**
     * Stores the awards in mAwards before showing them. A null response or null data is dropped
     * silently and leaves the screen as it was.
     */
    public void loadCompanyAwards(int companyId) {
        mCannonGet.loadCompanyAwards(companyId, new Response.Listener<AwardList>() {
            @Override
            public void onResponse(AwardList response) {
                if (response == null || response.getData() == null) {
                    return;
                }

                mAwards = response.getData();
                // The response can arrive after the view has detached. The awards are still
                // stored, but the UI update is skipped.
                if (isViewAttached()) {
                    getView().showAwards(mAwards);
                }
            }
        }, error -> {
            if (isViewAttached()) {
                getView().displayNetworkError(error);
            }
        });
    }

    /**
     * Highlights are not cached. A tap hands the Article itself back to onHighlightClicked.
     */
    public void loadCompanyHighlights(int companyId) {
        mCannonGet.loadCompanyHighlights(companyId,
                        new Response.Listener<ArticleList>() {
                            @Override
                            public void onResponse(ArticleList response) {
                                if (response == null || response.getData() == null) {
                                    return;
                                }

                                List<Article> highlights = response.getData();
                                // subList returns a view backed by the response list. With 2
                                // items, min(2, 3) keeps both; with 7 items, indices 0 to 2 are
                                // kept.
                                int highlightsCount = highlights.size();

                                // Limit the highlights
                                highlights = highlights.subList(0, Math.min(highlightsCount,
                                        MAX_HIGHLIGHTS));
                                if (isViewAttached()) {
                                    getView().showHighlights(highlights);
                                }
                            }
                        },
                        error -> {
                            if (isViewAttached()) {
                                getView().displayNetworkError(error);
                            }
                        });
    }

    public void loadCompanyProjects(int companyId) {
        mCannonGet.loadCompanyProjects(companyId, new Response.Listener<ProjectList>() {
            @Override
            public void onResponse(ProjectList response) {
                if (response == null || response.getData() == null) {
                    return;
                }

                mProjects = response.getData();
                // The server's item count can be larger than the fetched page (say 20 against 10
                // loaded), so the bound below uses the size of the loaded list instead.
                mProjectsCount = response.getItemCount();

                // Limit the projects
                List<Project> projects = mProjects.subList(0, Math.min(mProjects.size(),
                        MAX_PROJECTS));
                // The view gets at most three projects plus the server total, for example 3 shown
                // out of 20.
                if (isViewAttached()) {
                    getView().showProjects(projects, mProjectsCount);
                }
            }
        }, error -> {
            if (isViewAttached()) {
                getView().displayNetworkError(error);
            }
        });
    }

    /**
     * Caches the company, then pushes details, contact, ratings, website links and the featured
     * review to the view in that order, and finally logs an analytics event.
     */
    public void loadProfessional(int companyId) {
        mCannonGet.loadCompany(companyId, new Response.Listener<Company>() {
            @Override
            public void onResponse(Company response) {
                // A null response leaves any earlier mCompany in place.
                if (response == null) {
                    return;
                }

                // Save the company information
                mCompany = response;

                if (isViewAttached()) {
                    getView().showProfessionalDetails(mCompany);
                }

                if (isViewAttached()) {
                    getView().showProfessionalContact(mCompany, mCompany.getCanReceiveSMS());
                }

                // A missing meta object counts as zero reviews.
                int totalReviewsCount = (mCompany.getCompanyMeta() == null) ? 0 :
                        mCompany.getCompanyMeta().getTotalReviewCount();
                if (isViewAttached()) {
                    // The view receives null when there are no reviews. A count of 0 gives null,
                    // and a count of 4 gives the company.
                    getView().showRatings((totalReviewsCount > 0) ? mCompany : null);
                }

                // Show and limit the website urls
                List<String> websiteUrls = response.getWebsiteUrl();
                // The links are trimmed to five. For example, 8 URLs become indices 0 to 4.
                int websiteUrlsCount = websiteUrls.size();
                websiteUrls = websiteUrls.subList(0, Math.min(websiteUrlsCount, MAX_WEBSITE_URLS));
                if (isViewAttached()) {
                    getView().showWebsiteUrls(websiteUrls);
                }

                // Before the featured review reaches the view, it is given a back-reference to the
                // company it reviews.
                Review featuredReview = response.getFeaturedReview();
                if (featuredReview != null) {
                    featuredReview.setRevieweeCompany(mCompany);
                }
                if (isViewAttached()) {
                    getView().showReviews(mCompany, featuredReview);
                }

                // Logged after the UI updates, with the company id and the stored user id both
                // converted to strings.
                FirebaseEvents.viewProfessional(String.valueOf(companyId), String.valueOf(JalvivexPreferences.getUserID()));
            }
        }, error -> {
            if (isViewAttached()) {
                getView().displayNetworkError(error);
            }
        });
    }

    public void onAboutReadMore() {
        if (mCompany == null) {
            return;
        }

        getView().navigateToAboutDescription(mCompany.getDescription());
    }

    public void onAwardClicked(Award award) {
        // Links with the "jalvivex" prefix are treated as in-app deep links; any other link opens
        // as a web URL. A null link would throw here.
        if (award.getLink().startsWith("jalvivex")) {
            getView().navigateToDeeplink(award.getLink());
        } else {
            getView().navigateToWebsiteUrl(award.getLink());
        }
    }

    public void onHighlightClicked(Article article) {
        getView().navigateToArticle(article.getUID());
    }

    /**
     * Needs both the company and the project list. The tapped position is passed through
     * unchanged.
     */
    public void onProjectClicked(int projectId, int position) {
        if (mCompany == null || mProjects == null) {
            return;
        }

        getView().navigateToProject(mCompany.getUID(), projectId, position);
    }

    /**
     * Forwards the review's image list and the tapped index. There is no loaded-state guard here.
     */
    public void onProjectImageClicked(int position, Review review) {
        getView().navigateToProjectImages(review.getProjectImages(), position);
    }

    public void onReviewProfessional() {
        if (mCompany == null) {
            return;
        }

        getView().navigateToWriteReview(mCompany.getUID());
    }

    public void onShareProfessional() {
        if (mCompany == null) {
            return;
        }

        getView().displayShareDialog(mCompany);
    }

    public void onViewAllProjectsClicked() {
        if (mCompany == null || mProjects == null) {
            return;
        }

        // Passes the server's total count, not the size of the loaded list.
        getView().navigateToCompanyProjects(mCompany.getUID(), mCompany.getName(), mProjectsCount);
    }

    public void onViewAllReviewsClicked() {
        if (mCompany == null) {
            return;
        }

        getView().navigateToCompanyReviews(mCompany.getUID(), mCompany.getName());
    }

    /**
     * The URL is forwarded unchanged, with no deep-link check like the one onAwardClicked does.
     */
    public void onWebsiteUrlClicked(String url) {
        getView().navigateToWebsiteUrl(url);
    }
}
