/*
 * Creates the landing page presenter on demand. get reads the component, the view and the
 * interactor from their providers, in that order, and passes them to the module's
 * providePresenter. The static create builds the factory for the component, and
 * provideLandingPagePresenter lets callers skip the providers. A null from the module causes a
 * NullPointerException.
 */
package com.lanroren.android.root.loggedin.home.landingpage;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LandingPagePresenterFactory implements Factory {
  /**
   * Supplies the component itself, so the presenter built here receives the component that owns
   * it.
   */
  private final Provider<LandingPageBuilder.LandingPageComponent> componentProvider;

  private final Provider<LandingPageView> viewProvider;

  private final Provider<LandingPageInteractor> fragmentProvider;

  public LandingPagePresenterFactory(Provider<LandingPageBuilder.LandingPageComponent> componentProvider,
                                     Provider<LandingPageView> viewProvider,
                                     Provider<LandingPageInteractor> fragmentProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LandingPagePresenter get() {
    // All three providers are read on every get; the component wraps this factory in DoubleCheck,
    // so there get runs only once per component.
    return provideLandingPagePresenter(componentProvider.get(), viewProvider.get(), fragmentProvider.get());
  }

  public static LandingPagePresenter provideLandingPagePresenter(LandingPageBuilder.LandingPageComponent component,
                                                                 LandingPageView view,
                                                                 LandingPageInteractor fragment) {
    return (LandingPagePresenter) Preconditions.checkNotNullFromProvides(LandingPageBuilder.LandingPageModule.providePresenter(component, view, fragment));
  }

  public static LandingPagePresenterFactory create(Provider<LandingPageBuilder.LandingPageComponent> componentProvider,
                                                   Provider<LandingPageView> viewProvider,
                                                   Provider<LandingPageInteractor> fragmentProvider) {
    return new LandingPagePresenterFactory(componentProvider, viewProvider, fragmentProvider);
  }
}
