// Stand-in for Airship push (com.urbanairship.android:urbanairship-core and -fcm, not served): the
// device's channel. Its id comes from Airship's servers, so here it stays null and the listeners
// are kept but never called.
package com.urbanairship.channel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AirshipChannel {
  private final List<AirshipChannelListener> listeners = new CopyOnWriteArrayList<>();

  public void addChannelListener(AirshipChannelListener listener) {
    listeners.add(listener);
  }

  public void removeChannelListener(AirshipChannelListener listener) {
    listeners.remove(listener);
  }

  public String getId() {
    return null;
  }
}
