/*
 * Static setters that write each injected object straight into a ProfileInteractor field, so those
 * fields must be reachable from this package. The class declares no instance members, so its
 * methods are called directly rather than through a MembersInjector instance.
 */
package com.lanroren.android.root.loggedin.profile;

import android.content.Context;

import com.brivobex.data.user.UserRepository;

import dagger.MembersInjector;

import events.AndroidEventsService;

import scheduler.SchedulerProvider;

import app.state.StateRelay;

import userstatus.UserStatusStream;

public abstract class ProfileMembersInjector implements MembersInjector<ProfileInteractor> {
  public static void injectNavigator(
      ProfileInteractor instance,
      AndroidEventsService navigator) {
    instance.androidEventsService = navigator;
  }

  public static void injectContext(
      ProfileInteractor instance,
      Context context) {
    instance.context = context;
  }

  /**
   * Stores the BackListener in the interactor's listener field; the component passes the parent's
   * backListener() here.
   */
  public static void injectViewModel(
      ProfileInteractor instance,
      ProfileInteractor.BackListener viewModel) {
    instance.listener = viewModel;
  }

  public static void injectPresenter(
      ProfileInteractor instance,
      ProfileInteractor.ProfilePresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Writes the StateRelay into refreshUserStream; ProfileComponentFactory supplies the parent's
   * stateRelay() here.
   */
  public static void injectLoginHelper(
      ProfileInteractor instance,
      StateRelay loginHelper) {
    instance.refreshUserStream = loginHelper;
  }

  public static void injectAnalytics(
      ProfileInteractor instance,
      SchedulerProvider analytics) {
    instance.schedulerProvider = analytics;
  }

  public static void injectUserRepository(
      ProfileInteractor instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * Writes the UserStatusStream into userStatusStream; the component supplies the parent's
   * userStatusStream().
   */
  public static void injectSettings(
      ProfileInteractor instance,
      UserStatusStream settings) {
    instance.userStatusStream = settings;
  }
}
