/*
 * Offers one static setter for each injected field of PaymentsFragment, and each setter assigns
 * its argument straight to that field. PaymentsComponent calls them during injection, passing
 * parent values already checked against null and cached objects from its own graph. The setters
 * check nothing and overwrite earlier values.
 */
package com.lanroren.android.root.loggedin.payments;

import android.content.Context;

import ads.AdsStream;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivobex.data.payments.PaymentsRepository;
import com.brivobex.remote.payments.PaymentIntentManager;

import wallet.GooglePayCheckout;

import scheduler.SchedulerProvider;

import userstatus.UserStatusStream;

import events.AndroidEventsService;

import app.state.StateRelay;

import app.payments.sources.PaymentSourcesRelay;

import config.ConfigStream;

import verification.MobileVerificationRequestStream;

import dagger.MembersInjector;

/**
 * Abstract with only static members, so callers use it without an instance.
 */
public abstract class PaymentsFragment_MembersInjector implements MembersInjector<PaymentsFragment> {

  public static void setGooglePayStream(PaymentsFragment instance, GooglePayCheckout googlePayStream) {
    // Direct field writes require the fragment's fields to be reachable from this package.
    instance.googlePayStream = googlePayStream;
  }

  public static void setMobileVerificationRequestStream(PaymentsFragment instance,
      MobileVerificationRequestStream mobileVerificationRequestStream) {
    instance.mobileVerificationRequestStream = mobileVerificationRequestStream;
  }

  /**
   * Although named refreshUserStream here, PaymentsComponent fills it from the parent's
   * stateRelay.
   */
  public static void setRefreshUserStream(PaymentsFragment instance, StateRelay refreshUserStream) {
    instance.refreshUserStream = refreshUserStream;
  }

  public static void setContext(PaymentsFragment instance, Context context) {
    instance.context = context;
  }

  /**
   * Receives the parent's paymentSourcesRelay.
   */
  public static void setMutablePaymentSourcesStream(PaymentsFragment instance,
      PaymentSourcesRelay mutablePaymentSourcesStream) {
    instance.mutablePaymentSourcesStream = mutablePaymentSourcesStream;
  }

  public static void setUserStatusStream(PaymentsFragment instance,
      UserStatusStream userStatusStream) {
    instance.userStatusStream = userStatusStream;
  }

  public static void setAndroidEventsService(PaymentsFragment instance,
      AndroidEventsService androidEventsService) {
    instance.androidEventsService = androidEventsService;
  }

  public static void setListener(PaymentsFragment instance, PaymentsFragment.Listener listener) {
    instance.listener = listener;
  }

  public static void setSchedulerProvider(PaymentsFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  /**
   * Receives the component's cached repository, built from the remote and local sources.
   */
  public static void setPaymentsRepository(PaymentsFragment instance,
      PaymentsRepository paymentsRepository) {
    instance.paymentsRepository = paymentsRepository;
  }

  /**
   * PaymentsComponent passes the same instance here as to
   * Interactor_MembersInjector.injectPresenter, so both presenter references agree.
   */
  public static void setPresenter(PaymentsFragment instance,
      PaymentsFragment.PaymentsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Receives the cached manager that is also given to the remote payments source.
   */
  public static void setPaymentIntentManager(PaymentsFragment instance,
      PaymentIntentManager paymentIntentManager) {
    instance.paymentIntentManager = paymentIntentManager;
  }

  public static void setConfigStream(PaymentsFragment instance, ConfigStream configStream) {
    instance.configStream = configStream;
  }

  public static void setAdsStream(PaymentsFragment instance, AdsStream adsStream) {
    instance.adsStream = adsStream;
  }

  public static void setFirebaseAnalytics(PaymentsFragment instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
