/*
 * Builds the recommendation presenter by passing the component and its interactor to the module's
 * providePresenter. Each get() reads both providers again and returns a new presenter.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation.RecommendationComponent.RecommendationDaggerComponent;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecommendationPresenterFactory implements Factory {
  /**
   * In the component this provider wraps the component itself, so the presenter receives the graph
   * that owns it.
   */
  private final Provider<RecommendationDaggerComponent> componentProvider;

  private final Provider<RecommendationInteractor> interactorProvider;

  public RecommendationPresenterFactory(
      Provider<RecommendationDaggerComponent> componentProvider,
      Provider<RecommendationInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public RecommendationPresenter get() {
    // This is not cached here. The component wraps the factory in DoubleCheck, so get() runs at
    // most once per component.
    return proxyProvidePresenter(componentProvider.get(), interactorProvider.get());
  }

  public static RecommendationPresenterFactory create(
      Provider<RecommendationDaggerComponent> componentProvider,
      Provider<RecommendationInteractor> interactorProvider) {
    // Only stores the two providers. Nothing is read from them until get() is called.
    return new RecommendationPresenterFactory(componentProvider, interactorProvider);
  }

  /**
   * Static, so a presenter can be built from plain values without a factory instance. The module's
   * result goes through Preconditions.checkNotNullFromProvides.
   */
  public static RecommendationPresenter proxyProvidePresenter(RecommendationDaggerComponent component,
                                                              RecommendationInteractor driverOrderInteractor) {
    return Preconditions.checkNotNullFromProvides(RecommendationComponent.RecommendationModule.providePresenter(component, driverOrderInteractor));
  }
}
