/*
 * Drives BoardListFragment against the local API server from BoardsBackend, logged in as Ann. It
 * checks that the list follows the server's boards and that the camera flow reaches AddPinActivity
 * and saves a pin. Each test hosts the fragment in a plain AppCompatActivity, then uses await to
 * run the main looper until network replies delivered on other threads have been handled. Before
 * any fragment is shown, setUp must create Ann's extra board, log the app in and start the
 * session, in that order. tearDown stops the server after each test.
 */
package com.jalvivex.jalvivex.app.sharedboards;

import static com.jalvivex.jalvivex.app.sharedboards.BoardsBackend.ANN;
import static com.jalvivex.jalvivex.app.sharedboards.BoardsBackend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.utils.ImageUtil;
import com.jalvivex.jalvivex.models.Board;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job 28: my boards are listed, and a board made from the header's "new board" button joins them;
 * a photo taken with the camera goes through AddPinActivity onto a board made there.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardListFragmentTest {

    /**
     * A new server is made for each test, so boards created in one test never show in another.
     */
    private BoardsBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new BoardsBackend();
        // Ann gets Kitchen on top of the default board the server gives a new user, so her list
        // should hold two boards.
        backend.createBoard(backend.token(ANN), "Kitchen");
        backend.logInApp(ANN);
        // A fragment has no base activity of the app to start the session, so it is started here
        // by hand.
        backend.startSession();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private BoardListFragment show() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BoardListFragment fragment = BoardListFragment.newInstance();
        // commitNow attaches the fragment synchronously, so its views exist when show returns; its
        // data still arrives later.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static List<String> names(BoardAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (Board b : adapter.getItems()) names.add(b.getName());
        return names;
    }

    @Test
    public void boardsAreListedAndOneIsCreated() throws Exception {
        final BoardListFragment fragment = show();

        // The adapter may be null until the fragment builds it, so it is checked before counting;
        // the server's default board, My Board, is expected ahead of Kitchen.
        await(() -> fragment.getAdapter() != null && fragment.getAdapter().getItemListCount() == 2);
        assertEquals(Arrays.asList("My Board", "Kitchen"), names(fragment.getAdapter()));

        await(() -> fragment.getAdapter().getHeaderView() != null);
        // The new-board button lives in the adapter's header view, so the header must exist before
        // it can be clicked.
        fragment.getAdapter().getHeaderView().findViewById(R.id.addNewBoard).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.customDialogEditInput)).setText("Bathroom");
        // topButton confirms the dialog with the typed name, which should make the fragment create
        // the board on the server.
        dialog.findViewById(R.id.topButton).performClick();

        await(() -> names(fragment.getAdapter()).contains("Bathroom"));
        // The server must also count three shared boards for Ann, which shows the board was stored
        // and not only added to the list.
        assertEquals(3, backend.call("GET", "/boards/shared", backend.token(ANN), null).get("itemCount").getAsInt());
    }

    @Test
    public void aPhotoFromTheCameraIsAddedToABoard() throws Exception {
        // The permissions and the camera feature are granted before the fragment is shown, so the
        // camera option can be offered and used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // ImageUtil fixed its folder when first loaded, maybe in an earlier test; the device's storage is where it was then.
        ShadowEnvironment.setExternalStorageDirectory(new File(ImageUtil.IMAGE_STORAGE_PATH).getParentFile().getParentFile().toPath());
        final BoardListFragment fragment = show();
        Activity activity = fragment.getActivity();
        await(() -> fragment.getAdapter() != null && fragment.getAdapter().getHeaderView() != null);
        fragment.getAdapter().getHeaderView().findViewById(R.id.addNewPin).performClick();
        ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.dialogListView);
        // The first item of the option list is clicked; the test then expects an image-capture
        // request, so that item is taken to be the camera.
        options.performItemClick(null, 0, 0);

        // The camera app is asked for a photo, writes it where it is told and answers OK.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo goes into ImageUtil's folder under the file name the capture URI ends with, as
        // a camera app would write it; its content is a four-byte body.
        Files.write(new File(ImageUtil.IMAGE_STORAGE_PATH, output.getLastPathSegment()).toPath(),
                new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // Answering the capture request with RESULT_OK is what should move the fragment on to
        // start AddPinActivity.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);

        // AddPinActivity: a new board is made there, chosen, and the photo saved to it.
        Intent addPinIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        final ActivityController<AddPinActivity> addPin = Robolectric.buildActivity(AddPinActivity.class, addPinIntent).setup();
        // The picker first loads the two existing boards, My Board and Kitchen, before the create
        // button is used.
        await(() -> addPin.get().presenter.getItemListCount() == 2);
        addPin.get().binding.btnCreateBoard.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.customDialogEditInput)).setText("Bathroom");
        dialog.findViewById(R.id.topButton).performClick();
        await(() -> addPin.get().presenter.getItemListCount() == 3);
        // The new board is expected at index 1, right after the first board; its row is then
        // scrolled to and clicked to choose it.
        final Board bathroom = addPin.get().presenter.getItems().get(1);
        assertEquals("Bathroom", bathroom.getName());
        addPin.get().binding.list.scrollToPosition(1);
        // RecyclerView lays out later than the scroll call, so the holder at position 1 may not
        // exist yet right after scrolling.
        await(() -> addPin.get().binding.list.findViewHolderForAdapterPosition(1) != null);
        addPin.get().binding.list.findViewHolderForAdapterPosition(1).itemView.performClick();
        addPin.get().binding.btnContinue.performClick();
        await(() -> addPin.get().isFinishing());
        // The result must list only the chosen board's id, and the server's pin list for that
        // board must then hold exactly one pin.
        assertEquals(Arrays.asList(bathroom.getUID()), shadowOf(addPin.get()).getResultIntent().getIntegerArrayListExtra("result_board_ids"));
        assertEquals(1, backend.call("GET", "/board/" + bathroom.getUID() + "/pins/shared", backend.token(ANN), null).get("itemCount").getAsInt());

        // Back on the list, the boards are reloaded with the new pin.
        shadowOf(activity).receiveResult(addPinIntent, Activity.RESULT_OK, shadowOf(addPin.get()).getResultIntent());
        // The reload shows once the Bathroom board, matched by id rather than by name, reports a
        // pin count of 1.
        await(() -> fragment.getAdapter().getItems().stream().anyMatch(b -> b.getUID() == bathroom.getUID() && b.getPinsCount() == 1));
    }
}
