/*
 * Bridges VenueLoyaltyBuilder.Module.provideRouter to Dagger's Factory interface. It holds
 * providers for the component, view, presenter and full-screen view, and each get() reads all four
 * and asks the module for a router. It keeps no result, so each get() yields a new router unless
 * the caller memoizes it, as the venue loyalty component does with DoubleCheck.
 */
package com.lanroren.android.root.loggedin.loyalty.venueloyalty;

import com.lanroren.android.util.views.FullScreenView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VenueLoyaltyInteractor_Factory implements Factory<VenueLoyaltyRouter> {
  private final Provider<VenueLoyaltyBuilder.VenueLoyaltyComponent> componentProvider;

  private final Provider<VenueLoyaltyView> viewProvider;

  private final Provider<VenueLoyaltyPresenter> presenterProvider;

  private final Provider<FullScreenView> fullScreenViewProvider;

  public VenueLoyaltyInteractor_Factory(
      Provider<VenueLoyaltyBuilder.VenueLoyaltyComponent> componentProvider,
      Provider<VenueLoyaltyView> viewProvider, Provider<VenueLoyaltyPresenter> presenterProvider,
      Provider<FullScreenView> fullScreenViewProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.presenterProvider = presenterProvider;
    this.fullScreenViewProvider = fullScreenViewProvider;
  }

  @Override
  public VenueLoyaltyRouter get() {
    // The four providers are read in argument order on each call; in the component, the
    // full-screen view provider queries the dependencies at this moment.
    return provideInteractor(componentProvider.get(), viewProvider.get(), presenterProvider.get(), fullScreenViewProvider.get());
  }

  public static VenueLoyaltyInteractor_Factory create(
      Provider<VenueLoyaltyBuilder.VenueLoyaltyComponent> componentProvider,
      Provider<VenueLoyaltyView> viewProvider, Provider<VenueLoyaltyPresenter> presenterProvider,
      Provider<FullScreenView> fullScreenViewProvider) {
    // Stores the providers without calling any of them.
    return new VenueLoyaltyInteractor_Factory(componentProvider, viewProvider, presenterProvider, fullScreenViewProvider);
  }

  public static VenueLoyaltyRouter provideInteractor(
      VenueLoyaltyBuilder.VenueLoyaltyComponent component, VenueLoyaltyView view,
      VenueLoyaltyPresenter presenter, FullScreenView fullScreenView) {
    // A null router from the module throws NullPointerException here.
    return Preconditions.checkNotNull(VenueLoyaltyBuilder.Module.provideRouter(component, view, presenter, fullScreenView), "Cannot return null from a non-@Nullable @Provides method");
  }
}
