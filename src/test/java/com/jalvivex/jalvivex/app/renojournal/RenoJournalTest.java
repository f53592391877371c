/*
 * Covers the renovation journal's planning, progress and sharing tabs in RejoMainActivity, against
 * a BoardsBackend seeded with an empty board list and the journal JSON. setUp rebinds
 * JalvivexPreferences to this test's application, starts the backend, keeps the user's token for
 * direct API calls and logs the same user into the app. Each test opens the main activity and
 * finds a tab fragment by type, then taps through to the next screen and builds that screen from
 * the captured intent. answer hands the finished screen's result back, and the test then checks
 * both the UI and the server state, read through board or a direct GET of /reno-journal. The
 * backend is stopped after every test.
 */
package com.jalvivex.jalvivex.app.renojournal;

import static com.jalvivex.jalvivex.app.sharedboards.BoardsBackend.ANN;
import static com.jalvivex.jalvivex.app.sharedboards.BoardsBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.renojournal.gallery.SwipeGalleryActivity;
import com.jalvivex.jalvivex.app.renojournal.planning.PlanningFragment;
import com.jalvivex.jalvivex.app.renojournal.progress.ProgressFragment;
import com.jalvivex.jalvivex.app.renojournal.progress.RoomChooserActivity;
import com.jalvivex.jalvivex.app.renojournal.sharing.SharingFragment;
import com.jalvivex.jalvivex.app.sharedboards.BoardsBackend;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

/**
 * Jobs 34-37: the renovation journal, opened as RNNavModule.goToRenovationJournal opens it, on a
 * journal whose board keys are the boards' names.
 */
@RunWith(RobolectricTestRunner.class)
public class RenoJournalTest {

    /**
     * Each board key equals its board name, so tests read entries by name, as in board("Kitchen");
     * the fragment is spliced into the backend's seed JSON, hence the trailing comma.
     */
    private static final String JOURNAL = "\"journal\":{\"website\":\"https://example.com/reno-journal/1\",\"boards\":{"
            + "\"Ideas\":\"Ideas\",\"Floorplans\":\"Floorplans\",\"3D Drawings\":\"3D Drawings\","
            + "\"Living Room\":\"Living Room\",\"Kitchen\":\"Kitchen\"}},";

    private BoardsBackend backend;
    /**
     * Used only by the test's own backend calls; the app's session comes from logInApp.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        // The journal's tutorial and one-time flags start unset: the preferences go to this test's application.
        Field context = JalvivexPreferences.class.getDeclaredField("sAppContext");
        // sAppContext is private and static, so it is cleared by reflection, with a null receiver,
        // before load binds the preferences to this application.
        context.setAccessible(true);
        context.set(null, null);
        JalvivexPreferences.load(RuntimeEnvironment.getApplication());
        // Starts with no boards besides those the journal JSON names; boards a test needs beyond
        // those are created through the backend.
        backend = new BoardsBackend("[]", JOURNAL);
        token = backend.token(ANN);
        backend.logInApp(ANN);
        // Granted up front because the photo paths in these tests pick images from the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private JsonObject board(String name) throws Exception {
        // Reads the journal as the server holds it and returns the board entry under the given
        // key, so assertions check stored state rather than what the screen shows.
        return backend.call("GET", "/reno-journal", token, null).getAsJsonObject("boards").getAsJsonObject(name);
    }

    private static RejoMainActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RejoMainActivity.class);
        // setup() runs the activity through its full start, so its tab fragments are attached when
        // tab() looks for them.
        return Robolectric.buildActivity(RejoMainActivity.class, intent).setup().get();
    }

    private static <T extends Fragment> T tab(RejoMainActivity activity, Class<T> type) {
        // Returns the first attached fragment of the requested type, or null when none of that
        // type is attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** Answers the next started activity for result with what it returns. */
    private static void answer(Activity activity, Activity started) {
        // Pops the pending for-result request from activity and delivers started's code and data
        // against it, so the caller's onActivityResult runs as if started had returned normally.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }

    /** The add-image list's gallery row, answered by the system's gallery with a photo. */
    private static void pickFromGallery(Activity activity) throws Exception {
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.dialogListView);
        // Row 1 is the gallery row; performItemClick with a null view still reaches the list's
        // item-click listener.
        options.performItemClick(null, 1, 1);
        File photo = File.createTempFile("photo", ".jpg");
        // The file only has to exist with some content under a .jpg name; its Uri is what the
        // chooser hands back.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The gallery opens through a chooser intent, which is answered with RESULT_OK and the
        // file's Uri as data.
        assertEquals(Intent.ACTION_CHOOSER, gallery.getAction());
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    @Test
    public void planningShowsTheSummaryAndAFloorPlanIsUploaded() throws Exception {
        RejoMainActivity activity = open();
        PlanningFragment planning = tab(activity, PlanningFragment.class);
        TextView floorplans = planning.getView().findViewById(R.id.board2).findViewById(R.id.name);
        // The second slot's name comes from the loaded journal, so this wait marks the end of the
        // first load.
        await(() -> "Floor Plans".equals(floorplans.getText().toString()));

        // The first summary opens the welcome screen; Get Started returns to the planning tab.
        Intent welcome = shadowOf(activity).peekNextStartedActivityForResult().intent;
        // peek leaves the welcome request pending, so answer below can still pop it and deliver
        // Get Started's result.
        GetStartedActivity getStarted = Robolectric.buildActivity(GetStartedActivity.class, welcome).setup().get();
        getStarted.findViewById(R.id.getStartedButton).performClick();
        // The welcome result has to be delivered before the slot's action button is used,
        // returning the activity to the planning tab.
        answer(activity, getStarted);

        planning.getView().findViewById(R.id.board2).findViewById(R.id.actionButton).performClick();
        pickFromGallery(activity);
        // The upload runs asynchronously, so the test waits until the server's Floorplans board
        // holds one pin.
        await(() -> board("Floorplans").getAsJsonArray("pins").size() == 1);
    }

    /** The board chooser the activity opened: the board at row is chosen and saved. */
    private static void chooseBoard(Activity from, int row, String name) throws Exception {
        // peek rather than get, because answer pops this same request once the chooser has
        // finished.
        Intent request = shadowOf(from).peekNextStartedActivityForResult().intent;
        BoardChooserActivity chooser = Robolectric.buildActivity(BoardChooserActivity.class, request).setup().get();
        RecyclerView list = chooser.findViewById(R.id.list);
        // Waits until two boards are listed and row 1 has a view holder, so the row looked up next
        // has a view to tap.
        await(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(name, ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.titleText)).getText());
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        chooser.findViewById(R.id.btnSave).performClick();
        // Save finishes the chooser asynchronously, hence the wait before its result is handed
        // back.
        await(chooser::isFinishing);
        answer(from, chooser);
    }

    @Test
    public void anIdeasBoardIsChosenAndChanged() throws Exception {
        // Creates a second board with one pin so the chooser offers it; its id is what the Ideas
        // entry must point to after the first choice.
        int boardId = backend.createBoard(token, "Inspiration").get("id").getAsInt();
        backend.uploadPin(token, boardId);
        // Marks Get Started as already clicked, so no welcome screen opens over the tab as it does
        // in the planning test.
        JalvivexPreferences.setClickedRejoGetStarted();
        RejoMainActivity activity = open();
        View ideas = tab(activity, PlanningFragment.class).getView().findViewById(R.id.board1);
        TextView action = ideas.findViewById(R.id.actionButton);
        await(() -> "Ideas".equals(((TextView) ideas.findViewById(R.id.name)).getText().toString()));
        // The slot reads Choose Board until a board has been chosen for it.
        assertEquals("Choose Board", action.getText().toString());

        // The first board is chosen by default; a tap on another chooses that one instead.
        action.performClick();
        chooseBoard(activity, 1, "Inspiration");
        // The server entry and the button text are awaited separately, since the save and the UI
        // update complete on their own.
        await(() -> board("Ideas").get("boardId").getAsInt() == boardId);
        await(() -> !"Choose Board".equals(action.getText().toString()));

        // The ideas board opens with a menu that changes it through the same chooser.
        ideas.findViewById(R.id.image).performClick();
        Intent request = shadowOf(activity).peekNextStartedActivityForResult().intent;
        JournalBoardActivity board = Robolectric.buildActivity(JournalBoardActivity.class, request).setup().get();
        board.findViewById(R.id.actionButton).performClick();
        // handleMenuItem is called directly with a fake change-board item and must report it as
        // handled.
        assertTrue(board.handleMenuItem(new RoboMenuItem(R.id.mnuChangeBoard)));
        chooseBoard(board, 0, "My Board");
        // After a change, the board screen finishes with result code 5, which answer passes on to
        // the journal.
        assertEquals(5, shadowOf(board).getResultCode());
        answer(activity, board);
        // Choosing row 0 must move the Ideas entry off the board created above.
        await(() -> board("Ideas").get("boardId").getAsInt() != boardId);
    }

    @Test
    public void aProgressPhotoIsAddedToARoomCaptionedAndDeleted() throws Exception {
        JalvivexPreferences.setClickedRejoGetStarted();
        RejoMainActivity activity = open();
        ProgressFragment progress = tab(activity, ProgressFragment.class);
        RecyclerView rooms = progress.getView().findViewById(R.id.list);
        await(() -> rooms.getAdapter() != null);
        // No room has photos yet, so the progress tab shows its empty overlay.
        assertEquals(View.VISIBLE, progress.getView().findViewById(R.id.emptyOverlay).getVisibility());

        // Snap → gallery → the room chooser offers the rooms without photos; Kitchen is chosen.
        progress.getView().findViewById(R.id.fab).performClick();
        pickFromGallery(activity);
        Intent request = shadowOf(activity).peekNextStartedActivityForResult().intent;
        RoomChooserActivity chooser = Robolectric.buildActivity(RoomChooserActivity.class, request).setup().get();
        // otherRooms is read straight off the chooser; Living Room and Kitchen are the journal's
        // two room boards, and both must be offered before one is picked.
        await(() -> chooser.otherRooms.size() == 2);
        chooser.findViewById(R.id.btnNewBoard).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).<ListView>findViewById(R.id.dialogListView).performItemClick(null, 1, 1);
        chooser.findViewById(R.id.btnSave).performClick();
        await(chooser::isFinishing);
        answer(activity, chooser);

        // Only the room that now has a photo is listed, and its first row must be bound before it
        // is read.
        await(() -> rooms.getAdapter().getItemCount() == 1 && rooms.findViewHolderForAdapterPosition(0) != null);
        View kitchen = rooms.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Kitchen", ((TextView) kitchen.findViewById(R.id.name)).getText().toString());
        // The photo is stored on the server as the Kitchen board's only pin.
        assertEquals(1, board("Kitchen").getAsJsonArray("pins").size());

        // The room's photo opens its board, the board's photo the gallery.
        kitchen.findViewById(R.id.image).performClick();
        request = shadowOf(activity).peekNextStartedActivityForResult().intent;
        JournalBoardActivity room = Robolectric.buildActivity(JournalBoardActivity.class, request).setup().get();
        RecyclerView pins = room.findViewById(R.id.list);
        // Waits until the first pin's row exists before tapping its image.
        await(() -> pins.findViewHolderForAdapterPosition(0) != null);
        pins.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        request = shadowOf(room).peekNextStartedActivityForResult().intent;
        SwipeGalleryActivity gallery = Robolectric.buildActivity(SwipeGalleryActivity.class, request).setup().get();

        gallery.findViewById(R.id.btnCaption).performClick();
        AlertDialog caption = (AlertDialog) ShadowDialog.getLatestDialog();
        // The caption dialog reuses the integerInput id for its text entry, as the number dialogs
        // do.
        caption.<EditText>findViewById(R.id.integerInput).setText("New tiles");
        caption.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView shown = gallery.findViewById(R.id.caption);
        await(() -> "New tiles".equals(shown.getText().toString()));
        // The caption is checked both on screen and on the server's first Kitchen pin.
        assertEquals("New tiles", board("Kitchen").getAsJsonArray("pins").get(0).getAsJsonObject().get("caption").getAsString());

        gallery.findViewById(R.id.btnDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming delete finishes the gallery; handing its result to the room screen is what
        // brings the count there down to 0 items.
        await(gallery::isFinishing);
        answer(room, gallery);
        assertEquals(0, board("Kitchen").getAsJsonArray("pins").size());
        assertEquals("0 items", room.<TextView>findViewById(R.id.info).getText().toString());
    }

    @Test
    public void aRoomsPhotosAreAllDeleted() throws Exception {
        // Kitchen's board id comes from the server, and two pins uploaded directly make the room
        // open with "2 items".
        int kitchenId = board("Kitchen").get("boardId").getAsInt();
        backend.uploadPin(token, kitchenId);
        backend.uploadPin(token, kitchenId);
        JalvivexPreferences.setClickedRejoGetStarted();
        RejoMainActivity activity = open();
        ProgressFragment progress = tab(activity, ProgressFragment.class);
        RecyclerView rooms = progress.getView().findViewById(R.id.list);
        await(() -> rooms.getAdapter() != null && rooms.findViewHolderForAdapterPosition(0) != null);
        rooms.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        Intent request = shadowOf(activity).peekNextStartedActivityForResult().intent;
        JournalBoardActivity room = Robolectric.buildActivity(JournalBoardActivity.class, request).setup().get();
        assertEquals("2 items", room.<TextView>findViewById(R.id.info).getText().toString());

        // The prompt counts the photos and asks for the phrase; only the phrase deletes them.
        room.findViewById(R.id.actionButton).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        CharSequence message = prompt.<TextView>findViewById(R.id.customDialogEditInputTitle).getText();
        // The message is passed as the assertion text so a failure shows what the prompt said; it
        // must contain the count.
        assertTrue(message.toString(), message.toString().contains("2"));
        // Exactly one TypefaceSpan must style part of the message.
        assertEquals(1, ((Spanned) message).getSpans(0, message.length(), TypefaceSpan.class).length);
        prompt.<EditText>findViewById(R.id.customDialogEditInput).setText("no");
        prompt.findViewById(R.id.bottomButton).performClick();
        // Any text other than the phrase leaves the prompt showing.
        assertTrue(prompt.isShowing());
        prompt.<EditText>findViewById(R.id.customDialogEditInput).setText("yes");
        prompt.findViewById(R.id.bottomButton).performClick();
        await(room::isFinishing);
        // After the photos are deleted, the board screen finishes with result code 6, which answer
        // passes on to the journal.
        assertEquals(6, shadowOf(room).getResultCode());
        answer(activity, room);

        assertEquals(0, board("Kitchen").getAsJsonArray("pins").size());
        // With no photos left, the progress tab shows its empty overlay again once the result has
        // been handled.
        await(() -> progress.getView().findViewById(R.id.emptyOverlay).getVisibility() == View.VISIBLE);
    }

    private static SharingFragment shareTab(RejoMainActivity activity) {
        // Page index 2 is the sharing tab; idling lets the pager attach its fragment before tab()
        // searches for it.
        activity.getTabPager().setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        return tab(activity, SharingFragment.class);
    }

    /** A tap on a list row of the latest dialog. */
    private static void choose(int row) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).<ListView>findViewById(R.id.dialogListView).performItemClick(null, row, row);
    }

    private static void type(View field, String value) {
        // Opens the field's number dialog, enters the value in integerInput and confirms; the idle
        // afterwards delivers the posted update to the form.
        field.performClick();
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        input.<EditText>findViewById(R.id.integerInput).setText(value);
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSpecsAreEdited() throws Exception {
        JalvivexPreferences.setClickedRejoGetStarted();
        RejoMainActivity activity = open();
        SharingFragment sharing = shareTab(activity);
        View specs = sharing.getView().findViewById(R.id.renoSpecsWidget);
        // The specs container becomes visible once the journal's info has loaded.
        await(() -> sharing.getView().findViewById(R.id.renoSpecsContainer).getVisibility() == View.VISIBLE);
        sharing.getView().findViewById(R.id.btnEditRenoSpecs).performClick();
        // peek leaves the request pending so answer can pop it after the edit screen finishes.
        Intent request = shadowOf(activity).peekNextStartedActivityForResult().intent;
        EditRenoSpecsActivity edit = Robolectric.buildActivity(EditRenoSpecsActivity.class, request).setup().get();

        // Save with the property type missing names that field.
        edit.findViewById(R.id.btnSave).performClick();
        // With nothing chosen, the property type is the first missing field reported, and the
        // screen stays open.
        assertEquals(edit.getString(R.string.MSG_RFQ_ERROR_PROPERTY_TYPE), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        edit.findViewById(R.id.containerPropertyType).performClick();
        // Type row 1 and status row 0 are stored as condo and new, as the server checks below
        // confirm.
        choose(1);
        edit.findViewById(R.id.containerPropertyStatus).performClick();
        choose(0);
        type(edit.findViewById(R.id.containerAreaSize), "900");
        type(edit.findViewById(R.id.containerBudget), "50000");
        edit.findViewById(R.id.btnSave).performClick();
        await(edit::isFinishing);
        answer(activity, edit);

        // The saved specs are read from the info object of the journal on the server.
        JsonObject info = backend.call("GET", "/reno-journal", token, null).getAsJsonObject("info");
        assertEquals("condo", info.get("propertyType").getAsString());
        assertEquals("new", info.get("propertyStatus").getAsString());
        assertEquals(900, info.get("areaSize").getAsInt());
        assertEquals(50000, info.get("budget").getAsInt());
        assertEquals("Condominium", specs.<TextView>findViewById(R.id.txtFieldPropertyType).getText().toString());
        // Only the prefix is checked, so the amount's exact grouping is left to the formatter.
        assertTrue(specs.<TextView>findViewById(R.id.txtFieldBudget).getText().toString().startsWith("S$ 50"));
    }

    /** The second image slot of the first room's before/after grid. */
    private static View afterSlot(RecyclerView rooms) {
        ViewGroup images = rooms.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.containerImages);
        // Takes the grid's first row and returns its second child, the after-image slot.
        return ((ViewGroup) images.getChildAt(0)).getChildAt(1);
    }

    @Test
    public void aRoomIsShownAsItsCover() throws Exception {
        int kitchenId = board("Kitchen").get("boardId").getAsInt();
        backend.uploadPin(token, kitchenId);
        backend.uploadPin(token, kitchenId);
        JalvivexPreferences.setClickedRejoGetStarted();
        JalvivexPreferences.setRejoEditSpecsOneTime();
        RejoMainActivity activity = open();
        SharingFragment sharing = shareTab(activity);
        RecyclerView rooms = sharing.getView().findViewById(R.id.list);
        await(() -> rooms.getAdapter() != null && rooms.findViewHolderForAdapterPosition(0) != null);
        // With two photos, the room shows the before/after grid with its second slot visible.
        assertEquals(View.VISIBLE, afterSlot(rooms).getVisibility());

        // The room's menu switches it to the single cover layout.
        rooms.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iconMore).performClick();
        // Row 1 of the room's menu switches it to the cover layout.
        choose(1);
        // isCover is set on the server first; only after that does the grid hide its second slot.
        await(() -> board("Kitchen").get("isCover").getAsBoolean());
        await(() -> rooms.findViewHolderForAdapterPosition(0) != null && afterSlot(rooms).getVisibility() == View.GONE);
    }
}
