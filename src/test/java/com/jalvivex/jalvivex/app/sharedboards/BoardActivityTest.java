/*
 * Robolectric tests of BoardActivity and of the activities it starts, against a BoardsBackend
 * seeded with two articles of the "Kitchen" category. setUp creates ANN's Kitchen board and logs
 * the app in as ANN. open() fetches that board and launches BoardActivity with it. Robolectric
 * only records the activities the tests start, so each test takes the next started intent and
 * builds that activity by hand. It then passes that activity's result back through receiveResult,
 * and checks both the screens and the backend's JSON.
 */
package com.jalvivex.jalvivex.app.sharedboards;

import static com.jalvivex.jalvivex.app.sharedboards.BoardsBackend.ANN;
import static com.jalvivex.jalvivex.app.sharedboards.BoardsBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.albetia.cannon.GsonProvider;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.models.Board;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/**
 * Job 29: a board's pins are shown in list and grid with its related pins under them, a pin is
 * opened and deleted, the board is renamed and deleted; and the job "a photo added as a pin": a photo picked from the gallery goes
 * through AddPinActivity onto the board.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardActivityTest {

    /**
     * Each test gets a new backend with the same two seeded articles.
     */
    private BoardsBackend backend;
    private String token;
    private int boardId;

    @Before
    public void setUp() throws Exception {
        // Two articles of one category: either one pinned has the other as a related pin.
        backend = new BoardsBackend("[]", "\"articles\":[{\"id\":1,\"categories\":[\"Kitchen\"],\"images\":{\"Cover\":{\"id\":101}}},"
                + "{\"id\":2,\"categories\":[\"Kitchen\"],\"images\":{\"Cover\":{\"id\":102}}}],");
        token = backend.token(ANN);
        boardId = backend.createBoard(token, "Kitchen").get("id").getAsInt();
        // Logged in as ANN, the board's owner, so a pin she adds shows as "Pinned by you".
        backend.logInApp(ANN);
    }

    @After
    public void tearDown() {
        // Stopped after every test, so the next setUp starts from an empty backend.
        backend.stop();
    }

    private BoardActivity open() throws Exception {
        // The board is fetched from the backend and parsed with the app's Gson, so the activity
        // gets it as the app would.
        JsonObject json = backend.call("GET", "/board/" + boardId, token, null);
        Board board = GsonProvider.getInstance().gson.fromJson(json, Board.class);
        Intent intent = BoardActivity.intentTo(RuntimeEnvironment.getApplication(), board);
        return Robolectric.buildActivity(BoardActivity.class, intent).setup().get();
    }

    /** Gallery pick → AddPinActivity (the board preselected) → upload → back to the board. */
    private void addPhoto(final BoardActivity activity) throws Exception {
        // The storage permissions are granted before the add button is clicked, because the
        // gallery-pick flow needs them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BoardActivity.getBinding(activity).includedInviteAddToolbar.addNewPin.performClick();
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.ListView options = choose.findViewById(R.id.dialogListView);
        // Position 1 of the add-pin dialog's list starts the pick; the next started activity is
        // checked to be a chooser.
        options.performItemClick(null, 1, 1);

        // The system's gallery answers with a picked photo.
        File photo = File.createTempFile("pin", ".jpg");
        // A real 40x30 JPEG on disk, so the preview in AddPinActivity has a file it can decode.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, gallery.getAction());
        // The chooser's result is answered by hand with RESULT_OK and the file's URI, standing for
        // the user's pick.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // After the pick, BoardActivity starts AddPinActivity for a result.
        Intent addPinIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        ActivityController<AddPinActivity> addPin = Robolectric.buildActivity(AddPinActivity.class, addPinIntent).setup();
        // The wait ends when AddPinActivity's presenter lists two items; the current board must
        // already be selected.
        await(() -> addPin.get().presenter.getItemListCount() == 2);
        assertTrue(addPin.get().image.isAddedToBoardID(boardId));
        // The picked photo is drawn as the preview once the bitmap task is done.
        await(() -> addPin.get().binding.image.getDrawable() instanceof BitmapDrawable);
        // Continue uploads the photo, and the activity finishes once the upload is done.
        addPin.get().binding.btnContinue.performClick();
        await(() -> addPin.get().isFinishing());

        assertEquals(Activity.RESULT_OK, shadowOf(addPin.get()).getResultCode());
        // The first id in the result's "result_board_ids" must be this board's.
        ArrayList<Integer> ids = shadowOf(addPin.get()).getResultIntent().getIntegerArrayListExtra("result_board_ids");
        assertEquals(boardId, (int) ids.get(0));
        // The result is passed back so that BoardActivity loads the new pin.
        shadowOf(activity).receiveResult(addPinIntent, Activity.RESULT_OK, shadowOf(addPin.get()).getResultIntent());
    }

    /** Native graphics, as the start command runs: the preview is decoded from the file as on a device. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPhotoIsAddedAsAPin() throws Exception {
        final BoardActivity activity = open();
        // The test waits for the first load to end, so the zero count is the board's real content
        // and not a list still loading.
        await(() -> !BoardActivity.getBinding(activity).swipeRefreshLayout.isRefreshing());
        assertEquals(0, BoardActivity.getAdapter(activity).getItemListCount());

        addPhoto(activity);

        await(() -> BoardActivity.getAdapter(activity).getItemListCount() == 1);
        // The toolbar info text reads "1 item" for one pin.
        assertEquals("1 item", BoardActivity.getBinding(activity).includedGridListToolbar.info.getText().toString());
        assertEquals(1, backend.call("GET", "/board/" + boardId + "/pins/shared", token, null).get("itemCount").getAsInt());
    }

    @Test
    public void theBoardShowsItsRelatedPins() throws Exception {
        // Pinning article 1 with image 101 makes article 2, which shares its category, its one
        // related pin.
        backend.call("POST", "/board/" + boardId + "/pin/shared", token, "imageId=101&resourceId=1&resourceType=Article");
        final BoardActivity activity = open();
        await(() -> BoardActivity.getAdapter(activity).getItemListCount() == 1);
        RecyclerView list = BoardActivity.getBinding(activity).list;
        // The scroll to position 1 makes the list create the footer under the pin.
        list.scrollToPosition(1);
        // The footer under the one pin holds the carousel of related pins.
        await(() -> list.findViewHolderForAdapterPosition(1) != null && ((ViewPager) list.findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.cardCarouselViewPager)).getAdapter() != null);
        // The carousel has one page, for the other Kitchen article.
        assertEquals(1, ((ViewPager) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cardCarouselViewPager)).getAdapter().getCount());
    }

    @Test
    public void theBoardShowsItsPinsIsRenamedAndDeleted() throws Exception {
        // A pin on the board before it opens.
        backend.uploadPin(token, boardId);

        final BoardActivity activity = open();
        await(() -> BoardActivity.getAdapter(activity).getItemListCount() == 1);
        TextView title = BoardActivity.getBinding(activity).includedToolbar.actionbarTitle;
        assertEquals("Kitchen", title.getText().toString());

        // List to grid and back.
        RecyclerView list = BoardActivity.getBinding(activity).list;
        // btnLeft switches the list to a grid layout, and btnRight switches it back to a non-grid
        // layout.
        BoardActivity.getBinding(activity).includedGridListToolbar.toggleButton.findViewById(R.id.btnLeft).performClick();
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        BoardActivity.getBinding(activity).includedGridListToolbar.toggleButton.findViewById(R.id.btnRight).performClick();
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);

        // The pin opens in PinDetailActivity, is deleted there, and leaves the board.
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        ((PinAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0)).image.performClick();
        // Tapping the pin's image starts PinDetailActivity for a result, with the intent taken
        // here.
        Intent pinIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        final PinDetailActivity pin = Robolectric.buildActivity(PinDetailActivity.class, pinIntent).setup().get();
        assertEquals("Pinned by you", pin.binding.txtPinnedBy.getText().toString());
        pin.binding.deleteButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(pin::isFinishing);
        // Deleting a pin finishes PinDetailActivity with result code 1; fed back, that result
        // empties BoardActivity's list.
        assertEquals(1, shadowOf(pin).getResultCode());
        shadowOf(activity).receiveResult(pinIntent, 1, shadowOf(pin).getResultIntent());
        assertEquals(0, BoardActivity.getAdapter(activity).getItemListCount());
        assertEquals(0, backend.call("GET", "/board/" + boardId + "/pins/shared", token, null).get("itemCount").getAsInt());

        // Rename through the pen button.
        BoardActivity.getBinding(activity).includedToolbar.actionbarButton.performClick();
        // The pen button opens a dialog with a name field; its top button saves the typed name.
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.customDialogEditInput)).setText("Kitchen ideas");
        edit.findViewById(R.id.topButton).performClick();
        await(() -> "Kitchen ideas".equals(title.getText().toString()));
        assertEquals("Kitchen ideas", backend.call("GET", "/board/" + boardId, token, null).get("name").getAsString());

        // Delete through the same dialog and its confirmation.
        BoardActivity.getBinding(activity).includedToolbar.actionbarButton.performClick();
        // The same dialog's bottom button asks to delete, and the confirmation's positive button
        // deletes the board.
        ShadowDialog.getLatestDialog().findViewById(R.id.bottomButton).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(activity::isFinishing);
        // BoardActivity finishes with result code 6 after deleting the board; the backend then
        // answers a GET on it with a "_status" of 404.
        assertEquals(6, shadowOf(activity).getResultCode());
        assertEquals(404, backend.call("GET", "/board/" + boardId, token, null).get("_status").getAsInt());
    }
}
