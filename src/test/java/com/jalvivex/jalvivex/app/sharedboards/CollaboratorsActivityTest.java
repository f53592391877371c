/*
 * Opens CollaboratorsActivity for a board Ann owns, on which Bob is already a collaborator. It
 * invites a third address, withdraws that invite and removes Bob, checking each step both on
 * screen and in the server's collaborators list. Rows are found by scanning the collaborators box,
 * and each confirmation is given by clicking the positive button of the latest AlertDialog.
 */
package com.jalvivex.jalvivex.app.sharedboards;

import static com.jalvivex.jalvivex.app.sharedboards.BoardsBackend.ANN;
import static com.jalvivex.jalvivex.app.sharedboards.BoardsBackend.BOB;
import static com.jalvivex.jalvivex.app.sharedboards.BoardsBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.jalvivex.jalvivex.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 30: the owner invites by email, withdraws an invite and removes a collaborator. */
@RunWith(RobolectricTestRunner.class)
public class CollaboratorsActivityTest {

    private BoardsBackend backend;
    private String annToken;
    /**
     * The id of Kitchen as the server returned it on creation; every call about the board uses it.
     */
    private int boardId;

    @Before
    public void setUp() throws Exception {
        backend = new BoardsBackend();
        annToken = backend.token(ANN);
        boardId = backend.createBoard(annToken, "Kitchen").get("id").getAsInt();
        // Bob is on the board already.
        backend.call("POST", "/board/" + boardId + "/invite", annToken, "email=" + BoardsBackend.enc(BOB));
        // Accepting with the hash from Bob's invite mail makes him a collaborator before the
        // screen opens.
        backend.call("POST", "/board/process-invite", backend.token(BOB),
                "inviteHashString=" + backend.inviteHash(BOB));
        // Ann, the owner, is the app's user, so the screen is expected to show the invite box.
        backend.logInApp(ANN);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private JsonArray collaborators() throws Exception {
        return backend.call("GET", "/board/" + boardId, annToken, null).getAsJsonArray("collaborators");
    }

    /** The row of the collaborators list whose name (or pending email) is text, or null. */
    private static View row(CollaboratorsActivity activity, String text) {
        ViewGroup box = activity.findViewById(R.id.boxCollaborators);
        for (int i = 0; i < box.getChildCount(); i++) {
            View row = box.getChildAt(i);
            // A member row names the user in userName, while a pending invite shows the email in
            // text. A row only counts if it also has a cancel button, which leaves out views with
            // a matching text that cannot be cancelled.
            TextView name = row.findViewById(R.id.userName) != null ? row.findViewById(R.id.userName) : row.findViewById(R.id.text);
            if (name != null && text.equals(name.getText().toString()) && row.findViewById(R.id.btnCancel) != null) return row;
        }
        return null;
    }

    /**
     * Clicks the positive button of the newest dialog, so it must come right after the click that
     * opened the confirmation.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void inviteWithdrawAndRemove() throws Exception {
        final CollaboratorsActivity activity = Robolectric.buildActivity(CollaboratorsActivity.class,
                CollaboratorsActivity.intentTo(RuntimeEnvironment.getApplication(), boardId)).setup().get();
        await(() -> row(activity, "Bob") != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.inviteCollaboratorsBox).getVisibility());

        // Invite by email: focusing the field brings up the send button.
        EditText email = activity.findViewById(R.id.edtEmail);
        email.requestFocus();
        email.setText("carol@example.com");
        activity.findViewById(R.id.sendInviteButton).performClick();
        await(() -> row(activity, "carol@example.com") != null);
        // A pending invite already counts in the server's list: Bob plus Carol gives 2.
        assertEquals(2, collaborators().size());

        // Withdraw Carol's invite.
        row(activity, "carol@example.com").findViewById(R.id.btnCancel).performClick();
        confirm();
        // Both the screen and the server must drop the invite, leaving Bob alone.
        await(() -> row(activity, "carol@example.com") == null && collaborators().size() == 1);

        // Remove Bob.
        await(() -> row(activity, "Bob") != null);
        row(activity, "Bob").findViewById(R.id.btnCancel).performClick();
        confirm();
        // The server count reaching 0 and the row vanishing are awaited separately.
        await(() -> collaborators().size() == 0);
        await(() -> row(activity, "Bob") == null);
    }
}
