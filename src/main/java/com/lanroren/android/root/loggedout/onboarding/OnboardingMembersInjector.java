/*
 * Assigns values straight into OnboardingInteractor's fields, with one static method per field.
 * The onboarding component's injectFields calls them all in one pass after resolving each value.
 * The setters do no checks, so whatever the caller passes, null included, is stored as is.
 */
package com.lanroren.android.root.loggedout.onboarding;

import android.content.Context;

import config.ConfigStream;
import events.AndroidEventsService;
import login.LoginRequest;
import scheduler.SchedulerProvider;

import com.lanroren.android.root.loggedout.onboarding.OnboardingInteractor.OnboardingListener;
import com.lanroren.android.root.loggedout.onboarding.OnboardingInteractor.OnboardingPresenterView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivobex.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Named;

/**
 * Static setters that write directly into OnboardingInteractor fields, so those fields must stay
 * reachable from this package.
 */
public abstract class OnboardingMembersInjector implements MembersInjector<OnboardingInteractor> {

  public static void injectAndroidEventsService(OnboardingInteractor instance,
      AndroidEventsService androidEventsService) {
    // The component passes the dependencies' parent component object here.
    instance.androidEventsService = androidEventsService;
  }

  public static void injectConfigStream(OnboardingInteractor instance,
      ConfigStream configStream) {
    instance.configStream = configStream;
  }

  public static void injectContext(OnboardingInteractor instance, Context context) {
    instance.context = context;
  }

  /**
   * The qualifier names the email binding; the component passes its email here, which may be null.
   */
  @Named("email")
  public static void injectEmail(OnboardingInteractor instance, String email) {
    instance.email = email;
  }

  public static void injectAnalytics(OnboardingInteractor instance,
      FirebaseAnalytics analytics) {
    instance.firebaseAnalytics = analytics;
  }

  public static void injectListener(OnboardingInteractor instance,
      OnboardingListener listener) {
    // Filled from the dependencies' interactor builder getter.
    instance.listener = listener;
  }

  public static void injectOnboardRequest(OnboardingInteractor instance, LoginRequest onboardRequest) {
    // Filled from the dependencies' presenter builder getter.
    instance.onboardRequest = onboardRequest;
  }

  public static void injectPresenter(OnboardingInteractor instance,
      OnboardingPresenterView presenter) {
    // Receives the onboarding view, which the component supplies as the presenter.
    instance.presenter = presenter;
  }

  public static void injectSchedulerProvider(OnboardingInteractor instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectUserRepository(OnboardingInteractor instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
