/*
 * Static setters that the order status component uses to fill an OrderStatusFragment's fields
 * after the fragment exists. Each writes its argument straight into the field of the same name
 * with no checks, so null handling rests on the caller. Several field names differ from the type
 * they receive; the setters below note which value the component passes to each.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus;

import ads.AdsStream;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivobex.data.order.OrderRepository;
import com.brivobex.data.order.model.ActiveOrder;
import com.brivobex.data.transaction.TransactionRepository;
import com.brivobex.data.venue.VenueRepository;
import com.brivobex.data.venue.entity.VenueEntity;

import config.ConfigStream;

import dagger.MembersInjector;

import events.AndroidEventsService;

import menu.MenuStream;

import scheduler.SchedulerProvider;

import tracking.Tracker;

import userstatus.UserStatusStream;

import javax.inject.Named;

public abstract class OrderStatusFragmentMembersInjector implements MembersInjector<OrderStatusFragment> {
    public static void injectOrder(OrderStatusFragment instance, ActiveOrder order) {
        instance.order = order;
    }

    /**
     * Receives dependencies.orderStatusInteractor(); this is separate from navigation, which holds
     * the OrderPartyInteractor.
     */
    public static void injectNavigator(OrderStatusFragment instance, OrderStatusInteractor navigator) {
        instance.navigator = navigator;
    }

    public static void injectActivity(OrderStatusFragment instance, AppCompatActivity activity) {
        instance.activity = activity;
    }

    /**
     * The session field receives the AdsStream from dependencies.adsStream().
     */
    public static void injectSession(OrderStatusFragment instance, AdsStream session) {
        instance.session = session;
    }

    /**
     * The settings field holds the AndroidEventsService from dependencies.androidEventsService().
     */
    public static void injectSettings(OrderStatusFragment instance, AndroidEventsService settings) {
        instance.settings = settings;
    }

    /**
     * The user field holds the ConfigStream from dependencies.configStream().
     */
    public static void injectUser(OrderStatusFragment instance, ConfigStream user) {
        instance.user = user;
    }

    public static void injectContext(OrderStatusFragment instance, Context context) {
        instance.context = context;
    }

    public static void injectAnalytics(OrderStatusFragment instance, FirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }

    /**
     * The qualifier marks this setter as taking the fromFavourites boolean, which keeps it apart
     * from the other boolean input, isCurrentOrder.
     */
    @Named("fromFavourites")
    public static void injectFromFavourites(OrderStatusFragment instance, boolean fromFavourites) {
        instance.fromFavourites = fromFavourites;
    }

    public static void injectNavigation(OrderStatusFragment instance, OrderPartyInteractor navigation) {
        instance.navigation = navigation;
    }

    @Named("isCurrentOrder")
    public static void injectIsCurrentOrder(OrderStatusFragment instance, boolean isCurrentOrder) {
        instance.isCurrentOrder = isCurrentOrder;
    }

    public static void injectViewHelper(OrderStatusFragment instance, OrderStatusFragment.ViewHelper viewHelper) {
        instance.viewHelper = viewHelper;
    }

    /**
     * The imageLoader field holds the MenuStream from dependencies.menuStream().
     */
    public static void injectImageLoader(OrderStatusFragment instance, MenuStream imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectOrderRepository(OrderStatusFragment instance, OrderRepository orderRepository) {
        instance.orderRepository = orderRepository;
    }

    public static void injectPresenter(OrderStatusFragment instance, OrderStatusFragment.OrderStatusPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectTracker(OrderStatusFragment instance, Tracker tracker) {
        instance.tracker = tracker;
    }

    /**
     * The config field receives the SchedulerProvider from dependencies.schedulerProvider().
     */
    public static void injectConfig(OrderStatusFragment instance, SchedulerProvider config) {
        instance.config = config;
    }

    public static void injectTransactionRepository(OrderStatusFragment instance, TransactionRepository transactionRepository) {
        instance.transactionRepository = transactionRepository;
    }

    /**
     * The eventBus field holds the UserStatusStream from dependencies.userStatusStream().
     */
    public static void injectEventBus(OrderStatusFragment instance, UserStatusStream eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectVenue(OrderStatusFragment instance, VenueEntity venue) {
        instance.venue = venue;
    }

    public static void injectVenueRepository(OrderStatusFragment instance, VenueRepository venueRepository) {
        instance.venueRepository = venueRepository;
    }
}
