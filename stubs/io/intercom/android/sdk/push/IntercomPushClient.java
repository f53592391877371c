// Stand-in for io.intercom.android.sdk.push.IntercomPushClient (intercom-sdk 14.x). Intercom marks
// its own pushes with "receiver": "intercom_sdk" in the data payload. Nothing is shown or sent: the
// pushes handed over and the last device token are kept for callers and tests to read back.
package io.intercom.android.sdk.push;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntercomPushClient {

    private static final List<Map<String, String>> handledPushes = new ArrayList<>();
    private static String sentToken;

    public boolean isIntercomPush(Map<String, String> data) {
        return data != null && "intercom_sdk".equals(data.get("receiver"));
    }

    public void handlePush(Application application, Map<String, String> data) {
        synchronized (IntercomPushClient.class) {
            handledPushes.add(Collections.unmodifiableMap(new HashMap<>(data)));
        }
    }

    public void sendTokenToIntercom(Application application, String token) {
        synchronized (IntercomPushClient.class) {
            sentToken = token;
        }
    }

    public static synchronized List<Map<String, String>> getHandledPushes() {
        return Collections.unmodifiableList(new ArrayList<>(handledPushes));
    }

    public static synchronized String getSentToken() {
        return sentToken;
    }
}
