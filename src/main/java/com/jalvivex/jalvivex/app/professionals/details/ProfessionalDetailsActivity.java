/*
 * Shows one company's profile screen. onCreate reads a company id from the launching intent,
 * either from an extra or from a deep link's path, and asks the presenter to load the company, its
 * awards, highlights and projects. The show methods, which implement ProfessionalDetailsView, each
 * fill one section of the data-bound layout or hide it when there is nothing to show. Taps in
 * those sections are forwarded to the presenter, and the navigate methods start the target screens
 * with explicit intents. Scrolling the collapsing app bar retitles and re-tints the toolbar
 * through a runnable posted to the toolbar.
 */
package com.jalvivex.jalvivex.app.professionals.details;

import com.android.volley.VolleyError;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.analytics.Tracker;
import com.google.android.material.appbar.AppBarLayout;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.JalvivexApplication;
import com.jalvivex.jalvivex.app.TextViewerActivity;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.bases.DefaultMvpActivity;
import com.jalvivex.jalvivex.app.company.ReviewPopupActivity;
import com.jalvivex.jalvivex.app.company.adapters.ReviewsAdapter;
import com.jalvivex.jalvivex.app.imageexpand.ImageExpandActivity;
import com.jalvivex.jalvivex.app.marketing.TrackingUtil;
import com.jalvivex.jalvivex.app.reactnative.RNArticleDetailActivity;
import com.jalvivex.jalvivex.app.reactnative.RNReviewActivity;
import com.jalvivex.jalvivex.app.shared.Router;
import com.jalvivex.jalvivex.app.shared.SharedCompanyCode;
import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.app.utils.ContactUtil;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.app.utils.DialogUtil;
import com.jalvivex.jalvivex.app.utils.ImageUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.guestmode.GuestMode;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerGet;
import com.jalvivex.jalvivex.app.wares.ProjectInformationActivity;
import com.jalvivex.jalvivex.app.wares.ProjectsListActivity;
import com.jalvivex.jalvivex.databinding.CompanyFloatingContactBarBinding;
import com.jalvivex.jalvivex.databinding.CompanyReviewItemBinding;
import com.jalvivex.jalvivex.databinding.ProfessionalsAwardItemBinding;
import com.jalvivex.jalvivex.databinding.ProfessionalsDetailsActivityBinding;
import com.jalvivex.jalvivex.databinding.ProfessionalsHighlightItemBinding;
import com.jalvivex.jalvivex.databinding.ProfessionalsStackedlistItemBinding;
import com.jalvivex.jalvivex.databinding.WaresOtherWaresItemBinding;
import com.jalvivex.jalvivex.models.Article;
import com.jalvivex.jalvivex.models.Award;
import com.jalvivex.jalvivex.models.Company;
import com.jalvivex.jalvivex.models.Image;
import com.jalvivex.jalvivex.models.Project;
import com.jalvivex.jalvivex.models.Review;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;
import com.jalvivex.jalvivex.utils.ListUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import com.albetia.cannon.RequestException;
import com.albetia.cannon.GsonProvider;

/**
 * The Professional Details Screen.
 */
public class ProfessionalDetailsActivity extends
        DefaultMvpActivity<ProfessionalDetailsView, ProfessionalDetailsPresenter>
        implements ProfessionalDetailsView, Toolbar.OnMenuItemClickListener {

    /**
     * Returned by getScreenName as this screen's name.
     */
    public static final String TAG = "Professional";
    /**
     * Returned by getClassName.
     */
    public static final String CLASS =
            "com.jalvivex.Jalvivex.app.professionals.details.ProfessionalDetailsActivity";

    /**
     * Line cap applied to the single review preview that showReviews builds.
     */
    public static final int MAX_LINES_TOP_REVIEW = 5;

    /**
     * Assigned in onCreate by setContentView; every show and navigate helper that touches views
     * reads it, so none of them can work before onCreate has run.
     */
    private ProfessionalsDetailsActivityBinding binding;

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public String getClassName() {
        return CLASS;
    }

    @Override
    public ProfessionalDetailsPresenter createPresenter() {
        // The presenter is built around the shared instance returned by
        // CannonManagerGet.getInstance().
        return new ProfessionalDetailsPresenter(
                CannonManagerGet.getInstance());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the presenter load calls below, because the show callbacks
        // dereference it.
        binding = DataBindingUtil.setContentView(this, R.layout.professionals__details_activity);
        // Can be -1 when neither the extra nor the deep link yields an id; that value is still
        // passed to all four loads.
        int companyId = parseIntent(getIntent());

        // The four loads take the same id and are issued independently; nothing here makes one
        // wait for another.
        presenter.loadProfessional(companyId);
        presenter.loadCompanyAwards(companyId);
        presenter.loadCompanyHighlights(companyId);
        presenter.loadCompanyProjects(companyId);
    }

    /**
     * Resolves the company id in order: the "intent_company_id" extra, then the deep link path.
     * For a path ["pros", "acme-123", "reviews", "9"], indexOf("reviews") is 2, so the list is cut
     * to ["pros", "acme-123"] and its last segment "acme-123" is handed to
     * getIdFromDeepLinkOrPretty.
     */
    public int parseIntent(Intent intent) {
        if (intent != null) {

            // -1 is the sentinel for a missing extra and triggers the deep link fallback.
            int companyId = intent.getIntExtra("intent_company_id", -1);

            if (companyId == -1) {

                List<String> uriSegments = DefaultAppCompatActivity.getDeepLinkSegments(intent);
                // Cutting at "reviews" lets review deep links resolve to the company segment that
                // precedes it rather than to a review segment.
                int reviewSegmentIndex = uriSegments.indexOf("reviews");
                if (reviewSegmentIndex > -1) {
                    uriSegments = uriSegments.subList(0, reviewSegmentIndex);
                }
                // An empty segment list yields "" as the pretty URL.
                String prettyUrl = ListUtil.getLast(uriSegments, "");

                companyId = DefaultAppCompatActivity.getIdFromDeepLinkOrPretty(prettyUrl);
            }

            return companyId;
        }

        // A null intent gives the same -1 sentinel as an unresolved id.
        return -1; //Invalid ID
    }

    /**
     * Builds the explicit intent whose "intent_company_id" extra parseIntent reads first.
     */
    public static Intent intentTo(Context context, int companyId) {
        Intent intent = new Intent(context, ProfessionalDetailsActivity.class);
        intent.putExtra("intent_company_id", companyId);
        return intent;
    }

    @Override
    public void showProfessionalDetails(final Company professional) {
        // Counts one guest action each time the details are shown.
        getGuestMode().countGuestActions(this);

        //set toolbar menu
        binding.toolbar.setTitle(professional.getName());
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The menu holds the share item that onMenuItemClick handles.
        binding.toolbar.inflateMenu(R.menu.professional_view);
        binding.toolbar.setOnMenuItemClickListener(this);

        // This listener captures the professional so the collapsed title can be restored on every
        // scroll step.
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Visible height is the bar height plus the offset, which is zero or negative.
                // Example: height 600 and offset -450 give 150; if the scrim trigger is 200, the
                // toolbar gets the name and dark grey icons, otherwise an empty title and white
                // icons.
                if (binding.collapsingToolbar.getHeight() + verticalOffset <
                        binding.collapsingToolbar.getScrimVisibleHeightTrigger()) {
                    tintToolbarOf(ProfessionalDetailsActivity.this, professional.getName(), R.color.dark_grey);
                }
                else {
                    tintToolbarOf(ProfessionalDetailsActivity.this, "", R.color.white);
                }
            }
        });

        binding.professionalTitle.setText(professional.getName());

        //format and prepare the types to be shown to users
        ArrayList<String> types = new ArrayList<>();
        // Only categories equal to one of the three API values are kept, and each is translated
        // through the two parallel string arrays; any other category is dropped.
        for (String category : professional.getCategories()) {
            if (category.equals(getResources().getString(R.string.companies_id_api_value)) ||
                    category.equals(getResources().getString(R.string.companies_architect_api_value)) ||
                    category.equals(getResources().getString(R.string.companies_homeservices_api_value))) {
                String translatedCategory =
                        Config.translateApiValue(
                                getResources().getStringArray(R.array.companies_categories_api_values),
                                getResources().getStringArray(R.array.companies_categories),
                                category);
                types.add(translatedCategory);
            }
        }

        // Types are separated by a non-breaking space, a middle dot and another non-breaking
        // space, as in "A · B"; an empty list gives an empty string.
        String typeString = TextUtils.join(Html.fromHtml("&nbsp;&middot;&nbsp;"), types);
        binding.professionalType.setText(typeString);

        //Shows company profile picture as the header
        binding.titleImage.setDefaultImageResId(R.drawable.professional_default_header);
        // The default header is shown at once and is also set as the fallback for the network
        // cover below.
        binding.titleImage.setImageResource(R.drawable.professional_default_header);
        // A RequestException from any call in this block skips the rest of it, so a failure while
        // setting the logo also leaves the cover at its default header.
        try {
            binding.professionalLogo.setImageUrl(professional.getLogo(),
                    GsonProvider.getImageLoader(),
                    BaseResourcePoint.getImageRequestHeaders());

            // The logo URL is still set, but the view is hidden when the status is not normal.
            if (!professional.isStatusNormal()) {
                binding.professionalLogo.setVisibility(View.GONE);
            }
            // The cover is requested at the screen's pixel width.
            int width = getResources().getDisplayMetrics().widthPixels;
            binding.titleImage.setImageUrl(professional.getCoverImageUrl(width),
                    GsonProvider.getImageLoader(),
                    BaseResourcePoint.getImageRequestHeaders());

        } catch (RequestException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }

        //about
        binding.txtAbout.setText(professional.getDescription());
        // The tap is forwarded to the presenter; the full text is not opened here.
        binding.aboutReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onAboutReadMore();
            }
        });

        //view all projects
        binding.viewAllProjects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onViewAllProjectsClicked();
            }
        });

        //Sets the floating button's properties
        final int companyId = professional.getUID();
        final String companyName = professional.getName();
        final String recipientEmail = professional.getContactEmail();
        final String companyStatus = professional.getStatus();
        final boolean companyHasRgt = professional.isUnderJalvivexGuarantee();

        Tracker tracker = TrackingUtil.getDefaultTracker((JalvivexApplication) getApplication());

        CompanyFloatingContactBarBinding floatingBinding = binding.directContactBar;

        SharedCompanyCode.setupFloatingBottomContactButtons(
                this,
                companyId,
                companyName,
                recipientEmail,
                companyStatus,
                companyHasRgt,
                tracker,
                null,
                floatingBinding.directContactButton,
                floatingBinding.contactMethod,
                true,
                professional.getLeadCount(),
                professional.getBudgetFilterMin()
        );
    }

    @Override
    public void showProfessionalContact(final Company professional, boolean showContactNumber) {
        // Only the listing address is displayed; the showContactNumber flag does not change what
        // this method does.
        binding.txtContact.setText(professional.getListingAddress());
    }

    @Override
    public void showProjects(final List<Project> projects, final int projectCount) {
        // A null or empty list hides the whole project section.
        if (projects == null || projects.isEmpty()) {
            binding.projectSection.setVisibility(View.GONE);
            return;
        }

        binding.projectSection.setVisibility(View.VISIBLE);
        // The header count comes from projectCount, not projects.size(), so it can exceed the
        // number of rows listed. Locale.US keeps the digits in ASCII, for example "Projects (12)".
        binding.sectionProjects.setText(getString(R.string.MSG_GENERAL_PROJECTS)
                + String.format(Locale.US, " (%d)", projectCount));

        // Clearing first keeps repeated calls from stacking duplicate rows.
        binding.projectList.removeAllViews();
        for (final Project project : projects) {
            WaresOtherWaresItemBinding projectBinding =
                    WaresOtherWaresItemBinding.inflate(getLayoutInflater(), null, false);
            try {
                projectBinding.image.setDefaultImageResId(R.drawable.default_img);
                // The cover is requested at the image view's layout width and height from the item
                // layout.
                projectBinding.image.setImageUrl(project.getCoverImageUrl(
                        projectBinding.image.getLayoutParams().width,
                        projectBinding.image.getLayoutParams().height),
                        GsonProvider.getImageLoader(),
                        BaseResourcePoint.getImageRequestHeaders());
            } catch (RequestException e) {
                e.printStackTrace();
                CrashlyticsUtil.logException(e);
            }

            projectBinding.title.setText(project.getTitle());
            projectBinding.text.setText(project.getOtherProjectHtmlString(this));

            // The ids are captured per row so each listener reports its own project.
            final int projectId = project.getUID();
            final int imageId = project.getCoverImageID();
            projectBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onProjectClicked(projectId, imageId);
                }
            });

            binding.projectList.addView(projectBinding.getRoot());
        }
    }

    @Override
    public void showReviews(final Company professional, Review review) {
        // Without a review the whole review section is hidden, including the bottom write-review
        // button.
        if (review == null) {
            binding.reviewSection.setVisibility(View.GONE);
            return;
        }

        // The count falls back to 0 when the company has no meta.
        int reviewCount = (professional.getCompanyMeta() == null ?
                0 :
                professional.getCompanyMeta().getTotalReviewCount());

        binding.reviewSection.setVisibility(View.VISIBLE);
        binding.sectionReviews.setText(getString(R.string.MSG_GENERAL_REVIEWS)
                + String.format(Locale.US, " (%d)", reviewCount));

        binding.topReviewContainer.removeAllViews();
        CompanyReviewItemBinding reviewItemBinding =
                CompanyReviewItemBinding.inflate(getLayoutInflater(), null, false);
        // A ViewHolder is built by hand so the adapter's static doBind can fill this one row
        // outside a list.
        ReviewsAdapter.ViewHolder viewHolder =
                new ReviewsAdapter.ViewHolder(reviewItemBinding.getRoot(), 0);
        ReviewsAdapter.doBind(review, viewHolder, new ReviewsAdapter.OnProjectImageClickListener() {
            @Override
            public void onProjectImageClicked(int index, Review review) {
                // Image taps inside the preview go to the presenter with the image index and the
                // review.
                presenter.onProjectImageClicked(index, review);
            }
        });
        binding.topReviewContainer.addView(reviewItemBinding.getRoot());
        // The preview text is capped at MAX_LINES_TOP_REVIEW (5) lines.
        reviewItemBinding.reviewContent.setMaxLines(MAX_LINES_TOP_REVIEW);

        binding.viewAllReviews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onViewAllReviewsClicked();
            }
        });

        // The bottom write-review button is wired up only when a review exists.
        setupWriteReviewButton(binding.writeReviewBottom.getRoot());
    }

    @Override
    public void showRatings(Company professional) {
        // With no professional, the rating section is hidden and the top write-review button takes
        // its place.
        if (professional == null) {
            binding.ratingSection.setVisibility(View.GONE);

            binding.writeReviewTop.getRoot().setVisibility(View.VISIBLE);
            setupWriteReviewButton(binding.writeReviewTop.getRoot());
            return;
        }

        binding.ratingSection.setVisibility(View.VISIBLE);
        // When ratings are shown the top button is hidden, so writing a review is reached through
        // the bottom button that showReviews sets up.
        binding.writeReviewTop.getRoot().setVisibility(View.GONE);

        // If the meta is null, the section is visible but the rating bars keep whatever values
        // they already had.
        if (professional.getCompanyMeta() != null) {
            binding.rating.setRating(professional.getCompanyMeta().getTotalScore());
            binding.ratingProfessionalism.setRating(
                    professional.getCompanyMeta().getTotalProfessionalismRating());
            binding.ratingProjectManagement.setRating(
                    professional.getCompanyMeta().getTotalProjectManagementRating());
            binding.ratingWorkmanship.setRating(
                    professional.getCompanyMeta().getTotalWorkmanshipRating());
            binding.ratingDesign.setRating(
                    professional.getCompanyMeta().getTotalDesignRating());
        }
    }

    /**
     * Shared by the top and bottom write-review buttons. The label is set only if the root has a
     * child with id text, and a tap goes to the presenter either way.
     */
    private void setupWriteReviewButton(View rootView) {
        TextView text = (TextView) rootView.findViewById(R.id.text);
        if (text != null) {
            text.setText(R.string.MSG_PROFESSIONAL_WRITE_REVIEW_PART_TWO);
        }

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onReviewProfessional();
            }
        });
    }

    @Override
    public void showWebsiteUrls(List<String> urls) {
        // A null or empty list hides the website section.
        if (urls == null || urls.isEmpty()) {
            binding.websiteUrlSection.setVisibility(View.GONE);
            return;
        }

        binding.websiteUrlSection.setVisibility(View.VISIBLE);

        binding.websiteUrlList.removeAllViews();
        for (final String url : urls) {
            ProfessionalsStackedlistItemBinding websiteBinding =
                    ProfessionalsStackedlistItemBinding.inflate(getLayoutInflater(), null, false);
            websiteBinding.text.setText(url);
            websiteBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each row passes its own URL to the presenter.
                    presenter.onWebsiteUrlClicked(url);
                }
            });

            binding.websiteUrlList.addView(websiteBinding.getRoot());
        }
    }

    @Override
    public void showAwards(List<Award> awards) {
        // Awards are listed only when the list is non-empty; otherwise the section is hidden.
        if (awards != null && !awards.isEmpty()) {
            binding.awardSection.setVisibility(View.VISIBLE);
            binding.awardList.removeAllViews();
            // Counts rows so that only the first one gets the extra left padding.
            int index = 0;
            for (final Award award : awards) {
                ProfessionalsAwardItemBinding awardBinding =
                        ProfessionalsAwardItemBinding.inflate(getLayoutInflater(), null, false);

                try {
                    awardBinding.image.setImageUrl(award.getLogo(),
                            GsonProvider.getImageLoader(),
                            BaseResourcePoint.getImageRequestHeaders());
                } catch (RequestException e) {
                    e.printStackTrace();
                    CrashlyticsUtil.logException(e);
                }

                awardBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.onAwardClicked(award);
                    }
                });

                // The first award gets a left padding of padding_2 with zero on the other sides,
                // replacing its layout padding; later items keep the layout's padding.
                if (index == 0) {
                    int padding = getResources().getDimensionPixelSize(R.dimen.padding_2);
                    awardBinding.getRoot().setPadding(padding, 0, 0, 0);
                }

                index++;

                binding.awardList.addView(awardBinding.getRoot());
            }
        } else {
            binding.awardSection.setVisibility(View.GONE);
        }
    }

    @Override
    public void showHighlights(List<Article> articles) {
        // Highlights follow the same show-or-hide rule as awards, and each row shows the article's
        // cover and title.
        if (articles != null && !articles.isEmpty()) {
            binding.highlightSection.setVisibility(View.VISIBLE);
            binding.highlightList.removeAllViews();
            for (final Article article : articles) {
                ProfessionalsHighlightItemBinding highlightBinding =
                        ProfessionalsHighlightItemBinding.inflate(getLayoutInflater(), null, false);

                try {
                    highlightBinding.image.setDefaultImageResId(R.drawable.default_img);
                    // The cover is requested at the image view's layout size, with default_img
                    // shown until it loads.
                    highlightBinding.image.setImageUrl(article.getCoverImageUrl(
                            highlightBinding.image.getLayoutParams().width,
                            highlightBinding.image.getLayoutParams().height),
                            GsonProvider.getImageLoader(),
                            BaseResourcePoint.getImageRequestHeaders());
                } catch (RequestException e) {
                    e.printStackTrace();
                    CrashlyticsUtil.logException(e);
                }

                highlightBinding.title.setText(article.getTitle());

                highlightBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.onHighlightClicked(article);
                    }
                });

                binding.highlightList.addView(highlightBinding.getRoot());
            }
        } else {
            binding.highlightSection.setVisibility(View.GONE);
        }
    }

    /**
     * Back navigation is handled by the toolbar navigation listener set in
     * showProfessionalDetails, which calls onBackPressed.
     */
    @Override
    public void onHomeSelected() {

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the share item is handled; any other item returns false.
        if (item.getItemId() == R.id.mnuShare) {
            presenter.onShareProfessional();
        } else {
            return false;
        }

        return true;
    }

    @Override
    public void displayShareDialog(final Company professional) {
        // The share text fills the professional share template with the company URL.
        DialogUtil.showShareDialog(this,
                getString(R.string.MSG_ARTICLE_SHARE_TITLE),
                getString(R.string.MSG_PROFESSIONAL_SHARE_TEMPLATE, professional.getUrl()),
                new DialogUtil.ShareItemClickListener() {

                    @Override
                    public void onShareItemClick(String shareItemTitle) {
                        // mTracker comes from a base class; when it is null the listener returns
                        // before building any event data.
                        if (mTracker == null) {
                            return;
                        }

                        HashMap<String, String> eventMap = new HashMap<>();
                        eventMap.put("user_id",
                                String.valueOf(JalvivexPreferences.getUserID()));
                    }
                });
    }

    @Override
    public void navigateToAboutDescription(String text) {
        startActivity(TextViewerActivity.intentTo(this,
                getString(R.string.MSG_PROFESSIONAL_DETAILS_ABOUT),
                text));
    }

    @Override
    public void navigateToCompanyReviews(int professionalId, String professionalName) {
        // Opens the review list with the company id and name as extras.
        Intent intent = new Intent(this, ReviewPopupActivity.class);
        intent.putExtra("intent_company_id", professionalId);
        intent.putExtra("intent_company_name", professionalName);
        startActivity(intent);
    }

    @Override
    public void navigateToProject(int professionalId, int projectId, int projectImageId) {
        Intent intent = new Intent(this, ProjectInformationActivity.class);
        intent.putExtra("intent_ware_id", projectId);
        intent.putExtra("intent_company_id", professionalId);
        intent.putExtra("intent_image_id", projectImageId);
        // With CLEAR_TOP, an existing ProjectInformationActivity in the task is brought to the
        // front and the activities above it are closed, instead of a new copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void navigateToProjectImages(List<Image> images, int position) {
        Intent intent = new Intent(this, ImageExpandActivity.class);
        // The list is copied into an ArrayList because putParcelableArrayListExtra takes that
        // type.
        intent.putParcelableArrayListExtra("intent_images_list", new ArrayList<>(images));
        intent.putExtra("intent_image_number", position);
        startActivity(intent);
    }

    @Override
    public void navigateToWriteReview(int professionalId) {
        // Guests are sent to the auth flow by calling its click listener directly with a null
        // view; signed-in users open the review form, with the id passed as a string.
        if (getGuestMode().isGuest()) {
            GuestMode.createGotoAuthFragmentListener(this).onClick(null);
        } else {
            startActivity(RNReviewActivity.intentToReviewForCompany(this,
                    String.valueOf(professionalId)));
        }

        return;
    }

    @Override
    public void navigateToWebsiteUrl(String url) {
        // Router decides which screen or handler opens the URL.
        Router.startActivity(this, url);
    }

    @Override
    public void displayNetworkError(VolleyError errorResponse) {
        // The error's detail is not shown; the user sees only a generic network message.
        Toast.makeText(this, R.string.MSG_GENERAL_ERROR_NETWORK_ISSUE, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void navigateToCompanyProjects(int companyId, String professionalName, int projectCount) {
        // The plural form is chosen by projectCount and also formatted with it, so 1 and 3 pick
        // different forms of the same message.
        String projectCountString = getResources().getQuantityString(
                R.plurals.MSG_PROJ_DETAILS_N_PROJECTS_OF_PROFESSIONAL, projectCount, projectCount);

        Intent intent = new Intent(this, ProjectsListActivity.class);
        intent.putExtra("intent_company_id", companyId);
        intent.putExtra("intent_company_name", professionalName);
        intent.putExtra("intent_ware_count_string", projectCountString);
        // CLEAR_TOP reuses an existing project list screen in the task, as in navigateToProject.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void navigateToDeeplink(String deeplink) {
        // Deep links go through the same Router entry point as website URLs.
        Router.startActivity(this, deeplink);
    }

    @Override
    public void navigateToArticle(int articleId) {
        // Opens the article detail screen for the given id.
        startActivity(RNArticleDetailActivity.intentToArticleDetailForArticle(this, articleId, null));
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 1 is handled; the call target is read from ContactUtil's static
        // fields.
        switch (requestCode) {
            case 1: {
                // The permission is checked again rather than read from grantResults, and the call
                // is placed only if it is now granted.
                if (checkSelfPermission(Manifest.permission.CALL_PHONE)
                        == PackageManager.PERMISSION_GRANTED) {

                    HashMap<String, String> eventMap = new HashMap<>();
                    eventMap.put("company_id",
                            String.valueOf(ContactUtil.recipientID)
                    );
                    eventMap.put("user_id",
                            String.valueOf(JalvivexPreferences.getUserID()));
                    eventMap.put("medium",
                            "call");

                    // ACTION_CALL dials the stored number directly, without the dialer's
                    // confirmation step.
                    Intent intent = new Intent(Intent.ACTION_CALL,
                            Uri.parse("tel:" + ContactUtil.contactNumber));
                    startActivity(intent);
                }

                // The stored target is reset whether or not the permission was granted, so a later
                // result cannot reuse it.
                ContactUtil.recipientID = -1;
                ContactUtil.contactNumber = null;
                break;
            }
        }
    }

    /**
     * Binding accessor.
     * @param parentActivity the activity whose binding is to be accessed
     * @return the binding of the given activity
     */
    public static ProfessionalsDetailsActivityBinding getBinding(ProfessionalDetailsActivity parentActivity) {
        // Exposes the private binding to static helpers.
        return parentActivity.binding;
    }

    /**
     * Static entry point used by the app bar listener; it passes its arguments to tintToolbar in
     * the opposite order.
     */
    public static void tintToolbarOf(ProfessionalDetailsActivity activity, String title, int tintColor) {
        activity.tintToolbar(tintColor, title);
    }

    private void tintToolbar(final int tintColor, final String newTitle) {
        // The work is posted to the toolbar's queue, so it runs on the UI thread after the current
        // callback. Scroll callbacks can fire many times, and each one posts its own run.
        binding.toolbar.post(new Runnable() {
            @Override
            public void run() {
                binding.toolbar.setTitle(newTitle);

                // The current navigation icon is tinted and set back, so each call re-tints
                // whatever icon the previous call left.
                Drawable backArrow = binding.toolbar.getNavigationIcon();
                binding.toolbar.setNavigationIcon(
                        ImageUtil.tintMutateDrawable(getResources(), backArrow, tintColor));

                int menuSize = binding.toolbar.getMenu().size();
                for (int i = 0; i < menuSize; i++) {
                    MenuItem menuItem = binding.toolbar.getMenu().getItem(i);
                    // Items titled with the remove-bookmark string are skipped and keep their icon
                    // untinted; every other item's icon gets the new tint.
                    if (menuItem.getTitle().equals(getString(R.string.MSG_ARTICLE_REMOVE_BOOKMARK))) {
                        continue;
                    } else {
                        Drawable originalIcon = menuItem.getIcon();
                        menuItem.setIcon(
                                ImageUtil.tintMutateDrawable(getResources(), originalIcon, tintColor));
                    }

                }
            }
        });
    }
}
