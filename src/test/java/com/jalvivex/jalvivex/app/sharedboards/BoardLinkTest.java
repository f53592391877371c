/*
 * Feeds two links to Router.createIntent and checks the Intent it builds. A board link made from
 * the app's own scheme and board host resolves to the board details screen with the board id in
 * its initial props. A bare path resolves to a generic view intent with no component.
 */
package com.jalvivex.jalvivex.app.sharedboards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.reactnative.RNBoardDetailsActivity;
import com.jalvivex.jalvivex.app.shared.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A board link (from a notification or an accepted invite) opens that board: Router takes its id from the link's end. */
@RunWith(RobolectricTestRunner.class)
public class BoardLinkTest {

    @Test
    public void aBoardLinkOpensThatBoard() {
        Context app = RuntimeEnvironment.getApplication();
        // With the slug kitchen-ideas-42 the expected boardId is 42, so only the trailing number
        // counts as the id; the default of -1 makes a missing extra fail the check.
        String link = app.getString(R.string.deeplink_iosScheme) + "://" + app.getString(R.string.deeplink_board_host) + "/kitchen-ideas-42/";
        Intent intent = Router.createIntent(app, link, null, true);
        assertEquals(RNBoardDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(42, intent.getBundleExtra("initial_props").getInt("boardId", -1));
    }

    @Test
    public void aRelativeLinkWithoutSchemeGivesAPlainViewIntent() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = Router.createIntent(app, "/sg/articles", null, true);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("/sg/articles"), intent.getData());
        assertNull("no screen of the app is chosen", intent.getComponent());
    }
}
