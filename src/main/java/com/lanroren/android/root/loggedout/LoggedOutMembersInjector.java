/*
 * Static setters write each logged-out dependency directly into a LoginFragment field.
 * DaggerLoggedOutComponent's injectMembers calls them one after another once the base Interactor
 * presenter is set. None of them check for null; the component checks parent values before
 * calling.
 */
package com.lanroren.android.root.loggedout;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivobex.authentication.BrivoBexAuthenticator;
import com.brivobex.authentication.provider.EmailLoginProvider;
import com.brivobex.authentication.provider.FacebookLoginProvider;
import com.brivobex.authentication.provider.GoogleLoginProvider;
import com.brivobex.data.user.UserRepository;

import dagger.MembersInjector;

import events.AndroidEventsService;

import login.LoginRequest;

import scheduler.SchedulerProvider;

import userstatus.MutableUserStatusStream;

public abstract class LoggedOutMembersInjector implements MembersInjector<LoginFragment> {
  public static void injectNavigator(LoginFragment instance, AndroidEventsService navigator) {
    instance.androidEventsService = navigator;
  }

  public static void injectContext(LoginFragment instance, Context context) {
    instance.context = context;
  }

  /**
   * Stores the builder itself, not a built email login provider.
   */
  public static void injectEmailLoginBuilder(LoginFragment instance,
      EmailLoginProvider.Builder emailLoginProviderBuilder) {
    instance.emailLoginProviderBuilder = emailLoginProviderBuilder;
  }

  public static void injectFacebookLoginProvider(LoginFragment instance,
      FacebookLoginProvider facebookLoginProvider) {
    instance.facebookLoginProvider = facebookLoginProvider;
  }

  public static void injectFirebaseAnalytics(LoginFragment instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void injectGoogleLoginProvider(LoginFragment instance,
      GoogleLoginProvider googleLoginProvider) {
    instance.googleLoginProvider = googleLoginProvider;
  }

  public static void injectAuthenticator(LoginFragment instance,
      BrivoBexAuthenticator brivoBexAuthenticator) {
    instance.brivoBexAuthenticator = brivoBexAuthenticator;
  }

  /**
   * Stores the listener the parent exposes as loginListener().
   */
  public static void injectAuthListener(LoginFragment instance, LoginFragment.Listener listener) {
    instance.listener = listener;
  }

  /**
   * Stores the mutable user status stream in mutableUserStatusStream.
   */
  public static void injectSettings(LoginFragment instance,
      MutableUserStatusStream mutableUserStatusStream) {
    instance.mutableUserStatusStream = mutableUserStatusStream;
  }

  /**
   * Stores the builder's LoginRequest in onboardRequest.
   */
  public static void injectDependencies(LoginFragment instance, LoginRequest onboardRequest) {
    instance.onboardRequest = onboardRequest;
  }

  /**
   * Writes LoginFragment.presenter; the component passes the view here.
   */
  public static void injectPresenter(LoginFragment instance, LoginFragment.Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Stores the scheduler provider in schedulerProvider.
   */
  public static void injectPreferences(LoginFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectUserRepository(LoginFragment instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
