/*
 * Drives ProfessionalDetailsActivity for company id 1 against a CatalogBackend and checks what the
 * profile shows and where its links lead. setUp creates the backend, builds the activity through
 * its intentTo factory and waits until the project, award, highlight and top-review lists reach
 * their expected child counts. Every test therefore starts on a fully loaded screen, and tearDown
 * stops the backend. The link tests read the next started intent from the activity's Robolectric
 * shadow. For the project list and the about text, they build the target activity from that intent
 * and check what it shows.
 */
package com.jalvivex.jalvivex.app.professionals;

import static com.jalvivex.jalvivex.app.wares.CatalogBackend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.JalvivexApplication;
import com.jalvivex.jalvivex.app.TextViewerActivity;
import com.jalvivex.jalvivex.app.professionals.details.ProfessionalDetailsActivity;
import com.jalvivex.jalvivex.app.wares.CatalogBackend;
import com.jalvivex.jalvivex.app.wares.ProjectsListActivity;
import com.jalvivex.jalvivex.app.wares.adapters.ProjectsListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 25: a company's profile with its awards, highlights, projects and about text; all its projects, the whole text, its website and award links open from it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = JalvivexApplication.class)
public class ProfessionalDetailsActivityTest {
    /**
     * A new backend is constructed before the activity in every setUp and stopped in tearDown, so
     * no test shares one with another.
     */
    private CatalogBackend backend;
    private ProfessionalDetailsActivity company;

    @Before
    public void setUp() throws Exception {
        backend = new CatalogBackend();
        CatalogBackend.framesOnTheClock();
        company = Robolectric.buildActivity(ProfessionalDetailsActivity.class,
                ProfessionalDetailsActivity.intentTo(RuntimeEnvironment.getApplication(), 1)).setup().get();
        // The four sections fill in asynchronously. Waiting on all of them at once, rather than a
        // fixed delay, keeps every test from reading a half-built profile.
        await(() -> count(R.id.projectList) == 2 && count(R.id.awardList) == 1 && count(R.id.highlightList) == 1
                && count(R.id.topReviewContainer) == 1);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Casts to LinearLayout, so it suits only sections built as child views of a LinearLayout; any
     * other view type would throw ClassCastException.
     */
    private int count(int id) {
        return ((LinearLayout) company.findViewById(id)).getChildCount();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theProfileShowsAwardsHighlightsAndProjects() {
        assertEquals("Bright Interiors", text(company, R.id.professionalTitle));
        assertEquals("Interior designer", text(company, R.id.professionalType));
        assertEquals(View.VISIBLE, company.findViewById(R.id.awardSection).getVisibility());
        // The highlight title sits inside the first child row of the highlight list and is found
        // there by its own R.id.title.
        assertEquals("Bright kitchens", ((TextView) ((LinearLayout) company.findViewById(R.id.highlightList))
                .getChildAt(0).findViewById(R.id.title)).getText().toString());
        // The header carries the project count in parentheses, matching the two project rows
        // awaited in setUp.
        assertEquals("Projects (2)", text(company, R.id.section_projects));
        assertEquals("https://bright.example", ((TextView) ((LinearLayout) company.findViewById(R.id.websiteUrlList))
                .getChildAt(0).findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void theWebsiteAndTheAwardOpenInTheBrowser() {
        // A device with a browser.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        // A ResolveInfo with an empty ActivityInfo is enough for the package-manager shadow to
        // report a handler for this VIEW intent.
        shadowOf(company.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://web.example/")), browser);
        ((LinearLayout) company.findViewById(R.id.websiteUrlList)).getChildAt(0).performClick();
        // getNextStartedActivity removes the intent it returns, so the award check below sees only
        // the intent from the award row's click.
        assertEquals("https://bright.example", shadowOf(company).getNextStartedActivity().getDataString());
        ((LinearLayout) company.findViewById(R.id.awardList)).getChildAt(0).performClick();
        assertEquals("https://awards.example", shadowOf(company).getNextStartedActivity().getDataString());
    }

    @Test
    public void allProjectsOpenInTheCompanysProjectList() throws Exception {
        company.findViewById(R.id.viewAllProjects).performClick();
        // The intent fired by View all is replayed into a real ProjectsListActivity, so this
        // checks the extras the details screen passes as well as the target class.
        ProjectsListActivity projects = Robolectric.buildActivity(ProjectsListActivity.class,
                shadowOf(company).getNextStartedActivity()).setup().get();
        assertEquals("Bright Interiors", text(projects, R.id.actionbarTitle));
        assertEquals("2 projects by this professional", text(projects, R.id.otherWareHeader));
        RecyclerView list = projects.findViewById(R.id.otherWaresList);
        ProjectsListAdapter adapter = (ProjectsListAdapter) list.getAdapter();
        // The list fills after the header text is set, so the test waits for both projects before
        // reading position 1.
        await(() -> adapter.getItemListCount() == 2);
        assertEquals("Studio", adapter.getItem(1).getTitle());
    }

    @Test
    public void theAboutTextOpensWhole() {
        company.findViewById(R.id.aboutReadMore).performClick();
        // Built from the intent the Read more tap started; its title must be the about-section
        // string and its body the whole about text, so both travel as extras.
        TextViewerActivity about = Robolectric.buildActivity(TextViewerActivity.class,
                shadowOf(company).getNextStartedActivity()).setup().get();
        assertEquals(company.getString(R.string.MSG_PROFESSIONAL_DETAILS_ABOUT), text(about, R.id.title));
        assertEquals("Kitchens and living rooms.", text(about, R.id.text));
    }
}
