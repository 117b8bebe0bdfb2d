/*
 * Makes StaffPickRemoteSourceImpl objects for Dagger; get() pulls a StaffPicksApi from the stored
 * provider and passes it to newInstance, so the api is resolved lazily at each request.
 */
package com.brivobex.remote.staffpicks;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StaffPickRemoteSourceImpl_Factory implements Factory<StaffPickRemoteSourceImpl> {
  private final Provider<StaffPicksApi> staffPickApiProvider;

  public StaffPickRemoteSourceImpl_Factory(Provider<StaffPicksApi> staffPickApiProvider) {
    this.staffPickApiProvider = staffPickApiProvider;
  }

  @Override
  public StaffPickRemoteSourceImpl get() {
    return newInstance(staffPickApiProvider.get());
  }

  public static StaffPickRemoteSourceImpl_Factory create(
      Provider<StaffPicksApi> staffPickApiProvider) {
    return new StaffPickRemoteSourceImpl_Factory(staffPickApiProvider);
  }

  /**
   * Builds the source straight from an existing StaffPicksApi, skipping the provider.
   */
  public static StaffPickRemoteSourceImpl newInstance(StaffPicksApi staffPickApi) {
    return new StaffPickRemoteSourceImpl(staffPickApi);
  }
}
