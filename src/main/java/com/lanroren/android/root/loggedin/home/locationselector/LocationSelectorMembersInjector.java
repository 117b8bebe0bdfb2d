/*
 * Static setters, each writing one value straight into a field of LocationSelectorFragment, so
 * those fields must be reachable from this package. None checks for null or enforces an order;
 * injectMembers in the component calls all nine in sequence, null-checking every value it takes
 * from the dependencies object.
 */
package com.lanroren.android.root.loggedin.home.locationselector;

import com.lanroren.android.root.loggedin.home.HomeEventRelay;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivobex.data.location.LocationRepository;
import com.brivobex.data.location.UserLocationStream;

import dagger.MembersInjector;

public abstract class LocationSelectorMembersInjector implements MembersInjector {
    public static void setNavigator(LocationSelectorFragment instance, events.AndroidEventsService androidEventsService) {
        instance.androidEventsService = androidEventsService;
    }

    public static void setFirebaseAnalytics(LocationSelectorFragment instance, FirebaseAnalytics firebaseAnalytics) {
        instance.firebaseAnalytics = firebaseAnalytics;
    }

    public static void setSelectionListener(LocationSelectorFragment instance, LocationSelectorFragment.LocationSelectorListener locationSelectorListener) {
        instance.listener = locationSelectorListener;
    }

    public static void setLocationRepository(LocationSelectorFragment instance, LocationRepository locationRepository) {
        instance.locationRepository = locationRepository;
    }

    public static void setHost(LocationSelectorFragment instance, HomeEventRelay relay) {
        // Stores the relay in the field named locationSettingsStream.
        instance.locationSettingsStream = relay;
    }

    public static void setPlacesClient(LocationSelectorFragment instance, PlacesClient placesClient) {
        instance.placesClient = placesClient;
    }

    public static void setCallbacks(LocationSelectorFragment instance, LocationSelectorFragment.LocationSelectorPresenter locationSelectorPresenter) {
        // Writes the fragment's presenter field; injectMembers passes the same value to
        // Interactor_MembersInjector.injectPresenter just before this.
        instance.presenter = locationSelectorPresenter;
    }

    public static void setSettings(LocationSelectorFragment instance, scheduler.SchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }

    public static void setUserLocationStream(LocationSelectorFragment instance, UserLocationStream userLocationStream) {
        instance.userLocationStream = userLocationStream;
    }
}
