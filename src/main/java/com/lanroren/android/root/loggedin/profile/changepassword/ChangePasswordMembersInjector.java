/*
 * Static setters that store each injected object directly in a ChangePasswordScreen field, so
 * those fields must be visible in this package.
 */
package com.lanroren.android.root.loggedin.profile.changepassword;

import com.brivobex.data.user.UserRepository;

import dagger.MembersInjector;

import events.AndroidEventsService;

import scheduler.SchedulerProvider;

public abstract class ChangePasswordMembersInjector implements MembersInjector<ChangePasswordScreen> {
  public static void injectNavigator(ChangePasswordScreen instance,
      AndroidEventsService navigator) {
    instance.androidEventsService = navigator;
  }

  /**
   * Stores a ChangePasswordPresenter in the screen's listener field; the component passes the
   * parent's changePasswordListener() here.
   */
  public static void injectViewModel(ChangePasswordScreen instance,
      ChangePasswordScreen.ChangePasswordPresenter viewModel) {
    instance.listener = viewModel;
  }

  /**
   * Stores the view, typed as ChangePasswordScreen.View, in the presenter field.
   */
  public static void injectPresenter(ChangePasswordScreen instance,
      ChangePasswordScreen.View presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(ChangePasswordScreen instance,
      SchedulerProvider analytics) {
    instance.schedulerProvider = analytics;
  }

  public static void injectUserRepository(ChangePasswordScreen instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
