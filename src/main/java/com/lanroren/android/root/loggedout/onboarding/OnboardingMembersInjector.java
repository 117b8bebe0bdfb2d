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
 * reachable from this package. A method's name does not name its field: injectSettingsStore fills
 * androidEventsService, injectCrashReporter fills schedulerProvider, injectTracker fills
 * onboardRequest and injectNavigator fills listener.
 */
public abstract class OnboardingMembersInjector implements MembersInjector<OnboardingInteractor> {

  public static void injectSettingsStore(OnboardingInteractor instance,
      AndroidEventsService settingsStore) {
    instance.androidEventsService = settingsStore;
  }

  public static void injectRemoteConfig(OnboardingInteractor instance,
      ConfigStream remoteConfig) {
    instance.configStream = remoteConfig;
  }

  public static void injectContext(OnboardingInteractor instance, Context context) {
    instance.context = context;
  }

  /**
   * The email passed here may be null, because the builder allows build() without setEmail.
   */
  @Named("email")
  public static void injectEmail(OnboardingInteractor instance, String email) {
    instance.email = email;
  }

  public static void injectAnalytics(OnboardingInteractor instance,
      FirebaseAnalytics analytics) {
    instance.firebaseAnalytics = analytics;
  }

  public static void injectNavigator(OnboardingInteractor instance,
      OnboardingListener navigator) {
    instance.listener = navigator;
  }

  public static void injectTracker(OnboardingInteractor instance, LoginRequest tracker) {
    instance.onboardRequest = tracker;
  }

  public static void injectViewModel(OnboardingInteractor instance,
      OnboardingPresenterView viewModel) {
    instance.presenter = viewModel;
  }

  public static void injectCrashReporter(OnboardingInteractor instance,
      SchedulerProvider crashReporter) {
    instance.schedulerProvider = crashReporter;
  }

  public static void injectUserRepository(OnboardingInteractor instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
