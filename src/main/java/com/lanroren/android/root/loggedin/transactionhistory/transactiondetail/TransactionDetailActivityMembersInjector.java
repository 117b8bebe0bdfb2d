/*
 * Sets the injectable fields of a TransactionDetailActivity, with one static method per field,
 * each writing the given value straight into the activity. The class is abstract and never
 * instantiated; callers such as the component's injectTransactionDetailActivity invoke the static
 * methods directly. Because the fields are written by direct assignment, they must stay visible to
 * this package, and renaming a field or making it private breaks the matching method.
 */
package com.lanroren.android.root.loggedin.transactionhistory.transactiondetail;

import android.content.Context;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivobex.data.transaction.TransactionRepository;
import com.brivobex.data.transaction.model.TransactionEntity;

import config.ConfigStream;
import dagger.MembersInjector;
import events.AndroidEventsService;
import favourites.FavouritesStream;
import scheduler.SchedulerProvider;
import userstatus.UserStatusStream;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class TransactionDetailActivityMembersInjector implements MembersInjector<TransactionDetailActivity> {
  // No method here checks for null or for an earlier value. Each one simply overwrites, so a later
  // call replaces what an earlier one stored, and a null argument is stored as is. Null checks
  // happen in the caller.
  public static void injectPresenter(TransactionDetailActivity instance,
      TransactionDetailActivity.TransactionDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTransaction(TransactionDetailActivity instance,
      TransactionEntity transaction) {
    instance.transaction = transaction;
  }

  public static void injectListener(TransactionDetailActivity instance,
      TransactionDetailActivity.DetailListener listener) {
    instance.listener = listener;
  }

  public static void injectAndroidEvents(TransactionDetailActivity instance,
      AndroidEventsService androidEvents) {
    // Stored under the field name androidEventsService, not androidEvents.
    instance.androidEventsService = androidEvents;
  }

  public static void injectContext(TransactionDetailActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectUserStatusStream(TransactionDetailActivity instance,
      UserStatusStream userStatusStream) {
    instance.userStatusStream = userStatusStream;
  }

  public static void injectTransactionRepository(TransactionDetailActivity instance,
      TransactionRepository transactionRepository) {
    instance.transactionRepository = transactionRepository;
  }

  public static void injectFavouritesStream(TransactionDetailActivity instance,
      FavouritesStream favouritesStream) {
    instance.favouritesStream = favouritesStream;
  }

  public static void injectActiveOrderManager(TransactionDetailActivity instance,
      OrderStatusInteractor activeOrderManager) {
    instance.activeOrderManager = activeOrderManager;
  }

  public static void injectSchedulerProvider(TransactionDetailActivity instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectConfigStream(TransactionDetailActivity instance,
      ConfigStream configStream) {
    instance.configStream = configStream;
  }

  public static void injectFirebaseAnalytics(TransactionDetailActivity instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
