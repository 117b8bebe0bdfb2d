/*
 * Factory that builds a VenuesRouter from five injected inputs by passing them to
 * VenuesComponent.VenuesProviders.router. Its get returns the router and pulls a value from all
 * five providers on each call, with no caching of its own. The static create method keeps the
 * providers for later, while providePresenter accepts ready instances directly.
 */
package com.lanroren.android.root.loggedin.home.venues;

import com.lanroren.android.root.loggedin.home.HomeView;
import com.lanroren.android.util.views.FullScreenView;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VenuesPresenterFactory implements Factory<VenuesRouter> {
  private final Provider<VenuesComponent.Component> builderProvider;

  private final Provider<VenuesView> viewProvider;

  private final Provider<HomeView> homeViewProvider;

  private final Provider<VenuesInteractor> dependenciesProvider;

  private final Provider<FullScreenView> utilViewProvider;

  public VenuesPresenterFactory(
      Provider<VenuesComponent.Component> builderProvider,
      Provider<VenuesView> viewProvider, Provider<HomeView> homeViewProvider,
      Provider<VenuesInteractor> dependenciesProvider,
      Provider<FullScreenView> utilViewProvider) {
    this.builderProvider = builderProvider;
    this.viewProvider = viewProvider;
    this.homeViewProvider = homeViewProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.utilViewProvider = utilViewProvider;
  }

  @Override
  public VenuesRouter get() {
    // Provider order here must match the router parameter order: component, VenuesView, HomeView,
    // VenuesInteractor, FullScreenView.
    return providePresenter(builderProvider.get(), viewProvider.get(), homeViewProvider.get(), dependenciesProvider.get(), utilViewProvider.get());
  }

  public static VenuesPresenterFactory create(
      Provider<VenuesComponent.Component> builderProvider,
      Provider<VenuesView> viewProvider, Provider<HomeView> homeViewProvider,
      Provider<VenuesInteractor> dependenciesProvider,
      Provider<FullScreenView> utilViewProvider) {
    return new VenuesPresenterFactory(builderProvider, viewProvider, homeViewProvider, dependenciesProvider, utilViewProvider);
  }

  public static VenuesRouter providePresenter(VenuesComponent.Component builder,
      VenuesView view, HomeView homeView, VenuesInteractor dependencies, FullScreenView utilView) {
    // A null router from VenuesComponent.VenuesProviders.router is rejected here with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(VenuesComponent.VenuesProviders.router(builder, view, homeView, dependencies, utilView));
  }
}
