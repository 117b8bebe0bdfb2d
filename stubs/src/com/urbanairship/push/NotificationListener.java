// Stand-in for Airship push (com.urbanairship.android:urbanairship-core and -fcm, not served): told
// what happens to the app's notifications.
package com.urbanairship.push;

public interface NotificationListener {
  void onNotificationPosted(NotificationInfo notificationInfo);

  boolean onNotificationOpened(NotificationInfo notificationInfo);

  boolean onNotificationForegroundAction(NotificationInfo notificationInfo, NotificationActionButtonInfo actionButtonInfo);

  void onNotificationBackgroundAction(NotificationInfo notificationInfo, NotificationActionButtonInfo actionButtonInfo);

  void onNotificationDismissed(NotificationInfo notificationInfo);
}
