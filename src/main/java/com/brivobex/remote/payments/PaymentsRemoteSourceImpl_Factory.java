/*
 * Wires PaymentsRemoteSourceImpl for Dagger from six providers: a PaymentsApi, a FatZebraApi, a
 * PaymentIntentManager, a PushTokenProvider and two FatZebraCredentials. The constructor and
 * create only store the providers; get() reads each one and forwards the values to newInstance,
 * which calls the PaymentsRemoteSourceImpl constructor in the same order.
 */
package com.brivobex.remote.payments;

import dagger.internal.Factory;

import com.brivobex.remote.PushTokenProvider;

import javax.inject.Provider;

public final class PaymentsRemoteSourceImpl_Factory implements Factory<PaymentsRemoteSourceImpl> {
  private final Provider<PaymentsApi> paymentsApiProvider;

  private final Provider<FatZebraApi> fatZebraApiProvider;

  private final Provider<PaymentIntentManager> paymentIntentManagerProvider;

  private final Provider<PushTokenProvider> pushTokenProvider;

  /**
   * Two providers share the FatZebraCredentials type, so only their position tells them apart;
   * this one is always passed as the fifth argument.
   */
  private final Provider<FatZebraCredentials> fatZebraCredentialsProvider;

  /**
   * Passed as the sixth argument, fdiFatZebraCredentials; swapping it with the field above still
   * compiles but hands each credential set to the wrong parameter.
   */
  private final Provider<FatZebraCredentials> fdiFatZebraCredentialsProvider;

  public PaymentsRemoteSourceImpl_Factory(Provider<PaymentsApi> paymentsApiProvider,
      Provider<FatZebraApi> fatZebraApiProvider,
      Provider<PaymentIntentManager> paymentIntentManagerProvider,
      Provider<PushTokenProvider> pushTokenProvider,
      Provider<FatZebraCredentials> fatZebraCredentialsProvider,
      Provider<FatZebraCredentials> fdiFatZebraCredentialsProvider) {
    this.paymentsApiProvider = paymentsApiProvider;
    this.fatZebraApiProvider = fatZebraApiProvider;
    this.paymentIntentManagerProvider = paymentIntentManagerProvider;
    this.pushTokenProvider = pushTokenProvider;
    this.fatZebraCredentialsProvider = fatZebraCredentialsProvider;
    this.fdiFatZebraCredentialsProvider = fdiFatZebraCredentialsProvider;
  }

  @Override
  public PaymentsRemoteSourceImpl get() {
    // Every call returns a new PaymentsRemoteSourceImpl, and whether the six dependencies are
    // shared between calls depends on the providers; a null provider throws here.
    return newInstance(paymentsApiProvider.get(), fatZebraApiProvider.get(), paymentIntentManagerProvider.get(), pushTokenProvider.get(), fatZebraCredentialsProvider.get(), fdiFatZebraCredentialsProvider.get());
  }

  public static PaymentsRemoteSourceImpl_Factory create(Provider<PaymentsApi> paymentsApiProvider,
      Provider<FatZebraApi> fatZebraApiProvider,
      Provider<PaymentIntentManager> paymentIntentManagerProvider,
      Provider<PushTokenProvider> pushTokenProvider,
      Provider<FatZebraCredentials> fatZebraCredentialsProvider,
      Provider<FatZebraCredentials> fdiFatZebraCredentialsProvider) {
    return new PaymentsRemoteSourceImpl_Factory(paymentsApiProvider, fatZebraApiProvider, paymentIntentManagerProvider, pushTokenProvider, fatZebraCredentialsProvider, fdiFatZebraCredentialsProvider);
  }

  public static PaymentsRemoteSourceImpl newInstance(PaymentsApi paymentsApi,
      FatZebraApi fatZebraApi, PaymentIntentManager paymentIntentManager,
      PushTokenProvider pushTokenProvider, FatZebraCredentials fatZebraCredentials,
      FatZebraCredentials fdiFatZebraCredentials) {
    return new PaymentsRemoteSourceImpl(paymentsApi, fatZebraApi, paymentIntentManager, pushTokenProvider, fatZebraCredentials, fdiFatZebraCredentials);
  }
}
