/*
 * Exercises ProfessionalListActivity and its search screen against a CatalogBackend, using
 * TestServer.waitFor to poll for asynchronous list loads. setUp builds the list activity and waits
 * until its ProfessionalsAdapter holds at least one item. Each search is a round trip: the
 * action-bar button starts ProfessionalSearchActivity for result, and the test builds that
 * activity from the captured intent and acts in it. The search's result code and intent are then
 * handed back to the list with receiveResult, after which the list reloads and retitles itself.
 * names() reads the adapter's items in position order, so list comparisons also check ordering.
 */
package com.jalvivex.jalvivex.app.professionals;

import static com.jalvivex.jalvivex.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.JalvivexApplication;
import com.jalvivex.jalvivex.app.professionals.list.ProfessionalListActivity;
import com.jalvivex.jalvivex.app.professionals.list.ProfessionalsAdapter;
import com.jalvivex.jalvivex.app.professionals.search.ProfessionalSearchActivity;
import com.jalvivex.jalvivex.app.wares.CatalogBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** Job 26: the user's country's professionals, best rated first; a search narrows them, an empty one does nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = JalvivexApplication.class)
public class ProfessionalListActivityTest {
    private CatalogBackend backend;
    private ProfessionalListActivity activity;
    /**
     * Fetched once in setUp, and names() keeps reading this same instance after a search, so the
     * tests rely on the activity refilling it rather than installing a new adapter.
     */
    private ProfessionalsAdapter adapter;

    @Before
    public void setUp() throws Exception {
        backend = new CatalogBackend();
        activity = Robolectric.buildActivity(ProfessionalListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfessionalListActivity.class)).setup().get();
        adapter = (ProfessionalsAdapter) ((RecyclerView) activity.findViewById(R.id.list)).getAdapter();
        // Waiting for any item is enough here because the first test then asserts the exact names.
        waitFor(() -> adapter.getItemListCount() > 0);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private List<String> names() {
        List<String> out = new ArrayList<>();
        // Walks positions 0 through getItemListCount() - 1, so an empty adapter yields an empty
        // list.
        for (int i = 0; i < adapter.getItemListCount(); i++) out.add(adapter.getItem(i).getName());
        return out;
    }

    /**
     * The one-element array works as an out parameter: it returns the captured for-result request,
     * whose intent the caller needs later to deliver the search's result to the list.
     */
    private ProfessionalSearchActivity openSearch(ShadowActivity.IntentForResult[] request) {
        activity.findViewById(R.id.actionbarButton).performClick();
        // Pops the request the action-bar tap just started; its intent builds the search activity
        // here and later pairs the search's result with that request.
        request[0] = shadowOf(activity).getNextStartedActivityForResult();
        return Robolectric.buildActivity(ProfessionalSearchActivity.class, request[0].intent).setup().get();
    }

    @Test
    public void professionalsAreListedAndSearched() throws Exception {
        // Both names, in this order; the text search below must drop the first, and the category
        // filter must drop the second.
        assertEquals(List.of("Bright Interiors", "Oak and Stone"), names());

        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        ProfessionalSearchActivity search = openSearch(request);
        EditText field = search.findViewById(R.id.searchField);
        field.setText("oak");
        // The live list under the field narrows too: no designer, architect or home service is called "oak".
        waitFor(() -> !((SwipeRefreshLayout) search.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        assertEquals(0, ((ProfessionalsAdapter) ((RecyclerView) search.findViewById(R.id.list)).getAdapter()).getItemListCount());
        // The IME search action must end the screen with RESULT_SEARCH_STARTED, and its result
        // intent must carry the typed text, since the list titles itself with it.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(ProfessionalSearchActivity.RESULT_SEARCH_STARTED, shadowOf(search).getResultCode());

        // receiveResult routes the search's code and intent to the list's onActivityResult under
        // the original request.
        shadowOf(activity).receiveResult(request[0].intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        waitFor(() -> names().equals(List.of("Oak and Stone")));
        assertEquals("oak", ((TextView) activity.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void anEmptySearchKeepsTheSearchOpen() {
        ProfessionalSearchActivity search = openSearch(new ShadowActivity.IntentForResult[1]);
        ((EditText) search.findViewById(R.id.searchField)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With nothing typed, the search action leaves the activity running, so no result ever
        // reaches the list.
        assertFalse(search.isFinishing());
    }

    @Test
    public void aRefinedCategoryNarrowsTheListAndNamesIt() throws Exception {
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        ProfessionalSearchActivity search = openSearch(request);
        ((ViewGroup) search.findViewById(R.id.categoryContainer)).getChildAt(1).performClick();
        search.findViewById(R.id.btnApply).performClick();
        // A filter returns RESULT_FILTER_APPLIED rather than RESULT_SEARCH_STARTED, so the list
        // receives a distinct code for each kind of narrowing.
        assertEquals(ProfessionalSearchActivity.RESULT_FILTER_APPLIED, shadowOf(search).getResultCode());

        shadowOf(activity).receiveResult(request[0].intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        waitFor(() -> names().equals(List.of("Bright Interiors")));
        assertEquals("Interior designers", ((TextView) activity.findViewById(R.id.title)).getText().toString());
    }
}
