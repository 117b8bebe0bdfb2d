/*
 * Static setters that write each injected value straight into a HelpFragment field; the component
 * calls them one after another during injection. None of them checks for null, so whatever the
 * caller passes is stored as is.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.help;

import android.content.Context;

import config.ConfigStream;
import events.AndroidEventsService;
import userstatus.UserStatusStream;
import com.brivobex.data.venue.entity.VenueEntity;

import dagger.MembersInjector;

public abstract class HelpFragment_MembersInjector implements MembersInjector {
    public static void injectSettings(HelpFragment instance, AndroidEventsService settings) {
        instance.settings = settings;
    }

    public static void injectSession(HelpFragment instance, ConfigStream session) {
        instance.session = session;
    }

    public static void injectContext(HelpFragment instance, Context context) {
        instance.context = context;
    }

    public static void injectNavigator(HelpFragment instance, HelpFragment.Navigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * Writes the fragment's own presenter field; the component also sets a presenter through the
     * Interactor base injector with the same object.
     */
    public static void injectPresenter(HelpFragment instance, HelpFragment.Presenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRepository(HelpFragment instance, UserStatusStream repository) {
        instance.repository = repository;
    }

    public static void injectVenue(HelpFragment instance, VenueEntity venue) {
        instance.venue = venue;
    }
}
