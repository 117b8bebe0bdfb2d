// Stand-in for Airship push (com.urbanairship.android:urbanairship-core and -fcm, not served): the
// activity that a tap on a notification starts. It tells the notification listener that the
// notification was opened and, unless the listener answers that it has handled it, opens the app's
// launcher activity.
package com.urbanairship.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.urbanairship.UAirship;
import java.util.HashMap;
import java.util.Map;

public class NotificationProxyActivity extends Activity {
  static final String EXTRA_PUSH_DATA = "com.urbanairship.push.PUSH_DATA";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle extras = getIntent().getBundleExtra(EXTRA_PUSH_DATA);
    Map<String, String> data = new HashMap<>();
    if (extras != null) {
      for (String key : extras.keySet()) {
        data.put(key, extras.getString(key));
      }
    }
    NotificationListener listener = UAirship.shared().getPushManager().getNotificationListener();
    if (listener == null || !listener.onNotificationOpened(new NotificationInfo(data))) {
      Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
      if (launch != null) {
        startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
      }
    }
    finish();
  }
}
