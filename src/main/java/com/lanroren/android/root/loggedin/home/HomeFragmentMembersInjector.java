/*
 * Provides static setters that a dependency injection graph calls to fill the fields of a
 * HomeInteractor, one dependency per method. Each method writes exactly one field and nothing
 * else, so the calls can run in any order and none depends on another; calling one twice replaces
 * the earlier value. No method checks for null, so a null passed in is stored as is. The fields
 * must be reachable from this package, since they are assigned directly.
 */
package com.lanroren.android.root.loggedin.home;

import android.content.Context;

import ads.AdsStream;
import cuisine.MutableCuisineStream;
import events.AndroidEventsService;
import refresh.MutableRefreshStream;
import app.rx.relay.RelaySource;
import scheduler.SchedulerProvider;
import app.state.StateRelay;
import userstatus.UserStatusStream;
import app.state2.ViewStateHolder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivobex.data.ads.AdsRepository;
import com.brivobex.data.cuisine.CuisineRepository;
import com.brivobex.data.location.LocationRepository;
import com.brivobex.data.location.UserLocationStream;
import com.brivobex.data.order.OrderRepository;
import com.brivobex.data.trend.TrendRepository;
import com.brivobex.data.user.UserRepository;
import com.brivobex.data.venue.VenueRepository;

import dagger.MembersInjector;

/**
 * Typed against HomeInteractor, so every method here takes the interactor as its first argument.
 */
public abstract class HomeFragmentMembersInjector implements MembersInjector<HomeInteractor> {
    public static void injectListener(HomeInteractor instance, HomeInteractor.HomeListener listener) {
        // Stores the reference only; nothing here registers or calls the listener.
        instance.listener = listener;
    }

    public static void injectPresenter(HomeInteractor instance, HomeInteractor.HomePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdsStream(HomeInteractor instance, AdsStream adsStream) {
        instance.adsStream = adsStream;
    }

    public static void injectSchedulerProvider(HomeInteractor instance, SchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }

    public static void injectUserStatusStream(HomeInteractor instance, UserStatusStream userStatusStream) {
        instance.userStatusStream = userStatusStream;
    }

    public static void injectOrderStatusStream(HomeInteractor instance, RelaySource orderStatusStream) {
        // The field is named for order status but takes a plain RelaySource; the type is all this
        // method constrains.
        instance.orderStatusStream = orderStatusStream;
    }

    public static void injectVenueRepository(HomeInteractor instance, VenueRepository venueRepository) {
        instance.venueRepository = venueRepository;
    }

    public static void injectAdsRepository(HomeInteractor instance, AdsRepository adsRepository) {
        instance.adsRepository = adsRepository;
    }

    public static void injectFirebaseAnalytics(HomeInteractor instance, FirebaseAnalytics firebaseAnalytics) {
        instance.firebaseAnalytics = firebaseAnalytics;
    }

    public static void injectLocationSettingsStream(HomeInteractor instance, HomeEventRelay locationSettingsStream) {
        // locationSettingsStream receives a HomeEventRelay, a type named for home events rather
        // than for location settings.
        instance.locationSettingsStream = locationSettingsStream;
    }

    public static void injectMutableRefreshStream(HomeInteractor instance, MutableRefreshStream mutableRefreshStream) {
        instance.mutableRefreshStream = mutableRefreshStream;
    }

    public static void injectUserRepository(HomeInteractor instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }

    public static void injectAndroidEventsService(HomeInteractor instance, AndroidEventsService androidEventsService) {
        instance.androidEventsService = androidEventsService;
    }

    public static void injectMutableCuisineStream(HomeInteractor instance, MutableCuisineStream mutableCuisineStream) {
        instance.mutableCuisineStream = mutableCuisineStream;
    }

    public static void injectCuisineRepository(HomeInteractor instance, CuisineRepository cuisineRepository) {
        instance.cuisineRepository = cuisineRepository;
    }

    public static void injectTrendRepository(HomeInteractor instance, TrendRepository trendRepository) {
        instance.trendRepository = trendRepository;
    }

    public static void injectHeaderVisibilityStream(HomeInteractor instance, ViewStateHolder headerVisibilityStream) {
        // headerVisibilityStream is filled with a ViewStateHolder, not a stream type.
        instance.headerVisibilityStream = headerVisibilityStream;
    }

    public static void injectRefreshUserStream(HomeInteractor instance, StateRelay refreshUserStream) {
        // refreshUserStream takes a StateRelay.
        instance.refreshUserStream = refreshUserStream;
    }

    public static void injectUserLocationStream(HomeInteractor instance, UserLocationStream userLocationStream) {
        instance.userLocationStream = userLocationStream;
    }

    public static void injectContext(HomeInteractor instance, Context context) {
        // Stores the Context as given; which kind of Context it is depends on the caller.
        instance.context = context;
    }

    public static void injectLocationRepository(HomeInteractor instance, LocationRepository locationRepository) {
        instance.locationRepository = locationRepository;
    }

    public static void injectOrderRepository(HomeInteractor instance, OrderRepository orderRepository) {
        instance.orderRepository = orderRepository;
    }
}
