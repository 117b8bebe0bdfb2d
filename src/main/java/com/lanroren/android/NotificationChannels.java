/*
 * Builds a NotificationChannel from an id, name and importance and returns it without registering
 * it with any manager; the class needs API level 26.
 */
package com.lanroren.android;

import android.app.NotificationChannel;

public abstract class NotificationChannels {

    public static NotificationChannel createNotificationChannel(String channelId, CharSequence name, int importance) {
        final NotificationChannel channel = new NotificationChannel(channelId, name, importance);
        return channel;
    }

}
