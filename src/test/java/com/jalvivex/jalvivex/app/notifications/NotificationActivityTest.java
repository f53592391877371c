/*
 * Runs the notifications screen as Bob against BoardsBackend seeded with two notifications, each
 * linking to the my-boards deep link. The test opens the screen, taps the top notification, checks
 * that the link starts MainActivity and that the server's unread count drops to one. It then opens
 * a fresh screen to see the read states as the server returns them, and finally marks all read
 * from the button. Each wait polls either the adapter or the server, since every change goes
 * through an asynchronous request.
 */
package com.jalvivex.jalvivex.app.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.MainActivity;
import com.jalvivex.jalvivex.app.sharedboards.BoardsBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 32: notifications are listed, one is opened (marked read, its link followed), then all are marked read. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    private BoardsBackend backend;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The link is built from the app's own scheme and host strings, the form the app's routing
        // resolves, here to MainActivity.
        String link = app.getString(R.string.deeplink_iosScheme) + "://" + app.getString(R.string.deeplink_myboards_host);
        backend = new BoardsBackend("[{\"title\":\"Welcome\",\"message\":\"Save ideas to your boards\",\"deeplink\":\"" + link + "\"},"
                + "{\"title\":\"Board invite\",\"message\":\"Ann invited you to Kitchen\",\"deeplink\":\"" + link + "\"}]");
        backend.logInApp(BoardsBackend.BOB);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private NotificationActivity open() {
        return Robolectric.buildActivity(NotificationActivity.class,
                NotificationActivity.intentTo(RuntimeEnvironment.getApplication(), null)).setup().get();
    }

    private static NotificationAdapter adapter(NotificationActivity activity) {
        return (NotificationAdapter) ((RecyclerView) activity.findViewById(R.id.list)).getAdapter();
    }

    @Test
    public void notificationsAreListedOpenedAndMarkedRead() throws Exception {
        final NotificationActivity first = open();
        BoardsBackend.await(() -> adapter(first).getItemListCount() == 2);
        // "Board invite" was seeded second but is expected at position 0.
        assertEquals("Board invite", adapter(first).getItem(0).getTitle());
        assertFalse(adapter(first).getItem(0).isRead());
        // While an unread notification is listed, the mark-read button must be visible.
        assertEquals(View.VISIBLE, first.findViewById(R.id.markReadButton).getVisibility());

        // Tapping one marks it read and follows its link.
        RecyclerView list = first.findViewById(R.id.list);
        BoardsBackend.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The linked activity is started at once on the tap. The read mark reaches the server
        // through a request, hence the await on the server's count.
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        BoardsBackend.await(() -> backend.unread(BoardsBackend.BOB) == 1);

        final NotificationActivity second = open();
        BoardsBackend.await(() -> adapter(second).getItemListCount() == 2);
        // The second screen loads afresh from the server, so a read first row proves the tap was
        // stored, while the second row stays unread.
        assertEquals(Boolean.TRUE, adapter(second).getItem(0).isRead());
        assertEquals(Boolean.FALSE, adapter(second).getItem(1).isRead());

        second.findViewById(R.id.markReadButton).performClick();
        // Both the server's count and the list on screen are awaited, so the button must update
        // both.
        BoardsBackend.await(() -> backend.unread(BoardsBackend.BOB) == 0);
        BoardsBackend.await(() -> adapter(second).getItemListCount() == 2 && adapter(second).getItem(1).isRead());
    }
}
