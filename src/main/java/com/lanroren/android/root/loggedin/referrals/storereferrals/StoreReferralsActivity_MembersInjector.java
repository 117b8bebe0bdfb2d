/*
 * Static helpers that each write one package-visible field of a StoreReferralsInteractor, called
 * in sequence by the component's injectMembers. None of them checks for null; the caller's
 * Preconditions calls handle that.
 */
package com.lanroren.android.root.loggedin.referrals.storereferrals;

import com.brivobex.data.storereferral.StoreReferralRepository;

import config.ConfigStream;
import dagger.MembersInjector;
import scheduler.SchedulerProvider;

public abstract class StoreReferralsActivity_MembersInjector implements MembersInjector<StoreReferralsInteractor> {
  public static void injectAnalytics(StoreReferralsInteractor instance,
      ConfigStream analytics) {
    // The ConfigStream argument lands in configStream, and injectNavigator below stores its
    // SchedulerProvider in schedulerProvider.
    instance.configStream = analytics;
  }

  public static void injectViewModelFactory(StoreReferralsInteractor instance,
      StoreReferralsInteractor.StoreReferralsContractView presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(StoreReferralsInteractor instance,
      SchedulerProvider navigator) {
    instance.schedulerProvider = navigator;
  }

  public static void injectStoreReferralRepository(StoreReferralsInteractor instance,
      StoreReferralRepository storeReferralRepository) {
    instance.storeReferralRepository = storeReferralRepository;
  }
}
