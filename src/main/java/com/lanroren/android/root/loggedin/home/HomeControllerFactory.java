/*
 * Builds the HomeRouter from four providers: the home component, the view, the interactor and the
 * full-screen view. get() resolves all four at call time and passes them to the static
 * provideHomeController, which calls HomeModule.provideHomePresenter and throws if that returns
 * null. The home component wraps this factory in a cache, so the router is built once per
 * component.
 */
package com.lanroren.android.root.loggedin.home;

import com.lanroren.android.util.views.FullScreenView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeControllerFactory implements Factory<HomeRouter> {
  private final Provider<HomeScreenBuilder.HomeComponent> homeProvider;

  private final Provider<HomeView> viewProvider;

  private final Provider<HomeInteractor> workflowProvider;

  private final Provider<FullScreenView> resourceProvider;

  public HomeControllerFactory(Provider<HomeScreenBuilder.HomeComponent> homeProvider,
      Provider<HomeView> viewProvider, Provider<HomeInteractor> workflowProvider,
      Provider<FullScreenView> resourceProvider) {
    this.homeProvider = homeProvider;
    this.viewProvider = viewProvider;
    this.workflowProvider = workflowProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public HomeRouter get() {
    // All four providers are read on every get; this factory keeps no result of its own.
    return provideHomeController(homeProvider.get(), viewProvider.get(), workflowProvider.get(), resourceProvider.get());
  }

  public static HomeControllerFactory create(
      Provider<HomeScreenBuilder.HomeComponent> homeProvider, Provider<HomeView> viewProvider,
      Provider<HomeInteractor> workflowProvider, Provider<FullScreenView> resourceProvider) {
    return new HomeControllerFactory(homeProvider, viewProvider, workflowProvider, resourceProvider);
  }

  public static HomeRouter provideHomeController(HomeScreenBuilder.HomeComponent home,
      HomeView view, HomeInteractor workflow, FullScreenView resource) {
    // Being static, this method lets a caller that already holds the four values build a router
    // without a factory instance.
    return Preconditions.checkNotNullFromProvides(HomeScreenBuilder.HomeModule.provideHomePresenter(home, view, workflow, resource));
  }
}
