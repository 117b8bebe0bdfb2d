/*
 * Static setters that each assign one field of a VenueInfoInteractor, overwriting any earlier
 * value without checks, so a null argument is stored as given. The venue-info component calls all
 * six during injection. It takes the presenter from its cache, the venue from the builder and the
 * rest from its dependencies.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo;

import events.AndroidEventsService;
import loyalty.LoyaltyStream;

import android.content.Context;

import com.brivobex.data.venue.entity.VenueEntity;

import dagger.MembersInjector;

public abstract class VenueInfoMembersInjector implements MembersInjector<VenueInfoInteractor> {
    public static void setTracker(VenueInfoInteractor venueInfoInteractor, AndroidEventsService androidEventsService) {
        venueInfoInteractor.androidEventsService = androidEventsService;
    }

    public static void setContext(VenueInfoInteractor venueInfoInteractor, Context context) {
        venueInfoInteractor.context = context;
    }

    /**
     * Writes the listener field.
     */
    public static void setFactory(VenueInfoInteractor venueInfoInteractor, VenueInfoInteractor.Listener listener) {
        venueInfoInteractor.listener = listener;
    }

    /**
     * Writes the loyalty-stream field.
     */
    public static void setHelper(VenueInfoInteractor venueInfoInteractor, LoyaltyStream loyaltyStream) {
        venueInfoInteractor.loyaltyStream = loyaltyStream;
    }

    public static void setPresenter(VenueInfoInteractor venueInfoInteractor, VenueInfoInteractor.Presenter presenter) {
        venueInfoInteractor.presenter = presenter;
    }

    public static void setVenue(VenueInfoInteractor venueInfoInteractor, VenueEntity venueEntity) {
        venueInfoInteractor.venue = venueEntity;
    }
}
