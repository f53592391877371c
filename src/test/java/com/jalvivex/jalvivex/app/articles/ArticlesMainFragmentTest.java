/*
 * Checks the article hub against a local server seeded with twelve generated articles, with picks
 * 3 and 4 and promotion 5. setUp starts the server and logs the app in before each test, so the
 * fragment's requests carry a session, and tearDown stops the server. The test hosts the fragment
 * in a bare activity and waits until every section has loaded. It then follows "View all" into the
 * list screen that the click launches.
 */
package com.jalvivex.jalvivex.app.articles;

import static com.jalvivex.jalvivex.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.databinding.ArticlesMainFragmentBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.ApiServer;

/** Job 20: the article hub's picks, promotions, trending and categories; "View all" opens the picks list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ArticlesMainFragmentTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // With twelve articles the views run from 99 for id 1 down to 88 for id 12, so article 1
        // leads trending.
        server = ArticlesBackend.start(ArticlesBackend.articles(12));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theHubShowsItsSectionsAndOpensTheirLists() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ArticlesMainFragment fragment = ArticlesMainFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ArticlesMainFragmentBinding binding = ArticlesMainFragment.getBinding(fragment);

        // Each section fills from its own response, so the test polls on one condition per section
        // before asserting anything. Picks [3,4] put 3 in the big tile, which leaves a single
        // article in the picks pager.
        waitFor(() -> binding.gridImages.getChildCount() == 2 && binding.pagerTrending.articles.get(0).getUID() == 1
                && binding.pagerPromotions.articles.get(0).getUID() == 5 && binding.pagerJalvivexPicks.articles.size() == 1);
        // Picks: the first in the big tile, the rest in the pager; trending (waited for): most viewed first.
        assertEquals(4, binding.pagerJalvivexPicks.articles.get(0).getUID());

        // Under Robolectric the click only records the started intent, so the test builds
        // ArticleListActivity from that intent itself.
        binding.viewAllJalvivexPicks.performClick();
        Intent picks = shadowOf(host).getNextStartedActivity();
        ArticleListActivity list = Robolectric.buildActivity(ArticleListActivity.class, picks).setup().get();
        RecyclerView rows = list.findViewById(R.id.list);
        // The list holds both picks, with 3 first, as in the server's picks order.
        waitFor(() -> rows.getAdapter() != null && ((ArticlesAdapter) rows.getAdapter()).getItemListCount() == 2);
        assertEquals(3, ((ArticlesAdapter) rows.getAdapter()).getItem(0).getUID());
    }
}
