/*
 * Writes injected values into the ReviewOrderFragment's fields; the review-order component calls
 * these setters one after another while injecting the fragment. None of them checks its argument,
 * so any null check happens in the caller, and an active order may arrive as null.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder;

import android.content.Context;

import events.AndroidEventsService;
import config.ConfigStream;
import login.LoginRequestStream;
import menu.MenuStream;
import orderstream.OrderStream;
import scheduler.SchedulerProvider;
import userstatus.UserStatusStream;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuStream;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivobex.data.order.OrderRepository;
import com.brivobex.data.order.model.ActiveOrder;
import com.brivobex.data.orderparty.OrderPartyRepository;
import com.brivobex.data.venue.VenueRepository;
import com.brivobex.data.venue.entity.VenueEntity;

import ads.AdsStream;
import app.payments.sources.PaymentSourcesRelay;

import dagger.MembersInjector;

import javax.inject.Named;

/**
 * Static field setters for ReviewOrderFragment.
 */
public abstract class ReviewOrderFragment_MembersInjector implements MembersInjector {
    /**
     * Stores the builder's optional active order; null is stored when no active order was set.
     */
    public static void injectActiveOrder(ReviewOrderFragment instance, ActiveOrder activeOrder) {
        instance.activeOrder = activeOrder;
    }

    public static void injectAdsStream(ReviewOrderFragment instance, AdsStream adsStream) {
        instance.adsStream = adsStream;
    }

    public static void injectAndroidEventsService(ReviewOrderFragment instance, AndroidEventsService androidEventsService) {
        instance.androidEventsService = androidEventsService;
    }

    public static void injectConfigStream(ReviewOrderFragment instance, ConfigStream configStream) {
        instance.configStream = configStream;
    }

    public static void injectContext(ReviewOrderFragment instance, Context context) {
        instance.context = context;
    }

    public static void injectAnalytics(ReviewOrderFragment instance, FirebaseAnalytics firebaseAnalytics) {
        instance.firebaseAnalytics = firebaseAnalytics;
    }

    /**
     * The qualifier names the flag's binding; the component passes the unboxed value kept from its
     * builder.
     */
    @Named("fromFavourites")
    public static void injectFromFavourites(ReviewOrderFragment instance, boolean fromFavourites) {
        instance.fromFavourites = fromFavourites;
    }

    /**
     * Receives the value the parent dependencies return from getOrderStatusNavigator().
     */
    public static void injectGroupOrderManager(ReviewOrderFragment instance,
            OrderPartyInteractor groupOrderManager) {
        instance.groupOrderManager = groupOrderManager;
    }

    /**
     * Filled from the parent's getInteractorDependency().
     */
    public static void injectListener(ReviewOrderFragment instance,
            ReviewOrderFragment.ReviewOrderListener listener) {
        instance.listener = listener;
    }

    public static void injectLoginRequestStream(ReviewOrderFragment instance, LoginRequestStream loginRequestStream) {
        instance.loginRequestStream = loginRequestStream;
    }

    /**
     * Filled from the parent's basket().
     */
    public static void injectMenuStream(ReviewOrderFragment instance, MenuStream menuStream) {
        instance.menuStream = menuStream;
    }

    public static void injectOrderPartyRepository(ReviewOrderFragment instance,
            OrderPartyRepository orderPartyRepository) {
        instance.orderPartyRepository = orderPartyRepository;
    }

    public static void injectOrderRepository(ReviewOrderFragment instance, OrderRepository orderRepository) {
        instance.orderRepository = orderRepository;
    }

    /**
     * Filled from the parent's menuRepository().
     */
    public static void injectOrderStream(ReviewOrderFragment instance, OrderStream orderStream) {
        instance.orderStream = orderStream;
    }

    /**
     * Filled from the parent's getPaymentDependency().
     */
    public static void injectPaymentSourcesStream(ReviewOrderFragment instance, PaymentSourcesRelay paymentSourcesStream) {
        instance.paymentSourcesStream = paymentSourcesStream;
    }

    /**
     * The component passes its view here, the same object it also sets through the Interactor base
     * injector.
     */
    public static void injectPresenter(ReviewOrderFragment instance,
            ReviewOrderFragment.ReviewOrderPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSchedulerProvider(ReviewOrderFragment instance, SchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }

    public static void injectUserStatusStream(ReviewOrderFragment instance, UserStatusStream userStatusStream) {
        instance.userStatusStream = userStatusStream;
    }

    public static void injectVenue(ReviewOrderFragment instance, VenueEntity venue) {
        instance.venue = venue;
    }

    /**
     * Unlike the other injected values, this one comes from the component's own cached venue
     * repository, not from the parent.
     */
    public static void injectVenueRepository(ReviewOrderFragment instance, VenueRepository venueRepository) {
        instance.venueRepository = venueRepository;
    }

    /**
     * Filled from the parent's getVenueMenuComponent().
     */
    public static void injectVenueStream(ReviewOrderFragment instance, VenueMenuStream venueStream) {
        instance.venueStream = venueStream;
    }
}
