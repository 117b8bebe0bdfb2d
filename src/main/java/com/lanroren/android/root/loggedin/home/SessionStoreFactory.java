/*
 * Supplies the ViewStateHolder from HomeModule.provideState and throws if that returns null. It
 * takes no inputs, so create() always returns the one instance held in InstanceHolder.
 */
package com.lanroren.android.root.loggedin.home;

import app.state2.ViewStateHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionStoreFactory implements Factory<ViewStateHolder> {
  @Override
  public ViewStateHolder get() {
    // Each get calls the module again; the home component caches the holder so the interactor and
    // child screens share one.
    return provideSessionStore();
  }

  public static SessionStoreFactory create() {
    return SessionStoreFactory.InstanceHolder.INSTANCE;
  }

  public static ViewStateHolder provideSessionStore() {
    return Preconditions.checkNotNullFromProvides(HomeScreenBuilder.HomeModule.provideState());
  }

  private static final class InstanceHolder {
    private static final SessionStoreFactory INSTANCE = new SessionStoreFactory();
  }
}
