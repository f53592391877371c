/*
 * Tests the article list screen against a local articles backend seeded with 26 articles before
 * each test. A fixed 360x640 dp screen keeps the number of visible rows and the scroll distances
 * the same. Screens are opened from intents built by ArticleListActivity.intentTo or Router. Loads
 * finish asynchronously, so the tests poll the adapter with waitFor before asserting. titles waits
 * for a load to end and joins the titles, and clickRow finds a row in RefineActivity's list by its
 * text.
 */
package com.jalvivex.jalvivex.app.articles;

import static com.jalvivex.jalvivex.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albetia.cannon.GsonProvider;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.TestServer;
import com.jalvivex.jalvivex.app.shared.RefineActivity;
import com.jalvivex.jalvivex.app.shared.Router;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import backend.ApiServer;

/** Jobs 17 and 18: articles by category page by page, search with suggestions, refine, bookmark and unbookmark. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ArticleListActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // Of the 26 articles, 13 are kitchen ones, as the counts in the category test show.
        server = ArticlesBackend.start(ArticlesBackend.articles(26));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static ArticleListActivity open(Intent intent) {
        return Robolectric.buildActivity(ArticleListActivity.class, intent).setup().get();
    }

    private static RecyclerView list(ArticleListActivity activity) {
        return activity.findViewById(R.id.list);
    }

    private static ArticlesAdapter adapter(ArticleListActivity activity) {
        return (ArticlesAdapter) list(activity).getAdapter();
    }

    /** Waits for count articles listed (a load ended) and returns their titles. */
    private static String titles(ArticleListActivity activity, int count) throws Exception {
        // Also waits for the refresh spinner to stop, so a list that has the right count but is
        // still reloading is not read too early.
        waitFor(() -> adapter(activity) != null && adapter(activity).getItemListCount() == count && !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout)
                activity.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // Joins the titles with ", ", none before the first; for example, two items give "Bath
            // idea 24, Bath idea 20".
            out.append(i == 0 ? "" : ", ").append(adapter(activity).getItem(i).getTitle());
        }
        return out.toString();
    }

    @Test
    public void aCategoryIsListedPageByPage() throws Exception {
        ArticleListActivity activity = open(ArticleListActivity.intentTo(RuntimeEnvironment.getApplication(), "kitchen"));
        // The first page holds 10 items, while getAPIItemCount reports the server's total of 13.
        waitFor(() -> adapter(activity) != null && adapter(activity).getItemListCount() == 10);
        assertEquals(13, adapter(activity).getAPIItemCount());
        // The category is newest first, so idea 25 leads.
        assertEquals("Kitchen idea 25", adapter(activity).getItem(0).getTitle());
        assertEquals("Kitchen", ((TextView) activity.findViewById(R.id.actionbarTitle)).getText().toString());

        // Scrolling far past the end asks for the next page, which brings the last 3 items and
        // makes 13.
        list(activity).scrollBy(0, 100000);
        waitFor(() -> adapter(activity).getItemListCount() == 13);
        assertEquals("Kitchen idea 1", adapter(activity).getItem(12).getTitle());
        // The last page is in: scrolling asks for no more.
        list(activity).scrollBy(0, -500);
        list(activity).scrollBy(0, 100000);
        // No request is in flight after scrolling down again, and the count stays at 13.
        assertFalse(CannonManagerList.getInstance().isLoading(CannonManagerList.ARTICLES));
        assertEquals(13, adapter(activity).getItemListCount());
    }

    @Test
    public void aCategoryTappedAfterTrendingIsAskedOnlyNewestFirst() throws Exception {
        ArticleListActivity activity = open(ArticleListActivity.intentTo(RuntimeEnvironment.getApplication(),
                RuntimeEnvironment.getApplication().getString(R.string.MSG_ARTICLE_GROUP_TYPE_TRENDING)));
        // Trending: all articles, most viewed first.
        titles(activity, 10);
        // Most viewed first puts Kitchen idea 1 on top, the reverse of the category's newest-first
        // order.
        assertEquals("Kitchen idea 1", adapter(activity).getItem(0).getTitle());

        List<String> urls = new CopyOnWriteArrayList<>();
        // Records the URL of every finished request on the shared queue. The list is thread-safe
        // because the listener fills it while the test reads it.
        TestServer.requestQueue(GsonProvider.getInstance()).addRequestFinishedListener(request -> urls.add(request.getUrl()));
        ViewGroup chips = activity.findViewById(R.id.categoryContainer);
        // Category chips are tagged with their slug and appear only after a load, hence the wait.
        waitFor(() -> chips.findViewWithTag("kitchen") != null);
        chips.findViewWithTag("kitchen").performClick();
        titles(activity, 10);
        assertEquals("Kitchen idea 25", adapter(activity).getItem(0).getTitle());
        String kitchen = urls.stream().filter(url -> url.contains("=kitchen")).findFirst().get();
        // %5B and %5D encode [ and ], so the kitchen request must carry sort[publishedAt]=desc and
        // no sort[popularity] carried over from trending.
        assertTrue(kitchen, kitchen.contains("sort%5BpublishedAt%5D=desc") && !kitchen.contains("sort%5Bpopularity%5D"));
    }

    @Test
    public void anArticleIsBookmarkedAndUnbookmarked() throws Exception {
        AtomicInteger events = new AtomicInteger();
        // Counts the local broadcasts sent for bookmark changes; each toggle should send exactly
        // one.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                events.incrementAndGet();
            }
        }, new IntentFilter("RNUserArticleBookmarkEvent"));
        ArticleListActivity activity = open(ArticleListActivity.intentTo(RuntimeEnvironment.getApplication(), "kitchen"));
        // Waits until the first row is bound and has its bookmark button, not just until data
        // arrived.
        waitFor(() -> adapter(activity) != null && adapter(activity).getItemListCount() == 10
                && list(activity).findViewHolderForAdapterPosition(0) instanceof ArticlesAdapter.ViewHolder
                && ((ArticlesAdapter.ViewHolder) list(activity).findViewHolderForAdapterPosition(0)).bookmarkButton != null);

        // The first pass bookmarks the top article and the second unbookmarks it.
        for (boolean bookmarked : new boolean[]{true, false}) {
            ((ArticlesAdapter.ViewHolder) list(activity).findViewHolderForAdapterPosition(0)).bookmarkButton.performClick();
            // Taps are debounced for half a second before the request goes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            waitFor(() -> adapter(activity).getItem(0).isBookmarked() == bookmarked);
            assertEquals(bookmarked ? 1 : 2, events.get());
            // The top article is id 25, so the server holds [25] after bookmarking and nothing
            // after unbookmarking.
            assertEquals(bookmarked ? Collections.singletonList(25) : Collections.emptyList(), ArticlesBackend.bookmarks());
        }
    }

    @Test
    public void aSuggestionIsSearchedThenRefined() throws Exception {
        // The hub's search button opens the list in search mode.
        ArticleListActivity activity = open(ArticleListActivity.intentTo(RuntimeEnvironment.getApplication(), null, true));
        TextView field = activity.findViewById(R.id.searchField);
        // Typing alone fills the suggestion views. The first is the exact match, and the fifth
        // here is Bath idea 26.
        field.setText("bath idea 2");
        TextView first = activity.findViewById(R.id.suggestion1);
        waitFor(() -> first.isShown() && first.getText().toString().equals("Bath idea 2"));
        assertEquals("Bath idea 26", ((TextView) activity.findViewById(R.id.suggestion5)).getText().toString());

        first.performClick();
        // Tapping a suggestion searches its text, and the five titles starting with Bath idea 2
        // come back newest first.
        assertEquals("Bath idea 26, Bath idea 24, Bath idea 22, Bath idea 20, Bath idea 2", titles(activity, 5));

        // Refine: in Malaysia only (the country filter reaches the server).
        activity.findViewById(R.id.refineButton).performClick();
        // Refine is started for a result, and the refine screen is built from that same intent.
        Intent refineIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        RefineActivity refine = Robolectric.buildActivity(RefineActivity.class, refineIntent).setup().get();
        clickRow(refine, "Malaysia");
        refine.findViewById(R.id.applyFilterButton).performClick();
        // Advances the looper two seconds so anything the apply button posts with a delay runs
        // before the finish check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(refine.isFinishing());
        // The result is handed to the list by hand, because the two activities were built
        // separately and are not linked.
        shadowOf(activity).receiveResult(refineIntent, shadowOf(refine).getResultCode(), shadowOf(refine).getResultIntent());
        // The Malaysia filter leaves two of the five results, 24 and 20.
        assertEquals("Bath idea 24, Bath idea 20", titles(activity, 2));
    }

    private static void clickRow(RefineActivity refine, String text) {
        RecyclerView rows = refine.findViewById(R.id.list);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // Rows are bound only when scrolled into view, so each position is scrolled to and
            // laid out before its holder is looked up. The holder can still be null.
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
            TextView row = holder == null ? null : holder.itemView.findViewById(R.id.text);
            if (row != null && row.getText().toString().equals(text)) {
                row.performClick();
                return;
            }
        }
        // Fails the test when no row has the text.
        throw new AssertionError("no row " + text);
    }

    @Test
    public void aCategoryLinkListsTheCategoryOfItsSlug() throws Exception {
        Intent link = Router.createIntent(RuntimeEnvironment.getApplication(),
                "https://www.example.com/sg/articles/category/bath-ideas", null, false);
        ArticleListActivity activity = open(link);
        waitFor(() -> adapter(activity) != null && adapter(activity).getItemListCount() == 10);
        assertEquals(13, adapter(activity).getAPIItemCount());
        assertEquals("Bath idea 26", adapter(activity).getItem(0).getTitle());
    }

    @Test
    public void aSearchThatFindsNothingSaysSo() throws Exception {
        ArticleListActivity activity = open(ArticleListActivity.intentTo(RuntimeEnvironment.getApplication(), "kitchen"));
        titles(activity, 10);
        TextView field = activity.findViewById(R.id.searchField);
        field.setText("sofa");
        // The keyboard's search action submits the field, unlike typing, which only fetches
        // suggestions.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The empty row comes with the server's empty answer.
        waitFor(() -> list(activity).findViewHolderForAdapterPosition(0) != null && "No articles found".equals(
                ((TextView) list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text)).getText().toString()));
        assertEquals(0, adapter(activity).getItemListCount());
        // The displayed child is 0 here, as opposed to 1, the empty search page of the test below.
        assertEquals(0, ((android.widget.ViewFlipper) activity.findViewById(R.id.viewflipperMain)).getDisplayedChild());
    }

    @Test
    public void anEmptySearchIsNotSent() throws Exception {
        ArticleListActivity activity = open(ArticleListActivity.intentTo(RuntimeEnvironment.getApplication(), null, true));
        TextView field = activity.findViewById(R.id.searchField);
        // The field is empty when search is submitted.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing was loaded: the screen stays on the empty search page.
        assertEquals(null, adapter(activity));
        assertEquals(1, ((android.widget.ViewFlipper) activity.findViewById(R.id.viewflipperMain)).getDisplayedChild());
    }
}
