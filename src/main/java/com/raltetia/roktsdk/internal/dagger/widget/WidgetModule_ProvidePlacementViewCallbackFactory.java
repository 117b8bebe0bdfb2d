/*
 * Obtains the PlacementViewCallBack from WidgetModule.providePlacementViewCallback(), using a
 * PlacementStateBag resolved on each get(). If the module returns a null callback,
 * checkNotNullFromProvides throws NullPointerException.
 */
package com.raltetia.roktsdk.internal.dagger.widget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltetia.roktsdk.internal.requestutils.PlacementViewCallBack;
import com.raltetia.roktsdk.internal.widget.PlacementStateBag;

import javax.inject.Provider;

public final class WidgetModule_ProvidePlacementViewCallbackFactory implements Factory<PlacementViewCallBack> {
  private final WidgetModule module;

  /**
   * In DaggerWidgetComponent this bag is shared with the widget data and event callback factories,
   * so all three see one bag.
   */
  private final Provider<PlacementStateBag> placementStateBagProvider;

  public WidgetModule_ProvidePlacementViewCallbackFactory(WidgetModule module,
      Provider<PlacementStateBag> placementStateBagProvider) {
    this.module = module;
    this.placementStateBagProvider = placementStateBagProvider;
  }

  @Override
  public PlacementViewCallBack get() {
    return providePlacementViewCallback(module, placementStateBagProvider.get());
  }

  public static WidgetModule_ProvidePlacementViewCallbackFactory create(WidgetModule module,
      Provider<PlacementStateBag> placementStateBagProvider) {
    return new WidgetModule_ProvidePlacementViewCallbackFactory(module, placementStateBagProvider);
  }

  /**
   * Can be called directly with a bag in hand; the null check applies either way.
   */
  public static PlacementViewCallBack providePlacementViewCallback(WidgetModule instance,
      PlacementStateBag placementStateBag) {
    return Preconditions.checkNotNullFromProvides(instance.providePlacementViewCallback(placementStateBag));
  }
}
