/*
 * Tests the bookmarks screen against a local articles backend seeded with eight articles, started
 * before each test and stopped after. Bookmarks are added through CannonManagerPost before the
 * screen opens. The screen is then checked for order, for removal through a confirmation dialog,
 * and for the empty state's button. ArticlesBackend.bookmarks() reports the server's stored
 * bookmark ids, so removal is checked on the server as well as in the adapter.
 */
package com.jalvivex.jalvivex.app.articles;

import static com.jalvivex.jalvivex.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost;
import com.jalvivex.jalvivex.models.APIStringResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import backend.ApiServer;

/** Job 19: my bookmarks, as RNNavModule opens them; one is removed; none shows the way to the articles. */
@RunWith(RobolectricTestRunner.class)
public class ArticleBookmarksActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // Eight articles; the ids 3 and 8 bookmarked below must be among them.
        server = ArticlesBackend.start(ArticlesBackend.articles(8));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static ArticleBookmarksActivity open() {
        return Robolectric.buildActivity(ArticleBookmarksActivity.class,
                ArticleBookmarksActivity.intentTo(RuntimeEnvironment.getApplication())).setup().get();
    }

    @Test
    public void bookmarksAreListedAndOneIsRemoved() throws Exception {
        AtomicInteger added = new AtomicInteger();
        // One after the other, so that 8 is the newer bookmark.
        for (int id : new int[]{3, 8}) {
            // The success listener counts completed adds; the error listener is null, so a failed
            // add only shows up as a waitFor that never succeeds.
            CannonManagerPost.getInstance().addBookmark(RuntimeEnvironment.getApplication(), id,
                    (Response.Listener<APIStringResponse>) r -> added.incrementAndGet(), null);
            // A fresh local for each pass lets the lambda capture it: 1 after id 3, 2 after id 8.
            int expected = id == 3 ? 1 : 2;
            waitFor(() -> added.get() == expected);
        }

        ArticleBookmarksActivity activity = open();
        waitFor(() -> activity.adapter.getItemListCount() == 2);
        assertEquals("Bookmarks", activity.binding.actionbarTitle.getText().toString());
        // The newest bookmark is listed first, so position 0 is article 8.
        assertEquals("Bath idea 8", activity.adapter.getItem(0).getTitle());

        // The row may not be bound yet when the adapter count is reached, so the test waits for
        // its view holder.
        waitFor(() -> activity.binding.list.findViewHolderForAdapterPosition(0) != null);
        ((ArticlesAdapter.ViewHolder) activity.binding.list.findViewHolderForAdapterPosition(0)).bookmarkButton.performClick();
        // Runs the main looper so the confirmation dialog is shown before its positive button is
        // clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> activity.adapter.getItemListCount() == 1);
        // After confirming, only id 3 remains on the server.
        assertEquals(Collections.singletonList(3), ArticlesBackend.bookmarks());
    }

    @Test
    public void noBookmarksShowTheWayToTheArticles() throws Exception {
        ArticleBookmarksActivity activity = open();
        waitFor(() -> activity.findViewById(R.id.gotoArticlesButton) != null);
        activity.findViewById(R.id.gotoArticlesButton).performClick();
        // The empty state's button opens the articles hub by deep link rather than by class.
        assertEquals("jalvivex://articles", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
