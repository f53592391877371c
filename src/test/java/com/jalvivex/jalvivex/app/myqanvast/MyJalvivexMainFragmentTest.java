/*
 * Hosts the My Jalvivex fragment in a bare activity against BoardsBackend seeded with one
 * notification. setUp logs the app in as Ann and starts the session before the fragment exists, so
 * its requests are authenticated. The test reads the bell's icon by the drawable resource it was
 * created from. It marks every notification read directly on the server, then pauses and resumes
 * the host so the fragment fetches the count again.
 */
package com.jalvivex.jalvivex.app.myqanvast;

import static com.jalvivex.jalvivex.app.sharedboards.BoardsBackend.ANN;
import static com.jalvivex.jalvivex.app.sharedboards.BoardsBackend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.notifications.NotificationActivity;
import com.jalvivex.jalvivex.app.sharedboards.BoardsBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 33: "My Jalvivex" shows the Boards and Bookmarks tabs and the bell follows the unread count. */
@RunWith(RobolectricTestRunner.class)
public class MyJalvivexMainFragmentTest {

    private BoardsBackend backend;

    @Before
    public void setUp() throws Exception {
        // One unread notification, so the bell should start with the active icon.
        backend = new BoardsBackend("[{\"title\":\"Welcome\",\"message\":\"Save ideas to your boards\"}]");
        backend.logInApp(ANN);
        backend.startSession();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static int bell(MyJalvivexMainFragment fragment) {
        ImageButton bell = fragment.getView().findViewById(R.id.actionbarButton);
        // The shadow's getCreatedFromResId gives the resource the drawable was made from, so icons
        // are compared by id rather than by pixels.
        return shadowOf(bell.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tabsAndTheUnreadBell() throws Exception {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        final MyJalvivexMainFragment fragment = MyJalvivexMainFragment.newInstance();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        TabLayout tabs = fragment.getView().findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Boards", tabs.getTabAt(0).getText().toString());
        assertEquals("Bookmarks", tabs.getTabAt(1).getText().toString());

        await(() -> bell(fragment) == R.drawable.ic_bell_active);

        // The request goes straight to the server with Ann's token, bypassing the app, so the
        // fragment only learns of it on its next fetch.
        backend.call("POST", "/notifications/mark-all-as-read", backend.token(ANN), "");
        // The pause and resume cycle makes the fragment ask for the unread count again, and the
        // await then sees the inactive icon.
        host.pause().resume();
        await(() -> bell(fragment) == R.drawable.ic_bell_inactive);

        // The bell opens the notifications with the user's boards for the empty-state previews.
        fragment.getView().findViewById(R.id.actionbarButton).performClick();
        // Under Robolectric the click only records the started intent, which is read back here.
        Intent started = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), started.getComponent().getClassName());
    }
}
