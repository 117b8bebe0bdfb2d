/*
 * Static setters that assign the friend referrals interactor's config stream, presenter and user
 * status stream directly, without checks; the component null-checks parent values before calling
 * them.
 */
package com.lanroren.android.root.loggedin.referrals.friendreferrals;

import config.ConfigStream;

import dagger.MembersInjector;

import userstatus.UserStatusStream;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class FriendReferralsMembersInjector implements MembersInjector<FriendReferralsInteractor> {
  public static void injectConfigStream(FriendReferralsInteractor instance, ConfigStream configStream) {
    instance.configStream = configStream;
  }

  // Sets this class's own presenter field, distinct from the base Interactor's presenter set with
  // the same view.
  public static void injectPresenter(FriendReferralsInteractor instance,
      FriendReferralsInteractor.View presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserStatusStream(FriendReferralsInteractor instance,
      UserStatusStream userStatusStream) {
    instance.userStatusStream = userStatusStream;
  }
}
