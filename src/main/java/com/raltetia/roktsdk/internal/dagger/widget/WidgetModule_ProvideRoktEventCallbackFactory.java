/*
 * Obtains the Rokt.RoktEventCallback from WidgetModule.provideRoktEventCallback(), using a
 * PlacementStateBag resolved on each get().
 */
package com.raltetia.roktsdk.internal.dagger.widget;

import dagger.internal.Factory;

import com.raltetia.roktsdk.Rokt;
import com.raltetia.roktsdk.internal.widget.PlacementStateBag;

import javax.inject.Provider;

public final class WidgetModule_ProvideRoktEventCallbackFactory implements Factory<Rokt.RoktEventCallback> {
  private final WidgetModule module;

  /**
   * In DaggerWidgetComponent this is the same cached bag given to the widget data and placement
   * callback factories.
   */
  private final Provider<PlacementStateBag> placementStateBagProvider;

  public WidgetModule_ProvideRoktEventCallbackFactory(WidgetModule module,
      Provider<PlacementStateBag> placementStateBagProvider) {
    this.module = module;
    this.placementStateBagProvider = placementStateBagProvider;
  }

  @Override
  public Rokt.RoktEventCallback get() {
    return provideRoktEventCallback(module, placementStateBagProvider.get());
  }

  public static WidgetModule_ProvideRoktEventCallbackFactory create(WidgetModule module,
      Provider<PlacementStateBag> placementStateBagProvider) {
    return new WidgetModule_ProvideRoktEventCallbackFactory(module, placementStateBagProvider);
  }

  /**
   * Unlike the sibling factories, no checkNotNullFromProvides wraps this call, so a null callback
   * from the module is returned to the caller as is.
   */
  public static Rokt.RoktEventCallback provideRoktEventCallback(WidgetModule instance,
      PlacementStateBag placementStateBag) {
    return instance.provideRoktEventCallback(placementStateBag);
  }
}
