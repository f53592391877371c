/*
 * Drives the search screen opened for articles against a server seeded with four articles, titled
 * Kitchen idea 1, Bath idea 2, Kitchen idea 3 and Bath idea 4. One test stores a recent search and
 * checks that it fills the first suggestion slot. It then types a term, waits for the server's
 * suggestion to replace the stored one and taps it. The screen must finish with result code 4,
 * hand back the term and put it first among recent searches. The other test checks that a
 * two-letter term is refused with a toast and that the screen stays open.
 */
package com.jalvivex.jalvivex.app.articles;

import static com.jalvivex.jalvivex.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.shared.SearchActivity;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.ApiServer;

/** The full-screen search: recent searches, suggestions from the server, the term handed back; too short a term is refused. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ArticlesBackend.start(ArticlesBackend.articles(4));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static SearchActivity open() {
        return Robolectric.buildActivity(SearchActivity.class, SearchActivity.intentTo(RuntimeEnvironment.getApplication(),
                R.string.MSG_SEARCH_ARTICLES_WITHOUT_CATEGORY, "article")).setup().get();
    }

    @Test
    public void aSuggestionIsSearchedAndRemembered() throws Exception {
        // The recent search is stored before the screen opens, so it is already listed when the
        // first suggestion slot is read.
        JalvivexPreferences.addRecentSearch("sofa");
        SearchActivity activity = open();
        TextView first = activity.findViewById(R.id.suggestion1);
        assertEquals("sofa", first.getText().toString());

        ((TextView) activity.findViewById(R.id.searchInput)).setText("bath");
        // Suggestions come back from the server asynchronously, so the test polls until "Bath idea
        // 2", the first bath title, shows in the slot.
        waitFor(() -> first.getText().toString().equals("Bath idea 2"));
        first.performClick();
        // Idling the main looper for two seconds lets work posted or delayed by the click run
        // before finishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.isFinishing());
        assertEquals(4, shadowOf(activity).getResultCode());
        assertEquals("Bath idea 2", shadowOf(activity).getResultIntent().getStringExtra("intent_search"));
        assertEquals("Bath idea 2", JalvivexPreferences.getRecentSearches().get(0));
    }

    @Test
    public void aTermShorterThanThreeLettersIsRefused() throws Exception {
        SearchActivity activity = open();
        TextView input = activity.findViewById(R.id.searchInput);
        input.setText("ba");
        // Calling onEditorAction with IME_ACTION_SEARCH acts like pressing search on the keyboard,
        // without needing a real input method.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Please type at least 3 letters", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
