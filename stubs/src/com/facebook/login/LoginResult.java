// Stand-in for the Facebook SDK (com.facebook.android:facebook-core/-login). The served SDK must be
// initialised with the app's Facebook app id, which this app does not hold, before activateApp or
// login (11.x throws at start-up without it; 8.x lacks FeatureManager.Feature.AnrReport), and it
// works through Facebook's servers. A successful login.
package com.facebook.login;

import com.facebook.AccessToken;
import java.util.Set;

public class LoginResult {
  private final AccessToken accessToken;
  private final Set<String> recentlyGrantedPermissions;
  private final Set<String> recentlyDeniedPermissions;

  public LoginResult(AccessToken accessToken, Set<String> recentlyGrantedPermissions, Set<String> recentlyDeniedPermissions) {
    this.accessToken = accessToken;
    this.recentlyGrantedPermissions = recentlyGrantedPermissions;
    this.recentlyDeniedPermissions = recentlyDeniedPermissions;
  }

  public AccessToken getAccessToken() {
    return accessToken;
  }

  public Set<String> getRecentlyGrantedPermissions() {
    return recentlyGrantedPermissions;
  }

  public Set<String> getRecentlyDeniedPermissions() {
    return recentlyDeniedPermissions;
  }
}
