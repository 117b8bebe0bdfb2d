/*
 * Static setters that write injected collaborators straight into AddMobileInteractor's fields.
 * AddMobileComponent's populateInteractor calls them one after another. None checks for null or
 * for an earlier value, so null checks belong to the caller and a repeat call overwrites.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.addmobile;

import com.brivobex.data.user.UserRepository;

import events.AndroidEventsService;
import scheduler.SchedulerProvider;
import app.state.StateRelay;
import userstatus.UserStatusStream;

import dagger.MembersInjector;

public abstract class AddMobileMembersInjector implements MembersInjector<AddMobileInteractor> {
  public static void injectAndroidEventsService(AddMobileInteractor instance, AndroidEventsService androidEventsService) {
    instance.androidEventsService = androidEventsService;
  }

  public static void injectPresenter(AddMobileInteractor instance,
      AddMobileInteractor.AddMobileContract presenter) {
    instance.presenter = presenter;
  }

  public static void injectListener(AddMobileInteractor instance,
      AddMobileInteractor.AddMobileListener listener) {
    instance.listener = listener;
  }

  public static void injectStateRelay(AddMobileInteractor instance, StateRelay stateRelay) {
    // The StateRelay is stored in the field named refreshUserStream.
    instance.refreshUserStream = stateRelay;
  }

  public static void injectSchedulerProvider(AddMobileInteractor instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectUserRepository(AddMobileInteractor instance,
      UserRepository userRepository) {
    // Receives the component's memoized repository, so interactors injected by the same component
    // share it.
    instance.userRepository = userRepository;
  }

  public static void injectUserStatusStream(AddMobileInteractor instance,
      UserStatusStream userStatusStream) {
    instance.userStatusStream = userStatusStream;
  }
}
