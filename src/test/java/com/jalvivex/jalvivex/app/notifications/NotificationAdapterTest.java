/*
 * Checks that NotificationAdapter draws read and unread rows differently and reports taps. Gson
 * parses two notifications from JSON, one unread and one read, and they are added in that order,
 * so position 0 is unread and position 1 is read. Each is bound into its own view holder, created
 * on a plain FrameLayout parent. The test then reads the holder's title, message, read-status dot
 * and background colour. A click on the second row must reach the registered listener with the
 * same object instance that was added.
 */
package com.jalvivex.jalvivex.app.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.models.Notification;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Notification rows: unread ones carry the dot and the green background, and a tap reports the row. */
@RunWith(RobolectricTestRunner.class)
public class NotificationAdapterTest {

    /**
     * The Robolectric application serves as the inflation context and also resolves the colour
     * resources the background assertions compare against.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void unreadRowsAreMarkedAndTapsReportTheNotification() {
        Gson gson = new Gson();
        Notification unread = gson.fromJson(
                "{\"id\":1,\"title\":\"Board invite\",\"message\":\"Ann invited you\",\"isRead\":false}", Notification.class);
        Notification read = gson.fromJson(
                "{\"id\":2,\"title\":\"Board invite accepted\",\"message\":\"Bob joined\",\"isRead\":true}", Notification.class);

        // Items are added one at a time, and their order fixes which notification each later
        // onBindViewHolder position gets.
        NotificationAdapter adapter = new NotificationAdapter(context, null);
        adapter.addItem(unread);
        adapter.addItem(read);
        // Collects what the listener receives so identity can be checked after performClick; it is
        // final so the anonymous listener can capture it.
        final List<Notification> tapped = new ArrayList<>();
        adapter.setOnItemClickListener(new DefaultAdapter.OnItemClickListener<Notification>() {
            @Override
            public void onItemClick(int position, Notification item) {
                tapped.add(item);
            }
        });

        NotificationAdapter.ViewHolder first = adapter.onCreateViewHolder(new FrameLayout(context), DefaultAdapter.ITEM);
        adapter.onBindViewHolder(first, 0);
        assertEquals("Board invite", first.txtTitle.getText().toString());
        assertEquals("Ann invited you", first.txtMessage.getText().toString());
        assertEquals(View.VISIBLE, first.readStatus.getVisibility());
        assertEquals(context.getColor(R.color.jalvivex_green_9),
                ((ColorDrawable) first.itemView.getBackground()).getColor());

        NotificationAdapter.ViewHolder second = adapter.onCreateViewHolder(new FrameLayout(context), DefaultAdapter.ITEM);
        adapter.onBindViewHolder(second, 1);
        assertEquals(View.INVISIBLE, second.readStatus.getVisibility());
        assertEquals(context.getColor(R.color.transparent),
                ((ColorDrawable) second.itemView.getBackground()).getColor());

        second.itemView.performClick();
        assertSame(read, tapped.get(0));
    }
}
