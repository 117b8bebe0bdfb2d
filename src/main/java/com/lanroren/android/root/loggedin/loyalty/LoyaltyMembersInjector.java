/*
 * Static setters that write dependencies straight into LoyaltyInteractor fields; the component's
 * injectInteractor calls them. Each method assigns exactly one field and returns nothing, so the
 * field in the body, not the method name, shows where a value lands. The fields must be visible to
 * this package for these assignments to compile.
 */
package com.lanroren.android.root.loggedin.loyalty;

import com.brivobex.data.loyalty.LoyaltyRepository;

import dagger.MembersInjector;

/**
 * Abstract, so its static methods are called without creating an instance.
 */
public abstract class LoyaltyMembersInjector implements MembersInjector<LoyaltyInteractor> {

    public static void injectNavigator(LoyaltyInteractor instance, events.AndroidEventsService androidEventsService) {
        instance.androidEventsService = androidEventsService;
    }

    /**
     * Stores a ConfigStream in the field named venueStorage.
     */
    public static void injectAnalytics(LoyaltyInteractor instance, config.ConfigStream venueStorage) {
        instance.venueStorage = venueStorage;
    }

    public static void injectSortSettings(LoyaltyInteractor instance, LoyaltyInteractor.LoyaltyListener listener) {
        instance.listener = listener;
    }

    public static void injectRepository(LoyaltyInteractor instance, LoyaltyRepository loyaltyRepository) {
        instance.loyaltyRepository = loyaltyRepository;
    }

    public static void injectPresenter(LoyaltyInteractor instance, sortsetting.MutableSortSettingStream mutableSortSettingStream) {
        instance.mutableSortSettingStream = mutableSortSettingStream;
    }

    /**
     * Sets LoyaltyInteractor's own presenter field; the base Interactor presenter is set
     * separately through Interactor_MembersInjector.
     */
    public static void injectListener(LoyaltyInteractor instance, LoyaltyInteractor.LoyaltyPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectViewUtils(LoyaltyInteractor instance, retrieval.RetrieveLoyaltyStream retrieveLoyaltyStream) {
        instance.retrieveLoyaltyStream = retrieveLoyaltyStream;
    }

    public static void injectImageLoader(LoyaltyInteractor instance, scheduler.SchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }

    /**
     * Takes the mutable user status stream and stores it in userStatusStream.
     */
    public static void injectTracker(LoyaltyInteractor instance, userstatus.MutableUserStatusStream userStatusStream) {
        instance.userStatusStream = userStatusStream;
    }

    public static void injectRouter(LoyaltyInteractor instance, loyalty.LoyaltyStream venueLoyaltyStream) {
        instance.venueLoyaltyStream = venueLoyaltyStream;
    }
}
