// Stand-in for Airship push (com.urbanairship.android:urbanairship-core and -fcm, not served): push
// settings, the push token and the notification listener. The token comes from Firebase, which
// has no app here, so it stays null; a message handed in goes to the notification listener as
// posted.
package com.urbanairship.push;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class PushManager {
  private final List<PushTokenListener> pushTokenListeners = new CopyOnWriteArrayList<>();
  private volatile NotificationListener notificationListener;
  private volatile boolean userNotificationsEnabled;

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
    NotificationListener listener = notificationListener;
    if (listener != null && userNotificationsEnabled) {
      listener.onNotificationPosted(new NotificationInfo(data));
    }
  }
}
