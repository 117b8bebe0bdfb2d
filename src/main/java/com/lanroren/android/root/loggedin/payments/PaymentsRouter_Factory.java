/*
 * Builds a PaymentsRouter by fetching the component, view and fragment from providers and passing
 * them to PaymentsBuilder.PaymentsModule.provideRouter. Every get makes a new router, and
 * PaymentsComponent caches it with DoubleCheck.
 */
package com.lanroren.android.root.loggedin.payments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsRouter_Factory implements Factory<PaymentsRouter> {
  private final Provider<PaymentsBuilder.Component> componentProvider;

  private final Provider<PaymentsView> viewProvider;

  private final Provider<PaymentsFragment> fragmentProvider;

  public PaymentsRouter_Factory(Provider<PaymentsBuilder.Component> componentProvider,
      Provider<PaymentsView> viewProvider, Provider<PaymentsFragment> fragmentProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PaymentsRouter get() {
    return provideRouter(
        componentProvider.get(),
        viewProvider.get(),
        fragmentProvider.get());
  }

  public static PaymentsRouter_Factory create(
      Provider<PaymentsBuilder.Component> componentProvider,
      Provider<PaymentsView> viewProvider, Provider<PaymentsFragment> fragmentProvider) {
    return new PaymentsRouter_Factory(componentProvider, viewProvider, fragmentProvider);
  }

  public static PaymentsRouter provideRouter(PaymentsBuilder.Component component, PaymentsView view,
      PaymentsFragment fragment) {
    // A null router from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        PaymentsBuilder.PaymentsModule.provideRouter(component, view, fragment));
  }
}
