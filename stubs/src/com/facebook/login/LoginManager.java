// Stand-in for the Facebook SDK (com.facebook.android:facebook-core/-login). The served SDK must be
// initialised with the app's Facebook app id, which this app does not hold, before activateApp or
// login (11.x throws at start-up without it; 8.x lacks FeatureManager.Feature.AnrReport), and it
// works through Facebook's servers. Login answers through the activity's
// onActivityResult, as the real login screen does: cancelled, unless a test has set the access
// token that a login grants.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LoginManager {
  public static final int LOGIN_REQUEST_CODE = 64206;
  private static final String EXTRA_ACCESS_TOKEN = "com.facebook.login.access_token";
  private static final String EXTRA_PERMISSIONS = "com.facebook.login.permissions";

  private static final LoginManager instance = new LoginManager();
  private static volatile String testAccessToken;

  /**
   * Held only in memory here; the SDK keeps its current token on AccessToken and stores it across
   * launches.
   */
  private volatile AccessToken currentAccessToken;

  private LoginManager() {
  }

  public static LoginManager getInstance() {
    return instance;
  }

  /** For tests only: the token that a login grants (null: logins are cancelled). */
  public static void setTestAccessToken(String token) {
    testAccessToken = token;
  }

  public AccessToken getCurrentAccessToken() {
    return currentAccessToken;
  }

  public void logOut() {
    currentAccessToken = null;
  }

  public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
    Intent data = new Intent();
    // No permission is checked here; the SDK's login throws FacebookException when a publish
    // permission is asked for.
    data.putExtra(EXTRA_PERMISSIONS, permissions.toArray(new String[0]));
    String token = testAccessToken;
    int resultCode = Activity.RESULT_CANCELED;
    if (token != null) {
      data.putExtra(EXTRA_ACCESS_TOKEN, token);
      resultCode = Activity.RESULT_OK;
    }
    deliverResult(activity, resultCode, data);
  }

  /** As the system does once a started activity finishes: on the main thread, to onActivityResult. */
  private static void deliverResult(Activity activity, int resultCode, Intent data) {
    Method onActivityResult;
    try {
      onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
    } catch (NoSuchMethodException e) {
      throw new FacebookException("Login could not answer", e);
    }
    onActivityResult.setAccessible(true);
    new Handler(Looper.getMainLooper()).post(() -> {
      try {
        onActivityResult.invoke(activity, LOGIN_REQUEST_CODE, resultCode, data);
      } catch (ReflectiveOperationException e) {
        throw new FacebookException("Login could not answer", e);
      }
    });
  }

  public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
    callbackManager.registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
      String token = data == null ? null : data.getStringExtra(EXTRA_ACCESS_TOKEN);
      if (resultCode == Activity.RESULT_OK && token != null) {
        currentAccessToken = new AccessToken(token);
        String[] permissions = data.getStringArrayExtra(EXTRA_PERMISSIONS);
        Set<String> granted = new HashSet<>();
        if (permissions != null) {
          Collections.addAll(granted, permissions);
        }
        // Every permission asked for counts as granted and none as denied; the SDK compares the
        // request with the permissions the token carries.
        callback.onSuccess(new LoginResult(currentAccessToken, granted, new HashSet<>()));
      } else if (resultCode == Activity.RESULT_CANCELED) {
        callback.onCancel();
      } else {
        callback.onError(new FacebookException("Login failed"));
      }
    });
  }
}
