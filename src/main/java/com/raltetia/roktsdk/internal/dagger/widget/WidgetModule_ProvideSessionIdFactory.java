/*
 * Reads the session id from PlacementViewData through WidgetModule.provideSessionId(). The
 * placement data provider is resolved on each get(), and a null id throws NullPointerException.
 */
package com.raltetia.roktsdk.internal.dagger.widget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltetia.roktsdk.internal.viewdata.PlacementViewData;

import javax.inject.Provider;

public final class WidgetModule_ProvideSessionIdFactory implements Factory<String> {
  private final WidgetModule module;

  /**
   * In DaggerWidgetComponent this is the cached widget data, whose own chain starts at the
   * PlacementStateBag.
   */
  private final Provider<PlacementViewData> placementViewDataProvider;

  public WidgetModule_ProvideSessionIdFactory(WidgetModule module,
      Provider<PlacementViewData> placementViewDataProvider) {
    this.module = module;
    this.placementViewDataProvider = placementViewDataProvider;
  }

  @Override
  public String get() {
    return provideSessionId(module, placementViewDataProvider.get());
  }

  public static WidgetModule_ProvideSessionIdFactory create(WidgetModule module,
      Provider<PlacementViewData> placementViewDataProvider) {
    return new WidgetModule_ProvideSessionIdFactory(module, placementViewDataProvider);
  }

  /**
   * Static form for callers that already hold the placement data; the same null check applies.
   */
  public static String provideSessionId(WidgetModule instance,
      PlacementViewData placementViewData) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionId(placementViewData));
  }
}
