// Stand-in for the Facebook SDK (com.facebook.android:facebook-core/-login). The served SDK must be
// initialised with the app's Facebook app id, which this app does not hold, before activateApp or
// login (11.x throws at start-up without it; 8.x lacks FeatureManager.Feature.AnrReport), and it
// works through Facebook's servers. It routes
// activity results to the callback registered for their request code.
package com.facebook;

import android.content.Intent;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public interface CallbackManager {
  boolean onActivityResult(int requestCode, int resultCode, Intent data);

  /** Handles the activity results of one request code. */
  interface ResultHandler {
    void onActivityResult(int resultCode, Intent data);
  }

  /**
   * On the interface here; in the SDK, registerCallback and its callback type belong to
   * CallbackManagerImpl, whose callback returns a boolean.
   */
  void registerCallback(int requestCode, ResultHandler handler);

  final class Factory {
    private Factory() {
    }

    public static CallbackManager create() {
      return new CallbackManager() {
        private final Map<Integer, ResultHandler> handlers = new ConcurrentHashMap<>();

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
          ResultHandler handler = handlers.get(requestCode);
          if (handler == null) {
            return false;
          }
          handler.onActivityResult(resultCode, data);
          return true;
        }

        @Override
        public void registerCallback(int requestCode, ResultHandler handler) {
          handlers.put(requestCode, handler);
        }
      };
    }
  }
}
