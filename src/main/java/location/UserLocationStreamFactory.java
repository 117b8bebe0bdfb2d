/*
 * A Dagger factory that builds a new HistoryHelpComponentProvider on every get(), resolving the
 * interceptor and the activity only at that moment. It caches nothing, so a single shared instance
 * depends on the scope that wraps this factory.
 */
package location;

import android.app.Activity;

import com.brivobex.data.location.UserLocationStream;
import com.brivobex.remote.LocationInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates the user's location stream from the location interceptor and the activity.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserLocationStreamFactory implements Factory<UserLocationStream> {
  private final Provider<LocationInterceptor> locationInterceptorProvider;

  private final Provider<? extends Activity> activityProvider;

  public UserLocationStreamFactory(Provider<LocationInterceptor> locationInterceptorProvider,
      Provider<? extends Activity> activityProvider) {
    this.locationInterceptorProvider = locationInterceptorProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public UserLocationStream get() {
    // Each call makes a new stream, with its own relay and its own listener registration.
    return new HistoryHelpComponentProvider(locationInterceptorProvider.get(), activityProvider.get());
  }

  // Takes raw Provider types, which is why the class suppresses unchecked and rawtypes warnings.
  public static UserLocationStreamFactory create(Provider locationInterceptorProvider,
      Provider activityProvider) {
    return new UserLocationStreamFactory(locationInterceptorProvider, activityProvider);
  }
}
