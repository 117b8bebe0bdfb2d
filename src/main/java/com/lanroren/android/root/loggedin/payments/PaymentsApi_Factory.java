/*
 * Turns an ApiClient provider into a PaymentsApi by calling
 * PaymentsBuilder.PaymentsModule.providePaymentsApi and throws NullPointerException if the module
 * returns null. Each get() builds a new API object, which PaymentsComponent caches with
 * DoubleCheck.
 */
package com.lanroren.android.root.loggedin.payments;

import com.brivobex.remote.ApiClient;
import com.brivobex.remote.payments.PaymentsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsApi_Factory implements Factory<PaymentsApi> {
  private final Provider<ApiClient> clientProvider;

  public PaymentsApi_Factory(Provider<ApiClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public PaymentsApi get() {
    return providePaymentsApi(clientProvider.get());
  }

  public static PaymentsApi_Factory create(Provider<ApiClient> clientProvider) {
    return new PaymentsApi_Factory(clientProvider);
  }

  public static PaymentsApi providePaymentsApi(ApiClient client) {
    return Preconditions.checkNotNullFromProvides(PaymentsBuilder.PaymentsModule.providePaymentsApi(client));
  }
}
