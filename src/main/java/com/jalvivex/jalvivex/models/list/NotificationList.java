package com.jalvivex.jalvivex.models.list;

import com.google.gson.annotations.SerializedName;
import com.jalvivex.jalvivex.models.Notification;

/**
 * A convenience class containing a list of {@link com.jalvivex.jalvivex.models.Notification}s.
 */
public class NotificationList extends List<Notification> {

    /**
     * Boxed so an absent count can be told apart from zero.
     */
    @SerializedName("unreadCount")
    private Integer unreadCount;

    /**
     * Gets the number of notifications that are unread.
     *
     * @return the number of notifications that are unread. Returns 0 if it is unable to determine
     *         the number of unread notifications.
     */
    public int getUnreadCount() {
        // A missing count is reported as zero unread.
        if (unreadCount == null) {
            return 0;
        }
        return unreadCount;
    }
}
