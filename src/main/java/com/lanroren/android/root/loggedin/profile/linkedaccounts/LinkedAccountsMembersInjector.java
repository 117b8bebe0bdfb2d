/*
 * Static setters that write each injected object into a LinkedAccountsInteractor field, so those
 * fields must be visible from this package. No instance of this abstract class is needed to call
 * them.
 */
package com.lanroren.android.root.loggedin.profile.linkedaccounts;

import com.brivobex.authentication.provider.FacebookLoginProvider;
import com.brivobex.authentication.provider.GoogleLoginProvider;
import com.brivobex.data.user.UserRepository;

import dagger.MembersInjector;

import events.AndroidEventsService;

import scheduler.SchedulerProvider;

import app.state.StateRelay;

import userstatus.UserStatusStream;

public abstract class LinkedAccountsMembersInjector implements MembersInjector<LinkedAccountsInteractor> {
  /**
   * Stores into androidEventsService; LinkedAccountsComponentFactory supplies the parent's
   * getSessionManager() here.
   */
  public static void injectNavigator(LinkedAccountsInteractor instance,
      AndroidEventsService navigator) {
    instance.androidEventsService = navigator;
  }

  /**
   * The component hands in a newly built provider on every injection, and the Google setter below
   * receives the same treatment.
   */
  public static void injectFacebookLoginProvider(LinkedAccountsInteractor instance,
      FacebookLoginProvider facebookLoginProvider) {
    instance.facebookLoginProvider = facebookLoginProvider;
  }

  public static void injectGoogleLoginProvider(LinkedAccountsInteractor instance,
      GoogleLoginProvider googleLoginProvider) {
    instance.googleLoginProvider = googleLoginProvider;
  }

  /**
   * Stores the RefreshListener in the listener field; the component passes getRefreshListener().
   */
  public static void injectViewModel(LinkedAccountsInteractor instance,
      LinkedAccountsInteractor.RefreshListener viewModel) {
    instance.listener = viewModel;
  }

  public static void injectPresenter(LinkedAccountsInteractor instance,
      LinkedAccountsInteractor.Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Stores the StateRelay in refreshUserStream; the component supplies getNetworkConfig().
   */
  public static void injectLoginHelper(LinkedAccountsInteractor instance,
      StateRelay loginHelper) {
    instance.refreshUserStream = loginHelper;
  }

  public static void injectAnalytics(LinkedAccountsInteractor instance,
      SchedulerProvider analytics) {
    instance.schedulerProvider = analytics;
  }

  public static void injectUserRepository(LinkedAccountsInteractor instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * Stores into userStatusStream; the component supplies getLocalStorage().
   */
  public static void injectSettings(LinkedAccountsInteractor instance,
      UserStatusStream settings) {
    instance.userStatusStream = settings;
  }
}
