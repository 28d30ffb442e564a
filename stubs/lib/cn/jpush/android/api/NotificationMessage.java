package cn.jpush.android.api;

/**
 * Stand-in for the JPush Android client's notification (not served by any registry here):
 * notificationExtras is the JSON of the extras sent with the push.
 */
public class NotificationMessage {
    public String notificationExtras;
}
