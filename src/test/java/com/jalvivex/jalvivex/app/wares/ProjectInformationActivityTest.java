/*
 * Drives the project screen under Robolectric against a local catalogue server. setUp opens
 * company 1's profile, waits for its two projects, taps the first, and starts
 * ProjectInformationActivity from the intent that tap produced. Each test then clicks a view and
 * builds the next activity from the intent it started, checking text that comes from the
 * catalogue. Replies arrive asynchronously, so waits go through CatalogBackend.await, which
 * advances the main looper's clock until a condition holds or ten seconds pass.
 */
package com.jalvivex.jalvivex.app.wares;

import static com.jalvivex.jalvivex.app.wares.CatalogBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.JalvivexApplication;
import com.jalvivex.jalvivex.app.company.DesignerPopupActivity;
import com.jalvivex.jalvivex.app.company.ReviewPopupActivity;
import com.jalvivex.jalvivex.app.imageexpand.ImageExpandActivity;
import com.jalvivex.jalvivex.app.professionals.details.ProfessionalDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 24: a project opened from its company's profile shows its company, designer, reviews and the
 * company's other projects; its designer, reviews, works included and photos open their screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = JalvivexApplication.class)
public class ProjectInformationActivityTest {
    /**
     * Created fresh in each setUp and stopped in tearDown, so every test gets its own server with
     * Ann logged in.
     */
    private CatalogBackend backend;
    private ProfessionalDetailsActivity company;
    private ProjectInformationActivity project;

    @Before
    public void setUp() throws Exception {
        backend = new CatalogBackend();
        // Called before any activity is built, so that layouts run only as await moves the clock.
        CatalogBackend.framesOnTheClock();
        company = Robolectric.buildActivity(ProfessionalDetailsActivity.class,
                ProfessionalDetailsActivity.intentTo(RuntimeEnvironment.getApplication(), 1)).setup().get();
        LinearLayout projects = company.findViewById(R.id.projectList);
        // A project tap counts once both the company and its projects have come.
        await(() -> projects.getChildCount() == 2 && text(company, R.id.professionalTitle).equals("Bright Interiors"));
        // Child 0 is East flat, project 1 in the catalogue. Company 1 owns projects 1 and 2, which
        // is why the wait above expects two rows.
        projects.getChildAt(0).performClick();
        // next removes the intent it returns, so later calls to next(company) see only intents
        // started after this one.
        project = Robolectric.buildActivity(ProjectInformationActivity.class, next(company)).setup().get();
        // Tests start only after the designer, the company name and both sections have appeared.
        await(() -> text(project, R.id.topDesignerName).equals("Ana Tan") && text(project, R.id.topCompanyName).equals("Bright Interiors")
                && project.findViewById(R.id.otherWaresTitle).getVisibility() == View.VISIBLE
                && project.findViewById(R.id.reviewsDivider).getVisibility() == View.VISIBLE);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Throws if the id is absent or its view is not a TextView, failing the test at that point.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity activity) {
        // Returns null if no activity was started since the previous call.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theProjectShowsItsCompanyDesignerReviewsAndOtherProjects() {
        assertEquals("East flat", text(project, R.id.actionbarTitle));
        assertEquals("Bright Interiors", text(project, R.id.topCompanyName));
        assertEquals("Open kitchen.", text(project, R.id.description));
        // Company 1 has two reviews, and Mei wrote the first of them.
        assertTrue(text(project, R.id.reviewTitle).contains("2 reviews"));
        assertEquals("Mei", text(project, R.id.reviewAuthor));
        // The other projects' rows need the company's name, which may come after them; their count comes with them.
        assertEquals("1 project by this professional", text(project, R.id.otherWaresTitle));
    }

    @Test
    public void theDesignerOpensTheirProfile() {
        project.findViewById(R.id.topDesignerName).performClick();
        DesignerPopupActivity designer = Robolectric.buildActivity(DesignerPopupActivity.class, next(project)).setup().get();
        assertEquals("Ana Tan", text(designer, R.id.name));
        assertEquals("Design School", text(designer, R.id.school));
        assertEquals("Likes light and wood.", text(designer, R.id.description));
    }

    @Test
    public void theReviewsOpenTheCompanysReviews() throws Exception {
        project.findViewById(R.id.reviewReadMore).performClick();
        ReviewPopupActivity reviews = Robolectric.buildActivity(ReviewPopupActivity.class, next(project)).setup().get();
        RecyclerView list = reviews.findViewById(R.id.list);
        // The item count alone is not enough: the holder at position 0 exists only after the list
        // has laid out, and that needs await to advance the clock.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Great kitchen", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.reviewTitle)).getText().toString());
    }

    @Test
    public void theWorksIncludedAreListed() {
        project.findViewById(R.id.worksIncludedButton).performClick();
        Intent intent = next(project);
        assertEquals("1", intent.getStringExtra("intent_project_id"));
        FurtherBreakdownListActivity works = Robolectric.buildActivity(FurtherBreakdownListActivity.class, intent).setup().get();
        assertEquals(project.getString(R.string.MSG_PROJ_DETAILS_WORKS_INCLUDED), text(works, R.id.activityTitle));
        ListView list = works.findViewById(R.id.list);
        // Project 1 lists two other works, Carpentry and Painting. The row at position 1 is
        // expected to read Paint job, not the raw catalogue value.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Paint job", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.overlayContent)).getText().toString());
    }

    @Test
    public void aPhotoOpensFullScreen() {
        ViewPager photos = project.findViewById(R.id.imageCarousel);
        photos.getChildAt(0).performClick();
        ImageExpandActivity expanded = Robolectric.buildActivity(ImageExpandActivity.class, next(project)).setup().get();
        ViewPager pager = expanded.findViewById(R.id.pager);
        // Project 1 has two images in both its Featurette and Gallery sets, so the full-screen
        // pager holds two pages.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("East flat", text(expanded, R.id.projectName));
        assertEquals("Bright Interiors", text(expanded, R.id.companyName));
    }

    @Test
    public void aProjectWithoutGalleryPhotosOffersNoHeart() throws Exception {
        ((LinearLayout) company.findViewById(R.id.projectList)).getChildAt(1).performClick();
        // setUp's next call already took the intent from the first click, so this returns the
        // intent for Studio, project 2.
        ProjectInformationActivity studio = Robolectric.buildActivity(ProjectInformationActivity.class, next(company)).setup().get();
        await(() -> text(studio, R.id.actionbarTitle).equals("Studio"));
        // Studio has a Cover and a Featurette but no Gallery images, and both the like and the
        // add-to-boards buttons are expected to be gone.
        assertEquals(View.GONE, studio.findViewById(R.id.likeButton).getVisibility());
        assertEquals(View.GONE, studio.findViewById(R.id.addToBoardsButton).getVisibility());
    }

    @Test
    public void theOtherProjectsAreTheCompanysOwn() throws Exception {
        ((LinearLayout) company.findViewById(R.id.projectList)).getChildAt(1).performClick();
        ProjectInformationActivity studio = Robolectric.buildActivity(ProjectInformationActivity.class, next(company)).setup().get();
        // They open as projects of this company: other companies' Modern projects are not among them.
        await(() -> text(studio, R.id.otherWaresTitle).equals("1 project by this professional"));
    }
}
