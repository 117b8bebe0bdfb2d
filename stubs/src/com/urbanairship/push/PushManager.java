// Stand-in for Airship push (com.urbanairship.android:urbanairship-core and -fcm, not served): push
// settings, the push token and the notification listener. The token comes from Firebase, which
// has no app here, so it stays null; a message handed in is shown as a notification (its "title"
// and "message", on the channel and icon of the config options) and goes to the notification
// listener as posted; a tap on it goes to the listener as opened (NotificationProxyActivity).
package com.urbanairship.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.urbanairship.AirshipConfigOptions;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class PushManager {
  private final List<PushTokenListener> pushTokenListeners = new CopyOnWriteArrayList<>();
  private volatile NotificationListener notificationListener;
  private volatile boolean userNotificationsEnabled;
  private final Context context;
  private final AirshipConfigOptions configOptions;
  private int nextNotificationId = 1;

  public PushManager(Context context, AirshipConfigOptions configOptions) {
    this.context = context;
    this.configOptions = configOptions;
  }

  public void setUserNotificationsEnabled(boolean enabled) {
    userNotificationsEnabled = enabled;
  }

  public boolean getUserNotificationsEnabled() {
    return userNotificationsEnabled;
  }

  public void setNotificationListener(NotificationListener listener) {
    notificationListener = listener;
  }

  public NotificationListener getNotificationListener() {
    return notificationListener;
  }

  public void addPushTokenListener(PushTokenListener listener) {
    pushTokenListeners.add(listener);
  }

  public String getPushToken() {
    return null;
  }

  void onPushReceived(Map<String, String> data) {
    if (!userNotificationsEnabled) {
      return;
    }
    int id = nextNotificationId++;
    Bundle extras = new Bundle();
    data.forEach(extras::putString);
    Intent open = new Intent(context, NotificationProxyActivity.class)
        .putExtra(NotificationProxyActivity.EXTRA_PUSH_DATA, extras)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    Notification notification = new Notification.Builder(context, configOptions.notificationChannel)
        .setSmallIcon(configOptions.notificationIcon)
        .setColor(configOptions.notificationAccentColor)
        .setContentTitle(data.get("title"))
        .setContentText(data.get("message"))
        .setAutoCancel(true)
        .setContentIntent(PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_IMMUTABLE))
        .build();
    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    manager.notify(id, notification);
    NotificationListener listener = notificationListener;
    if (listener != null) {
      listener.onNotificationPosted(new NotificationInfo(data));
    }
  }
}
