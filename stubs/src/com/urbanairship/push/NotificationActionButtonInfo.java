// Stand-in for Airship push (com.urbanairship.android:urbanairship-core and -fcm, not served): the
// button of a notification that was tapped.
package com.urbanairship.push;

public class NotificationActionButtonInfo {
  private final String buttonId;
  private final boolean isForeground;

  public NotificationActionButtonInfo(String buttonId, boolean isForeground) {
    this.buttonId = buttonId;
    this.isForeground = isForeground;
  }

  public String getButtonId() {
    return buttonId;
  }

  public boolean isForeground() {
    return isForeground;
  }
}
