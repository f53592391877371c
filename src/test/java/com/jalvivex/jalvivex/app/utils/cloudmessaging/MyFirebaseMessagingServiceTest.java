/*
 * Feeds data-only RemoteMessages to MyFirebaseMessagingService and inspects what the
 * NotificationManager holds afterwards. It checks the posted text, the intents its content
 * PendingIntent would start, and the channel it names. A separate test checks that a new push
 * token is kept in the preferences.
 */
package com.jalvivex.jalvivex.app.utils.cloudmessaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.jalvivex.jalvivex.app.MainActivity;
import com.jalvivex.jalvivex.app.discover.advanced.ProjectsActivity;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: a push message posts a notification that opens its link through Router. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /**
     * The pairs argument alternates key and value, so it needs an even length. The notification is
     * looked up by the id passed in, which must match the id the service posts under.
     */
    private static Intent[] pushAndOpen(MyFirebaseMessagingService service, int id, String... pairs) {
        Bundle data = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            data.putString(pairs[i], pairs[i + 1]);
        }
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(id);
        assertEquals("Your board has a new pin",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The tests read the last of the saved intents as the screen that is opened.
        return shadowOf(notification.contentIntent).getSavedIntents();
    }

    @Test
    public void aMessageWithADeepLinkOpensItsScreenAndWithoutOneTheMainScreen() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        // Both a deeplink and a url are sent, so the check shows which one decides the target.
        Intent[] opened = pushAndOpen(service, 7, "message", "Your board has a new pin",
                "notificationId", "7", "deeplink", "jalvivex://projects", "url", "https://www.jalvivex.example/sg");
        assertEquals("the deeplink wins over the url", ProjectsActivity.class.getName(),
                opened[opened.length - 1].getComponent().getClassName());

        // With a notificationId of "x", which is not a number, the notification is expected under
        // id 0; with no link, the main screen opens.
        opened = pushAndOpen(service, 0, "message", "Your board has a new pin", "notificationId", "x");
        assertEquals(MainActivity.class.getName(), opened[opened.length - 1].getComponent().getClassName());
    }

    @Test
    public void aDataPushPostsItsNotificationOnAnExistingChannel() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Bundle data = new Bundle();
        data.putString("message", "Your board has a new pin");
        data.putString("notificationId", "3");
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel id alone is not enough: the channel must also be registered with the
        // manager.
        String channelId = shadowOf(manager).getNotification(3).getChannelId();
        assertNotNull("the notification names a channel", channelId);
        assertNotNull("its channel exists", manager.getNotificationChannel(channelId));
    }

    @Test
    public void aNewTokenIsKeptForTheUser() {
        // Before any onNewToken call the stored token is an empty string, not null.
        assertEquals("", JalvivexPreferences.getUserDeviceToken());
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("device-token-1");
        assertEquals("device-token-1", JalvivexPreferences.getUserDeviceToken());
    }
}
