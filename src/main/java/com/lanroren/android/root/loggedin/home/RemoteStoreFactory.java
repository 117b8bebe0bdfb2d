/*
 * Supplies the CarouselStateRelay from HomeModule.provideCarouselState and throws if that returns
 * null. It takes no inputs, so create() always returns the single instance kept in InstanceHolder.
 */
package com.lanroren.android.root.loggedin.home;

import carousel.CarouselStateRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteStoreFactory implements Factory<CarouselStateRelay> {
  @Override
  public CarouselStateRelay get() {
    // Each get calls the module again; the home component caches the result so one relay is shared
    // per component.
    return provideRemoteStore();
  }

  public static RemoteStoreFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CarouselStateRelay provideRemoteStore() {
    return Preconditions.checkNotNullFromProvides(HomeScreenBuilder.HomeModule.provideCarouselState());
  }

  private static final class InstanceHolder {
    private static final RemoteStoreFactory INSTANCE = new RemoteStoreFactory();
  }
}
