/*
 * Contract that the details screen implements for ProfessionalDetailsPresenter. The show methods
 * render loaded data, the navigate methods open other screens, and the display methods show the
 * error and share UI.
 */
package com.jalvivex.jalvivex.app.professionals.details;

import com.android.volley.VolleyError;

import com.jalvivex.jalvivex.models.Article;
import com.jalvivex.jalvivex.models.Award;
import com.jalvivex.jalvivex.models.Company;
import com.jalvivex.jalvivex.models.Image;
import com.jalvivex.jalvivex.models.Project;
import com.jalvivex.jalvivex.models.Review;

import java.util.List;

import com.jalvivex.jalvivex.app.bases.mvp.BaseView;

public interface ProfessionalDetailsView extends BaseView {

    /**
     * Called when any of the presenter's four loads fails.
     */
    void displayNetworkError(VolleyError error);

    void displayShareDialog(Company company);

    void navigateToAboutDescription(String description);

    void navigateToArticle(int articleId);

    void navigateToCompanyProjects(int companyId, String companyName, int projectsCount);

    void navigateToCompanyReviews(int companyId, String companyName);

    void navigateToDeeplink(String link);

    void navigateToProject(int companyId, int projectId, int position);

    void navigateToProjectImages(List<Image> images, int position);

    void navigateToWebsiteUrl(String url);

    void navigateToWriteReview(int companyId);

    void showAwards(List<Award> awards);

    void showHighlights(List<Article> highlights);

    /**
     * The SMS flag comes from the same company object.
     */
    void showProfessionalContact(Company company, boolean canReceiveSMS);

    void showProfessionalDetails(Company company);

    /**
     * The list holds at most three projects, while projectsCount is the server total, which may be
     * larger.
     */
    void showProjects(List<Project> projects, int projectsCount);

    /**
     * Receives null when the company has no reviews.
     */
    void showRatings(Company company);

    /**
     * The review is null when the company has no featured review.
     */
    void showReviews(Company company, Review review);

    void showWebsiteUrls(List<String> websiteUrls);
}
