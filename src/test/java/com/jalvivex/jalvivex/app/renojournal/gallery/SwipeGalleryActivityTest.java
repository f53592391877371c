/*
 * Robolectric tests that drive SwipeGalleryActivity against a fresh BoardsBackend and a "Kitchen"
 * board of ANN's made in setUp. Each test uploads pins and opens the gallery with the pins the
 * viewer gets from the shared-pins endpoint. It then clicks through the gallery's buttons and
 * dialogs and checks both the gallery's views and what the backend now stores. tearDown stops the
 * backend after each test.
 */
package com.jalvivex.jalvivex.app.renojournal.gallery;

import static com.jalvivex.jalvivex.app.sharedboards.BoardsBackend.ANN;
import static com.jalvivex.jalvivex.app.sharedboards.BoardsBackend.BOB;
import static com.jalvivex.jalvivex.app.sharedboards.BoardsBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.albetia.cannon.GsonProvider;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.sharedboards.BoardsBackend;
import com.jalvivex.jalvivex.models.BoardPin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Job 36's gallery: a room's photos swiped through, one captioned and one deleted (PinDetailActivity.checkPermissions). */
@RunWith(RobolectricTestRunner.class)
public class SwipeGalleryActivityTest {

    /**
     * Built anew in setUp for each test, so pins and shares never carry over from another test.
     */
    private BoardsBackend backend;
    private String token;
    private int boardId;

    @Before
    public void setUp() throws Exception {
        backend = new BoardsBackend();
        // ANN's token is the owner's; the tests also use it to read back the board's pins after
        // the gallery acts.
        token = backend.token(ANN);
        // The board's id is read from the "id" field of the create response.
        boardId = backend.createBoard(token, "Kitchen").get("id").getAsInt();
    }

    @After
    public void tearDown() {
        // Stopped after every test; the next setUp starts a new backend.
        backend.stop();
    }

    private JsonObject pins(String asToken) throws Exception {
        // The response holds the pins in a "data" array and their number in "itemCount", and both
        // are checked.
        return backend.call("GET", "/board/" + boardId + "/pins/shared", asToken, null);
    }

    /** The gallery as JournalBoardActivity opens it: the board's pins as the viewer gets them, at position. */
    private SwipeGalleryActivity open(String asToken, int position) throws Exception {
        // Each element of "data" is parsed into a BoardPin with the app's shared Gson, in the
        // order the backend returns them.
        ArrayList<BoardPin> items = new ArrayList<>();
        for (JsonElement e : pins(asToken).getAsJsonArray("data")) {
            items.add(GsonProvider.getInstance().gson.fromJson(e, BoardPin.class));
        }
        // setup() takes the activity through create, start and resume, so its views are ready for
        // clicks.
        return Robolectric.buildActivity(SwipeGalleryActivity.class,
                SwipeGalleryActivity.intentTo(RuntimeEnvironment.getApplication(), 7, "Kitchen", items, position)).setup().get();
    }

    @Test
    public void aPhotoIsCaptionedAndDeleted() throws Exception {
        // Two pins, so opening at the zero-based position 1 shows the second one and the counter
        // reads "2/2".
        backend.uploadPin(token, boardId);
        backend.uploadPin(token, boardId);
        // The app is logged in as ANN, the board's owner, so both captioning and deleting are
        // allowed.
        backend.logInApp(ANN);
        final SwipeGalleryActivity activity = open(token, 1);
        final TextView number = activity.findViewById(R.id.imageNumber);
        assertEquals("2/2", number.getText().toString());

        // The caption is typed into the prompt dialog's field and confirmed with the positive
        // button.
        activity.findViewById(R.id.btnCaption).performClick();
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.integerInput)).setText("New tiles");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        final TextView caption = activity.findViewById(R.id.caption);
        // The caption is saved asynchronously, so the test waits until the view shows it before
        // reading the backend.
        await(() -> "New tiles".equals(caption.getText().toString()));
        // Index 1 in the backend's list is the pin on screen.
        assertEquals("New tiles", pins(token).getAsJsonArray("data").get(1).getAsJsonObject().get("caption").getAsString());

        // Deleting the shown pin and confirming leaves one pin, so the counter falls to "1/1".
        activity.findViewById(R.id.btnDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "1/1".equals(number.getText().toString()));
        assertEquals(1, pins(token).get("itemCount").getAsInt());
        // The gallery's result is code 2 and an "intent_images_list" holding the one remaining
        // pin.
        assertEquals(2, shadowOf(activity).getResultCode());
        assertEquals(1, shadowOf(activity).getResultIntent().getParcelableArrayListExtra("intent_images_list").size());
    }

    /** A collaborator may not delete the owner's photo: a toast, no prompt, nothing sent. */
    @Test
    public void aCollaboratorCannotDeleteTheOwnersPhoto() throws Exception {
        // Bob gets the board shared to him, and the app is logged in as Bob, who did not pin the
        // photo.
        backend.uploadPin(token, boardId);
        backend.share(token, boardId, BOB);
        String bobToken = backend.token(BOB);
        backend.logInApp(BOB);
        // Cleared so that a null latest dialog proves the delete click opened no prompt.
        ShadowDialog.reset();
        // The gallery is filled with the pins as Bob's token sees them.
        final SwipeGalleryActivity activity = open(bobToken, 0);

        activity.findViewById(R.id.btnDelete).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.MSG_BOARDS_PROMPT_SHARED_BOARD_NO_DELETE),
                ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // The owner still sees the one pin, so no delete reached the backend.
        assertEquals(1, pins(token).get("itemCount").getAsInt());
    }
}
