/*
 * Receives Firebase Cloud Messaging data messages and tokens. Messages the Intercom push client
 * recognises go to it; other data messages become a local notification whose tap opens a deep
 * link, a URL or MainActivity, above MainActivity's declared parent activities. New tokens go to
 * Intercom and into the app preferences.
 */
package com.jalvivex.jalvivex.app.utils.cloudmessaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NavUtils;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.MainActivity;
import com.jalvivex.jalvivex.app.shared.Router;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;

import io.intercom.android.sdk.push.IntercomPushClient;

import java.util.ArrayList;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Used both by the builder and by the channel created on Android O and later, so the two must
     * match.
     */
    private static final String CHANNEL_ID = "default_channel";

    private final IntercomPushClient intercomPushClient = new IntercomPushClient();

    /**
     * create and show a simple notification containing the received FCM message.
     */
    private void sendNotification(String messageBody, int notificationId, String url, String deeplink) {
        int intentFlag = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        notificationBuilder.setSmallIcon(R.drawable.ic_notification);
        notificationBuilder.setContentTitle("Nestcraft");
        notificationBuilder.setContentText(messageBody);
        notificationBuilder.setAutoCancel(true);
        // The default stream, with notification-sound audio attributes.
        notificationBuilder.setSound(defaultSoundUri);

        // A non-empty deeplink wins over url; with neither, the tap opens MainActivity.
        Intent intent = new Intent(this, MainActivity.class);
        if (deeplink != null && !deeplink.isEmpty()) {
            intent = Router.createIntent(this, deeplink, intentFlag, true);
        } else if (url != null && !url.isEmpty()) {
            intent = Router.createIntent(this, url, intentFlag, true);
        }

        // Build the back stack: parents of MainActivity first, then the target intent.
        ArrayList<Intent> intentList = new ArrayList<>();
        ComponentName parentComponent = new ComponentName(this, MainActivity.class);
        // Fixed at 0, so each parent found goes in front of the one before it: for a chain
        // MainActivity to A to B the list becomes [B, A], outermost ancestor first.
        int insertIndex = intentList.size();
        try {
            for (Intent parentIntent = NavUtils.getParentActivityIntent(this, parentComponent);
                    parentIntent != null;
                    parentIntent = NavUtils.getParentActivityIntent(this, parentIntent.getComponent())) {
                intentList.add(insertIndex, parentIntent);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            // A declared parent that can't be resolved aborts the notification with an unchecked
            // exception.
            throw new IllegalArgumentException(e);
        }
        intentList.add(intent);
        if (intentList.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
        }
        // The first intent starts the task, so only its copy gets flags that clear any existing
        // task and place it over the home screen; the rest stack on it in order.
        Intent[] intents = intentList.toArray(new Intent[0]);
        intents[0] = new Intent(intents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        // FLAG_UPDATE_CURRENT lets a later notification with matching intents update the extras of
        // the existing PendingIntent, and FLAG_IMMUTABLE keeps receivers from changing them.
        notificationBuilder.setContentIntent(PendingIntent.getActivities(this, 0, intents,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE, null));

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating an existing channel id adds no second channel, so this runs for every
            // notification.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }

        // A notification with the same id replaces the earlier one, and every message without a
        // usable notificationId shares id 0.
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from FCM.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

            Map<String, String> data = remoteMessage.getData();

            if (intercomPushClient.isIntercomPush(data)) {
                // Intercom pushes are handed over whole; no local notification is built for them.
                intercomPushClient.handlePush(getApplication(), data);
            } else {
                String message = remoteMessage.getData().get("message");
                int notificationId;
                try {
                    // A missing value gives 0; a non-numeric or out-of-range value such as "abc"
                    // or "9999999999" throws and also gives 0, while "42" gives 42.
                    notificationId = remoteMessage.getData().get("notificationId") != null ? Integer.parseInt(remoteMessage.getData().get("notificationId")) : 0;
                } catch( NumberFormatException nfe ) {
                    notificationId = 0;
                }
                String url = remoteMessage.getData().get("url");
                String deeplink = remoteMessage.getData().get("deeplink");

                sendNotification(message, notificationId, url, deeplink);
            }
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            // A notification payload is only logged; only data payloads lead to a notification
            // from this method.
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);

        // Send token to Intercom cloud.
        intercomPushClient.sendTokenToIntercom(getApplication(), token);

        // Keep the token in the preferences.
        JalvivexPreferences.setUserDeviceToken(token);
    }
}
