/*
 * Provides one static setter for each injected field of MobileVerificationFragment, and each
 * setter writes its argument straight into that field. MobileVerificationComponent calls these
 * setters after checking the values against null. The setters check nothing themselves and
 * overwrite any earlier value.
 */
package com.lanroren.android.root.loggedin.mobileverification;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivobex.data.user.UserRepository;

import scheduler.SchedulerProvider;

import userstatus.UserStatusStream;

import events.AndroidEventsService;

import app.state.StateRelay;

import config.ConfigStream;

import dagger.MembersInjector;

import javax.inject.Named;

/**
 * Abstract with only static methods, so callers use it without creating an instance.
 */
public abstract class MobileVerificationFragment_MembersInjector implements
    MembersInjector<MobileVerificationFragment> {

  public static void setUserStatusStream(MobileVerificationFragment instance,
      UserStatusStream userStatusStream) {
    // Assigns the field directly, so the fragment's fields must be reachable from this package; a
    // null argument is stored as is.
    instance.userStatusStream = userStatusStream;
  }

  public static void setUserRepository(MobileVerificationFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void setSchedulerProvider(MobileVerificationFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void setRefreshUserStream(MobileVerificationFragment instance,
      StateRelay refreshUserStream) {
    instance.refreshUserStream = refreshUserStream;
  }

  public static void setAndroidEventsService(MobileVerificationFragment instance,
      AndroidEventsService androidEventsService) {
    instance.androidEventsService = androidEventsService;
  }

  /**
   * The isOverlay qualifier separates this boolean from the other boolean binding, which is marked
   * isFromOnboarding.
   */
  @Named(value = "isOverlay")
  public static void setOverlayMode(MobileVerificationFragment instance, boolean overlayMode) {
    instance.overlayMode = overlayMode;
  }

  /**
   * Set from the builder's isFromOnboarding value through the component.
   */
  @Named(value = "isFromOnboarding")
  public static void setFromOnboarding(MobileVerificationFragment instance,
      boolean fromOnboarding) {
    instance.fromOnboarding = fromOnboarding;
  }

  public static void setFirebaseAnalytics(MobileVerificationFragment instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void setConfigStream(MobileVerificationFragment instance,
      ConfigStream configStream) {
    instance.configStream = configStream;
  }

  public static void setContext(MobileVerificationFragment instance, Context context) {
    instance.context = context;
  }

  public static void setListener(MobileVerificationFragment instance,
      MobileVerificationFragment.VerificationListener listener) {
    instance.listener = listener;
  }

  /**
   * The component passes the same presenter here as to Interactor_MembersInjector.injectPresenter,
   * so both references agree.
   */
  public static void setPresenter(MobileVerificationFragment instance,
      MobileVerificationFragment.MobileVerificationPresenter presenter) {
    instance.presenter = presenter;
  }
}
