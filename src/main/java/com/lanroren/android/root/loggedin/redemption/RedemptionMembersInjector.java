/*
 * Static setters that write the redemption interactor's injectable fields directly, one field per
 * method. They do no checks of their own; the component's injectInitial null-checks
 * parent-supplied values before passing them in.
 */
package com.lanroren.android.root.loggedin.redemption;

import com.brivobex.data.user.UserRepository;

import dagger.MembersInjector;

import events.AndroidEventsService;
import app.state.StateRelay;
import scheduler.SchedulerProvider;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class RedemptionMembersInjector implements MembersInjector<RedemptionInteractor> {
  public static void injectAndroidEventsService(RedemptionInteractor instance,
      AndroidEventsService androidEventsService) {
    instance.androidEventsService = androidEventsService;
  }

  public static void injectListener(RedemptionInteractor instance,
      RedemptionInteractor.RedemptionListener listener) {
    instance.listener = listener;
  }

  // Writes this class's presenter field, separate from the presenter set through the base
  // Interactor injector, although the component passes the same view to both.
  public static void injectPresenter(RedemptionInteractor instance,
      RedemptionInteractor.RedemptionUi presenter) {
    instance.presenter = presenter;
  }

  public static void injectRefreshUserStream(RedemptionInteractor instance, StateRelay refreshUserStream) {
    instance.refreshUserStream = refreshUserStream;
  }

  public static void injectSchedulerProvider(RedemptionInteractor instance, SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectUserRepository(RedemptionInteractor instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
