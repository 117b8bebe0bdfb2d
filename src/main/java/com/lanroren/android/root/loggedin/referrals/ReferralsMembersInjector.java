/*
 * Static setters that assign the referrals interactor's injectable fields directly, with no checks
 * of their own; the referrals component calls them from injectInitial after null-checking parent
 * values.
 */
package com.lanroren.android.root.loggedin.referrals;

import config.ConfigStream;

import dagger.MembersInjector;

import events.AndroidEventsService;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class ReferralsMembersInjector implements MembersInjector<ReferralsInteractor> {
  public static void injectAndroidEventsService(ReferralsInteractor instance,
      AndroidEventsService androidEventsService) {
    instance.androidEventsService = androidEventsService;
  }

  public static void injectConfigStream(ReferralsInteractor instance, ConfigStream configStream) {
    instance.configStream = configStream;
  }

  public static void injectListener(ReferralsInteractor instance,
      ReferralsInteractor.ReferralsInteractorListener listener) {
    instance.listener = listener;
  }

  // Sets this class's own presenter field; the base Interactor's presenter is set separately with
  // the same view.
  public static void injectPresenter(ReferralsInteractor instance, ReferralsInteractor.ReferralsPresenter presenter) {
    instance.presenter = presenter;
  }
}
