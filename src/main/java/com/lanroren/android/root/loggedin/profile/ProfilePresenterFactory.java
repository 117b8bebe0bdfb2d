/*
 * Wraps ProfileModule.provideProfileController as a Dagger Factory. get() pulls the component,
 * view, full-screen view and interactor from four providers and hands them to the module. The
 * result is a ProfileController, and this class keeps no cache of its own; ProfileComponentFactory
 * wraps it in DoubleCheck so it runs once per component.
 */
package com.lanroren.android.root.loggedin.profile;

import com.lanroren.android.root.loggedin.profile.ProfileBuilder.ProfileComponent;
import com.lanroren.android.root.loggedin.profile.ProfileBuilder.ProfileModule;
import com.lanroren.android.util.views.FullScreenView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfilePresenterFactory implements Factory<ProfileController> {
  private final Provider<ProfileComponent> componentProvider;

  private final Provider<ProfileView> viewProvider;

  private final Provider<FullScreenView> utilViewProvider;

  private final Provider<ProfileInteractor> dependencyProvider;

  public ProfilePresenterFactory(Provider<ProfileComponent> componentProvider,
      Provider<ProfileView> viewProvider, Provider<FullScreenView> utilViewProvider,
      Provider<ProfileInteractor> dependencyProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.utilViewProvider = utilViewProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static ProfilePresenterFactory create(Provider<ProfileComponent> componentProvider,
      Provider<ProfileView> viewProvider, Provider<FullScreenView> utilViewProvider,
      Provider<ProfileInteractor> dependencyProvider) {
    return new ProfilePresenterFactory(componentProvider, viewProvider, utilViewProvider, dependencyProvider);
  }

  /**
   * A null from the module method throws NullPointerException via checkNotNullFromProvides rather
   * than being returned.
   */
  public static ProfileController provideProfilePresenter(ProfileComponent component,
      ProfileView view, FullScreenView utilView, ProfileInteractor dependency) {
    return Preconditions.checkNotNullFromProvides(ProfileModule.provideProfileController(component, view, utilView, dependency));
  }

  @Override
  public ProfileController get() {
    // Every call resolves all four providers and asks the module for a new controller.
    return provideProfilePresenter(componentProvider.get(), viewProvider.get(), utilViewProvider.get(), dependencyProvider.get());
  }
}
