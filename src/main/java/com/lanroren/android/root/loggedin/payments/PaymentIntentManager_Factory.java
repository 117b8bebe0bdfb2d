/*
 * Builds a PaymentIntentManager from four providers: the payments API, a Context, an
 * AppCompatActivity and the events service. get() fetches all four and passes them to
 * PaymentsBuilder.PaymentsModule.providePaymentIntentManager, and a null result raises
 * NullPointerException. PaymentsComponent wraps this factory in DoubleCheck, so the fragment and
 * the remote payments source share one manager.
 */
package com.lanroren.android.root.loggedin.payments;

import android.content.Context;

import com.brivobex.remote.payments.PaymentIntentManager;
import com.brivobex.remote.payments.PaymentsApi;

import events.AndroidEventsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import androidx.appcompat.app.AppCompatActivity;

public final class PaymentIntentManager_Factory implements Factory<PaymentIntentManager> {
  private final Provider<PaymentsApi> apiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<AndroidEventsService> eventsServiceProvider;

  public PaymentIntentManager_Factory(Provider<PaymentsApi> apiProvider,
      Provider<Context> contextProvider, Provider<AppCompatActivity> activityProvider,
      Provider<AndroidEventsService> eventsServiceProvider) {
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.eventsServiceProvider = eventsServiceProvider;
  }

  @Override
  public PaymentIntentManager get() {
    // Reads the providers in parameter order on every call, so uncached providers such as the
    // context and activity adapters are asked again for each new manager.
    return providePaymentIntentManager(apiProvider.get(), contextProvider.get(),
        activityProvider.get(), eventsServiceProvider.get());
  }

  public static PaymentIntentManager_Factory create(Provider<PaymentsApi> apiProvider,
      Provider<Context> contextProvider, Provider<AppCompatActivity> activityProvider,
      Provider<AndroidEventsService> eventsServiceProvider) {
    return new PaymentIntentManager_Factory(apiProvider, contextProvider, activityProvider,
        eventsServiceProvider);
  }

  /**
   * Static, so a caller that already holds the four values can build a manager without a factory
   * instance.
   */
  public static PaymentIntentManager providePaymentIntentManager(PaymentsApi api, Context context,
      AppCompatActivity activity, AndroidEventsService eventsService) {
    return Preconditions.checkNotNullFromProvides(
        PaymentsBuilder.PaymentsModule.providePaymentIntentManager(api, context, activity,
            eventsService));
  }
}
