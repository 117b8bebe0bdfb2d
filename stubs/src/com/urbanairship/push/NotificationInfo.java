// Stand-in for Airship push (com.urbanairship.android:urbanairship-core and -fcm, not served): a
// notification's push data.
package com.urbanairship.push;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class NotificationInfo {
  private final Map<String, String> data;

  public NotificationInfo(Map<String, String> data) {
    this.data = Collections.unmodifiableMap(new HashMap<>(data));
  }

  public Map<String, String> getData() {
    return data;
  }
}
