/*
 * Builds a board-sharing invite link from the hash in Bob's invite mail and checks that Router
 * sends it to InvitePromptActivity. It then runs that activity logged in as Bob. The screen must
 * load the invite, name the inviter and preview the board, with the accept button shown. Accepting
 * must finish the activity and give Bob access to the board on the server.
 */
package com.jalvivex.jalvivex.app.sharedboards;

import static com.jalvivex.jalvivex.app.sharedboards.BoardsBackend.ANN;
import static com.jalvivex.jalvivex.app.sharedboards.BoardsBackend.BOB;
import static com.jalvivex.jalvivex.app.sharedboards.BoardsBackend.await;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.shared.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 31: a board-sharing link opens the invite through Router, and accepting it joins the board. */
@RunWith(RobolectricTestRunner.class)
public class InvitePromptActivityTest {

    private BoardsBackend backend;
    private int boardId;
    /**
     * Taken from the end of the link in Bob's invite mail; setUp sends the invite but does not
     * accept it.
     */
    private String hash;

    @Before
    public void setUp() throws Exception {
        backend = new BoardsBackend();
        String annToken = backend.token(ANN);
        boardId = backend.createBoard(annToken, "Kitchen").get("id").getAsInt();
        backend.call("POST", "/board/" + boardId + "/invite", annToken, "email=" + BoardsBackend.enc(BOB));
        hash = backend.inviteHash(BOB);
        // The app runs as the invited user, not as the owner.
        backend.logInApp(BOB);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void anInviteLinkIsAccepted() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String link = app.getString(R.string.deeplink_iosScheme) + "://"
                + app.getString(R.string.deeplink_board_sharing_host) + "/invite/" + hash;
        Intent intent = Router.createIntent(app, link, null, false);
        assertEquals(InvitePromptActivity.class.getName(), intent.getComponent().getClassName());

        final InvitePromptActivity activity = Robolectric.buildActivity(InvitePromptActivity.class, intent).setup().get();
        final TextView status = activity.findViewById(R.id.statusMessage);
        // The status text names the inviter once the invite has loaded, so it also serves as the
        // signal that loading is done.
        await(() -> status.getText().toString().contains("Ann"));
        View preview = activity.findViewById(R.id.previewBoard1);
        assertEquals("Kitchen", ((TextView) preview.findViewById(R.id.name)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.acceptButton).getVisibility());
        // While the invite is still pending, accept is shown and go-to-board is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.gotoBoardButton).getVisibility());

        activity.findViewById(R.id.acceptButton).performClick();
        await(activity::isFinishing);
        // A 200 for Bob's own GET of the board shows that accepting made him a member.
        assertEquals(200, backend.call("GET", "/board/" + boardId, backend.token(BOB), null).get("_status").getAsInt());
    }
}
