/*
 * Turns the PlacementStateBag into PlacementViewData through WidgetModule.provideWidgetData(). The
 * bag provider is resolved on each get(), and a null result is rejected with NullPointerException.
 */
package com.raltetia.roktsdk.internal.dagger.widget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltetia.roktsdk.internal.viewdata.PlacementViewData;
import com.raltetia.roktsdk.internal.widget.PlacementStateBag;

import javax.inject.Provider;

public final class WidgetModule_ProvideWidgetDataFactory implements Factory<PlacementViewData> {
  private final WidgetModule module;

  /**
   * The bag is the only input. In DaggerWidgetComponent, the footer data and session id factories
   * build on this factory's output.
   */
  private final Provider<PlacementStateBag> placementStateBagProvider;

  public WidgetModule_ProvideWidgetDataFactory(WidgetModule module,
      Provider<PlacementStateBag> placementStateBagProvider) {
    this.module = module;
    this.placementStateBagProvider = placementStateBagProvider;
  }

  @Override
  public PlacementViewData get() {
    return provideWidgetData(module, placementStateBagProvider.get());
  }

  public static WidgetModule_ProvideWidgetDataFactory create(WidgetModule module,
      Provider<PlacementStateBag> placementStateBagProvider) {
    return new WidgetModule_ProvideWidgetDataFactory(module, placementStateBagProvider);
  }

  /**
   * Static form that runs the same module call and null check without a Provider.
   */
  public static PlacementViewData provideWidgetData(WidgetModule instance,
      PlacementStateBag placementStateBag) {
    return Preconditions.checkNotNullFromProvides(instance.provideWidgetData(placementStateBag));
  }
}
