/*
 * Bridges SortSettingSelectorModule.provideRouter to Dagger's Factory interface. It holds
 * providers for the component, the view and the interactor, and each get() reads all three and
 * asks the module for a router. It caches nothing, so each get() builds a new router unless the
 * caller wraps the factory, as the component does with DoubleCheck.
 */
package com.lanroren.android.root.loggedin.loyalty.sortsettingselector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SortSettingSelectorInteractor_Factory implements Factory<SortSettingSelectorRouter> {
  private final Provider<SortSettingSelectorBuilder.SortSettingSelectorComponent> componentProvider;

  private final Provider<SortSettingSelectorView> viewProvider;

  private final Provider<SortSettingSelectorInteractor> presenterProvider;

  public SortSettingSelectorInteractor_Factory(
      Provider<SortSettingSelectorBuilder.SortSettingSelectorComponent> componentProvider,
      Provider<SortSettingSelectorView> viewProvider,
      Provider<SortSettingSelectorInteractor> presenterProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SortSettingSelectorRouter get() {
    // Providers are read in argument order on every call.
    return provideInteractor(componentProvider.get(), viewProvider.get(), presenterProvider.get());
  }

  public static SortSettingSelectorInteractor_Factory create(
      Provider<SortSettingSelectorBuilder.SortSettingSelectorComponent> componentProvider,
      Provider<SortSettingSelectorView> viewProvider,
      Provider<SortSettingSelectorInteractor> presenterProvider) {
    // Same as the constructor; the providers are stored, not called.
    return new SortSettingSelectorInteractor_Factory(componentProvider, viewProvider, presenterProvider);
  }

  public static SortSettingSelectorRouter provideInteractor(
      SortSettingSelectorBuilder.SortSettingSelectorComponent component, SortSettingSelectorView view,
      SortSettingSelectorInteractor presenter) {
    // A null router from the module fails here with NullPointerException instead of reaching
    // callers.
    return Preconditions.checkNotNull(SortSettingSelectorBuilder.SortSettingSelectorModule.provideRouter(component, view, presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
