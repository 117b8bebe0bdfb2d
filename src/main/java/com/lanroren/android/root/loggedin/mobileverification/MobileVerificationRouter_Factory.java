/*
 * Builds a MobileVerificationRouter from three providers by delegating to
 * MobileVerificationBuilder.Module.provideRouter. Each get() pulls the component, view and
 * fragment and makes a new router. MobileVerificationComponent wraps this factory in DoubleCheck,
 * so only one router exists per component.
 */
package com.lanroren.android.root.loggedin.mobileverification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileVerificationRouter_Factory implements Factory<MobileVerificationRouter> {
  private final Provider<MobileVerificationBuilder.Component> componentProvider;

  private final Provider<MobileVerificationView> viewProvider;

  private final Provider<MobileVerificationFragment> fragmentProvider;

  public MobileVerificationRouter_Factory(
      Provider<MobileVerificationBuilder.Component> componentProvider,
      Provider<MobileVerificationView> viewProvider,
      Provider<MobileVerificationFragment> fragmentProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MobileVerificationRouter get() {
    // Reads the arguments in the order component, view, fragment, which matches provideRouter's
    // parameter order.
    return provideRouter(
        componentProvider.get(),
        viewProvider.get(),
        fragmentProvider.get());
  }

  public static MobileVerificationRouter_Factory create(
      Provider<MobileVerificationBuilder.Component> componentProvider,
      Provider<MobileVerificationView> viewProvider,
      Provider<MobileVerificationFragment> fragmentProvider) {
    return new MobileVerificationRouter_Factory(componentProvider, viewProvider, fragmentProvider);
  }

  /**
   * Static, so a caller that already holds the three values can build a router without a factory;
   * throws NullPointerException if the module returns null.
   */
  public static MobileVerificationRouter provideRouter(MobileVerificationBuilder.Component component,
      MobileVerificationView view, MobileVerificationFragment fragment) {
    return Preconditions.checkNotNullFromProvides(
        MobileVerificationBuilder.Module.provideRouter(component, view, fragment));
  }
}
