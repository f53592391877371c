package com.jalvivex.jalvivex.app.sharedboards;

import static com.jalvivex.jalvivex.app.sharedboards.BoardsBackend.ANN;
import static com.jalvivex.jalvivex.app.sharedboards.BoardsBackend.await;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.models.Board;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 28: my boards are listed, and a board made from the header's "new board" button joins them. */
@RunWith(RobolectricTestRunner.class)
public class BoardListFragmentTest {

    private BoardsBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new BoardsBackend();
        backend.createBoard(backend.token(ANN), "Kitchen");
        backend.logInApp(ANN);
        backend.startSession();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static List<String> names(BoardAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (Board b : adapter.getItems()) names.add(b.getName());
        return names;
    }

    @Test
    public void boardsAreListedAndOneIsCreated() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final BoardListFragment fragment = BoardListFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        await(() -> fragment.getAdapter() != null && fragment.getAdapter().getItemListCount() == 2);
        assertEquals(Arrays.asList("My Board", "Kitchen"), names(fragment.getAdapter()));

        await(() -> fragment.getAdapter().getHeaderView() != null);
        fragment.getAdapter().getHeaderView().findViewById(R.id.addNewBoard).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.customDialogEditInput)).setText("Bathroom");
        dialog.findViewById(R.id.topButton).performClick();

        await(() -> names(fragment.getAdapter()).contains("Bathroom"));
        assertEquals(3, backend.call("GET", "/boards/shared", backend.token(ANN), null).get("itemCount").getAsInt());
    }
}
