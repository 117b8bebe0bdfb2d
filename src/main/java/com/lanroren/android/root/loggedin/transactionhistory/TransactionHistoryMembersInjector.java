/*
 * Static setters that write dependencies straight into fields of TransactionHistoryFragment,
 * called one by one from the component's injectInteractor. The class is abstract and only its
 * static methods are used. Each method assigns one field with no check, so a null would reach the
 * field unless the caller checks first, as the component does. Several method names differ from
 * the field they set or the value they take, so the body is the reliable guide.
 */
package com.lanroren.android.root.loggedin.transactionhistory;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivobex.data.order.OrderRepository;
import com.brivobex.data.transaction.TransactionRepository;

import config.ConfigStream;
import events.AndroidEventsService;
import orders.RefreshOrdersStream;
import scheduler.SchedulerProvider;
import userstatus.UserStatusStream;

import dagger.MembersInjector;

/**
 * The fields written here are accessed directly from another class, so they cannot be private in
 * the fragment.
 */
public abstract class TransactionHistoryMembersInjector implements MembersInjector<TransactionHistoryFragment> {

    /**
     * The order status interactor lands in a field named activeOrderManager.
     */
    public static void injectOrderStatusListener(TransactionHistoryFragment instance, OrderStatusInteractor param) {
        instance.activeOrderManager = param;
    }

    public static void injectNavigator(TransactionHistoryFragment instance,
                                       AndroidEventsService navigator) {
        instance.androidEventsService = navigator;
    }

    public static void injectSessionProvider(TransactionHistoryFragment instance,
                                             ConfigStream navigator) {
        instance.sessionStore = navigator;
    }

    public static void injectAnalytics(TransactionHistoryFragment instance, FirebaseAnalytics navigator) {
        instance.firebaseAnalytics = navigator;
    }

    public static void injectParentListener(TransactionHistoryFragment instance,
                                            TransactionHistoryFragment.Listener parentComponent) {
        instance.listener = parentComponent;
    }

    public static void injectOrderRepository(TransactionHistoryFragment instance, OrderRepository repository) {
        instance.orderRepository = repository;
    }

    public static void injectPresenter(TransactionHistoryFragment instance,
                                       TransactionHistoryFragment.TransactionHistoryPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * The refresh orders stream is stored in refreshOrdersStream, despite the party listener name.
     */
    public static void injectPartyListener(TransactionHistoryFragment instance, RefreshOrdersStream refreshOrdersStream) {
        instance.refreshOrdersStream = refreshOrdersStream;
    }

    /**
     * The scheduler provider is stored despite the profile listener name.
     */
    public static void injectProfileListener(TransactionHistoryFragment instance, SchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }

    public static void injectTransactionRepository(TransactionHistoryFragment instance, TransactionRepository repository) {
        instance.transactionRepository = repository;
    }

    /**
     * The user status stream is stored here, not a config object; the config stream goes through
     * injectSessionProvider instead.
     */
    public static void injectConfigProvider(TransactionHistoryFragment instance,
                                            UserStatusStream userStatusStream) {
        instance.userStatusStream = userStatusStream;

    }
}
