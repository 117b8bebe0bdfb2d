/*
 * Supplies StaffPickDataRepository objects through Dagger's Factory interface, built from a single
 * StaffPickRemoteSource provider that get resolves on each call.
 */
package com.brivobex.data.staffpicks;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StaffPickDataRepository_Factory implements Factory {
  private final Provider<StaffPickRemoteSource> staffPicksRemoteSourceProvider;

  public StaffPickDataRepository_Factory(
      Provider<StaffPickRemoteSource> staffPicksRemoteSourceProvider) {
    this.staffPicksRemoteSourceProvider = staffPicksRemoteSourceProvider;
  }

  @Override
  public StaffPickDataRepository get() {
    return newInstance(staffPicksRemoteSourceProvider.get());
  }

  public static StaffPickDataRepository_Factory create(
      Provider<StaffPickRemoteSource> staffPicksRemoteSourceProvider) {
    return new StaffPickDataRepository_Factory(staffPicksRemoteSourceProvider);
  }

  /**
   * Builds a repository straight from a ready remote source, bypassing the provider; get also goes
   * through it, so both paths reach the same constructor.
   */
  public static StaffPickDataRepository newInstance(StaffPickRemoteSource remoteSource) {
    return new StaffPickDataRepository(remoteSource);
  }
}
