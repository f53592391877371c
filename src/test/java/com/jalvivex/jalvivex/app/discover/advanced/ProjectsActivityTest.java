/*
 * Exercises the projects screen against CatalogBackend, which is created fresh for each test and
 * stopped afterwards. setUp resolves the projects deep link through Router and asserts that it
 * lands on ProjectsActivity. It then builds the activity and waits for the first rows, so each
 * test starts with a loaded list. One test filters through the filter screen's result and opens a
 * project from a row's carousel. The other two use the heart popup on the first row to save an
 * image to a board, and one of them removes it again. Both read board pins straight from the
 * server to check the outcome.
 */
package com.jalvivex.jalvivex.app.discover.advanced;

import static com.jalvivex.jalvivex.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.JalvivexApplication;
import com.jalvivex.jalvivex.app.discover.advanced.adapters.ProjectsAdapter;
import com.jalvivex.jalvivex.app.reactnative.RNProjectDetailsActivity;
import com.jalvivex.jalvivex.app.shared.Router;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Jobs 22 and 23: the projects link lists the user's country's projects, filtered, a photo opens its project; the heart saves a photo to a board. */
@RunWith(RobolectricTestRunner.class)
@Config(application = JalvivexApplication.class)
public class ProjectsActivityTest {
    private CatalogBackend backend;
    private ProjectsActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        backend = new CatalogBackend();
        Context app = RuntimeEnvironment.getApplication();
        // The URI is the app's own scheme string, "://" and the projects host string, the same
        // form a tapped deep link takes. The last two arguments are passed as null and false.
        Intent intent = Router.createIntent(app, app.getString(R.string.deeplink_iosScheme) + "://"
                + app.getString(R.string.deeplink_projects_host), null, false);
        assertEquals(ProjectsActivity.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(ProjectsActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.list);
        // Rows arrive through a network request, so without this wait the tests could see an empty
        // adapter.
        waitFor(() -> adapter().getItemListCount() > 0);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private ProjectsAdapter adapter() {
        return (ProjectsAdapter) list.getAdapter();
    }

    private List<String> titles() {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter().getItemListCount(); i++) out.add(adapter().getItem(i).getTitle());
        return out;
    }

    @Test
    public void theCountrysProjectsAreListedAndFiltered() throws Exception {
        // The three titles and their order are what CatalogBackend returns for the user's country.
        assertEquals(List.of("East flat", "Studio", "Family home"), titles());

        activity.findViewById(R.id.actionbarButtonImage).performClick();
        // The filter button starts the filter screen for a result with request code 5.
        // receiveResult then feeds back result code 2 with the chosen bundle, as if that screen
        // had returned.
        ShadowActivity.IntentForResult filters = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(5, filters.requestCode);
        Bundle chosen = new Bundle();
        chosen.putString("filter[styles]", "Modern");
        shadowOf(activity).receiveResult(filters.intent, 2, new Intent().putExtra("intent_filter_bundle", chosen));
        // Only Modern-style projects remain: East flat drops out, and Studio and Family home keep
        // their order.
        waitFor(() -> titles().equals(List.of("Studio", "Family home")));

        // The first row's view holder and its carousel pages may not exist yet right after the
        // list changes, so the test waits for both.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null && carousel(0).getChildCount() > 0);
        carousel(0).getChildAt(0).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(RNProjectDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Studio, now in row 0, is expected to carry project id 2, which travels in the
        // initial_props bundle handed to the details screen.
        assertEquals(2, details.getBundleExtra("initial_props").getInt("projectId"));
    }

    private ViewPager carousel(int row) {
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.imageCarousel);
    }

    /** Pins of the board, as the server holds them. */
    private JsonArray pins(int boardId) throws Exception {
        // Reads pins from the server's endpoint rather than through the app, so the assertions see
        // what was actually stored.
        return backend.get("/board/" + boardId + "/pins/shared").getAsJsonArray("data");
    }

    private PopupWindow openHeart() throws Exception {
        // The test waits until the board list inside the popup has a bound first row, so later
        // clicks have a view to land on.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.likeButton).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView boards = popup.getContentView().findViewById(R.id.list);
        waitFor(() -> boards.getAdapter().getItemCount() > 0 && boards.findViewHolderForAdapterPosition(0) != null);
        return popup;
    }

    @Test
    public void anImageIsSavedToANewBoardAndRemovedAgain() throws Exception {
        // The first board the server lists before any click is taken as the default board.
        int defaultBoard = backend.get("/boards/shared").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
        PopupWindow popup = openHeart();
        // The new-board entry opens a name dialog, and its top button confirms the name.
        popup.getContentView().findViewById(R.id.newJalvivexName).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.customDialogEditInput)).setText("Kitchen ideas");
        dialog.findViewById(R.id.topButton).performClick();
        RecyclerView boards = popup.getContentView().findViewById(R.id.list);
        // Two rows means the default board plus the new "Kitchen ideas".
        waitFor(() -> boards.getAdapter().getItemCount() == 2);
        popup.dismiss();

        // A one-element array lets the lambda store the id it finds, and 0 means not found yet.
        int[] kitchen = new int[1];
        waitFor(() -> {
            try {
                for (JsonElement b : backend.get("/boards/shared").getAsJsonArray("data")) {
                    if (b.getAsJsonObject().get("name").getAsString().equals("Kitchen ideas")) kitchen[0] = b.getAsJsonObject().get("id").getAsInt();
                }
                // The board's creation and the pin arrive through separate requests, so the test
                // waits until the board exists and holds exactly one pin.
                return kitchen[0] != 0 && pins(kitchen[0]).size() == 1;
            } catch (Exception e) {
                // Checked exceptions cannot leave the lambda, so they are rethrown as
                // AssertionError to fail the test.
                throw new AssertionError(e);
            }
        });
        // The pinned image must be id 401, the photo behind the first row's heart in the backend's
        // data.
        assertEquals(401, pins(kitchen[0]).get(0).getAsJsonObject().getAsJsonObject("image").get("id").getAsInt());
        // Once every request has come back (its toast), the new board is the only one that has the image.
        waitFor(() -> activity.getString(R.string.MSG_BOARDS_PHOTO_ADD_SUCCESSFUL).equals(ShadowToast.getTextOfLatestToast()));
        // Saving to the new board must not also pin the image on the default board.
        assertEquals(0, pins(defaultBoard).size());

        popup = openHeart();
        RecyclerView again = popup.getContentView().findViewById(R.id.list);
        // Position 1 is the Kitchen ideas board and position 0 the default. Tapping the Kitchen
        // ideas row takes the image off that board, and the test then waits for its pins to empty.
        waitFor(() -> again.findViewHolderForAdapterPosition(1) != null);
        again.findViewHolderForAdapterPosition(1).itemView.performClick();
        popup.dismiss();
        waitFor(() -> {
            try {
                return pins(kitchen[0]).size() == 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void closingThePopupUntouchedSavesToTheDefaultBoard() throws Exception {
        // Dismissing the popup without choosing a board still saves the image to the default
        // board.
        openHeart().dismiss();
        int defaultBoard = backend.get("/boards/shared").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
        waitFor(() -> {
            try {
                return pins(defaultBoard).size() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
