/*
 * Turns an ApiClient provider into a FatZebraApi by calling
 * PaymentsBuilder.PaymentsModule.provideFatZebraApi and throws NullPointerException if the module
 * returns null. Each get() asks the provider for a client and builds a new API object, which
 * PaymentsComponent caches with DoubleCheck.
 */
package com.lanroren.android.root.loggedin.payments;

import com.brivobex.remote.ApiClient;
import com.brivobex.remote.payments.FatZebraApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FatZebraApi_Factory implements Factory<FatZebraApi> {
  private final Provider<ApiClient> clientProvider;

  public FatZebraApi_Factory(Provider<ApiClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public FatZebraApi get() {
    return provideFatZebraApi(clientProvider.get());
  }

  public static FatZebraApi_Factory create(Provider<ApiClient> clientProvider) {
    return new FatZebraApi_Factory(clientProvider);
  }

  public static FatZebraApi provideFatZebraApi(ApiClient client) {
    return Preconditions.checkNotNullFromProvides(PaymentsBuilder.PaymentsModule.provideFatZebraApi(client));
  }
}
